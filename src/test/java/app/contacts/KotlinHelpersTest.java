/*
 * Tests two helpers that take Kotlin types from Java. DelayedActionRunnable hides a view and then
 * runs an optional Kotlin Function0. LocalizedActivity reads an email address from a mailto intent
 * and a phone number from a share or insert intent.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KotlinHelpersTest {
    /** The dialer hands a Kotlin lambda as the after-hide action; it runs once the keypad is gone. */
    @Test
    public void hidesTheViewThenRunsTheKotlinCallback() {
        View keypad = new View(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda record the visibility it saw.
        int[] seen = {-1};
        Function0<Unit> after = () -> {
            seen[0] = keypad.getVisibility();
            return Unit.INSTANCE;
        };
        new DelayedActionRunnable(keypad, after, 0).run();
        // The callback saw the view already GONE, so the hide happens before the callback runs.
        assertEquals(View.GONE, seen[0]);
        // With a null callback, run only hides the view and does not throw.
        new DelayedActionRunnable(keypad, null, 0).run();
    }

    /** Addresses and numbers come out of share and insert intents through the Kotlin string and list helpers. */
    @Test
    public void mailtoAndInsertIntentsGiveTheirAddressAndNumber() {
        LocalizedActivity activity = new LocalizedActivity();
        // The address is percent-decoded (%40 becomes @), and the spaces around it are trimmed.
        assertEquals("ann@x.org", activity.getMailtoAddress(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto: ann%40x.org "))));
        // A non-mailto intent yields null.
        assertNull(activity.getMailtoAddress(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:123"))));
        // A "phone" string extra is returned as is.
        assertEquals("555", activity.getPhoneFromIntent(new Intent().putExtra("phone", "555")));
        ContentValues row = new ContentValues();
        row.put("data1", "777");
        // Without that extra, the number comes from the "data1" column of the first ContentValues
        // in the "data" list.
        assertEquals("777", activity.getPhoneFromIntent(new Intent().putParcelableArrayListExtra("data", new ArrayList<>(Collections.singletonList(row)))));
        // An empty "data" list yields null.
        assertNull(activity.getPhoneFromIntent(new Intent().putParcelableArrayListExtra("data", new ArrayList<ContentValues>())));
    }
}
