/*
 * Refreshes a ConsentHolder's latest value on every shared-preference change by rereading the
 * preference for the key fixed at construction. The key passed to the callback is ignored, so a
 * change to any key triggers the reread.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.PreferenceReader;
import app.util.ConsentHolder;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final String key;
    public final ConsentHolder owner;

    public PrefsChangeListener(final ConsentHolder owner, final Context context, final String key) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs,final String key) {
        owner.latest.set(PreferenceReader.read(context, this.key));
    }
}
