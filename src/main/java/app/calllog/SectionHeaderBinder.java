/*
 * Binds a section header row for ContactsAdapter. invoke receives the row view and its position,
 * then writes the header contact's name into the section_header text view. One instance is made
 * per bind, holding the placeholder contact built by buildSectionedList.
 */
package app.calllog;

import android.view.View;
import android.widget.TextView;

import app.ads.overlay.NullChecks;

import com.bravelix.vpnmaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.contacts.models.Contact;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SectionHeaderBinder extends Lambda implements Function2 {
    public final ContactsAdapter host;
    public final Contact contact;

    public SectionHeaderBinder(ContactsAdapter host, Contact contact) {
        super(2);
        this.host = host;
        this.contact = contact;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        View itemView = (View) object;
        ((Number) object2).intValue();
        NullChecks.checkParameterIsNotNull(itemView, "itemView");
        Objects.requireNonNull(host);
        ((TextView) itemView.findViewById(R.id.section_header)).setText(contact.name);
        return Unit.INSTANCE;
    }
}
