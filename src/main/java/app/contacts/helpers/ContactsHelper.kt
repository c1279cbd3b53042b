/*
 * Each method runs a single query or builds a list of provider operations and applies it as one
 * batch; the context is the only state. The async loaders run their sync counterpart through
 * BackgroundTasks and post the result to the main looper. Loading walks every Data row once and
 * uses the group list to resolve memberships. Inserting and updating share addDataRows: an insert
 * creates the raw contact and points its rows at it, while an update deletes the kinds it rewrites
 * and re-adds them from the contact's fields.
 */
package app.contacts.helpers

import app.contacts.prefs.ContactPreferences
import android.accounts.AccountManager
import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.CommonDataKinds.GroupMembership
import android.provider.ContactsContract.CommonDataKinds.Im
import android.provider.ContactsContract.CommonDataKinds.Nickname
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.CommonDataKinds.Website
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Groups
import android.provider.ContactsContract.RawContacts
import app.contacts.models.Contact
import app.contacts.models.ContactGroup
import app.helpers.BackgroundTasks
import app.model.AddressEntry
import app.model.EmailEntry
import app.model.EventEntry
import app.model.ImEntry
import app.model.OrganizationEntry
import app.model.PhoneNumberEntry
import java.io.ByteArrayOutputStream

/**
 * Reads and writes the device's contacts through ContactsContract: a contact is one raw contact
 * with its data rows (name, numbers, e-mails, addresses, IMs, events, notes, organization,
 * websites, photo, group memberships) and its starred state; groups are rows of Groups.
 */
class ContactsHelper(val context: Context) {

    /**
     * Loads the contacts off the main thread and hands them to [callback] on the main thread.
     * Unless [getAll] is set, only the first raw contact of each aggregated contact is kept.
     */
    @JvmOverloads
    fun getContacts(getAll: Boolean = false, callback: (ArrayList<Contact>) -> Any?) {
        // The query and assembly run inside the background runner; only the finished list crosses
        // back.
        BackgroundTasks.run {
            val contacts = getContactsSync(getAll)
            // A Handler on the main looper delivers the list on the main thread, so the callback
            // may touch views.
            Handler(Looper.getMainLooper()).post { callback(contacts) }
        }
    }

