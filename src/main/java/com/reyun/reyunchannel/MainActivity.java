/*
 * A demo screen that sends sample events to the ReYunChannel SDK. onCreate initializes the SDK
 * with channel id "11111". The business button reports a login, a registration and an event, and
 * the payment button reports a payment start and the matching payment. Pressing back shows a
 * toast, pauses, finishes the activity and exits the SDK.
 */
package com.reyun.reyunchannel;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.leniu.xycs.baidu.R;
import com.reyun.sdk.ReYunChannel;
import com.reyun.utils.ReYunConst;

public class MainActivity extends BaseActivity implements View.OnClickListener  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ReYunConst.DebugMode = true;
		setContentView(R.layout.activity_main);
		findViewById(R.id.business).setOnClickListener(this);
		findViewById(R.id.payment).setOnClickListener(this);

		ReYunChannel.initWithKeyAndChannelId(getApplicationContext(), "11111");
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Sleeping here blocks the UI thread for one second. Because super's result is still
		// returned, default back handling also runs after the SDK exit.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Toast.makeText(MainActivity.this, "11", Toast.LENGTH_SHORT).show();
			try {
				Thread.sleep(1000l);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			finish();
			mytest.test();
			ReYunChannel.exitSdk();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.business:
			// All three calls go out in this order from one tap.
			ReYunChannel.setLoginSuccessBusiness("======Business====");
			ReYunChannel.setRegisterWithAccountID("=====registere=====");
			ReYunChannel.setEvent("=====setEvent====");
			break;
		case R.id.payment:
			ReYunChannel.setPaymentStart("liushuihao", "FREE",
					"CNY", 1200);
			ReYunChannel.setPayment("liushuihao", "FREE",
					"CNY", 1200);
			break;
		default:
			break;
		}

	}
}
