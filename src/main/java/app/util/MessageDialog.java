package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.MyTextView;

import app.util.f1_2;
import app.util.q1;

import app.core.in2;
import app.core.jn2;
import app.core.kp1;
import app.core.si1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import k7.t4_2;
import k7.v3_2;

/**
 * One class with several roles chosen by type. data and extra hold different types per
 * constructor: 2 holds Resources and a package name, 7 a handler map and a default handler, 8 an
 * action and a dialog. Methods cast them without checks, so each method works only on objects from
 * a matching constructor.
 */
public final class MessageDialog implements f6.e_2, i6.b_2, si1 {
    public int type;
    public Object data;
    public Object extra;

    public MessageDialog(Activity activity, String message, int messageId, int positiveTextId, int negativeTextId, kotlin.jvm.functions.Function0 action) {
        this.type = 8;
        NullChecks.checkParameterIsNotNull(activity, "activity");
        NullChecks.checkParameterIsNotNull(message, "message");
        this.data = action;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_message1, null);
        ((MyTextView) view.findViewById(R.id.message)).setText(message.length() == 0 ? activity.getResources().getString(messageId) : message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(positiveTextId, new za.j_2(this));
        // A zero id means the dialog gets no negative button.
        if (negativeTextId != 0) {
            builder.setNegativeButton(negativeTextId, null);
        }
        AlertDialog dialog = builder.create();
        ab.e_2.f(activity, view, dialog, 0, null, null, 28);
        this.extra = dialog;
    }

    public MessageDialog(Activity activity, String message, kotlin.jvm.functions.Function0 action) {
        this(activity, message, R.string.proceed_with_deletion, R.string.yes, R.string.no, action);
    }

    @Override
    public final boolean b(String message) {
        // Expects data to be a Context and extra a String, as set through the (Object, Object,
        // int) constructor.
        Context context = (Context) this.data;

        f1_2 logger = q1.l;
        q1 notificationHelper = a6.r_2.C.c;
        q1.j(context, (String) this.extra, message);
        return true;
    }

    @Override
    public final void a_6(Object v) {
        switch (this.type) {
            case 5:
                jn2 listener = (jn2) v;
                return;
            default:
                jn2 listener2 = (jn2) v;
        }
    }

    // Looks up a string resource by name in the stored package; null if it does not exist.
    public final String getStringByName(String name) {
        String packageName = (String) this.extra;
        int identifier = ((Resources) this.data).getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.data).getString(identifier);
    }

    // Dispatches a call to the handler registered under its name, or to the default handler.
    public final k7.o_2 evaluate(v3_2 scope, k7.o_2 value) {
        t4_2.c(scope);
        if (value instanceof k7.p_2) {
            k7.p_2 call = (k7.p_2) value;
            ArrayList args = call.b;
            String name = call.a;
            // Names without an entry in the map go to the default handler held in extra.
            return (((Map) this.data).containsKey(name) ? (k7.v_2) ((Map) this.data).get(name) : (k7.d0_2) this.extra).a(name, scope, args);
        }
        return value;
    }

    public final void register(k7.v_2 handler) {
        for (k7.f0_2 entry : (ArrayList<k7.f0_2>) handler.a) {
            // The key is the decimal string of entry.a (5 becomes "5"). A later registration with
            // the same key replaces the earlier handler.
            String key = Integer.valueOf(entry.a).toString();
            ((Map) this.data).put(key, handler);
        }
    }

    public MessageDialog(Object data, Object extra, int type) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public MessageDialog(kp1 extra) {
        this.type = 4;
        // data stays null in this constructor.
        this.extra = extra;
    }

    public MessageDialog(in2 data, String extra) {
        this.type = 6;
        this.data = data;
        this.extra = extra;
    }

    public MessageDialog() {
        this.type = 7;
        this.data = new HashMap<>();
        this.extra = new k7.d0_2();
        // Registration order matters: when two handlers share a key, the one registered later
        // wins.
        register(new k7.u_2());
        register(new k7.w_2());
        register(new k7.x_2());
        register(new k7.z_2());
        register(new k7.b0_2());
        register(new k7.c0());
        register(new k7.e0_2());
    }

    public MessageDialog(Context context) {
        this.type = 2;
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.data = resources;
        // The package name is read from a known resource id; getStringByName resolves names in
        // this package.
        this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
}
