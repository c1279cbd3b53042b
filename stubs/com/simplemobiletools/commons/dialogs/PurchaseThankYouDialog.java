// Stand-in for the Simple-Commons PurchaseThankYouDialog: offers the store page of the thank-you app.
package com.simplemobiletools.commons.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a fixed English message, not a translated string resource.
 */
public class PurchaseThankYouDialog {
    public final AlertDialog dialog;

    public PurchaseThankYouDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Buy the thank-you app to unlock this.")
                .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.simplemobiletools.thankyou"))))
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
