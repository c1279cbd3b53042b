package app.contacts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DelayedActionRunnableTest {
    /** The dialer hands a Kotlin lambda as the after-hide action; it runs once the keypad is gone. */
    @Test
    public void hidesTheViewThenRunsTheKotlinCallback() {
        View keypad = new View(RuntimeEnvironment.getApplication());
        int[] seen = {-1};
        Function0<Unit> after = () -> {
            seen[0] = keypad.getVisibility();
            return Unit.INSTANCE;
        };
        new DelayedActionRunnable(keypad, after, 0).run();
        assertEquals(View.GONE, seen[0]);
        new DelayedActionRunnable(keypad, null, 0).run();
    }
}
