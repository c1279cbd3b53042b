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

/**
 * Receives the loaded contacts, stores them on the screen and attaches a fresh adapter to its
 * list.
 */
public final class DialerContactsLoader extends Lambda implements Function1 {
    public final DialerScreen screen;

    public DialerContactsLoader(DialerScreen screen) {
        super(1);
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object contacts) {
        NullChecks.checkParameterIsNotNull(contacts, "contacts");
        ArrayList temp = (ArrayList) contacts;

        // Stored first, because the new adapter is filled from screen.contactsMain.
        this.screen.contactsMain = temp;
        DialerScreen dialerScreen = this.screen;
        RecyclerView recyclerView = dialerScreen.recyclerView;
        // Throws if the recycler view has not been assigned yet.
        if (recyclerView == null) {
            NullChecks.checkUninitializedProperty("recyclerView");
            throw null;
        }

        // Every call creates a new layout manager and adapter, replacing any earlier ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(dialerScreen));
        screen.dialerAdapter = new DialerAdapter(screen, screen);
        DialerScreen dialerScreen3 = this.screen;
        DialerAdapter dialerAdapter = dialerScreen3.dialerAdapter;
        if (dialerAdapter == null) {
            NullChecks.checkUninitializedProperty("dialerAdapter");
            throw null;
        }
        dialerAdapter.updateContacts(dialerScreen3.contactsMain);

        RecyclerView recyclerView3 = this.screen.recyclerView;
        if (recyclerView3 == null) {
            NullChecks.checkUninitializedProperty("recyclerView");
            throw null;
        }
        DialerAdapter dialerAdapter3 = this.screen.dialerAdapter;
        if (dialerAdapter3 == null) {
            NullChecks.checkUninitializedProperty("dialerAdapter");
            throw null;
        }
        recyclerView3.setAdapter(dialerAdapter3);
        return Unit.INSTANCE;
    }
}
