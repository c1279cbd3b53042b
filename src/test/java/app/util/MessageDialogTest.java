/*
 * Tests MessageDialog, whose constructors respectively show a confirmation AlertDialog, look up
 * strings by resource name, evaluate interpreter commands, or write one value into default shared
 * preferences. The dialog test gives the activity an AppCompat theme so the AlertDialog can be
 * created. It then clicks the positive button and idles the main looper before checking that the
 * action ran exactly once and the dialog closed.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDialogTest {
    @Test
    public void confirmationShowsTheMessageAndYesRunsTheActionOnce() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be in place before setup, because AppCompat dialogs fail without an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        int[] runs = {0};
        MessageDialog confirm = new MessageDialog(activity, "Delete 2 contacts?", () -> { runs[0]++; return Unit.INSTANCE; });
        // The constructor shows the dialog right away and keeps it in extra.
        AlertDialog dialog = (AlertDialog) confirm.extra;
        assertTrue(dialog.isShowing());
        assertEquals("Delete 2 contacts?", ((TextView) dialog.findViewById(com.bravelix.vpnmaster.R.id.message)).getText().toString());
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets any posted click work finish before the count is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
        assertFalse(dialog.isShowing());
        // The constructor that takes string resource ids is only checked to build without
        // throwing.
        new MessageDialog(activity, "", com.bravelix.vpnmaster.R.string.proceed_with_deletion, com.bravelix.vpnmaster.R.string.yes, 0, () -> Unit.INSTANCE);
    }

    @Test
    public void otherKindsReadStringsDispatchCommandsAndStoreValues() {
        MessageDialog strings = new MessageDialog(RuntimeEnvironment.getApplication());
        // Lookup by resource name returns null for a missing name instead of throwing.
        assertEquals("Yes", strings.getStringByName("yes"));
        assertNull(strings.getStringByName("no_such_string"));

        MessageDialog interpreter = new MessageDialog();
        k7.Value result = new k7.Value() {};
        // A family registered as 42 handles calls named "42" and returns result only when it gets
        // arguments.
        interpreter.register(new k7.CommandFamily(42) {
            public k7.Value run(String name, k7.Scope scope, ArrayList<k7.Value> args) { return args.isEmpty() ? null : result; }
        });
        ArrayList<k7.Value> args = new ArrayList<>();
        args.add(result);
        assertSame(result, interpreter.evaluate(new k7.Scope(), new k7.CommandCall("42", args)));
        // A value that is not a command call evaluates to itself.
        assertSame(result, interpreter.evaluate(new k7.Scope(), result));
        // Calling a name with no registered family is rejected.
        assertThrows(IllegalArgumentException.class, () -> interpreter.evaluate(new k7.Scope(), new k7.CommandCall("99", args)));

        // This form stores the value under the given key in default preferences and returns true
        // when the write succeeds.
        assertTrue(new MessageDialog(RuntimeEnvironment.getApplication(), "IABTCF_TCString", 3).write("CP2"));
        assertEquals("CP2", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("IABTCF_TCString", null));
    }
}
