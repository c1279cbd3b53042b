/*
 * Supplies the main screen's pages to a fragment pager. Positions 0 to 3 map to CallFragment,
 * QuickReplyFragment, NotificationsFragment and FourthTabFragment, and getCount reports the
 * pageCount given to the constructor.
 */
package app.calllog;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ads.overlay.NullChecks;

import app.contacts.ui.FourthTabFragment;
import app.contacts.ui.NotificationsFragment;
import app.contacts.ui.QuickReplyFragment;

import com.bravelix.vpnmaster.CallFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        NullChecks.checkParameterIsNotNull(context, "context");
        this.pageCount = pageCount;

    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        // Each call creates a new fragment; FragmentPagerAdapter calls getItem only for a position
        // whose fragment it does not already hold.
        switch (position) {
            case 3:
                fragment = new FourthTabFragment();
                break;
            case 2:
                fragment = new NotificationsFragment();
                break;
            case 1:
                fragment = new QuickReplyFragment();
                break;
            case 0:
                fragment = new CallFragment();
                break;
            default:
                fragment = getItem(position);
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }
}
