/*
 * Runs the app from its launcher intent inside Robolectric and saves a picture of what it finally
 * shows. The ContactsProvider is set up first for both the contacts and the call-log authorities.
 * Each activity is then built from the intent the previous one started, for at most six screens.
 * The last screen built is laid out at a fixed size, drawn into a bitmap and written as a PNG
 * named after its class.
 */
package com.bravelix.vpnmaster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import device.providers.ContactsProvider;

/**
 * The README's start command: creates App, registers the contacts and call-log provider stand-in,
 * opens the app's own launcher, follows the screens it starts, prints which screen it shows and
 * saves a PNG screenshot of it under target/screenshots.
 * Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("Application created: " + app.getClass().getName());
        // One ContactsProvider instance answers both ContactsContract and CallLog URIs, so contact
        // reads and call-log reads from any screen reach the same rows.
        ContactsProvider provider = Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, provider);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null launch intent means the manifest offers no launcher activity, so the method
        // prints that and ends without a screenshot.
        if (intent == null) {
            System.out.println("No launcher activity in the build yet.");
            return;
        }
        Activity shown = null;
        // The loop stops when a screen starts nothing or after six screens. After six, shown is
        // the sixth screen even if it started another, so screens that keep starting each other
        // cannot loop forever.
        for (int step = 0; intent != null && step < 6; step++) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(screen, intent).setup().get();
            // Idling the main looper over five seconds of clock lets delayed posts run before the
            // started activity is read.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            // This consumes the next recorded start, and null ends the loop.
            intent = Shadows.shadowOf(app).getNextStartedActivity();
            System.out.println("Opened " + screen.getName() + (intent == null ? "" : ", which starts " + intent.getComponent()));
        }
        System.out.println("Screen shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        // Measuring and laying out at 1080x1920 pixels, three times the configured 360x640 dp in
        // each dimension, gives the decor view a size. Without it getWidth and getHeight would be
        // 0 and createBitmap would throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + shown.getClass().getSimpleName() + ".png");
        // This creates target/screenshots if it is missing. A screen class saved on an earlier run
        // is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
