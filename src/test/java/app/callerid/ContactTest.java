/*
 * Checks equals, hashCode and toString of the Contact data class, built from contactId,
 * nameSuffix, contactPhotoUri and contactPhotoThumbUri.
 */
package app.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;

import org.junit.Test;

public class ContactTest {
    /** The data-class hash runs field by field, 31 apart, with null strings as 0. */
    @Test
    public void equalContactsHashAlikeAndNullsCountAsZero() {
        Contact a = new Contact(3, "Jr", null, "thumb");
        Contact b = new Contact(3, "Jr", null, "thumb");
        assertEquals(a, b);
        // The expected hash is ((3*31 + hash("Jr"))*31 + 0)*31 + hash("thumb"), where the null
        // photo URI contributes 0.
        assertEquals(((3 * 31 + "Jr".hashCode()) * 31) * 31 + "thumb".hashCode(), a.hashCode());
        assertEquals(a.hashCode(), b.hashCode());
        // Equal hashes let a HashSet holding a find b.
        assertTrue(new HashSet<>(java.util.Collections.singleton(a)).contains(b));
        assertNotEquals(a, new Contact(3, null, null, "thumb"));
        // With all strings null, the hash is ((3*31)*31)*31 = 89373.
        assertEquals(((3 * 31) * 31) * 31, new Contact(3, null, null, null).hashCode());
        assertEquals("Contact(contactId=3, nameSuffix=Jr, contactPhotoUri=null, contactPhotoThumbUri=thumb)", a.toString());
    }
}
