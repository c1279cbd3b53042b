package app.contacts.ui;

import android.widget.RadioButton;

import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;

/**
 * The language screen's radio step shared by CallClickListener, FrenchSelectListener and
 * ArabicSelectListener: checks the picked button, unchecks the other ten and stores the code.
 */
final class LanguagePick {
    static final int[] BUTTONS = {R.id.rbEnglish, R.id.rbSpanish, R.id.rbChinese, R.id.rbJapanese,
            R.id.rbAfrikaans, R.id.rbHindi, R.id.rbRussian, R.id.rbBengali, R.id.rbFrench,
            R.id.rbArabic, R.id.rbItalian};

    private LanguagePick() {
    }

    static void select(LanguageScreen languageScreen, int checkedId, String code) {
        for (int id : BUTTONS) {
            ((RadioButton) languageScreen.findViewCached(id)).setChecked(id == checkedId);
        }
        languageScreen.selectedLanguage = code;
    }
}
