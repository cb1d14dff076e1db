// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk) OpenAPIActivity, the SDK's login/share activity.
package com.zing.zalo.zalosdk.oauth;

import android.content.Intent;
import android.os.Bundle;

import app.share.dialog.OpenApiShareHandler;
import message.ShareMessage;
import result.ShareResult;

public class OpenAPIActivity extends android.app.Activity {
    OpenApiShareHandler handler;

    /** Hands the share target and autoBack it was started with to the share handler, which shares. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        handler = new OpenApiShareHandler(this, intent.getStringExtra("share_to"), intent.getBooleanExtra("autoBack", false));
        handler.performShare(new ShareMessage());
    }

    /** The share result it gets back (its result code) goes to the share handler. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShareResult result = new ShareResult();
        result.code = resultCode;
        handler.handleResult(result);
    }
}
