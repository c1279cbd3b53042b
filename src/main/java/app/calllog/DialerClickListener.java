/*
 * Click handler for a dialer row's call button. It forwards the value of the contact's first phone
 * number to the adapter's DialerListener. The contact is captured when the row is bound, so each
 * bind needs a new instance.
 */
package app.calllog;

import android.view.View;

import app.ads.overlay.NullChecks;

import app.contacts.models.Contact;

public final class DialerClickListener implements View.OnClickListener {

    public final DialerAdapter adapter;
    public final Contact contact;
    public final int position;

    public DialerClickListener(DialerAdapter dialerAdapter, Contact contact, int position) {
        this.adapter = dialerAdapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NullChecks.checkParameterIsNotNull(adapter, "this$0");
        NullChecks.checkParameterIsNotNull(contact, "$contact");
        // A contact with no number (an e-mail only) has nothing to call.
        if (!contact.phoneNumbers.isEmpty()) {
            adapter.listener.onNumberClicked(contact.phoneNumbers.get(0).value);
        }
    }
}
