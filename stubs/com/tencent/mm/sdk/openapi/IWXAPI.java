/* Stand-in for the WeChat SDK's API (sign-in and share service): keeps the registered app id. */
package com.tencent.mm.sdk.openapi;

public class IWXAPI {

	public final String appId;
	public String registeredAppId;

	IWXAPI(String appId) {
		this.appId = appId;
	}

	public boolean registerApp(String appId) {
		registeredAppId = appId;
		return true;
	}
}
