/*
 * Receives a loaded contacts list and shows it on the dialer screen. It stores the list in the
 * screen's contactsMain and gives the screen's RecyclerView a LinearLayoutManager, which is
 * vertical by default. It then builds a DialerAdapter, fills it with that list and attaches it to
 * the view. recyclerView must already be set on the screen; if it is null, the branch ends in a
 * NullPointerException.
 */
package app.contacts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calllog.DialerAdapter;
import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.DialerScreen;

import java.util.ArrayList;

public final class DialerContactsLoader extends Lambda implements Function1 {
    public final DialerScreen screen;

    public DialerContactsLoader(DialerScreen screen) {
        super(1);
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object contacts) {
        NullChecks.checkParameterIsNotNull(contacts, "contacts");
        this.screen.contactsMain = (ArrayList) contacts;
        RecyclerView recyclerView = screen.recyclerView;
        if (recyclerView == null) {
            NullChecks.checkUninitializedProperty("recyclerView");
            throw null;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        // Each call replaces any earlier adapter with a fresh one. The new adapter is filled
        // before it is attached to the view.
        screen.dialerAdapter = new DialerAdapter(screen, screen);
        DialerAdapter dialerAdapter = screen.dialerAdapter;
        if (dialerAdapter == null) {
            NullChecks.checkUninitializedProperty("dialerAdapter");
            throw null;
        }
        dialerAdapter.updateContacts(screen.contactsMain);

        RecyclerView listView = this.screen.recyclerView;
        if (listView == null) {
            NullChecks.checkUninitializedProperty("recyclerView");
            throw null;
        }
        DialerAdapter newAdapter = this.screen.dialerAdapter;
        if (newAdapter == null) {
            NullChecks.checkUninitializedProperty("dialerAdapter");
            throw null;
        }
        listView.setAdapter(newAdapter);
        return Unit.INSTANCE;
    }
}
