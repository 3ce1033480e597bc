/*
 * Bridges the Cocos2d-x game and the QuickSDK channel SDK, and feeds the ReYun and ReYunChannel
 * trackers. Init registers QuickSDK notifiers, initializes the SDK with the activity, then starts
 * both trackers with the channel type as their channel id. The game calls callMethodCallback with
 * a method name and a JSON string. Notifier results go back through nativeSDKCallRegisterResp, and
 * parameter errors go back through nativeSDKCallMethodResp. PayRequest stores the product name,
 * price and role level in fields that the pay-success notifier reads later, so a success report
 * uses whatever the latest PayRequest stored.
 */
package org.dravirel.clientapp;

import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.reyun.sdk.ReYun;
import com.reyun.sdk.ReYunChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.cocos2dx.lib.SDKProtocal;
import org.json.JSONObject;

public class SDKDelegate implements SDKProtocal  {

	private static final String TAG = "SDKDelegate";
	private Cocos2dxActivity  mActivity;
	/**
	 * Holds -1 until the init notifier fires, then 0 on success or 1 on failure.
	 */
	private int mSDKInitFinish = -1;
	
	/**
	 * These are written inside the PayRequest runnable on the UI thread and read by the
	 * pay-success notifier.
	 */
	private String mCurProductName;
	private float  mCurProductPrice;
	private int    mCurRoleLevel;
		
	public void Init(Cocos2dxActivity Act)
	{	
		mActivity = Act;	
		
	    QuickSDK.getInstance()
	    		.setIsLandScape(true)
	            .setInitNotifier(new InitNotifier() {
	                @Override
	                public void onFailed(String message, String trace) {
	                    //在这里处理初始化失败的情况
	                	Log.i(TAG, "init false!");
	                	mSDKInitFinish = 1;
	                }

	                @Override
	                public void onSuccess() {
	                    //在这里处理初始化成功的情况
	                	Log.i(TAG, "init succed!");
	                	mSDKInitFinish = 0;
	                }
	            })
	            .setLoginNotifier(new LoginNotifier() {
	                @Override
	                public void onFailed(String message, String trace) {
	                }

	                @Override
	                public void onCancel() {
	                }

	                @Override
	                public void onSuccess(UserInfo userInfo) {
	                    //在这里处理登录成功的情况，成功之后，可以在这里获取用户信息
	                    if (null != userInfo) {
	                        // If a put fails, the error is printed and the partly filled object is
	                        // still sent. A null userInfo sends nothing.
	                        JSONObject jsonObj = new JSONObject(); 
	                        try{  
	                        	jsonObj.put("token", userInfo.getToken());
	                        	jsonObj.put("userName",userInfo.getUserName());
	                        	jsonObj.put("uid",userInfo.getUID());    
	                        	jsonObj.put("platid",Extend.getInstance().getChannelType());     
	                        }catch(Exception e){  
	                          e.printStackTrace();  
	                        }  
	                        // The login result goes back under the same "LoginRequest" name the
	                        // game used to ask for login.
	                        Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginRequest", jsonObj.toString()); 
	                    }
	                }
	            })
	            .setLogoutNotifier(new LogoutNotifier() {
	                @Override
	                public void onSuccess() {
	                    //在这里处理注销成功的情况
	                	Log.i(TAG, "--------------setLogoutNotifier---------------");
	           
	                	Cocos2dxSDKHelper.nativeSDKCallRegisterResp("LoginOut", "");
	                }

	                @Override
	                public void onFailed(String message, String trace) {
	                }
	            })
	            .setPayNotifier(new PayNotifier() {
	                @Override
	                public void onFailed(String cpOrderID, String message, String trace) {
	                }

	                @Override
	                public void onCancel(String cpOrderID) {
	                }

	                @Override
	                public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
	                    //在这里处理支付成功的情况
	                    Log.i(TAG, "cpOrderID---:"+cpOrderID);
                        Log.i(TAG, "sdkOrderID---:"+sdkOrderID);
                        Log.i(TAG, "extrasParams---:"+extrasParams);
                        
                        // Name and price come from the last PayRequest, not from this callback.
                        // The second amount is ten times the price, which undoes the money/10
                        // division: money 60 gives price 6.0 and amount 60.0.
                        ReYun.setPayment(cpOrderID,ReYun.PaymentType.UNIONPAY.name(),"CNY",mCurProductPrice,10*mCurProductPrice,mCurProductName,1,mCurRoleLevel);
                        ReYunChannel.setPayment(cpOrderID,ReYun.PaymentType.UNIONPAY.name(),"CNY",mCurProductPrice);
	                }
	            })
	            .setExitNotifier(new ExitNotifier() {
	                @Override
	                public void onFailed(String message, String trace) {
	                }

	                @Override
	                public void onSuccess() {

	                    //在这里处理游戏退出的逻辑
	                    
	                    ReYun.exitSdk();
	                    ReYunChannel.exitSdk();
	                    mActivity.finish();
	                    System.exit(0);
	                }
	            });
	  // The notifiers are all attached in the chain above before init runs, so the init callback
	  // has a handler.
	  Sdk.getInstance().init(mActivity,"YOUR_QUICKSDK_PRODUCT_CODE","YOUR_QUICKSDK_PRODUCT_KEY");

