// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk) OpenAPIActivity, the SDK's login/share activity.
package com.zing.zalo.zalosdk.oauth;

public class OpenAPIActivity extends android.app.Activity {
}
