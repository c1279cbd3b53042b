/*
 * Offers quick SMS replies: three fixed messages and one typed into edittxt, each with its own
 * send button. A send button opens a messaging app through ACTION_SENDTO with the text prefilled
 * and no recipient. The three radio buttons are kept mutually exclusive by hand, and only the
 * checked one's row shows the ic_sendone icon. The fields hold the views so the listeners can
 * reach them.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.bravelix.vpnmaster.R;

public class QuickReplyFragment extends Fragment {
    /**
     * These fields are assigned in onCreateView and are null until the view has been created.
     */
    public RadioButton radioOne, radioTwo, radioThree;
    public ImageView sendOne, sendTwo, sendThree, sendFive;
    public EditText editText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);

        radioOne = (RadioButton)view.findViewById(R.id.radio_one);
        radioTwo = (RadioButton)view.findViewById(R.id.radio_two);
        radioThree = (RadioButton)view.findViewById(R.id.radio_three);
        editText = (EditText) view.findViewById(R.id.edittxt);
        sendOne = (ImageView) view.findViewById(R.id.send_one);
        sendTwo = (ImageView) view.findViewById(R.id.send_two);
        sendThree = (ImageView) view.findViewById(R.id.send_three);
        sendFive = (ImageView)view.findViewById(R.id.send_five);

        sendOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                // "smsto:" with no number leaves the recipient for the user to choose, and
                // ACTION_SENDTO limits handlers to apps that accept that scheme.
                sendIntent.setData(Uri.parse("smsto:"));
                // The "sms_body" extra only prefills the text, which the user can still change
                // before sending.
                sendIntent.putExtra("sms_body", "Sorry, i can\u2019t talk right now");
                // It starts only when an installed app handles smsto, as startActivity would
                // otherwise throw ActivityNotFoundException.
                if (sendIntent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(sendIntent);

            }
        });

        sendTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("smsto:"));
                sendIntent.putExtra("sms_body", "Can I call you later");
                // As with the first button, the send is skipped when no app can handle the intent.
                if (sendIntent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(sendIntent);

            }
        });

        sendThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("smsto:"));
                sendIntent.putExtra("sms_body", "I\u2019m on my way");
                if (sendIntent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(sendIntent);

            }
        });

        // send_five sends whatever the text field holds at the moment it is tapped.
        sendFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse("smsto:"));
                // Concatenating with "" turns the Editable into a String; an empty field gives an
                // empty body.
                sendIntent.putExtra("sms_body", ""+editText.getText());
                if (sendIntent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(sendIntent);

            }
        });

        // Each radio button sets all three checked states itself, which keeps exactly one checked
        // after any tap.
        radioOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioOne.setChecked(true);
                radioTwo.setChecked(false);
                radioThree.setChecked(false);

                sendOne.setImageResource(R.drawable.ic_sendone);
                // setImageResource(0) clears the image, so only the selected row's send icon
                // remains; sendFive's icon is never changed by these taps.
                sendTwo.setImageResource(0);
                sendThree.setImageResource(0);


            }
        });

        radioTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioOne.setChecked(false);
                radioTwo.setChecked(true);
                radioThree.setChecked(false);

                sendOne.setImageResource(0);
                sendTwo.setImageResource(R.drawable.ic_sendone);
                sendThree.setImageResource(0);
            }
        });

        radioThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioOne.setChecked(false);
                radioTwo.setChecked(false);
                radioThree.setChecked(true);

                sendOne.setImageResource(0);
                sendTwo.setImageResource(0);
                sendThree.setImageResource(R.drawable.ic_sendone);

            }
        });
        // The inflated view is returned to be attached by the fragment manager.
        return view;

    }
}
