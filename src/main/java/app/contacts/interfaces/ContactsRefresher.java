package app.contacts.interfaces;

/**
 * A screen that reloads its contact lists; refreshTabs is a mask of the tabs to reload.
 */
public interface ContactsRefresher {
    void refreshContacts(int refreshTabs);
}
