/*
 * Shows a multi-choice list of every contact's display name and, on OK, reports only how the
 * selection changed from where it started. The starting state is found by contact id, a working
 * copy follows each tick, and the positive button compares the two arrays. Cancel closes the
 * dialog without calling back.
 */
package app.pickers;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.contacts.models.Contact;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * Picks contacts from allContacts; those in selectedContacts start checked. OK hands the newly
 * checked and the newly unchecked contacts to callback.
 */
public final class ContactPickerDialog {
    public final AlertDialog dialog;

    public ContactPickerDialog(Activity activity, ArrayList<Contact> allContacts, ArrayList<Contact> selectedContacts,
                               Function2<? super ArrayList<Contact>, ? super ArrayList<Contact>, ?> callback) {
        // names and wasChecked are indexed like allContacts, so index i means the same contact in
        // all three arrays.
        String[] names = new String[allContacts.size()];
        boolean[] wasChecked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            Contact contact = allContacts.get(i);
            names[i] = contact.getNameToDisplay();
            for (Contact selected : selectedContacts) {
                // Matching is by id rather than by object identity, so a selected contact taken
                // from a separate load still checks its row.
                if (selected.id == contact.id) {
                    wasChecked[i] = true;
                    break;
                }
            }
        }
        // The tick listener changes this copy while wasChecked keeps the starting state, so OK can
        // tell the changes apart; with one shared array both lists would always be empty.
        boolean[] checked = wasChecked.clone();
        dialog = new AlertDialog.Builder(activity)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    ArrayList<Contact> added = new ArrayList<>();
                    ArrayList<Contact> removed = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        // Example: a contact checked at the start and then unticked goes into
                        // removed, and one ticked and then unticked again goes into neither list.
                        if (checked[i] && !wasChecked[i]) {
                            added.add(allContacts.get(i));
                        } else if (!checked[i] && wasChecked[i]) {
                            removed.add(allContacts.get(i));
                        }
                    }
                    callback.invoke(added, removed);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
