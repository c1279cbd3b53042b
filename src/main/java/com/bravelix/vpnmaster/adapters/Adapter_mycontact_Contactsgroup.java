/*
 * RecyclerView adapter over the member list that Activity_mycontact_groupcontact passes in. Each
 * bind fills a Holder's photo, name and first number, puts a ContactActionClickListener on the row
 * and wires the remove view to the activity's removeFromGroup. That call edits the stored group
 * and reloads, and the activity then builds a new adapter rather than changing this one's list.
 */
package com.bravelix.vpnmaster.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.ContactActionClickListener;
import app.contacts.models.Contact;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The members of a group: photo, name and first number; a tap opens one, the cross removes it. */
public final class Adapter_mycontact_Contactsgroup extends RecyclerView.Adapter<Adapter_mycontact_Contactsgroup.Holder> {
    public final Activity_mycontact_groupcontact activity;
    /**
     * The activity's own list, stored without copying, and read by position on every bind.
     */
    public ArrayList<Contact> contacts;

    public Adapter_mycontact_Contactsgroup(Activity_mycontact_groupcontact activity, ArrayList<Contact> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Being final, contact lets the remove listener capture this bind's contact, not the one
        // the recycled holder shows later.
        final Contact contact = contacts.get(position);
        holder.name.setText(contact.getNameToDisplay());
        // A contact with no numbers shows an empty line instead of throwing on get(0).
        holder.number.setText(contact.phoneNumbers.isEmpty() ? "" : contact.phoneNumbers.get(0).value);
        if (contact.photoUri != null && !contact.photoUri.isEmpty()) {
            Glide.with(activity).load(contact.photoUri).into(holder.photo);
        } else {
            // A null or empty photo URI falls back to the placeholder, which also replaces a photo
            // left in this recycled holder by an earlier bind.
            holder.photo.setImageResource(R.drawable.ic_userperson);
        }
        // Listeners are set again on every bind because holders are reused for other positions.
        holder.itemView.setOnClickListener(new ContactActionClickListener(this, contact, 1));
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeFromGroup(contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Looks up the four views once per inflated row, so binding does no view lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name;
        public final TextView number;
        public final View remove;

        public Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.group_contact_photo);
            name = view.findViewById(R.id.group_contact_name);
            number = view.findViewById(R.id.group_contact_number);
            remove = view.findViewById(R.id.group_contact_remove);
        }
    }
}
