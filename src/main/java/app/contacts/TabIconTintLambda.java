/*
 * Callback given a TabLayout.Tab; it reads the text color from the activity's config through
 * ContactScreenHelpers and applies it as a color filter to the tab's icon.
 */
package app.contacts;

import android.graphics.drawable.Drawable;

import app.ads.overlay.NullChecks;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_InsertOrEditContact;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import app.contacts.helpers.ContactScreenHelpers;

import kotlin.jvm.functions.Function1;

/**
 * Tints a tab's icon with the text color from the app's config.
 */

public final class TabIconTintLambda extends Lambda implements Function1 {
    public final Activity_mycontact_InsertOrEditContact activity;

    public TabIconTintLambda(Activity_mycontact_InsertOrEditContact activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object tabItem) {
        TabLayout.Tab tab = (TabLayout.Tab) tabItem;
        NullChecks.checkParameterIsNotNull(tab, "it");
        final Drawable icon = tab.getIcon();
        // Tabs without an icon are skipped, so text-only tabs pass through without error.
        if (icon != null) {
            // The config is read on every call, so a text color changed since the previous call is
            // used.
            com.simplemobiletools.commons.extensions.DrawableKt.applyColorFilter(icon, ContactScreenHelpers.getConfig(activity).getTextColor());
        }
        return Unit.INSTANCE;
    }
}