    /**
     * One pass over every Data row, sorted by raw contact id. Each row adds one field to the
     * contact of its raw id, which is created the first time that id appears.
     */
    fun getContactsSync(getAll: Boolean): ArrayList<Contact> {
        // Groups are keyed by id first, so a membership row can be turned into its group without
        // another query.
        val groups = getStoredGroupsSync().associateBy { it.id }
        // Insertion order is kept, and with the sort that gives ascending raw contact id in the
        // result.
        val contacts = LinkedHashMap<Int, Contact>()
        // Cursor indexes below follow this order: 0 raw id, 1 contact id, 2 mimetype, 3 account
        // name, 4 starred, 5 photo uri, 6 thumbnail uri, 7 to 12 DATA1 to DATA6.
        val projection = arrayOf(Data.RAW_CONTACT_ID, Data.CONTACT_ID, Data.MIMETYPE, RawContacts.ACCOUNT_NAME,
            Data.STARRED, Data.PHOTO_URI, Data.PHOTO_THUMBNAIL_URI, Data.DATA1, Data.DATA2, Data.DATA3,
            Data.DATA4, Data.DATA5, Data.DATA6)
        // A null cursor skips the loop, so the result is empty.
        context.contentResolver.query(Data.CONTENT_URI, projection, null, null, Data.RAW_CONTACT_ID)?.use { c ->
            while (c.moveToNext()) {
                val id = c.getInt(0)
                // Account, starred, contact id and both photo uris come from whichever row of this
                // raw contact appears first; later rows only add fields.
                val contact = contacts.getOrPut(id) {
                    Contact(false, id, "", "", "", "", "", "", c.getString(5) ?: "", ArrayList(), ArrayList(),
                        ArrayList(), ArrayList(), c.getString(3) ?: "", c.getInt(4), c.getInt(1), c.getString(6) ?: "",
                        null, "", ArrayList(), OrganizationEntry("", ""), ArrayList(), ArrayList(), StructuredName.CONTENT_ITEM_TYPE)
                }
                // DATA1, DATA2 and DATA3 are read once as value, type and label; each branch below
                // reads them in its own kind's meaning.
                val value = c.getString(7) ?: ""
                val type = c.getInt(8)
                val label = c.getString(9) ?: ""
                when (c.getString(2)) {
                    // For a name row, DATA2 is the given name, DATA3 the family name, DATA4 the
                    // prefix, DATA5 the middle name and DATA6 the suffix.
                    StructuredName.CONTENT_ITEM_TYPE -> {
                        contact.prefix = c.getString(10) ?: ""
                        contact.firstName = c.getString(8) ?: ""
                        contact.middleName = c.getString(11) ?: ""
                        contact.surname = label
                        contact.suffix = c.getString(12) ?: ""
                    }
                    // Nickname and note hold one value each, so a later row of the same kind
                    // overwrites an earlier one.
                    Nickname.CONTENT_ITEM_TYPE -> contact.nickname = value
                    // The normalized number is DATA4; when it is null, the raw number stands in.
                    Phone.CONTENT_ITEM_TYPE -> contact.phoneNumbers.add(PhoneNumberEntry(value, type, label, c.getString(10) ?: value))
                    Email.CONTENT_ITEM_TYPE -> contact.emails.add(EmailEntry(value, type, label))
                    StructuredPostal.CONTENT_ITEM_TYPE -> contact.addresses.add(AddressEntry(value, type, label))
                    // IMs take their type from the protocol column DATA5 and their label from the
                    // custom protocol DATA6, the same columns addDataRows writes back.
                    Im.CONTENT_ITEM_TYPE -> contact.ims.add(ImEntry(value, c.getInt(11), c.getString(12) ?: ""))
                    Event.CONTENT_ITEM_TYPE -> contact.events.add(EventEntry(value, type))
                    Note.CONTENT_ITEM_TYPE -> contact.notes = value
                    // Company is DATA1 and the job title is DATA4.
                    Organization.CONTENT_ITEM_TYPE -> contact.organization = OrganizationEntry(value, c.getString(10) ?: "")
                    Website.CONTENT_ITEM_TYPE -> contact.websites.add(value)
                    // DATA1 holds the group row id; an id that is not a number, or that names a
                    // group outside the stored list, is dropped.
                    GroupMembership.CONTENT_ITEM_TYPE -> groups[value.toLongOrNull()]?.let { contact.groups.add(it) }
                }
            }
        }
        val result = ArrayList<Contact>()
        val seen = HashSet<Int>()
        // The list setting: without getAll, contacts with no number stay out when it is on.
        val numbersOnly = !getAll && ContactPreferences(context).showOnlyContactsWithNumbers
        for (contact in contacts.values) {
            // Every contact gets its display name, including those the filter below leaves out.
            contact.name = contact.nameToDisplay
            // Without getAll, seen.add fails for a second raw contact of the same aggregate, so
            // only the lowest raw id is kept. Example: raw ids 5 and 9 under contact 3, where only
            // 9 has a number. Raw id 5 claims contact 3 but fails the number filter, then 9 fails
            // seen.add, so neither appears.
            if ((getAll || seen.add(contact.contactId)) && !(numbersOnly && contact.phoneNumbers.isEmpty())) {
                result.add(contact)
            }
        }
        return result
    }

    /** The contact with this raw contact id, or null. */
    fun getContactWithId(id: Int): Contact? = getContactsSync(true).firstOrNull { it.id == id }

