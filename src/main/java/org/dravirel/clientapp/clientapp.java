/*
 * The main Cocos2d-x activity. Its native libraries load when the class loads. onCreate stores a
 * static reference to the activity, sets up video, starts a service by action name, registers the
 * WeChat API and a default share thumbnail, then creates SDKDelegate and registers it with
 * Cocos2dxSDKHelper. Lifecycle callbacks are forwarded to the QuickSDK Sdk and the FMOD audio
 * device. ReYunisActive gates the heartbeat: onResume sets it when heartbeats start, and onStop
 * clears it only when both trackers report the app is not in the foreground.
 */
package org.dravirel.clientapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.leniu.xycs.baidu.R;
import com.quicksdk.Sdk;
import com.reyun.sdk.ReYun;
import com.reyun.sdk.ReYunChannel;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.Cocos2dxWechat;
import org.cocos2dx.lib.Util;
import org.fmod.FMODAudioDevice;

public class clientapp extends Cocos2dxActivity { 
		    
        static {
                // These load once per class load, before any instance is created.
                System.loadLibrary("BDVoiceRecognitionClient_V1");
                System.loadLibrary("fmodex");
                System.loadLibrary("game");            
        }
    
        private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();
        /**
         * Set in onCreate, so it refers to the most recently created instance.
         */
        public static clientapp clientappObj;
        public static String mServicesAction = "org.jieyou.clientapp.NotifitionService";
        public  boolean ReYunisActive = false;
        
    	private SDKDelegate mSdkDelegate;
    	
    	private IWXAPI    mWxApi;
    	
        public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
        public static final int    THUMB_SIZE = 80;
        		
    	@Override
    	protected void onCreate(Bundle savedInstanceState) {
    		super.onCreate(savedInstanceState);
    		        
            clientappObj = this;

    		Cocos2dxPlayVideo.shareInstance();  
    		Cocos2dxPlayVideo.SetActivity(this);    
    		
    		Intent intent = new Intent(mServicesAction);
    		// Setting the package limits the service intent to this app.
    		intent.setPackage(getPackageName());
    		clientappObj.startService(intent);
    	    mWxApi = WXAPIFactory.createWXAPI(this,WX_APP_ID,true);
    	    mWxApi.registerApp(WX_APP_ID);    	  
            Cocos2dxWechat.setWechatApi(mWxApi);
            
			//圖片设置
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
    		// The icon is scaled to 80x80 and the full-size original is recycled, because only the
    		// scaled copy is kept.
    		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
    		thumb.recycle(); 
    		byte[] thumb_data = Util.bmpToByteArray(thumbBmp, true,Bitmap.CompressFormat.PNG);
    		Cocos2dxWechat.setDefaultThumbData(thumb_data);
          
        	// Init must run before registration, because every delegate branch uses the activity
        	// that Init stores.
        	mSdkDelegate = new SDKDelegate();
    		mSdkDelegate.Init(this);
 
    		//注册SDK代理类
    		Cocos2dxSDKHelper.Init(mSdkDelegate);
      	    //android端注册个推SDK
            PushManager.getInstance().initialize(this.getApplicationContext());
		}
        
        @Override
        public void onStart() {
                super.onStart();
                mFMODAudioDevice.start();  
                Sdk.getInstance().onStart(this); 
        }
        @Override
        public void onStop()
        {
                // Audio stops before super.onStop, and the SDK is told after it.
                mFMODAudioDevice.stop(); 
                
                super.onStop();
                 
                Sdk.getInstance().onStop(this);
                            
                // The flag is cleared only when neither tracker sees the app in the foreground, so
                // onResume restarts heartbeats only after real backgrounding.
                if(!ReYun.isAppOnForeground() && !ReYunChannel.isAppOnForeground()){                           
                        ReYunisActive = false;
                }       
        }
        @Override
        protected void onRestart()
        {
                super.onRestart();
                Sdk.getInstance().onRestart(this); 
        }
        
        @Override
         protected void onPause() {
                  super.onPause();
                  Sdk.getInstance().onPause(this); 
         }
        @Override
        protected void onResume() {
               super.onResume();
               // 注意：实现onResume以便在打开应用或重新进入游戏时开始心跳
               Sdk.getInstance().onResume(this); 
               // The flag prevents a second heartbeat start on every resume while the app stays in
               // the foreground.
               if (!ReYunisActive) {                       
                       ReYun.startHeartBeat(this);
                       ReYunChannel.startHeartBeat(this);
                       ReYunisActive=true;
                     };
        }  
        @Override
        protected void onDestroy() {
                 super.onDestroy();
                 Sdk.getInstance().onDestroy(this); 
        }
     
        @Override  
        protected void onNewIntent(Intent i) {   
            super.onNewIntent(i);   
            Sdk.getInstance( ).onNewIntent(i);
        }
        
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }        
}
