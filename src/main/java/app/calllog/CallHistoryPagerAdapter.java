/*
 * Supplies ViewPager pages inflated from the layout ids in pages. Pages that are BaseFragment
 * views go to activity.setupFragment. Any other page is treated as the call-log page and filled
 * from loadCallLogs. The two static fields are overwritten each time that page is created, so they
 * always belong to the most recent one. The page view itself is the key that destroyItem and
 * isViewFromObject work with.
 */
package app.calllog;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.contacts.ui2.BaseFragment;
import app.data.CallLogEntry;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.SimpleActivity;

import java.util.ArrayList;
import java.util.Date;

/**
 * A contact screen's pages from their layouts (the main screen's: 0 contacts, 1 call history,
 * 2 favourites, 3 groups); each page view is tagged with its position. The contact pages are handed
 * to the screen's setupFragment. The call-history page reads the device call log, keeps the full
 * list in callLogs for the search box and shows it through callLogAdapter.
 */
public final class CallHistoryPagerAdapter extends PagerAdapter {
    /**
     * Static and replaced on each call-log page creation; stays null until one is created.
     */
    public static CallLogAdapter callLogAdapter;
    public static ArrayList<CallLogEntry> callLogs;

    public static final int[] PAGE_LAYOUTS = {R.layout.fragment_contacts, R.layout.fragment_call_log, R.layout.fragment_favorites, R.layout.fragment_groups};

    public final SimpleActivity activity;
    public final int[] pages;

    public CallHistoryPagerAdapter(SimpleActivity activity, int[] pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added by hand, so the same view can be returned as
        // the page key.
        View page = LayoutInflater.from(activity).inflate(pages[position], container, false);
        page.setTag(position);
        container.addView(page);
        if (page instanceof BaseFragment) {
            activity.setupFragment((BaseFragment) page);
        } else {
            // This branch expects the layout to contain call_log_list and call_log_placeholder.
            RecyclerView list = page.findViewById(R.id.call_log_list);
            // The call-log query runs on the main thread each time this page is instantiated.
            callLogs = loadCallLogs(activity);
            // The adapter gets a copy, so filtering its list leaves callLogs as the full set.
            callLogAdapter = new CallLogAdapter(activity, new ArrayList<>(callLogs));
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(callLogAdapter);
            // The placeholder also shows when the permission is missing, since loadCallLogs then
            // returns an empty list.
            page.findViewById(R.id.call_log_placeholder).setVisibility(callLogs.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is the match.
        return view == object;
    }

    /** Newest call first; empty without READ_CALL_LOG. */
    public static ArrayList<CallLogEntry> loadCallLogs(Activity activity) {
        ArrayList<CallLogEntry> logs = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_CALL_LOG") != PackageManager.PERMISSION_GRANTED) {
            return logs;
        }
        String[] columns = {CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.CACHED_PHOTO_URI};
        // The query can return null, for example when the provider is unavailable; that case
        // yields an empty list.
        Cursor cursor = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, columns, null, null, CallLog.Calls.DATE + " DESC");
        if (cursor == null) {
            return logs;
        }
        try {
            while (cursor.moveToNext()) {
                String type;
                // Indexes follow the columns array: 0 name, 1 number, 2 type, 3 date, 4 duration,
                // 5 photo uri. Call types other than these three become "Unknown".
                switch (cursor.getInt(2)) {
                    case CallLog.Calls.INCOMING_TYPE:
                        type = "Incoming";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        type = "Outgoing";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        type = "Missed";
                        break;
                    default:
                        type = "Unknown";
                }
                // Date is in epoch milliseconds; duration is read as text.
                logs.add(new CallLogEntry(cursor.getString(0), cursor.getString(1), type, new Date(cursor.getLong(3)),
                        cursor.getString(4), cursor.getString(5), null));
            }
        } finally {
            // Closing in finally frees the cursor even if reading a row throws.
            cursor.close();
        }
        return logs;
    }
}
