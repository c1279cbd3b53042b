package app.contacts.ui;

import android.view.View;

import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;

/**
 * Language screen, Arabic button. kind 0 is the only one the screens use.
 */
public final class ArabicSelectListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ArabicSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            LanguagePick.select((LanguageScreen) this.target, R.id.rbArabic, "ar");
        }
    }
}
