/*
 * Builds a contact menu view with three tappable rows and a contact card whose texts and image are
 * set in code. Each row starts a new activity with FLAG_ACTIVITY_NEW_TASK. Two rows open
 * Activity_mycontact_Main and differ only in an extra and in the value they write to the static
 * NewCallActivity.selectSecondTab. The third row opens Activity_mycontact_Edit. Each handler
 * writes the flag before calling startActivity, so the flag already holds its new value when the
 * started activity is created.
 */
package com.bravelix.vpnmaster;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;

public class CallFragment extends Fragment {
    public LinearLayout sendMessageLayout;
    public LinearLayout viewContactsLayout;
    public LinearLayout createContactLayout;
    public ImageView contactImage;
    public TextView contactText,mainContactText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container
        // itself, while passing container still lets the layout root resolve its layout params.
        View mainView = inflater.inflate(R.layout.fragment_call, container, false);

        // Find the views in the layout


        sendMessageLayout = mainView.findViewById(R.id.send_message);
        viewContactsLayout = mainView.findViewById(R.id.view_contacts);
        createContactLayout = mainView.findViewById(R.id.view_contact_create);

        mainContactText = mainView.findViewById(R.id.txt_view_contactmain);
        contactText = mainView.findViewById(R.id.txt_view_contact);
        contactImage = mainView.findViewById(R.id.ims_view_contact);


        // These texts and this image replace whatever the layout declares for the card, and they
        // are set again each time the view is created.
        mainContactText.setText("Add new Contact");
        contactText.setText("Add new contact by just one tap!");
        contactImage.setImageResource(R.drawable.add_contact);

        sendMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), Activity_mycontact_Main.class);
                // NewCallActivity.selectSecondTab is static and outlives this fragment. This entry
                // sets it true and the other two set it false, so the last tapped entry decides
                // its value.
                NewCallActivity.selectSecondTab = true;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        viewContactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), Activity_mycontact_Main.class);
                // The extra "view_contacts" = "viewcontact" and the false flag are the only
                // differences from the send-message row, which opens the same activity.
                intent.putExtra("view_contacts","viewcontact");
                NewCallActivity.selectSecondTab = false;
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        createContactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the flag is written before the intent is built; either order works, because
                // the flag only has to be set before startActivity.
                NewCallActivity.selectSecondTab = false;
                Intent intent = new Intent(requireActivity(), Activity_mycontact_Edit.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        return mainView;
    }
}
