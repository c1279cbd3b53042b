package com.bravelix.vpnmaster.start;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import app.callerid.CallerIdPopup;
import app.callerid.CallerOverlayTask;

/**
 * Holds the call-screening role. Every call is let through; for an incoming call the caller-ID
 * popup is opened on the main thread, and PhoneStateReceiver1 dismisses it when the line is idle.
 */
public final class SimpleCallScreeningService extends CallScreeningService {
    public static final Companion Companion = new Companion();
    /** The popup shown for the current call; replaced by each new one. */
    public static CallerIdPopup callerIdPopup;

    @Override
    public void onScreenCall(Call.Details details) {
        respondToCall(details, new CallResponse.Builder().build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && details.getCallDirection() != Call.Details.DIRECTION_INCOMING) {
            return;
        }
        Uri handle = details.getHandle();
        String number = handle == null ? "" : handle.toString();
        new Handler(Looper.getMainLooper()).post(new CallerOverlayTask(this, number));
    }

    public static final class Companion {
    }
}
