/*
 * Binds each NotificationItem to an inflated item_notification row. The adapter reads the list it
 * was given directly rather than a copy, so a caller that changes it must notify the adapter.
 * Deletion is only reported: the adapter removes nothing itself and leaves the list and its
 * refresh to the listener.
 */
package app.contacts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravelix.vpnmaster.R;

import java.util.List;

/**
 * Reminder rows of NotificationsFragment: title, date and time, and a delete button that hands the
 * row's position to itemListener.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    public interface Listener {
        void onDelete(int position);
    }

    public final List<NotificationsFragment.NotificationItem> items;
    /**
     * May be null or set later; taps on delete are ignored while it is null.
     */
    public Listener itemListener;

    public NotificationAdapter(List<NotificationsFragment.NotificationItem> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NotificationsFragment.NotificationItem item = items.get(position);
        holder.title.setText(item.title);
        holder.date.setText(item.date);
        holder.time.setText(item.time);
        // Each bind replaces the recycled holder's listener, so a tap always belongs to the row
        // now shown.
        holder.delete.setOnClickListener(v -> {
            // The position is read at tap time instead of using the bound position, which goes
            // stale after rows above are removed. NO_POSITION means the row is leaving or not laid
            // out, so the tap is dropped.
            int at = holder.getAdapterPosition();
            if (itemListener != null && at != RecyclerView.NO_POSITION) {
                itemListener.onDelete(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final TextView time;
        public final View delete;

        /**
         * Views are looked up once per created row, not on every bind.
         */
        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.notification_title);
            date = view.findViewById(R.id.notification_date);
            time = view.findViewById(R.id.notification_time);
            delete = view.findViewById(R.id.notification_delete);
        }
    }
}
