/*
 * Builds the fourth page by inflating its layout and giving each of the three menu entries a click
 * handler that starts a screen from the fragment's own context. requireContext is called only when
 * an entry is tapped, not while the view is built.
 */
package app.contacts.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravelix.vpnmaster.Favourites_Activity;
import com.bravelix.vpnmaster.NewCallActivity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.ViewhistorydataActivity;
import com.bravelix.vpnmaster.activities.DialerScreen;

/**
 * Fourth (menu) page of the after-call screen: the call history of the number just called, the
 * dialer and the favourites.
 */
public final class FourthTabFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fourth_tab, container, false);
        // Call history reads the number from NewCallActivity.numberHolder when tapped, so it shows
        // the latest call's number. It passes that number to the history screen under the "number"
        // extra.
        view.findViewById(R.id.menu_call_history).setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), ViewhistorydataActivity.class);
            intent.putExtra("number", NewCallActivity.numberHolder.getNumber());
            startActivity(intent);
        });
        view.findViewById(R.id.menu_dialer).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), DialerScreen.class)));
        view.findViewById(R.id.menu_favourites).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), Favourites_Activity.class)));
        return view;
    }
}
