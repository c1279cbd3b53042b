/*
 * Reveals the dial pad by hiding the screen's dialer icon and making the phone number display and
 * the dialer table visible.
 */
package app.contacts;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.DialerScreen;

public final class DialerShowAction extends Lambda implements Function0 {
    public final DialerScreen screen;

    public DialerShowAction(DialerScreen dialerScreen) {
        super(0);
        this.screen = dialerScreen;
    }

    @Override
    public final Object invoke() {
        this.screen.getDialerIcon().setVisibility(View.GONE);
        // phoneNumberDisplay and dialerTable must already be set. If either is null, a
        // NullPointerException is thrown after the icon has already been hidden.
        View phoneNumberDisplay = this.screen.phoneNumberDisplay;
        if (phoneNumberDisplay == null) {
            NullChecks.checkUninitializedProperty("phoneNumberDisplay");
            throw null;
        }
        phoneNumberDisplay.setVisibility(View.VISIBLE);
        View dialer_table = this.screen.dialerTable;
        if (dialer_table == null) {
            NullChecks.checkUninitializedProperty("dialer_table");
            throw null;
        }
        dialer_table.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
