/*
 * Activity subclass with an empty body, so Activity's behaviour is unchanged.
 */
package com.reyun.reyunchannel;

import android.app.Activity;

public class BaseActivity extends Activity {
}
