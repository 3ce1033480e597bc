/*
 * A demo screen that sends fixed sample events to the ReYun tracking SDK when buttons are tapped.
 * onCreate attaches this activity as the click listener for seven views and initializes ReYun.
 * onClick maps each view id to one ReYun call with hard-coded values. The exit button shuts the
 * SDK down and finishes the activity, and onDestroy then ends the process.
 */
package com.example.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.leniu.xycs.baidu.R;
import com.reyun.common.ReYunConst;
import com.reyun.sdk.ReYun;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag is set before initWithKeyAndChannelId runs, so it is already in place when the
		// SDK starts.
		ReYunConst.DebugMode = true;
		setContentView(R.layout.increment_popup_dialog);
		findViewById(R.id.exit).setOnClickListener(this);
		findViewById(R.id.login).setOnClickListener(this);

		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		findViewById(R.id.update_version).setOnClickListener(this);
		findViewById(R.id.update_traffic).setOnClickListener(this);

		// The SDK is initialized with the application context and a null channel id, and every
		// call made from onClick runs after this.
		ReYun.initWithKeyAndChannelId(getApplicationContext(), null);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process once this activity is destroyed, including any threads still
		// running in it; a configuration change recreates the activity instead.
		if (!isChangingConfigurations()) {
			System.exit(0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Every tap sends the same sample arguments. Ids not listed reach default and do nothing.
		switch (v.getId()) {
		case R.id.login:
			ReYun.setLoginWithAccountID("222222", 30, "xiaoaojianghu", "lol");
			break;
		case R.id.exit:
			ReYun.exitSdk();
			// exitSdk runs before finish, so the SDK is shut down before onDestroy calls
			// System.exit.
			finish();
			break;
		case R.id.button1:
			ReYun.setRegisterWithAccountID("123456",
					ReYun.AccountType.ANONYMOUS.name(), ReYun.Gender.F, 18, "wudongqiankun");
			break;
		case R.id.button2:
			// A payment start and the matching payment go out with the same transaction id from a
			// single tap.
			ReYun.setPaymentStart("liushuihao", "paymentType", "currencyType",
					100, 100, "name", 100);
			ReYun.setPayment("liushuihao", "paymentType", "currencyType", 100,
					100, "name", 100, 18);
			break;
		case R.id.button3:
			ReYun.setEconomy("复活币", 10, 200, 16);
			break;
		case R.id.update_version:
			ReYun.setEvent("aaa", null);
			break;
		case R.id.update_traffic:
			ReYun.setQuest("1", ReYun.QuestStatus.START, "1", 0);
			break;
		default:
			break;
		}

	}
}
