/*
 * Base activity that applies a saved language when it is created and offers helpers for reading
 * intents and building tab icons. onCreate reads the language from LanguagePrefs and writes it
 * back. It then makes that language the default Locale and updates the resources' configuration,
 * so resource lookups made afterwards use it. getMailtoAddress and getPhoneFromIntent pull an
 * address or a phone number out of an incoming intent. getTabIcon tints a per-tab drawable with
 * the configured text color.
 */
package app.contacts;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.simplemobiletools.commons.activities.BaseSimpleActivity;
import app.ads.overlay.NullChecks;
import kotlin.collections.CollectionsKt;
import app.contacts.helpers.ContactScreenHelpers;
import com.simplemobiletools.commons.extensions.ResourcesKt;
import app.ads.LanguagePrefs;
import kotlin.text.StringsKt;
import app.prefs.PrefsHolder;

import com.bravelix.vpnmaster.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class LocalizedActivity extends BaseSimpleActivity {
    /**
     * Assigned in onCreate and null before that.
     */
    public LanguagePrefs prefStore;

    public LocalizedActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public final ArrayList<Integer> getAppIconIds() {
        // Every entry is the same contactlogo mipmap, so any index into this list yields the same
        // icon.
        return CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo), Integer.valueOf(R.mipmap.contactlogo)});
    }

    @Override
    public final String getAppLauncherName() {
        String string = getString(R.string.app_launcher_name);
        NullChecks.checkNotNullWithPrefix(string, "getString(R.string.app_launcher_name)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LanguagePrefs prefStore = new LanguagePrefs(this);
        this.prefStore = prefStore;
        // The stored language string becomes a new Locale, which Locale.setDefault below applies
        // process-wide.
        String language = prefStore.getLanguage();
        Locale locale = new Locale(language);
        LanguagePrefs languagePrefStore = this.prefStore;
        if (languagePrefStore == null) {
            NullChecks.checkUninitializedProperty("sharedPredStore");
            throw null;
        }
        languagePrefStore.setLanguage(language);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // This runs after super.onCreate, and the new locale applies to resource lookups made from
        // here on.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Returns the text after "mailto:", trimmed and then URI-decoded, or null when the data string
     * is missing or lacks that prefix. The prefix match is case-sensitive, and any query part
     * after the address is kept. For example, "mailto:  name%20list " becomes "name list".
     */
    public final String getMailtoAddress(Intent intent) {
        String dataString = intent.getDataString();
        boolean isMailto = dataString != null && StringsKt.startsWith(dataString, "mailto:", false);
        String address = null;
        if (isMailto) {
            String mailtoUri = intent.getDataString();
            NullChecks.checkNotNull(mailtoUri);
            address = Uri.decode(StringsKt.trim(StringsKt.substringAfter(mailtoUri, "mailto:", mailtoUri)).toString());
        }
        return address;
    }

    /**
     * The "phone" extra wins when present. Otherwise the first element of an ArrayList "data"
     * extra is used, but only if it is a ContentValues holding "data1". Every other shape,
     * including an empty list, gives null.
     */
    public final String getPhoneFromIntent(Intent intent) {
        Object list;
        Object first;
        BaseBundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("phone")) {
            // If the "phone" key exists but its value is not a String, getStringExtra yields null
            // and the "data" path is not tried.
            return intent.getStringExtra("phone");
        }
        BaseBundle extras1 = intent.getExtras();
        if (extras1 != null && extras1.containsKey("data")) {
            BaseBundle extras2 = intent.getExtras();
            NullChecks.checkNotNull(extras2);
            Object data = extras2.get("data");
            if (data != null) {
                if (data instanceof ArrayList) {
                    list = data;
                } else {
                    list = null;
                }
                ArrayList dataList = (ArrayList) list;
                ContentValues contentValues = null;
                if (dataList != null) {
                    first = CollectionsKt.firstOrNull(dataList);
                } else {
                    first = null;
                }
                if (first instanceof ContentValues) {
                    contentValues = (ContentValues) first;
                }
                if (contentValues != null && contentValues.containsKey("data1")) {
                    return contentValues.getAsString("data1");
                }
            }
        }
        return null;
    }

    /**
     * Position 0 maps to ic_contactab, 1 to call_history, and any other value, negative ones
     * included, to ic_addcontacts. The chosen drawable is tinted with the text color from the
     * prefs holder.
     */
    public final Drawable getTabIcon(int position) {
        int iconRes = position != 0 ? position != 1 ? R.drawable.ic_addcontacts : R.drawable.call_history : R.drawable.ic_contactab;
        Resources resources = getResources();
        NullChecks.checkNotNullWithPrefix(resources, "resources");
        PrefsHolder prefs = ContactScreenHelpers.getConfig(this);
        int textColor = prefs.getTextColor();
        return ResourcesKt.getColoredDrawableWithColor(resources, iconRes, textColor);
    }
}
