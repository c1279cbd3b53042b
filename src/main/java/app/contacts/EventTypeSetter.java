/*
 * Handles an event-type choice by taking the Integer it receives, asking the edit activity for
 * that type's label through getEventLabel, and writing the result into the held TextView.
 */
package app.contacts;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import app.ads.overlay.NullChecks;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;

public final class EventTypeSetter extends Lambda<Unit> implements Function1<Object, Unit> {
    public final TextView textView;
    public final Activity_mycontact_Edit activity;

    public EventTypeSetter(TextView textView, Activity_mycontact_Edit activity) {
        super(1);
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object it) {
        NullChecks.checkParameterIsNotNull(it, "it");
        // Any argument that is not an Integer fails this cast.
        this.textView.setText(this.activity.getEventLabel(((Integer) it).intValue()));
        return Unit.INSTANCE;
    }
}
