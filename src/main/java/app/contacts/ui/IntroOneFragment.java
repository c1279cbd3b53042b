/*
 * Provides the first intro page by inflating fragment_introone_ without attaching it, leaving the
 * fragment manager to add it to the container.
 */
package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bravelix.vpnmaster.R;

public class IntroOneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_introone_, container, false);
    }
}
