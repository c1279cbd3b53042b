package app.contacts.ui;

import android.view.View;

import com.bravelix.vpnmaster.Con_PopUpActivity;
import com.bravelix.vpnmaster.LanguageScreen;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_IntroScreen;

/**
 * One listener type for several screens; kind picks the branch and target must be the class that
 * branch casts to.
 */
public final class FrenchSelectListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FrenchSelectListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Pop-up's OK button closes it.
                ((Con_PopUpActivity) this.target).finish();
                break;
            case 1:
                LanguagePick.select((LanguageScreen) this.target, R.id.rbFrench, "fr");
                break;
            case 2:
                // Intro "get started" (shown on the first two pages): skips to the last page,
                // whose start button runs the permission step.
                ((Activity_IntroScreen) this.target).getViewPager().setCurrentItem(2);
                break;
        }
    }
}
