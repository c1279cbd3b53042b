package app.contacts.ui;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import app.calllog.CallLogAdapter;

import com.bravelix.vpnmaster.LanguageScreen;

import app.data.CallLogEntry;

/**
 * One listener type for several screens; kind picks the branch and target must be the class that
 * branch casts to.
 */
public final class DialogContinueListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogContinueListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Language screen, toolbar navigation: leaves without saving.
                ((LanguageScreen) this.target).finish();
                break;
            case 1:
                // Permission-screen setup dialog, "continue".
                ((Dialog) this.target).dismiss();
                break;
            case 5: {
                // Call log, "add to contacts" of the open row (only rows without a name show
                // it): opens the contact editor with the number filled in.
                CallLogAdapter adapter = (CallLogAdapter) this.target;
                if (CallLogAdapter.expandedPosition < 0 || CallLogAdapter.expandedPosition >= adapter.items.size()) {
                    return;
                }
                CallLogEntry entry = adapter.items.get(CallLogAdapter.expandedPosition);
                Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, entry.number);
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
