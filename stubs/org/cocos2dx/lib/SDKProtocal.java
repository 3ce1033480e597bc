/* Stand-in for the engine's SDK bridge interface: the calls its native side makes by name. */
package org.cocos2dx.lib;

public interface SDKProtocal {

	void callMethodCallback(String method_name, String methon_param);

	int callMethodInt(String method_name, String methon_param);

	float callMethodFloat(String method_name, String methon_param);

	boolean callMethodBool(String method_name, String methon_param);

	String callMethodString(String method_name, String methon_param);
}
