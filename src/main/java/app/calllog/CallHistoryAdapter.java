/*
 * Shows a list of CallHistoryEntry items, one item_call_loghistory row each, with the call type as
 * text, the call time and an icon picked from the type. The list is held by reference, so changes
 * to it show only after the caller notifies the adapter. There is a single row layout and a single
 * view type.
 */
package app.calllog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import v4.CallHistoryEntry;

public final class CallHistoryAdapter extends RecyclerView.Adapter {
    public final List<CallHistoryEntry> entries;

    public CallHistoryAdapter(List<CallHistoryEntry> list) {
        entries = list;
    }

    /**
     * Finds the three views once per inflated row; a missing id makes the null check throw while
     * the holder is built.
     */
    public final static class CallHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView callDataView;
        public final TextView dateView;
        public final ImageView callImage;


        public CallHistoryViewHolder(View view) {
            super(view);
            View dateTextView = view.findViewById(R.id.call_date);
            NullChecks.checkNotNullExpressionValue(dateTextView, "itemView.findViewById(R.id.call_date)");
            this.dateView = (TextView) dateTextView;
            View typeTextView = view.findViewById(R.id.call_type);
            NullChecks.checkNotNullExpressionValue(typeTextView, "itemView.findViewById(R.id.call_type)");
            this.callDataView = (TextView) typeTextView;
            View callButtonView = view.findViewById(R.id.callbtn);
            NullChecks.checkNotNullExpressionValue(callButtonView, "itemView.findViewById(R.id.callbtn)");
            this.callImage = (ImageView) callButtonView;

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallHistoryViewHolder callHistoryViewHolder = (CallHistoryViewHolder) holder;
        CallHistoryEntry entry = this.entries.get(position);
        callHistoryViewHolder.callDataView.setText(entry.type);

        Date date = entry.date;
        // A null date throws here instead of being formatted.
        NullChecks.checkNotNull(date);
        Calendar now = Calendar.getInstance();
        Calendar callTime = Calendar.getInstance();
        callTime.setTime(date);
        // "Today" needs both YEAR and DAY_OF_YEAR to match, because DAY_OF_YEAR alone matches the
        // same day in any year.
        boolean sameYear = now.get(Calendar.YEAR) == callTime.get(Calendar.YEAR);

        SimpleDateFormat simpleDateFormat;
        if (sameYear && now.get(Calendar.DAY_OF_YEAR) == callTime.get(Calendar.DAY_OF_YEAR)) {
            // Today's calls show only the 12-hour time, such as "09:05 PM"; other calls add
            // day/month/year before the time.
            simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        } else {
            simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy - hh:mm a", Locale.getDefault());
        }
        callHistoryViewHolder.dateView.setText(simpleDateFormat.format(date));
        // Type strings are matched in upper case and case-sensitively, and switching on a null
        // String throws a NullPointerException. UNKNOWN ends with the incoming icon. A type that
        // matches nothing keeps whatever icon the recycled holder already showed.
        switch (entry.type) {
            case "MISSED":
                callHistoryViewHolder.callImage.setImageResource(R.drawable.ic_misscall_new);
                break;
            case "UNKNOWN":
                if (NullChecks.equalsNullable(entry.type, "INCOMING")) {
                    callHistoryViewHolder.callImage.setImageResource(R.drawable.ic_incoming_new);
                    break;
                }
                if (NullChecks.equalsNullable(entry.type, "OUTGOING")) {
                    callHistoryViewHolder.callImage.setImageResource(R.drawable.ic_outgoing_new);
                    break;
                }
                callHistoryViewHolder.callImage.setImageResource(R.drawable.ic_incoming_new);
                break;
            case "OUTGOING":
                callHistoryViewHolder.callImage.setImageResource(R.drawable.ic_outgoing_new);
                break;
            case "INCOMING":
                callHistoryViewHolder.callImage.setImageResource(R.drawable.ic_incoming_new);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameterIsNotNull(parent, "parent");
        // Inflated with attachToRoot false so that RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_loghistory, parent, false);
        NullChecks.checkNotNullExpressionValue(view, "view");
        return new CallHistoryViewHolder(view);
    }


}
