/*
 * Click listener that opens the store page of a fixed package. It tries the store app's market URI
 * first and falls back to the web page.
 */
package app.share.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Zalo's store page so the user can update it.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public UpdateClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Ignores the dialog, which and kind.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // An ActivityNotFoundException here means no app handles the market scheme.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zing.zalo")));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zing.zalo")));
        }
    }
}
