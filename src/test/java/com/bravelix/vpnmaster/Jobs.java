/*
 * Helpers shared by the job tests: registering the ContactsProvider, inserting contacts, resolving
 * intents, waiting for background work, and reading or clicking views. Tests call provider()
 * before contact(), because contact() writes through ContactsHelper to whatever provider is
 * registered. After an action that loads in the background, tests call settle() before reading
 * rows with rows().
 */
package com.bravelix.vpnmaster;

import android.app.Activity;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.contacts.helpers.ContactsHelper;
import app.contacts.models.Contact;
import app.contacts.models.ContactGroup;
import app.model.OrganizationEntry;
import app.model.PhoneNumberEntry;
import device.providers.ContactsProvider;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/** Shared set-up of the job tests: the provider stand-in, contacts put in it, waiting for loads. */
public final class Jobs {
    public static ContactsProvider provider() {
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // The same instance also answers CallLog URIs, so calls and contacts share one store.
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        return provider;
    }

    public static Contact contact(String first, String number, ContactGroup... groups) {
        ArrayList<PhoneNumberEntry> phones = new ArrayList<>();
        if (number != null) {
            // A null number gives a contact with no phone entries.
            phones.add(new PhoneNumberEntry(number, 2, "", number));
        }
        // The varargs groups become the contact's group list, and passing none gives an empty
        // list.
        ArrayList<ContactGroup> in = new ArrayList<>(java.util.Arrays.asList(groups));
        Contact contact = new Contact(false, 0, "", first, "", "", "", "", "", phones, new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), "", 0, 0, "", null, "", in, new OrganizationEntry("", ""), new ArrayList<>(), new ArrayList<>(), "");
        new ContactsHelper(RuntimeEnvironment.getApplication()).insertContact(contact);
        return contact;
    }

    /** The activity that the package manager gives for an intent, its content URI typed by the provider as the system does. */
    public static String resolve(android.content.Intent intent) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // resolveType asks the content provider for the MIME type of a content URI, so matching
        // uses data and type together. The copy leaves the caller's intent unchanged.
        android.content.Intent typed = new android.content.Intent(intent).setDataAndType(intent.getData(), intent.resolveType(context));
        android.content.pm.ResolveInfo info = context.getPackageManager().resolveActivity(typed, 0);
        // Returns the matching activity's class name, or null when no activity matches.
        return info == null ? null : info.activityInfo.name;
    }

    /** Lets background loads end and their results reach the main thread. */
    public static void settle() throws InterruptedException {
        // Forty rounds of a 15 ms sleep followed by a main-looper idle give background threads
        // about 600 ms in all. Each idle runs whatever they have posted so far.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(15);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The rows a list shows now, laid out. */
    public static ArrayList<String> rows(RecyclerView list, int textId) {
        // RecyclerView creates children only for rows inside its laid-out area, so rows past the
        // 4000 px height are not returned.
        layout(list);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((android.widget.TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    public static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The bar's action icon at index (TopBar.wrap's icons). */
    public static void clickAction(Activity activity, int index) {
        // Relies on the toolbar being the first child of the content view's first child.
        Toolbar toolbar = (Toolbar) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ArrayList<View> icons = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The exact class match leaves out ImageView subclasses such as the ImageButton back
            // arrow. So index counts only the plain action icons, in child order.
            if (toolbar.getChildAt(i).getClass() == ImageView.class) {
                icons.add(toolbar.getChildAt(i));
            }
        }
        icons.get(index).performClick();
    }

    /** The bar's back arrow (TopBar.wrap). */
    public static void clickBack(Activity activity) {
        // Clicks the first ImageButton found in the decor view, searching depth first.
        find(activity.getWindow().getDecorView(), android.widget.ImageButton.class).performClick();
    }

    /** The first view of this type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first and pre-order: the view itself is checked before its children,
        // and the first match wins. It returns null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
