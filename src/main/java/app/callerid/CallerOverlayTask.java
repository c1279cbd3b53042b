/*
 * Shows a caller ID popup for a number passed in from the call screening service. It does so only
 * on Android O or later and only when the app may draw overlays. The popup is held in a static
 * field of SimpleCallScreeningService, so each run replaces whatever popup that field holds.
 */
package app.callerid;

import android.os.Build;
import android.provider.Settings;

import app.ads.overlay.NullChecks;

import kotlin.text.StringsKt;

import com.bravelix.vpnmaster.start.SimpleCallScreeningService;

public final class CallerOverlayTask implements Runnable {
    public final SimpleCallScreeningService service;
    public final String number;
    public final String name;
    public final String isSpam;

    /**
     * name is always empty and isSpam is always "0", so every popup made by this task gets those
     * values.
     */
    public CallerOverlayTask(SimpleCallScreeningService service, String number) {
        this.service = service;
        this.number = number;
        this.name = "";
        this.isSpam = "0";
    }

    @Override
    public final void run() {
        NullChecks.checkParameterIsNotNull(service, "this$0");
        NullChecks.checkParameterIsNotNull(number, "$number");
        NullChecks.checkParameterIsNotNull(name, "$name");
        NullChecks.checkParameterIsNotNull(isSpam, "$isSpam");
        // Below API 26, or without overlay permission, nothing happens and any existing popup
        // stays on screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(service)) {
            // Removes "tel:" and turns "%2B" into "+", so "tel:%2B15551234" becomes "+15551234".
            // This replaces the shared static popup; one still shown (call waiting) is removed first.
            if (SimpleCallScreeningService.callerIdPopup != null) {
                SimpleCallScreeningService.callerIdPopup.dismiss();
            }
            SimpleCallScreeningService.callerIdPopup = new CallerIdPopup(service, StringsKt.replace(StringsKt.replace(number, "tel:", "", false), "%2B", "+", false), name, isSpam);
        }
    }
}
