// Stand-in for the device's contacts and call-log providers (com.android.contacts, call_log), SQLite in memory.
package device.providers;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;

/**
 * Serves the tables, columns and URIs the app reads and writes: raw_contacts, data (joined with its
 * raw contact, its display name and photo URI), contacts (starred), groups, the phone_lookup filter
 * and call_log/calls. Register it for both authorities, e.g. with Robolectric.setupContentProvider
 * and ShadowContentResolver.registerProviderInternal.
 */
public class ContactsProvider extends ContentProvider {
    private static final int RAW_CONTACTS = 1, RAW_CONTACT = 2, DATA = 3, DATUM = 4, CONTACTS = 5, CONTACT = 6,
            GROUPS = 7, GROUP = 8, PHONE_LOOKUP = 9, CALLS = 10, CALL = 11;
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String MEMBERSHIP = "vnd.android.cursor.item/group_membership";
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("com.android.contacts", "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI("com.android.contacts", "raw_contacts/#", RAW_CONTACT);
        MATCHER.addURI("com.android.contacts", "data", DATA);
        MATCHER.addURI("com.android.contacts", "data/#", DATUM);
        MATCHER.addURI("com.android.contacts", "contacts", CONTACTS);
        MATCHER.addURI("com.android.contacts", "contacts/#", CONTACT);
        MATCHER.addURI("com.android.contacts", "groups", GROUPS);
        MATCHER.addURI("com.android.contacts", "groups/#", GROUP);
        MATCHER.addURI("com.android.contacts", "phone_lookup/*", PHONE_LOOKUP);
        MATCHER.addURI("call_log", "calls", CALLS);
        MATCHER.addURI("call_log", "calls/#", CALL);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database is created in memory, so its rows last only as long as this provider
        // object, unlike the device's provider, which keeps contacts and calls on disk.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, account_name TEXT,"
                + " account_type TEXT, starred INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL,"
                + " is_primary INTEGER NOT NULL DEFAULT 0, data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, data5 TEXT, data6 TEXT,"
                + " data7 TEXT, data8 TEXT, data9 TEXT, data10 TEXT, data11 TEXT, data12 TEXT, data13 TEXT, data14 TEXT, data15 TEXT)");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, account_name TEXT, account_type TEXT,"
                + " system_id TEXT, group_visible INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER, duration INTEGER,"
                + " type INTEGER, name TEXT, photo_uri TEXT, new INTEGER NOT NULL DEFAULT 1)");
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, r.contact_id AS contact_id, r.account_name AS account_name,"
                + " r.account_type AS account_type, r.starred AS starred,"
                + " (SELECT n.data1 FROM data n WHERE n.raw_contact_id = data.raw_contact_id AND n.mimetype = '" + NAME + "') AS display_name,"
                + " (SELECT 'content://com.android.contacts/contacts/' || r.contact_id || '/photo' FROM data p"
                + "  WHERE p.raw_contact_id = data.raw_contact_id AND p.mimetype = 'vnd.android.cursor.item/photo') AS photo_uri,"
                + " (SELECT 'content://com.android.contacts/contacts/' || r.contact_id || '/photo' FROM data p"
                + "  WHERE p.raw_contact_id = data.raw_contact_id AND p.mimetype = 'vnd.android.cursor.item/photo') AS photo_thumb_uri"
                + " FROM data JOIN raw_contacts r ON r._id = data.raw_contact_id");
        db.execSQL("CREATE VIEW view_phone_lookup AS SELECT contact_id AS _id, contact_id, display_name, photo_uri, photo_thumb_uri,"
                + " data1 AS number, data2 AS type, data3 AS label, data4 AS normalized_number FROM view_data"
                + " WHERE mimetype = 'vnd.android.cursor.item/phone_v2'");
        db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, MAX(starred) AS starred FROM raw_contacts GROUP BY contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == PHONE_LOOKUP) {
            String number = uri.getLastPathSegment();
            // Only an exact match on the stored number or on its normalized form is found in this
            // stub, while the device's provider also finds numbers that its looser phone-number
            // comparison treats as equal, such as one written with and one without a country code.
            return db.query("view_phone_lookup", projection, "number = ? OR normalized_number = ?",
                    new String[]{number, PhoneNumberUtils.normalizeNumber(number)}, null, null, sortOrder);
        }
        String table = table(match, true);
        if (isItem(match)) {
            selection = byId(selection);
            selectionArgs = withId(selectionArgs, uri);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        ContentValues row = new ContentValues(values);
        if (match == DATA && NAME.equals(row.getAsString("mimetype")) && row.getAsString("data1") == null) {
            row.put("data1", displayName(row));
        }
        long id = db.insert(table(match, false), null, row);
        // A raw contact inserted without a contact_id becomes its own contact with the same id
        // (raw contact 7 gets contact 7), so this stub never joins raw contacts, unlike the
        // device's provider, which aggregates matching raw contacts into one contact.
        if (match == RAW_CONTACTS && !row.containsKey("contact_id")) {
            db.execSQL("UPDATE raw_contacts SET contact_id = ? WHERE _id = ?", new Object[]{id, id});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (isItem(match)) {
            selection = byId(selection);
            selectionArgs = withId(selectionArgs, uri);
        }
        if (match == CONTACTS || match == CONTACT) {
            int count = 0;
            for (long contactId : ids("view_contacts", selection, selectionArgs)) {
                count += db.update("raw_contacts", values, "contact_id = ?", new String[]{String.valueOf(contactId)});
            }
            return count;
        }
        return db.update(table(match, false), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        if (isItem(match)) {
            selection = byId(selection);
            selectionArgs = withId(selectionArgs, uri);
        }
        if (match == CONTACTS || match == CONTACT) {
            int count = 0;
            for (long contactId : ids("view_contacts", selection, selectionArgs)) {
                for (long rawId : ids("raw_contacts", "contact_id = ?", new String[]{String.valueOf(contactId)})) {
                    count += deleteRawContact(rawId);
                }
            }
            return count;
        }
        // Raw contacts, and the contacts' raw contacts in the branch above, are removed outright
        // here with their data rows, unlike the device's provider, which for a caller that is not
        // a sync adapter only sets deleted to 1 and leaves the rows for the sync adapter.
        if (match == RAW_CONTACTS || match == RAW_CONTACT) {
            int count = 0;
            for (long rawId : ids("raw_contacts", selection, selectionArgs)) {
                count += deleteRawContact(rawId);
            }
            return count;
        }
        if (match == GROUPS || match == GROUP) {
            for (long groupId : ids("groups", selection, selectionArgs)) {
                db.delete("data", "mimetype = ? AND data1 = ?", new String[]{MEMBERSHIP, String.valueOf(groupId)});
            }
        }
        return db.delete(table(match, false), selection, selectionArgs);
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case CONTACTS: return ContactsContract.Contacts.CONTENT_TYPE;
            case CONTACT: return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            case RAW_CONTACTS: return ContactsContract.RawContacts.CONTENT_TYPE;
            case RAW_CONTACT: return ContactsContract.RawContacts.CONTENT_ITEM_TYPE;
            case DATA: return ContactsContract.Data.CONTENT_TYPE;
            case GROUPS: return ContactsContract.Groups.CONTENT_TYPE;
            case GROUP: return ContactsContract.Groups.CONTENT_ITEM_TYPE;
            case CALLS: return CallLog.Calls.CONTENT_TYPE;
            case CALL: return CallLog.Calls.CONTENT_ITEM_TYPE;
            // data/phones, the phone numbers' list that a phone pick names
            default: return ContactsContract.CommonDataKinds.Phone.CONTENT_URI.equals(uri) ? ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE : null;
        }
    }

    private int deleteRawContact(long rawId) {
        String[] args = {String.valueOf(rawId)};
        db.delete("data", "raw_contact_id = ?", args);
        return db.delete("raw_contacts", "_id = ?", args);
    }

    private ArrayList<Long> ids(String table, String selection, String[] selectionArgs) {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor cursor = db.query(table, new String[]{"_id"}, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    private static String table(int match, boolean forQuery) {
        switch (match) {
            case RAW_CONTACTS: case RAW_CONTACT: return "raw_contacts";
            case DATA: case DATUM: return forQuery ? "view_data" : "data";
            case CONTACTS: case CONTACT: return "view_contacts";
            case GROUPS: case GROUP: return "groups";
            case CALLS: case CALL: return "calls";
            default: throw new IllegalArgumentException("Unknown URI " + match);
        }
    }

    private static boolean isItem(int match) {
        return match == RAW_CONTACT || match == DATUM || match == CONTACT || match == GROUP || match == CALL;
    }

    private static String byId(String selection) {
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] withId(String[] selectionArgs, Uri uri) {
        int size = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[size + 1];
        if (size > 0) {
            System.arraycopy(selectionArgs, 0, args, 0, size);
        }
        args[size] = String.valueOf(ContentUris.parseId(uri));
        return args;
    }

    // The display name the device's provider derives from the name parts when none is given.
    private static String displayName(ContentValues row) {
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"data4", "data2", "data5", "data3", "data6"}) {
            String part = row.getAsString(key);
            if (part != null && !part.isEmpty()) {
                sb.append(sb.length() > 0 ? " " : "").append(part);
            }
        }
        return sb.toString();
    }
}
