/*
 * Opens the app's private SharedPreferences file, whose name is the app_name string resource, when
 * an instance is constructed.
 */
package app.contacts.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravelix.vpnmaster.R;

public final class AppPrefsInitializer {
    public static volatile AppPrefsInitializer instance;
    public static final Lock lock = new Lock();

    public final static class Lock {
    }

    public AppPrefsInitializer(Context context) {
        String name = context.getResources().getString(R.string.app_name);
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.edit().apply();
    }
}
