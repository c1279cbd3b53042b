/*
 * One click listener for three unrelated taps, chosen by kind. Kind 0 opens a time picker for the
 * reminder dialog around the given TextView, and kind 1 opens the URL held by a contact's
 * phone-number entry. Any other kind expands or collapses a call-log row. host and argument are
 * untyped and are cast per kind, so they must match it.
 */
package app.contacts.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calllog.CallLogAdapter;
import app.model.PhoneNumberEntry;

import kotlin.jvm.internal.Intrinsics;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import java.util.Calendar;
import java.util.Objects;

public final class MultiClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object host;
    /**
     * Extra object for the branch: a TextView, a PhoneNumberEntry or a call-log view holder.
     */
    public final Object argument;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentKind = this.kind;
        if (currentKind == 0) {
            final NotificationsFragment notificationsFragment = (NotificationsFragment) this.host;
            final TextView textView = (TextView) this.argument;
            Objects.requireNonNull(notificationsFragment);
            Calendar calendar = Calendar.getInstance();
            // The picker opens at the current time. The false argument selects 12-hour mode.
            new TimePickerDialog(notificationsFragment.requireContext(), R.style.CustomDatePickerDialogTheme, new TimeSetTextListener(textView), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
            return;
        }
        if (currentKind != 1) {
            CallLogAdapter adapter = (CallLogAdapter) this.host;
            RecyclerView.ViewHolder holder = (CallLogAdapter.CallLogViewHolder) this.argument;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            // Selection toggles. Tapping the holder already at expandedPosition sets it to -1, and
            // any other holder takes its place. The previous value is kept in previousExpandedPosition so
            // both the old and the new position are redrawn.
            int position = CallLogAdapter.expandedPosition;
            adapter.previousExpandedPosition = position;
            // Example: if expandedPosition is 3, tapping row 3 gives -1 and collapses it, while
            // tapping row 5 gives 5 with previous 3, and both rows redraw.
            if (position == holder.getAdapterPosition()) {
                position = -1;
            } else {
                position = holder.getAdapterPosition();
            }
            CallLogAdapter.expandedPosition = position;
            // When no row was expanded before, only the new position is redrawn. expandedPosition
            // is static, so every CallLogAdapter instance shares it.
            if (adapter.previousExpandedPosition != -1) {
                adapter.notifyItemChanged(adapter.previousExpandedPosition);
            }
            adapter.notifyItemChanged(CallLogAdapter.expandedPosition);
            return;
        }
        Activity_mycontact_Viewcontact viewContactActivity = (Activity_mycontact_Viewcontact) this.host;
        PhoneNumberEntry entry = (PhoneNumberEntry) this.argument;
        Intrinsics.checkNotNullParameter(viewContactActivity, "this$0");
        Intrinsics.checkNotNullParameter(entry, "$key");
        // Passes the entry's stored value text straight to openUrl.
        viewContactActivity.openUrl(entry.value);
    }

    public MultiClickListener(Object host, Object argument, int kind) {
        this.kind = kind;
        this.host = host;
        this.argument = argument;
    }
}
