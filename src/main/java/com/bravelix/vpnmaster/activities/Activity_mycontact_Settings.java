/*
 * Builds the settings screen on top of a wrapped layout. Five switches are each moved into a
 * tappable frame, three value rows take taps through their parent views, and four more rows are
 * chained after the dial-pad switch's frame. onResume reads ContactPreferences each time and sets
 * every switch and value text, so the rows match the stored state after a dialog or another screen
 * has changed it. getDefaultTabText and getOnContactClickText turn the stored numbers into the
 * texts shown.
 */
package com.bravelix.vpnmaster.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.prefs.ContactPreferences;
import app.contacts.ui.ActionClickListener;
import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.ClickActionsFive;
import app.contacts.ui.ClickActionsFour;
import app.contacts.ui.ClickActionsOne;
import app.contacts.ui.ClickActionsThree;
import app.contacts.ui.ClickHandler;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui.DrawerClickListener;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.ScreenActionClickListener;
import app.contacts.ui.SettingsClickListener;
import app.contacts.ui.ShareClickListener;
import app.view.SessionUtils;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.MySwitchCompat;


/**
 * Settings: list switches, font size, default tab, the action of a contact tap, colours, and the
 * about, rate and share rows. Each row's listener writes its preference.
 */
public final class Activity_mycontact_Settings extends SimpleActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    /** on_contact_click values: call 1, view 2, edit 3 (the texts of SettingsDialog). */
    public static final String[] ON_CONTACT_CLICK = {"", "Call contact", "View contact", "Edit contact"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No action icons are passed, so the navigation listener is the only toolbar action.
        setContentView(TopBar.wrap(this, R.layout.activity_mycontact_settings, getString(R.string.settings), new ClickActionsFive(this, 2), new int[0], new View.OnClickListener[0]));
        // Each switch row hands its taps to the given listener; the checked state shown is set
        // from the stored value in onResume.
        makeSwitchRow(R.id.settings_show_only_contacts_with_numbers, new ClickActionsOne(this, 2));
        makeSwitchRow(R.id.settings_show_phone_numbers, new ContactClickListener(this, 5));
        makeSwitchRow(R.id.settings_show_dialpad_button, new DrawerClickListener(this, 3));
        makeSwitchRow(R.id.settings_show_contact_thumbnails, new SettingsClickListener(this, 5));
        makeSwitchRow(R.id.settings_use_english, new MenuClickListener(this, 3));
        ((View) findCachedViewById(R.id.settings_font_size).getParent()).setOnClickListener(new ActionClickListener2(this, 5));
        ((View) findCachedViewById(R.id.settings_default_tab).getParent()).setOnClickListener(new ClickHandler(this, 2));
        ((View) findCachedViewById(R.id.settings_on_contact_click).getParent()).setOnClickListener(new ClickActionsThree(this, 4));
        // More rows after the last switch's frame.
        View row = TopBar.rowAfter((View) findCachedViewById(R.id.settings_show_dialpad_button).getParent(), "Customize colors", new ScreenActionClickListener(this, 5));
        // Each rowAfter call gets the row returned by the previous one, so the rows follow in this
        // order: colours, about, rate, share.
        row = TopBar.rowAfter(row, getString(R.string.about), new ActionClickListener(this, 2));
        row = TopBar.rowAfter(row, "Rate us", new ClickActionsFour(this, 2));
        TopBar.rowAfter(row, getString(R.string.share), new ShareClickListener(this, 3));
    }

    /**
     * A switch row: the switch goes into a frame that takes the taps, so only the row's listener
     * turns it (the switch itself no longer toggles on a tap).
     */
    private void makeSwitchRow(int switchId, View.OnClickListener listener) {
        View view = findCachedViewById(switchId);
        ViewGroup parent = (ViewGroup) view.getParent();
        // Position and layout params are read before removal, so the frame lands exactly where the
        // switch was and with the same sizing rules.
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view can have only one parent; adding the switch to the frame without removing it
        // first would throw IllegalStateException.
        parent.removeView(view);
        FrameLayout holder = new FrameLayout(this);
        holder.addView(view);
        parent.addView(holder, index, params);
        // A non-clickable switch does not consume the touch, so the tap reaches the frame's
        // listener.
        view.setClickable(false);
        holder.setOnClickListener(listener);
    }

    /** The rows show the stored values each time the screen comes back. */
    @Override
    public void onResume() {
        super.onResume();
        // One config read serves all the rows below.
        ContactPreferences config = ContactScreenHelpers.getConfig(this);
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_only_contacts_with_numbers)).setChecked(config.getShowOnlyContactsWithNumbers());
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_phone_numbers)).setChecked(config.getShowPhoneNumbers());
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_dialpad_button)).setChecked(config.getShowDialpadButton());
        ((MySwitchCompat) findCachedViewById(R.id.settings_show_contact_thumbnails)).setChecked(config.getShowContactThumbnails());
        ((MySwitchCompat) findCachedViewById(R.id.settings_use_english)).setChecked(config.getUseEnglish());
        ((TextView) findCachedViewById(R.id.settings_font_size)).setText(SessionUtils.getFontSizeText(this));
        ((TextView) findCachedViewById(R.id.settings_default_tab)).setText(getDefaultTabText());
        ((TextView) findCachedViewById(R.id.settings_on_contact_click)).setText(getOnContactClickText());
    }

    public final String getDefaultTabText() {
        // Any stored value that is not one of the three masks, the last-used setting included,
        // shows as last used.
        switch (ContactScreenHelpers.getConfig(this).getDefaultTab()) {
            case CONTACTS_TAB_MASK:
                return getString(R.string.contacts_tab);
            case GROUPS_TAB_MASK:
                return getString(R.string.groups_tab);
            case FAVORITES_TAB_MASK:
                return getString(R.string.favorites_tab);
            default:
                return getString(R.string.last_used_tab);
        }
    }

    public final String getOnContactClickText() {
        int value = ContactScreenHelpers.getConfig(this).getOnContactClick();
        // Only 1 to 3 index the array directly; anything else falls back to index 2. Example: a
        // stored 0 or 7 both show View contact, while 3 shows Edit contact.
        return value > 0 && value < ON_CONTACT_CLICK.length ? ON_CONTACT_CLICK[value] : ON_CONTACT_CLICK[2];
    }
}
