/*
 * Runs numbered runnables against real objects under Robolectric. InvalidationRunnable and
 * DispatchRunnable, both in case 1, act on a ContactsAdapter after a deletion and report an event
 * code through the adapter's callback. DeferredTask case 2 makes an InstallationIdManager create
 * and store an installation id.
 */
package app.database.wrapper;

import static org.junit.Assert.*;

import app.calllog.ContactsAdapter;
import app.contacts.DeferredTask;
import app.contacts.LocalizedActivity;
import app.contacts.models.Contact;
import app.installations.InstallationIdManager;
import app.platform.PlatformApp;
import com.simplemobiletools.commons.views.MyRecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MergedRunnablesTest {
    @Test
    public void afterDeleteAnEmptyListReportsElevenAndOtherwiseNine() {
        LocalizedActivity activity = Robolectric.buildActivity(LocalizedActivity.class).setup().get();
        ArrayList<Integer> events = new ArrayList<>();
        ContactsAdapter empty = new ContactsAdapter(activity, new ArrayList<>(), events::add, 1, new MyRecyclerView(activity), null);
        // The adapter holds no contacts, so this run reports 11.
        new InvalidationRunnable(empty, new ArrayList<>(Arrays.asList(0)), 1).run();
        ArrayList<Contact> list = new ArrayList<>(Arrays.asList(new Contact(false, 1, "", "Ann", "", "", "", "", "",
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), "", 0, 1, "", null, "", new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), "")));
        ContactsAdapter one = new ContactsAdapter(activity, list, events::add, 1, new MyRecyclerView(activity), null);
        // One contact remains, so this run reports 9. Both codes go into the same events list in
        // run order.
        new DispatchRunnable(one, new ArrayList<>(Arrays.asList(0)), 1).run();
        assertEquals(Arrays.asList(11, 9), events);
    }

    @Test
    public void installationIdIsMadeOnceAndStored() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Runnable::run makes the manager's background work run on the calling thread, so the id
        // exists as soon as run returns.
        InstallationIdManager manager = new InstallationIdManager(new PlatformApp(app), Runnable::run);
        new DeferredTask(manager, 2).run();
        String id = manager.entry.id;
        // The generated id is 22 characters from the URL-safe Base64 alphabet, and the entry
        // status becomes 3.
        assertTrue(id.matches("[A-Za-z0-9_-]{22}"));
        assertEquals(3, manager.entry.status);
        // A second manager over the same application runs the same task, and the store still holds
        // the first id.
        new DeferredTask(new InstallationIdManager(new PlatformApp(app), Runnable::run), 2).run();
        assertEquals(id, manager.store.read().id);
    }
}