    /** Stores a new raw contact with all its data; on success the contact gets the new raw contact id. */
    fun insertContact(contact: Contact): Boolean {
        // A source that matches no device account stores the contact with a null account name and
        // type.
        val accountType = accountType(contact.source)
        // This raw contact insert is op 0, which every data row's back reference points at.
        val ops = arrayListOf(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
            .withValue(RawContacts.ACCOUNT_NAME, if (accountType == null) null else contact.source)
            .withValue(RawContacts.ACCOUNT_TYPE, accountType)
            .withValue(RawContacts.STARRED, contact.starred)
            .build())
        addDataRows(ops, contact, null, true)
        return try {
            val results = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            // results[0] answers op 0, and its uri id becomes the contact's raw id. Any exception
            // returns false and leaves the id unchanged.
            contact.id = ContentUris.parseId(results[0].uri!!).toInt()
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Replaces the contact's data rows with its fields; the photo only when [photoChanged]. */
    @JvmOverloads
    fun updateContact(contact: Contact, photoChanged: Boolean = false): Boolean {
        // Starred is written on the raw contact here, while setStarred writes it on the aggregate
        // by contact id.
        val ops = arrayListOf(ContentProviderOperation.newUpdate(RawContacts.CONTENT_URI)
            .withSelection("${RawContacts._ID} = ?", arrayOf(contact.id.toString()))
            .withValue(RawContacts.STARRED, contact.starred)
            .build())
        // The photo kind joins the deleted kinds only when photoChanged, so an unchanged photo row
        // survives: 11 kinds, or 12 with the photo.
        val mimetypes = if (photoChanged) MIMETYPES + Photo.CONTENT_ITEM_TYPE else MIMETYPES
        val marks = mimetypes.joinToString(",") { "?" }
        // The arguments are the raw id, then the mimetypes, matching the placeholders in order.
        // The delete comes before the inserts, so the new rows are not removed.
        ops.add(ContentProviderOperation.newDelete(Data.CONTENT_URI)
            .withSelection("${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} IN ($marks)", arrayOf(contact.id.toString()) + mimetypes)
            .build())
        // Rows are re-added under the existing raw id; the photo is re-added only when it was also
        // deleted.
        addDataRows(ops, contact, contact.id, photoChanged)
        return try {
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Raw contact rows are deleted by raw id; errors from the batch reach the caller, unlike in
     * insert and update.
     */
    fun deleteContact(contact: Contact) = deleteContacts(arrayListOf(contact))

    fun deleteContacts(contacts: ArrayList<Contact>) {
        val ops = contacts.mapTo(ArrayList()) {
            ContentProviderOperation.newDelete(RawContacts.CONTENT_URI)
                .withSelection("${RawContacts._ID} = ?", arrayOf(it.id.toString())).build()
        }
        applyBatch(ops)
    }

    fun addFavorites(contacts: ArrayList<Contact>) = setStarred(contacts, 1)

    fun removeFavorites(contacts: ArrayList<Contact>) = setStarred(contacts, 0)

    /**
     * Updates the aggregate Contacts row by contactId, not the raw contact by id; errors reach the
     * caller.
     */
    private fun setStarred(contacts: ArrayList<Contact>, starred: Int) {
        val ops = contacts.mapTo(ArrayList()) {
            ContentProviderOperation.newUpdate(Contacts.CONTENT_URI)
                .withSelection("${Contacts._ID} = ?", arrayOf(it.contactId.toString()))
                .withValue(Contacts.STARRED, starred).build()
        }
        applyBatch(ops)
    }

    /** Loads the groups off the main thread and hands them to [callback] on the main thread. */
    fun getStoredGroups(callback: (ArrayList<ContactGroup>) -> Any?) {
        // Same pattern as getContacts: the query runs in the background runner and the list is
        // posted to the main looper.
        BackgroundTasks.run {
            val groups = getStoredGroupsSync()
            Handler(Looper.getMainLooper()).post { callback(groups) }
        }
    }

    fun getStoredGroupsSync(): ArrayList<ContactGroup> {
        val groups = ArrayList<ContactGroup>()
        // Deleted groups, untitled groups and groups with a system id are left out.
        val selection = "${Groups.DELETED} = ? AND ${Groups.TITLE} IS NOT NULL AND ${Groups.SYSTEM_ID} IS NULL"
        context.contentResolver.query(Groups.CONTENT_URI, arrayOf(Groups._ID, Groups.TITLE), selection, arrayOf("0"), null)?.use {
            while (it.moveToNext()) {
                groups.add(ContactGroup(it.getLong(0), it.getString(1), 0))
            }
        }
        return groups
    }

    /**
     * Returns null when the insert throws or gives no uri; otherwise it returns the new group,
     * with the id parsed from the uri.
     */
    fun createNewGroup(title: String, accountName: String?, accountType: String?): ContactGroup? {
        val values = ContentValues().apply {
            put(Groups.TITLE, title)
            put(Groups.GROUP_VISIBLE, 1)
            put(Groups.ACCOUNT_NAME, accountName)
            put(Groups.ACCOUNT_TYPE, accountType)
        }
        val uri = try {
            context.contentResolver.insert(Groups.CONTENT_URI, values)
        } catch (e: Exception) {
            null
        } ?: return null
        return ContactGroup(ContentUris.parseId(uri), title, 0)
    }

    /**
     * Only the title is written, matched by group id; an unknown id changes nothing.
     */
    fun renameGroup(group: ContactGroup) {
        val values = ContentValues().apply { put(Groups.TITLE, group.title) }
        context.contentResolver.update(Groups.CONTENT_URI, values, "${Groups._ID} = ?", arrayOf(group.id.toString()))
    }

    fun deleteGroup(id: Long) {
        context.contentResolver.delete(Groups.CONTENT_URI, "${Groups._ID} = ?", arrayOf(id.toString()))
    }

    /**
     * One membership row per contact, keyed by raw id; no check is made for a row already in that
     * group.
     */
    fun addContactsToGroup(contacts: ArrayList<Contact>, groupId: Long) {
        val ops = contacts.mapTo(ArrayList()) {
            ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValue(Data.RAW_CONTACT_ID, it.id)
                .withValue(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE)
                .withValue(GroupMembership.GROUP_ROW_ID, groupId).build()
        }
        applyBatch(ops)
    }

    /**
     * Deletes only the membership row for this group, leaving the contact's other groups.
     */
    fun removeContactsFromGroup(contacts: ArrayList<Contact>, groupId: Long) {
        val selection = "${Data.RAW_CONTACT_ID} = ? AND ${Data.MIMETYPE} = ? AND ${GroupMembership.GROUP_ROW_ID} = ?"
        val ops = contacts.mapTo(ArrayList()) {
            ContentProviderOperation.newDelete(Data.CONTENT_URI)
                .withSelection(selection, arrayOf(it.id.toString(), GroupMembership.CONTENT_ITEM_TYPE, groupId.toString())).build()
        }
        applyBatch(ops)
    }

    /**
     * An empty list is skipped without a provider call; exceptions from the batch reach the
     * caller.
     */
    private fun applyBatch(ops: ArrayList<ContentProviderOperation>) {
        if (ops.isNotEmpty()) {
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        }
    }

    // The type of the device account with this name; null (a phone-only contact) when there is none.
    private fun accountType(accountName: String?): String? =
        AccountManager.get(context).accounts.firstOrNull { it.name == accountName }?.type

    // Adds one insert per data row; rawId null refers back to the raw contact inserted first in ops.
    private fun addDataRows(ops: ArrayList<ContentProviderOperation>, contact: Contact, rawId: Int?, withPhoto: Boolean) {
        fun row(mimetype: String, vararg values: Pair<String, Any?>) {
            val builder = ContentProviderOperation.newInsert(Data.CONTENT_URI)
            // Back reference 0 fills in the raw contact id from op 0's result when the batch is
            // applied.
            if (rawId == null) builder.withValueBackReference(Data.RAW_CONTACT_ID, 0) else builder.withValue(Data.RAW_CONTACT_ID, rawId)
            builder.withValue(Data.MIMETYPE, mimetype)
            values.forEach { builder.withValue(it.first, it.second) }
            ops.add(builder.build())
        }
        // The name row is written every time, even when all its parts are empty.
        row(StructuredName.CONTENT_ITEM_TYPE, StructuredName.PREFIX to contact.prefix, StructuredName.GIVEN_NAME to contact.firstName,
            StructuredName.MIDDLE_NAME to contact.middleName, StructuredName.FAMILY_NAME to contact.surname,
            StructuredName.SUFFIX to contact.suffix)
        if (!contact.nickname.isNullOrEmpty()) row(Nickname.CONTENT_ITEM_TYPE, Nickname.NAME to contact.nickname)
        contact.phoneNumbers.forEach {
            row(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to it.value, Phone.TYPE to it.type, Phone.LABEL to it.label,
                Phone.NORMALIZED_NUMBER to it.normalizedNumber)
        }
        contact.emails.forEach { row(Email.CONTENT_ITEM_TYPE, Email.ADDRESS to it.value, Email.TYPE to it.type, Email.LABEL to it.label) }
        contact.addresses.forEach {
            row(StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.FORMATTED_ADDRESS to it.value,
                StructuredPostal.TYPE to it.type, StructuredPostal.LABEL to it.label)
        }
        contact.ims.forEach { row(Im.CONTENT_ITEM_TYPE, Im.DATA to it.value, Im.PROTOCOL to it.type, Im.CUSTOM_PROTOCOL to it.label) }
        contact.events.forEach { row(Event.CONTENT_ITEM_TYPE, Event.START_DATE to it.value, Event.TYPE to it.type) }
        if (!contact.notes.isNullOrEmpty()) row(Note.CONTENT_ITEM_TYPE, Note.NOTE to contact.notes)
        val organization = contact.organization
        // An organization row is written only when the company or job title is non-empty.
        if (organization != null && (!organization.company.isNullOrEmpty() || !organization.jobPosition.isNullOrEmpty())) {
            row(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY to organization.company, Organization.TITLE to organization.jobPosition)
        }
        contact.websites.forEach { row(Website.CONTENT_ITEM_TYPE, Website.URL to it) }
        // Membership rows come from contact.groups, which an update has just deleted along with
        // the other kinds.
        contact.groups.forEach { row(GroupMembership.CONTENT_ITEM_TYPE, GroupMembership.GROUP_ROW_ID to it.id) }
        val photo = contact.photo
        // Only with withPhoto and a bitmap: the photo is compressed to JPEG at quality 90 and
        // stored as bytes.
        if (withPhoto && photo != null) {
            val bytes = ByteArrayOutputStream()
            photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes)
            row(Photo.CONTENT_ITEM_TYPE, Photo.PHOTO to bytes.toByteArray())
        }
    }

    /**
     * Lists the kinds updateContact deletes before re-adding them; a kind written by addDataRows
     * but missing here would gain another row on each save.
     */
    companion object {
        // The data kinds a save rewrites (every kind but the photo).
        private val MIMETYPES = arrayOf(StructuredName.CONTENT_ITEM_TYPE, Nickname.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE,
            Email.CONTENT_ITEM_TYPE, StructuredPostal.CONTENT_ITEM_TYPE, Im.CONTENT_ITEM_TYPE, Event.CONTENT_ITEM_TYPE,
            Note.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE, Website.CONTENT_ITEM_TYPE, GroupMembership.CONTENT_ITEM_TYPE)
    }
}
