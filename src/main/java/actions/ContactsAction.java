/*
 * Builds and shows a multi-choice dialog of the activity's contact sources as soon as it is
 * constructed, with a box checked for each source not in the stored ignored set. OK rebuilds the
 * ignored set from the unchecked boxes, saves it and runs callback. Cancel saves nothing and does
 * not run callback.
 */
package actions;

import androidx.appcompat.app.AlertDialog;

import app.contacts.prefs.ContactPreferences;
import app.helpers.ContactActions;

import com.bravelix.vpnmaster.activities.SimpleActivity;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Chooses which contact sources (accounts, "" for the phone) the lists show: the unchecked ones
 * are stored as "ignored_contact_sources_2", then callback reloads the lists.
 */
public final class ContactsAction {
    /**
     * Already showing by the time the constructor returns.
     */
    public final AlertDialog dialog;

    public ContactsAction(SimpleActivity activity, Function0<?> callback) {
        ArrayList<String> sources = ContactActions.contactSources(activity);
        ContactPreferences config = new ContactPreferences(activity);
        HashSet<String> ignored = config.getIgnoredContactSources();
        String[] labels = new String[sources.size()];
        boolean[] checked = new boolean[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Indices in labels and checked line up with sources, so position i always refers to
            // sources.get(i).
            labels[i] = sources.get(i).isEmpty() ? "Phone storage" : sources.get(i);
            checked[i] = !ignored.contains(sources.get(i));
        }
        // The listener writes into the same checked array the dialog was seeded with, so the OK
        // handler reads the user's latest ticks rather than the initial state.
        dialog = new AlertDialog.Builder(activity)
                .setMultiChoiceItems(labels, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // A fresh set replaces the stored one wholesale, so a previously ignored
                    // source that is no longer in sources drops out of the ignored set.
                    HashSet<String> newIgnored = new HashSet<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (!checked[i]) {
                            newIgnored.add(sources.get(i));
                        }
                    }
                    // apply makes the new set visible to readers at once, so the reload that
                    // callback starts already sees it.
                    config.prefs.edit().putStringSet("ignored_contact_sources_2", newIgnored).apply();
                    callback.invoke();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
