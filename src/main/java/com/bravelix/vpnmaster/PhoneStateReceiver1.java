/*
 * Watches phone-state broadcasts and, when the line goes idle, opens NewCallActivity once per call
 * with the number, the start and end times and a call-type label. Static flags carry the RINGING,
 * OFFHOOK and IDLE transitions between broadcasts: ringing then off-hook is incoming, ringing then
 * idle is missed, and off-hook without ringing is outgoing. On idle it also dismisses the
 * caller-ID popup held by SimpleCallScreeningService on Android N and later.
 */
package com.bravelix.vpnmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.ads.overlay.NullChecks;
import app.callerid.CallerIdPopup;
import app.contacts.ui.AppPrefsInitializer;

import com.bravelix.vpnmaster.start.SimpleCallScreeningService;

import java.util.Date;

import kotlin.UninitializedPropertyAccessException;

public final class PhoneStateReceiver1 extends BroadcastReceiver {
   /**
    * Set on RINGING and again on OFFHOOK, so for an answered call it ends up holding the answer
    * time.
    */
   public static Date callStartTime = new Date();
   /**
    * These flags and callStartTime are static, so they carry across broadcasts and receiver
    * instances (the system makes a new receiver for each broadcast).
    */
   public static boolean wasRinging;
   public static boolean callAnswered;
   public static boolean callMissed;
   /**
    * Blocks a second launch if IDLE arrives again; cleared by the next RINGING or OFFHOOK.
    */
   public static boolean activityLaunched;
   /**
    * Kept from the first broadcast that carries a non-empty number, and cleared after each idle.
    */
   public static String incomingNumber;

   /**
    * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity. With
    * single-top and clear-top, an existing NewCallActivity gets onNewIntent instead of a new
    * instance being made.
    */
   public final void showCallResult(Context context, String number, Date startTime, Date endTime, String callType) {
      Intent resultIntent = new Intent(context, NewCallActivity.class);
      resultIntent.putExtra("mobile_number", number);
      resultIntent.putExtra("StartTime", startTime.getTime());
      resultIntent.putExtra("EndTime", endTime.getTime());
      resultIntent.putExtra("CallType", callType);
      resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      context.startActivity(resultIntent);
      incomingNumber = null;
      callMissed = false;
      callAnswered = false;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      NullChecks.checkParameterIsNotNull(context, "context");
      NullChecks.checkParameterIsNotNull(intent, "intent");
      // Creates the AppPrefsInitializer instance on first use.
      AppPrefsInitializer.Lock lock = AppPrefsInitializer.lock;
      if (AppPrefsInitializer.instance == null) {
         synchronized (lock) {
            AppPrefsInitializer.instance = new AppPrefsInitializer(context);
         }
      }

      if (NullChecks.equalsNullable(intent.getAction(), "android.intent.action.PHONE_STATE")) {
         try {
            String state = intent.getStringExtra("state");
            String number = incomingNumber;
            if (number == null || number.length() == 0) {
               incomingNumber = intent.getStringExtra("incoming_number");
            }

            if (NullChecks.equalsNullable(state, TelephonyManager.EXTRA_STATE_IDLE)) {
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  try {
                     CallerIdPopup popup = SimpleCallScreeningService.callerIdPopup;
                     if (popup == null) {
                        NullChecks.throwUninitializedProperty("callerIdPopup");
                        throw null;
                     }

                     popup.dismiss();
                  } catch (UninitializedPropertyAccessException e) {
                     e.printStackTrace();
                  }
               }

               // For example, RINGING then IDLE with no OFFHOOK leaves callAnswered false and
               // wasRinging true, so callMissed is set and the label becomes missed.
               if (!callAnswered && wasRinging) {
                  callMissed = true;
                  callAnswered = false;
               }

               String callType;
               if (callAnswered) {
                  callType = context.getString(R.string.incoming);
               } else if (callMissed) {
                  callType = context.getString(R.string.missed_call);
               } else {
                  callType = context.getString(R.string.outgoing);
               }

               NullChecks.checkNotNullWithPrefix(callType, "when {\n                 …                        }");
               if (!activityLaunched) {
                  // A null number is sent as a null extra, and NewCallActivity then treats the
                  // number as "".
                  this.showCallResult(
                     context,
                     incomingNumber,
                     this.callStartTime,
                     new Date(),
                     callType
                  );
                  activityLaunched = true;
               }

               incomingNumber = null;
               wasRinging = false;
            } else if (NullChecks.equalsNullable(state, TelephonyManager.EXTRA_STATE_OFFHOOK)) {
               this.callStartTime = new Date();
               if (wasRinging) {
                  callAnswered = true;
               }

               activityLaunched = false;
            } else if (NullChecks.equalsNullable(state, TelephonyManager.EXTRA_STATE_RINGING)) {
               this.callStartTime = new Date();
               wasRinging = true;
               activityLaunched = false;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
