/*
 * A fragment with no state or logic beyond inflating its intro layout.
 */
package app.contacts.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravelix.vpnmaster.R;

public class IntroTwoFragment extends Fragment {

  @Nullable
  @Override
  public final View onCreateView(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself. Passing container still lets the layout parameters resolve.
    return inflater.inflate(R.layout.fragment_introtwo_, container, false);
  }
}
