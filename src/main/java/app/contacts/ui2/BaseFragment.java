/*
 * A contacts page built on FrameLayout that filters the contacts it is given, switches between the
 * list and the two placeholders, and builds or reuses a ContactsAdapter. setupFragment must run
 * first, because refreshContacts and openContact use the activity it stores. refreshContacts saves
 * its result in allContacts, and onSearchQueryChanged filters that saved list, so a search only
 * works after a refresh has set an adapter. Subclasses supply what the add button and the second
 * placeholder do.
 */
package app.contacts.ui2;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.calllog.ContactsAdapter;
import app.contacts.helpers.ContactScreenHelpers;
import app.contacts.models.Contact;
import app.contacts.prefs.ContactPreferences;
import app.helpers.ContactActions;
import app.contacts.ui.ClickActionsFour;
import app.model.PhoneNumberEntry;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_InsertOrEditContact;
import com.bravelix.vpnmaster.activities.SimpleActivity;
import com.bravelix.vpnmaster.fragments.Fragment_mycontact_Favorites;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A view-pager page listing contacts (the favourites page only the starred ones): a list, two
 * placeholders when it is empty and a floating add button added here.
 */
public abstract class BaseFragment extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Null until setupFragment runs; refreshContacts passes it to the adapter and openContact
     * dereferences it.
     */
    public SimpleActivity activity;
    /**
     * Holds the contacts from the last refresh after filtering, so contacts left out by the number
     * setting or the starred rule never match a search.
     */
    public ArrayList<Contact> allContacts = new ArrayList<>();

    public BaseFragment(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final SimpleActivity getActivity() {
        return activity;
    }

    /**
     * The page is its own view, so callers written for fragments can look up its children through
     * this method.
     */
    public final View requireView() {
        return this;
    }

    /** Binds the page to its host: the add button and the second placeholder's action. */
    public final void setupFragment(SimpleActivity activity) {
        this.activity = activity;
        FloatingActionButton fab = new FloatingActionButton(getContext());
        fab.setImageResource(android.R.drawable.ic_input_add);
        // The button sits in the bottom-end corner. It is added last, so the FrameLayout draws it
        // above the list. The margins are in pixels.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMargins(0, 0, 48, 48);
        addView(fab, params);
        fab.setOnClickListener(new ClickActionsFour(this, 4));
        // The layout must contain this placeholder, or findViewById returns null and this call
        // throws.
        findViewById(R.id.fragment_placeholder_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked();
            }
        });
    }

    /** The add button. */
    public final void handleClick() {
        onAddClicked();
    }

    public abstract void onAddClicked();

    public abstract void onActionClicked();

    /** Ends a running selection before a dialog adds contacts. */
    public void prepareForAdd() {
        // Before the first refresh the adapter is null, and the instanceof check then skips the
        // call.
        RecyclerView.Adapter adapter = ((MyRecyclerView) findViewById(R.id.fragment_list)).getAdapter();
        if (adapter instanceof ContactsAdapter) {
            ((ContactsAdapter) adapter).finishActionMode();
        }
    }

    /** Shows the contacts (the favourites page keeps the starred ones). */
    public void refreshContacts(ArrayList<Contact> contacts) {
        ArrayList<Contact> shown = new ArrayList<>();
        ContactPreferences config = ContactScreenHelpers.getConfig(getContext());
        for (Contact contact : contacts) {
            // The number setting applies on every page, before the starred check.
            if (config.getShowOnlyContactsWithNumbers() && contact.phoneNumbers.isEmpty()) {
                continue;
            }
            // For example, on the favourites page a contact whose starred value is 0 is dropped;
            // on other pages every contact that passed the number setting is kept.
            if (!(this instanceof Fragment_mycontact_Favorites) || contact.starred == 1) {
                shown.add(contact);
            }
        }
        allContacts = shown;
        // When nothing is left, both placeholders show and the list is hidden; otherwise the
        // reverse.
        findViewById(R.id.fragment_placeholder).setVisibility(shown.isEmpty() ? VISIBLE : GONE);
        findViewById(R.id.fragment_placeholder_2).setVisibility(shown.isEmpty() ? VISIBLE : GONE);
        MyRecyclerView list = findViewById(R.id.fragment_list);
        list.setVisibility(shown.isEmpty() ? GONE : VISIBLE);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A changed number or thumbnail setting needs a new adapter (it reads them once).
        if (adapter instanceof ContactsAdapter && ((ContactsAdapter) adapter).hideNumbers != config.getShowPhoneNumbers()
                && ((ContactsAdapter) adapter).showThumbnails == config.getShowContactThumbnails()) {
            ((ContactsAdapter) adapter).updateItems(shown, "");
        } else {
            // The favourites page passes mode 2 and other pages pass 0.
            int mode = this instanceof Fragment_mycontact_Favorites ? 2 : 0;
            list.setAdapter(new ContactsAdapter(activity, shown, activity, mode, list, new Function1<Object, Unit>() {
                @Override
                public Unit invoke(Object item) {
                    openContact((Contact) item);
                    return Unit.INSTANCE;
                }
            }));
            // show the first letter of the contact at the scrolled position in the bubble
            final FastScroller fastScroller = findViewById(R.id.fragment_fastscroller);
            FastScroller.setViews(fastScroller, list, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer index) {
                    // Reads the rows from the adapter at scroll time, so later updateItems calls
                    // show up in the bubble. An index past the end shows an empty bubble instead
                    // of throwing.
                    ArrayList<Contact> rows = ((ContactsAdapter) list.getAdapter()).contacts;
                    fastScroller.updateBubbleText(index < rows.size() ? rows.get(index).getBubbleText() : "");
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * In the insert-or-edit picker the contact's editor opens with the data to add (a letter
     * header's row opens nothing); elsewhere the on-contact-click setting decides.
     */
    public void openContact(Contact contact) {
        if (!(activity instanceof Activity_mycontact_InsertOrEditContact)) {
            ContactActions.onContactSelected(activity, contact);
            return;
        }
        // A letter header is not a contact, so tapping it in the picker does nothing.
        if (contact.isSectionHeader) {
            return;
        }
        Intent intent = new Intent(getContext(), Activity_mycontact_Edit.class);
        // The caller's extras are copied first, so the contact_id put after them overrides any
        // extra with the same key.
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        intent.putExtra("contact_id", contact.id);
        activity.startActivity(intent);
    }

    /** Keeps the contacts whose name or a number contains the text, ignoring case. */
    public void onSearchQueryChanged(String text) {
        // With no adapter yet, the query is ignored until a refresh sets one.
        RecyclerView.Adapter adapter = ((MyRecyclerView) findViewById(R.id.fragment_list)).getAdapter();
        if (!(adapter instanceof ContactsAdapter)) {
            return;
        }
        // Only names are lowercased before matching. For example, the query "Ann" becomes "ann"
        // and matches the name "Joanna"; a number is matched against the lowercased query as it
        // is.
        String query = text.toLowerCase(Locale.getDefault());
        ArrayList<Contact> filtered = new ArrayList<>();
        for (Contact contact : allContacts) {
            // A null name fails only the name test; the numbers are still checked.
            boolean match = contact.name != null && contact.name.toLowerCase(Locale.getDefault()).contains(query);
            for (PhoneNumberEntry phone : contact.phoneNumbers) {
                // The |= keeps an earlier match, so one matching number is enough. For example,
                // "55" matches a contact whose number is "555-1234" even when the name does not
                // match.
                match |= phone.value != null && phone.value.contains(query);
            }
            if (match) {
                filtered.add(contact);
            }
        }
        ((ContactsAdapter) adapter).updateItems(filtered, text);
    }
}
