package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.c_2;
import app.util.q1;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;
    public final String key;
    public final q1 owner;

    public PrefsChangeListener(final q1 owner, final Context context, final String key) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs,final String key) {
        owner.c.set(c_2.b(context, this.key));
    }
}
