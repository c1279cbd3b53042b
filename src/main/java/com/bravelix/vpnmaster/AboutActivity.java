/*
 * Sets up the about screen. It inflates the layout, binds the version label and the privacy row,
 * and shows a fixed version string. It attaches click handlers that receive this activity and the
 * value 0, and looks up the back icon through a per-activity view cache.
 */
package com.bravelix.vpnmaster;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

import app.ads.overlay.NullChecks;

import app.contacts.ui.ClickActionsOne;
import app.contacts.ui.ClickActionsThree;

/** Activity displaying information about the application. */
public final class AboutActivity extends AppCompatActivity {
    public TextView txtVersion;
    public LinearLayout btnPrivacy;
    /**
     * Maps a view id (boxed Integer) to the View found for it, so a repeated lookup of the same id
     * skips findViewById for the life of this activity.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_about);
        View txtView =
                this.findViewById(R.id.txt_2);
        NullChecks.checkNotNullWithPrefix(
                txtView,
                "findViewById(R.id.txt_2)"
        );
        txtVersion = (TextView) txtView;
        View privacyView =
                this.findViewById(R.id.btn_privacy);
        NullChecks.checkNotNullWithPrefix(
                privacyView,
                "findViewById(R.id.btn_privacy)"
        );
        btnPrivacy = (LinearLayout) privacyView;
        TextView versionView = txtVersion;
        if (versionView == null) {
            NullChecks.throwUninitializedProperty("txt_2");
        }

        // The shown version is a literal here, not read from package metadata.
        versionView.setText("9.8");
        LinearLayout privacyButton = btnPrivacy;
        if (privacyButton == null) {
            NullChecks.throwUninitializedProperty("btn_privacy");
        }

        // The handler gets this activity and a 0 argument; the back button below uses the same
        // pattern with a different handler class.
        privacyButton.setOnClickListener(new ClickActionsOne(this, 0));
        // Look up the back button through the view cache, caching it on first find
        LinkedHashMap cache = viewCache;
        View backButton = (View) cache.get(R.id.ic_back);
        if (backButton == null) {
            backButton = this.findViewById(R.id.ic_back);
            if (backButton != null) {
                cache.put(R.id.ic_back, backButton);
            }
        }
        backButton.setOnClickListener(new ClickActionsThree(this, 0));
    }

}
