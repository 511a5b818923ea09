// Stand-in for the YouTube Android Player API's failure reasons: only what the app calls.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Only two of the real API's failure reasons exist here.
 */
public enum YouTubeInitializationResult {
    /** The player service is missing; the user can put that right. */
    SERVICE_MISSING(true),
    /** No usable developer key: nothing the user can do. */
    DEVELOPER_KEY_INVALID(false);

    private final boolean recoverable;

    YouTubeInitializationResult(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public boolean isUserRecoverableError() {
        return recoverable;
    }

    /** Offers the recovery; the activity gets requestCode back in onActivityResult. */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        // This dialog only shows the constant's name, and its button opens system settings for a
        // result, unlike the real API, whose dialog leads the user to install or update the
        // YouTube app.
        return new AlertDialog.Builder(activity)
                .setMessage(name())
                .setPositiveButton("Fix", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
                    }
                })
                .create();
    }
}
