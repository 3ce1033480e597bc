/* Stand-in for the engine's WeChat share bridge: keeps the API and the default thumbnail. */
package org.cocos2dx.lib;

import com.tencent.mm.sdk.openapi.IWXAPI;

public class Cocos2dxWechat {

	public static IWXAPI api;
	public static byte[] defaultThumbData;

	public static void setWechatApi(IWXAPI wxApi) {
		api = wxApi;
	}

	public static void setDefaultThumbData(byte[] data) {
		defaultThumbData = data;
	}
}
