/*
 * Holds an int type and two untyped slots, data and extra, whose meaning is set by whichever
 * constructor ran. Type 8 is a confirmation dialog that keeps the action and the AlertDialog, and
 * type 2 is a resource lookup that keeps Resources and a package name. Type 7 is a command
 * dispatcher that keeps a name-to-handler map and a fallback, and the remaining constructors store
 * raw values. Each method assumes the matching constructor was used and casts data and extra to
 * suit; calling one on an instance built another way fails with ClassCastException.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;
import com.simplemobiletools.commons.views.MyTextView;

import app.util.ConsentLogger;
import app.util.ConsentHolder;

import app.core.AnalyticsEventTime;
import app.core.ReceivedListener;
import app.core.HeldListener;
import app.core.ValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import k7.ScopeCheck;
import k7.Scope;

public final class MessageDialog implements f6.ConsentWriter, i6.SdkMarker, ValueCallback {
    /**
     * Set by the constructor; only onValue reads it.
     */
    public int type;
    public Object data;
    public Object extra;

    public MessageDialog(Activity activity, String message, int messageId, int positiveTextId, int negativeTextId, kotlin.jvm.functions.Function0 action) {
        this.type = 8;
        NullChecks.checkParameterIsNotNull(activity, "activity");
        NullChecks.checkParameterIsNotNull(message, "message");
        this.data = action;
        // An empty message falls back to the text of messageId, so passing "" shows that resource
        // string instead.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_message1, null);
        ((MyTextView) view.findViewById(R.id.message)).setText(message.length() == 0 ? activity.getResources().getString(messageId) : message);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The positive button's listener receives this instance, whose data holds the action.
        builder.setPositiveButton(positiveTextId, new za.ConfirmClickListener(this));
        // A negativeTextId of 0 adds no negative button; a nonzero id adds one with no listener,
        // which only closes the dialog.
        if (negativeTextId != 0) {
            builder.setNegativeButton(negativeTextId, null);
        }
        AlertDialog dialog = builder.create();
        ab.DialogSetup.setupDialogStuff(activity, view, dialog, 0, null, null, 28);
        // After construction, data holds the action and extra the created dialog.
        this.extra = dialog;
    }

    public MessageDialog(Activity activity, String message, kotlin.jvm.functions.Function0 action) {
        // Defaults are the proceed-with-deletion text for an empty message and yes and no buttons.
        this(activity, message, R.string.proceed_with_deletion, R.string.yes, R.string.no, action);
    }

    @Override
    public final boolean write(String message) {
        // Expects data to hold a Context and extra a String, as stored through the three-argument
        // constructor; ConsentHolder.write gets both with the message, and the result is always
        // true.
        Context context = (Context) this.data;

        ConsentLogger logger = ConsentHolder.logger;
        ConsentHolder notificationHelper = a6.AdSdk.INSTANCE.consent;
        ConsentHolder.write(context, (String) this.extra, message);
        return true;
    }

    @Override
    public final void onValue(Object v) {
        switch (this.type) {
            case 5:
                ReceivedListener listener = (ReceivedListener) v;
                return;
            default:
                ReceivedListener listener2 = (ReceivedListener) v;
        }
    }

    // Looks up a string resource by name in the stored package; null if it does not exist.
    public final String getStringByName(String name) {
        // Expects the Context constructor, which stores Resources in data and the package of a
        // known string resource in extra.
        String packageName = (String) this.extra;
        int identifier = ((Resources) this.data).getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.data).getString(identifier);
    }

    // Dispatches a call to the handler registered under its name, or to the default handler.
    public final k7.Value evaluate(Scope scope, k7.Value value) {
        // The scope is checked first; a value that is not a CommandCall is returned unchanged, and
        // a call's name, scope and args go unchanged to whichever handler is picked.
        ScopeCheck.check(scope);
        if (value instanceof k7.CommandCall) {
            k7.CommandCall call = (k7.CommandCall) value;
            ArrayList args = call.args;
            String name = call.name;
            return (((Map) this.data).containsKey(name) ? (k7.CommandFamily) ((Map) this.data).get(name) : (k7.UnsupportedCommands) this.extra).run(name, scope, args);
        }
        return value;
    }

    public final void register(k7.CommandFamily handler) {
        // A handler is stored once for each code it lists, so one handler can answer several
        // names.
        for (k7.CommandCode entry : (ArrayList<k7.CommandCode>) handler.codes) {
            // The key is the decimal string of entry.code (5 becomes "5"). A later registration
            // with the same key replaces the earlier handler.
            String key = Integer.valueOf(entry.code).toString();
            ((Map) this.data).put(key, handler);
        }
    }

    /**
     * Stores the three values as given, with no checks, for types not covered by the other
     * constructors.
     */
    public MessageDialog(Object data, Object extra, int type) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public MessageDialog(HeldListener extra) {
        this.type = 4;
        this.extra = extra;
    }

    public MessageDialog(AnalyticsEventTime data, String extra) {
        this.type = 6;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The seven families are registered in this order, so if two list the same code the later one
     * wins; extra handles every name none of them lists.
     */
    public MessageDialog() {
        this.type = 7;
        this.data = new HashMap<>();
        this.extra = new k7.UnsupportedCommands();
        register(new k7.Code1Commands());
        register(new k7.Code2Commands());
        register(new k7.Code3Commands());
        register(new k7.Code4Commands());
        register(new k7.Code5Commands());
        register(new k7.Code6Commands());
        register(new k7.Code7Commands());
    }

    public MessageDialog(Context context) {
        this.type = 2;
        // The package name comes from one known string resource, so getStringByName searches the
        // package that holds that resource.
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.data = resources;
        this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
}
