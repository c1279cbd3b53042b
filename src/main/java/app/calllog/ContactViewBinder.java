package app.calllog;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contacts.models.Contact;

import com.bravelix.vpnmaster.R;
import com.bumptech.glide.Glide;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds a contact row of ContactsAdapter: the name with the search text in bold and in the set font
 * size, the first number (rows of the with-number layout), the photo when thumbnails are on, and the
 * selected state.
 */
public final class ContactViewBinder implements Function2<View, Integer, Unit> {
    public static final float[] FONT_SIZES = {14, 16, 18, 22};
    public final ContactsAdapter adapter;
    public final Contact contact;

    public ContactViewBinder(ContactsAdapter adapter, Contact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public Unit invoke(View itemView, Integer position) {
        String name = contact.getNameToDisplay();
        SpannableString text = new SpannableString(name);
        String query = adapter.highlightText;
        int at = query.isEmpty() ? -1 : name.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (at >= 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) itemView.findViewById(R.id.contact_name)).setText(text);
        // The font-size setting: small, medium, large, extra large.
        ((TextView) itemView.findViewById(R.id.contact_name)).setTextSize(FONT_SIZES[adapter.prefs.getFontSize()]);
        TextView number = itemView.findViewById(R.id.contact_row_number);
        if (number != null) {
            number.setText(contact.phoneNumbers.isEmpty() ? "" : contact.phoneNumbers.get(0).value);
        }
        ImageView image = itemView.findViewById(R.id.contact_image);
        image.setVisibility(adapter.showThumbnails ? View.VISIBLE : View.GONE);
        if (adapter.showThumbnails) {
            // A contact without a photo keeps the default avatar (Glide's fallback for no model).
            String photo = contact.photoUri == null || contact.photoUri.isEmpty() ? null : contact.photoUri;
            Glide.with(image).load(photo).fallback(R.drawable.dialog_contact_new).circleCrop().into(image);
        }
        itemView.setSelected(adapter.selectedKeys.contains(contact.id));
        return Unit.INSTANCE;
    }
}
