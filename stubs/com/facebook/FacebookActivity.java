// Stand-in for com.facebook.android:facebook-common FacebookActivity.
package com.facebook;

import android.app.Activity;

public class FacebookActivity extends Activity {
}
