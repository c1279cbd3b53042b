/*
 * Lists contacts for the dialer, one row per contact showing a name or initial, the first phone
 * number, a rounded photo and a call button. updateContacts replaces the rows and redraws them.
 * onCreateViewHolder inflates item_dialer, and DialerViewHolder looks up its six views once per
 * row. onBindViewHolder fills a row and attaches a DialerClickListener so the call button reports
 * the contact's first number to the DialerListener given at construction.
 */
package app.calllog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import app.contacts.models.Contact;
import app.model.PhoneNumberEntry;

public final class DialerAdapter extends RecyclerView.Adapter {

    public ArrayList<Contact> contacts;
    public final Context context;
    public final DialerListener listener;

    /**
     * Receives the number to call when a row's call button is pressed.
     */
    public interface DialerListener {
        public void onNumberClicked(String number);
    }

    public static final class DialerViewHolder extends RecyclerView.ViewHolder {
        public final TextView alphaView;
        public final ImageView callButton;
        public final ImageView contactImageView;
        public final TextView nameView;
        public final TextView numberView;
        public final ImageView userImageView;

        /**
         * The views are found once here and reused on every bind of this row.
         */
        public DialerViewHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.tv_dialer_name);
            NullChecks.checkNotNullWithPrefix(child, "view.findViewById(R.id.tv_dialer_name)");
            nameView = (TextView) child;
            child = view.findViewById(R.id.tv_dialer_number);
            NullChecks.checkNotNullWithPrefix(child, "view.findViewById(R.id.tv_dialer_number)");
            numberView = (TextView) child;
            child = view.findViewById(R.id.img_call);
            NullChecks.checkNotNullWithPrefix(child, "view.findViewById(R.id.img_call)");
            callButton = (ImageView) child;
            child = view.findViewById(R.id.ivContactImage);
            NullChecks.checkNotNullWithPrefix(child, "itemView.findViewById(R.id.ivContactImage)");
            contactImageView = (ImageView) child;
            child = view.findViewById(R.id.userImage);
            NullChecks.checkNotNullWithPrefix(child, "itemView.findViewById(R.id.userImage)");
            userImageView = (ImageView) child;
            child = view.findViewById(R.id.txt_alpha);
            NullChecks.checkNotNullWithPrefix(child, "itemView.findViewById(R.id.txt_alpha)");
            alphaView = (TextView) child;
        }
    }

    public DialerAdapter(Context context, DialerListener dialerListener) {
        super();
        NullChecks.checkParameterIsNotNull(context, "context");
        NullChecks.checkParameterIsNotNull(dialerListener, "listener");
        this.context = context;
        this.listener = dialerListener;
        this.contacts = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DialerViewHolder dialerViewHolder = (DialerViewHolder) holder;
        Object item = this.contacts.get(position);
        NullChecks.checkNotNullWithPrefix(item, "contacts[position]");
        Contact dialerItem = (Contact) item;
        dialerViewHolder.nameView.setText(dialerItem.name);

        // The shown number is the first entry's value, or empty when there is no entry or its
        // value is null.
        ArrayList<PhoneNumberEntry> phoneNumbers = dialerItem.phoneNumbers;
        String number = "";
        PhoneNumberEntry firstItemOrNull = CollectionsKt.firstOrNull(phoneNumbers);
        if (firstItemOrNull != null && firstItemOrNull.value != null) {
            number = firstItemOrNull.value;
        }

        dialerViewHolder.numberView.setText(number);
        Log.e("tvDialerName::::", "" + number);
        // Glide loads photoUri into the user image with its corners rounded by a 75-pixel radius.
        com.bumptech.glide.Glide.with(dialerViewHolder.userImageView.getContext()).load(dialerItem.photoUri).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(75)).into(dialerViewHolder.userImageView);
        // A nameless contact shows the placeholder image instead of an initial and hides the name
        // view. The number reads "Unknown" only when the contact has no numbers at all, so a first
        // entry with a null value leaves it empty.
        if (dialerItem.name == null || dialerItem.name.length() == 0) {
            dialerViewHolder.nameView.setText("Unknown");
            NullChecks.checkNotNull(dialerItem.phoneNumbers);
            if (dialerItem.phoneNumbers.isEmpty()) {
                dialerViewHolder.numberView.setText("Unknown");
            }
            dialerViewHolder.contactImageView.setVisibility(View.VISIBLE);
            dialerViewHolder.alphaView.setVisibility(View.GONE);
            dialerViewHolder.nameView.setVisibility(View.GONE);
        } else {
            dialerViewHolder.nameView.setText(dialerItem.name);
            String name = dialerItem.name;
            NullChecks.checkNotNull(name);
            // The else branch ensures at least one character, so the initial is the first
            // character upper-cased; maria gives M.
            String firstLetter = name.substring(0, 1);
            NullChecks.checkNotNullWithPrefix(firstLetter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String initial = firstLetter.toUpperCase();
            NullChecks.checkNotNullWithPrefix(initial, "this as java.lang.String).toUpperCase()");
            dialerViewHolder.alphaView.setText(initial);
            dialerViewHolder.alphaView.setVisibility(View.VISIBLE);
            dialerViewHolder.contactImageView.setVisibility(View.GONE);
            dialerViewHolder.nameView.setVisibility(View.VISIBLE);
        }

        // A new listener on each bind holds this row's contact, so a recycled holder calls the
        // number of the contact it now shows.
        dialerViewHolder.callButton.setOnClickListener(new DialerClickListener(this, dialerItem, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_dialer, viewGroup, false);
        NullChecks.checkNotNullWithPrefix(view, "view");
        return new DialerViewHolder(view);
    }

    /**
     * Copies newItems into the adapter's own list, so later changes to the caller's list do not
     * appear until the next call.
     */
    public final void updateContacts(ArrayList<Contact> newItems) {
        NullChecks.checkParameterIsNotNull(newItems, "newDialerItems");
        this.contacts.clear();
        this.contacts.addAll(newItems);
        notifyDataSetChanged();
    }
}
