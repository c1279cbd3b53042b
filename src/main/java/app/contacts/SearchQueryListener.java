/*
 * Search-box listener for the main contacts activity that acts on every text change. Each change
 * first swaps in the clear icon and then routes the query according to the view pager's page. The
 * call-log path reads and replaces data through static fields of CallHistoryPagerAdapter, so it
 * works on whatever list and adapter were last stored there.
 */
package app.contacts;

import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import app.calllog.CallHistoryPagerAdapter;
import app.calllog.CallLogAdapter;
import app.ads.overlay.NullChecks;
import app.contacts.ui2.BaseFragment;
import kotlin.text.StringsKt;

import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.simplemobiletools.commons.views.MyViewPager;

import java.util.ArrayList;
import java.util.Objects;

import app.data.CallLogEntry;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Activity_mycontact_Main activity;
    public final SearchView searchView;

    public SearchQueryListener(Activity_mycontact_Main activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        NullChecks.checkParameterIsNotNull(query, "query");
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        NullChecks.checkParameterIsNotNull(query, "newText");
        Activity_mycontact_Main activity = this.activity;
        SearchView view = this.searchView;
        NullChecks.checkNotNullWithPrefix(view, "serchview");
        Objects.requireNonNull(activity);
        ((ImageView) view.findViewById(R.id.search_close_btn)).setImageResource(R.drawable.ic_clear);
        // Page 1 filters the shared call log list; the other pages hand the query to their fragment
        if (((MyViewPager) this.activity.findCachedViewById(R.id.viewpager)).getCurrentItem() == 1) {
            Objects.requireNonNull(this.activity);
            // If either static field is null, nothing is filtered, but the change is still
            // reported as handled.
            if (CallHistoryPagerAdapter.callLogAdapter != null && CallHistoryPagerAdapter.callLogs != null) {
                // An empty query restores the full list instead of filtering.
                boolean isEmpty = query.length() == 0;
                String empty = "";
                if (isEmpty) {
                    CallLogAdapter adapter = CallHistoryPagerAdapter.callLogAdapter;
                    NullChecks.checkNotNull(adapter);
                    ArrayList<CallLogEntry> callLogs = CallHistoryPagerAdapter.callLogs;
                    NullChecks.checkNotNull(callLogs);
                    adapter.replaceItems(callLogs);
                    return true;
                }

                ArrayList<CallLogEntry> filteredItems = new ArrayList<>();
                ArrayList<CallLogEntry> callLogs = CallHistoryPagerAdapter.callLogs;
                NullChecks.checkNotNull(callLogs);

                // Keeps entries whose lower-cased name or number contains the lower-cased query. A
                // null name or number is compared as an empty string, so it matches nothing here.
                // For example, the query "55" keeps an entry with number "0155123" even when its
                // name does not match.
                for (CallLogEntry item : callLogs) {
                    String name = item.name;
                    String lowerName = "";
                    if (name != null) {
                        lowerName = name.toLowerCase();
                        NullChecks.checkNotNullWithPrefix(lowerName, "this as java.lang.String).toLowerCase()");
                    }
                    String number = item.number;
                    String lowerNumber = empty;
                    if (number != null) {
                        lowerNumber = number.toLowerCase();
                        NullChecks.checkNotNullWithPrefix(lowerNumber, "this as java.lang.String).toLowerCase()");
                    }
                    String lowerQuery = query.toLowerCase();
                    NullChecks.checkNotNullWithPrefix(lowerQuery, "this as java.lang.String).toLowerCase()");
                    if (StringsKt.contains(lowerName, lowerQuery, false) || StringsKt.contains(lowerNumber, lowerQuery, false)) {
                        filteredItems.add(item);
                    }
                }
                CallLogAdapter adapter = CallHistoryPagerAdapter.callLogAdapter;
                NullChecks.checkNotNull(adapter);
                // The adapter receives a new list while the shared callLogs list stays intact,
                // which is what lets an empty query restore every entry.
                adapter.replaceItems(filteredItems);
            }
            return true;
        }
        // When there is no current fragment, the query is dropped but still reported as handled.
        BaseFragment fragment = this.activity.getCurrentFragment();
        if (fragment == null) {
            return true;
        }
        fragment.onSearchQueryChanged(query);
        return true;
    }
}
