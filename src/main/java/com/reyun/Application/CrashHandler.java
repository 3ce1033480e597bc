/*
 * On construction, installs itself as the process-wide default uncaught-exception handler. It logs
 * each uncaught throwable's text under the "exception" tag, then passes the throwable to the
 * handler that was the default before.
 */
package com.reyun.Application;

import android.util.Log;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
	
	private Thread.UncaughtExceptionHandler exceptionHandler;
	
	public CrashHandler() {  
	// 获取系统默认的UncaughtException处理器  
	exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();  
	// 设置定制的CrashHandler为系统默认的  
	Thread.setDefaultUncaughtExceptionHandler(this);  
	}  

	public void uncaughtException(Thread thread, Throwable ex) {  
		Log.i("exception",  ex.toString());
		exceptionHandler.uncaughtException(thread, ex);  
	}
}