      Sdk.getInstance().onCreate(mActivity);
      // The channel type is read after Sdk setup, and its decimal string is the channel id for
      // both trackers.
      String channelid = String.valueOf(Extend.getInstance().getChannelType()); 
      ReYun.initWithKeyAndChannelId(Act.getApplicationContext(), channelid);
      ReYunChannel.initWithKeyAndChannelId(Act.getApplicationContext(), channelid);
	}
	 public void callMethodCallback(String method_name,String method_param)
     { 
         Log.i(TAG,"callMethodCallback:"+method_name);
         // Dispatch uses exact name matches, and unlisted names do nothing. Branches that open SDK
         // screens post their work to the UI thread. The others run on the calling thread.
         if(method_name.equals("LoginRequest"))
         {
        		Log.i(TAG, "LoginRequest Start!");
        		mActivity.runOnUiThread(new Runnable() {  
    			    public void run() { 
    			    	try{
    			    		User.getInstance().login(mActivity);
    			    	}
    			    	catch (Exception e){
    			    		e.printStackTrace();  
    			    		Cocos2dxSDKHelper.nativeSDKCallMethodResp("LoginRequest", "param error");
    			    	}
    			    }
    			  });
         }
         else if(method_name.equals("SDKInit"))
         {
        	 // Only logs, because the SDK was already initialized in Init.
        	 Log.i(TAG, "SDKInit Start!");
         }
         else if(method_name.equals("LoginOut"))
         {
 	        User.getInstance().logout(mActivity); 
         }         
         else  if(method_name.equals("ExitSDK"))
         {

 	        // If the channel shows its own exit dialog, the exit goes through the SDK. Otherwise
 	        // the game gets "Exitgame" back at once and the SDK is not called.
 	        if(QuickSDK.getInstance().isShowExitDialog()){ 
    	    	mActivity.runOnUiThread(new Runnable() {  
    			    public void run() { 
    			    	try{
    			    		Sdk.getInstance().exit(mActivity);
    			    	}
    			    	catch (Exception e){
    			    		e.printStackTrace();  
    			    		Cocos2dxSDKHelper.nativeSDKCallMethodResp("Exitgame", "param error");
    			    	}
    			    }
    			  });
    	    } 
    	    else{ 
    	    	Cocos2dxSDKHelper.nativeSDKCallRegisterResp("Exitgame", "");
    	    }
         }
         else  if(method_name.equals("Exitgame"))
         {	     	
    	    // Unlike ExitSDK, this always calls the SDK exit, whatever the dialog setting.
    	    mActivity.runOnUiThread(new Runnable() {  
			    public void run() { 
			    	try{
			    		Sdk.getInstance().exit(mActivity);
			    	}
			    	catch (Exception e){
			    		e.printStackTrace();  
			    		Cocos2dxSDKHelper.nativeSDKCallMethodResp("Exitgame", "param error");
			    	}
			    }
			  });    
 	   }
         else if(method_name.equals("switchAccount"))
         {
 	       
             // 107: switch-account function of the channel
             if (Extend.getInstance().isFunctionSupported(107)) {
            	 Extend.getInstance().callFunction(mActivity, 107);
             }else{
               // Without channel support for function 107, a normal login serves as the account
               // switch and reports through the login notifier.
               User.getInstance().login(mActivity);
             }
 	    
         }
         else if(method_name.equals("SentPlayerInfo"))
         {
	       try{  
	            // Every key is required. A missing key makes getString throw, which is caught
	            // below and reported as "param error".
	            JSONObject jsonObj = new JSONObject(method_param);  
	            GameRoleInfo roleInfo=new GameRoleInfo();  
	            roleInfo.setServerID(jsonObj.getString("serverid"));  
	            roleInfo.setServerName(jsonObj.getString("servername"));  
	            roleInfo.setGameRoleName(jsonObj.getString("rolename"));  
	            roleInfo.setGameRoleID(jsonObj.getString("roleid"));  
	            roleInfo.setGameUserLevel(jsonObj.getString("rolelevel"));  
	            roleInfo.setVipLevel(jsonObj.getString("viplevel"));  
	            roleInfo.setGameBalance(jsonObj.getString("gold"));  
	            roleInfo.setPartyName(jsonObj.getString("party"));  
	           	                               
	            String type = jsonObj.getString("opertype");  
	            boolean oper_type = false;
	            // Only the string "1" gives true. Any other opertype gives false.
	            if(type.equals("1") )	 { 
	            	oper_type = true;
	            }	          
	            User.getInstance().setGameRoleInfo(mActivity, roleInfo, oper_type);  
	            }  
	            catch (Exception e){
	            	e.printStackTrace();  
	            	Cocos2dxSDKHelper.nativeSDKCallMethodResp("SentPlayerInfo", "param error");
	            }  
        }
	    else if(method_name.equals("SentReyunInfo"))
        {
	       try{  
	            JSONObject jsonObj = new JSONObject(method_param);  
	            // opertype 0 reports a registration and 1 reports a login. Other values send
	            // nothing. Gender is always UNKNOWN.
	            int   opertype = jsonObj.getInt("opertype");
	            String   accountId = jsonObj.getString("accountId");  
	            String   accountType = jsonObj.getString("accountType");  
	            ReYun.Gender gender = ReYun.Gender.UNKNOWN;  
	            int    age = jsonObj.getInt("age");  
	            String   serverId = jsonObj.getString("serverId");  
	            String   roleName = jsonObj.getString("roleName");  
	            int   level = jsonObj.getInt("level");  
	            if(opertype == 0){ //注册
	            	ReYun.setRegisterWithAccountID(accountId,accountType,gender,age,serverId);  
	            	ReYunChannel.setRegisterWithAccountID(accountId) ; 
	            }
	            else if(opertype == 1){  //登录更新用户信息
	            	ReYun.setLoginWithAccountID(accountId,level, serverId, roleName);
	            	ReYunChannel.setLoginSuccessBusiness(accountId);
	            }
	            
            }  
	            catch (Exception e){
	            	e.printStackTrace();  
	            	// The error is reported under the "setRegisterWithAccountID" name.
	            	Cocos2dxSDKHelper.nativeSDKCallMethodResp("setRegisterWithAccountID", "param error");
	            }  
        }
	    else if(method_name.equals("RecordReyunData"))
        {
	       try{  
	            JSONObject jsonObj = new JSONObject(method_param);  
	            // opertype becomes the event name. ReYun receives the role id and name as extras,
	            // while ReYunChannel receives only the name.
	            String opertype = jsonObj.getString("opertype");
	            String roleName = jsonObj.getString("roleName");
	            String roleID = jsonObj.getString("roleID");
	            Map extra = new HashMap();
	            extra.put("roleid", roleID);
	            extra.put("rolename", roleName);	         
	           
           	  
	            ReYun.setEvent(opertype, extra);	
	            ReYunChannel.setEvent(opertype) ; 
            }  
	            catch (Exception e){
	            	e.printStackTrace();  
	            	Cocos2dxSDKHelper.nativeSDKCallMethodResp("setRegisterWithAccountID", "param error");
	            }  
        }
	    else if(method_name.equals("PayRequest"))
	    {
          	Log.i(TAG, "PayRequest Start!");
          	mActivity.runOnUiThread(new Runnable() {  
		    public void run() { 
		    	try{
		    		
		    		// Parsing happens inside the runnable, so a malformed parameter is reported
		    		// from the UI thread.
		    		JSONObject jsonObj = new JSONObject(method_param);
		    		GameRoleInfo  infoEntity=new GameRoleInfo();
		    		infoEntity.setServerID(jsonObj.getString("real_server"));
		    		infoEntity.setServerName(jsonObj.getString("serverName"));
		    		infoEntity.setGameRoleName(jsonObj.getString("role_name"));
		    		infoEntity.setGameRoleID(jsonObj.getString("role_id"));
		    		infoEntity.setGameUserLevel(jsonObj.getString("role_level"));
		    		infoEntity.setVipLevel(jsonObj.getString("vip"));
		    		infoEntity.setGameBalance(jsonObj.getString("gold"));
		    		//角色所在帮派
		    		infoEntity.setPartyName(jsonObj.getString("partName"));
		    		// Each request gets a fresh 32-character hex id with no dashes. The order and
		    		// the payment-start events share it.
		    		String order_id = UUID.randomUUID().toString().replace("-", "");  	    		
		    		//订单信息
		    		OrderInfo  order = new OrderInfo();

		    		order.setCpOrderID(order_id);
		    		order.setGoodsName(jsonObj.getString("goodsName"));
		    		order.setQuantifier(jsonObj.getString("quantifier"));
		    		order.setGoodsDesc(jsonObj.getString("product_name"));
		    		order.setCount(1);
		    		// money is read as an integer and divided by 10.0, so money 60 gives price and
		    		// amount 6.0.
		    		order.setPrice(jsonObj.getInt("money") / 10.0);
		    		order.setAmount(jsonObj.getInt("money") / 10.0);
		    		order.setGoodsID(jsonObj.getString("product_id"));
		    		order.setCallbackUrl(jsonObj.getString("pay_url"));
		    		order.setExtrasParams(jsonObj.getString("order_num"));
		    		Payment.getInstance().pay(mActivity, order, infoEntity);
		    		// The snapshot fields and the payment-start reports are set only after pay
		    		// returns without throwing.
		    		mCurRoleLevel = jsonObj.getInt("role_level");
		    		mCurProductName = jsonObj.getString("product_name");
		    		mCurProductPrice  = (float) (jsonObj.getInt("money") / 10.0);
		    		
	                // The start is reported with count 1 and an amount ten times the price.
	                ReYun.setPaymentStart(order_id,ReYun.PaymentType.UNIONPAY.name(),"CNY",mCurProductPrice, 10*mCurProductPrice, mCurProductName,1);
	                ReYunChannel.setPaymentStart(order_id,ReYun.PaymentType.UNIONPAY.name(),"CNY",mCurProductPrice );

		    	}
		    	catch (Exception e){
		    		e.printStackTrace();  
		    		Cocos2dxSDKHelper.nativeSDKCallMethodResp("PayRequest", "param error");
		    	}
		    }
		  });
         }
     }
     public int callMethodInt(String method_name,String method_param)
     {
         // "GeChannel" returns the channel type. Every other name, "GeConfig" included, returns 0.
         int result = 0;
	     if(method_name.equals("GeChannel"))
         {		
    	    result = Extend.getInstance().getChannelType();
         }
         else if(method_name.equals("GeConfig"))
         {	     	
        	 Extend.getInstance().getExtrasConfig(method_param);        	         
 	     }
         
         return result;
     }
     
     /**
      * Returns 0.0f for any input.
      */
     public float callMethodFloat(String method_name,String method_param)
     {
         return 0.0f;
     }
     
     /**
      * Returns false for any input.
      */
     public boolean callMethodBool(String method_name,String method_param)
     {
    	 return false;
     }
       
     /**
      * Returns an empty string for any input.
      */
     public String callMethodString(String method_name,String method_param)
     {
         return "";
     }
	
}
