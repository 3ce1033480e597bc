/*
 * On construction, becomes the process-wide default uncaught-exception handler and keeps the
 * previous one. Each uncaught throwable is reported to ReYun as an "exception" event carrying its
 * text and stack trace, then passed to the previous handler.
 */
package com.reyun.common;

import com.reyun.sdk.ReYun;

import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler{
	
	private Thread.UncaughtExceptionHandler exceptionHandler;
	
	public CrashHandler() {  
	// 获取系统默认的UncaughtException处理器  
	exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();  
	// 设置定制的CrashHandler为系统默认的  
	Thread.setDefaultUncaughtExceptionHandler(this);  
	}  

	/**
	 * One map is reused across calls, so each crash overwrites the "reason" and "message" entries.
	 */
	private Map extra = new HashMap();  
	public void uncaughtException(Thread thread, Throwable ex) {  
		extra.put("reason", ex.toString());

		StackTraceElement[] myStackTraceElement = ex.getStackTrace();  
		StringBuilder sb = new StringBuilder();
		// Frames are joined with commas, including a trailing one: two frames A and B give "A,B,".
		for (int i = 0; i < myStackTraceElement.length; i++) {  
			sb.append(myStackTraceElement[i].toString()+",");
		}  
		extra.put("message", sb.toString());
		ReYun.setEvent("exception", extra);
		exceptionHandler.uncaughtException(thread, ex);  
	}
}
