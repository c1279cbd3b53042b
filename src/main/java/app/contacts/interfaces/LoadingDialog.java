package app.contacts.interfaces;

/**
 * A screen that reloads its contact lists; refreshTabs is a mask of the tabs to reload.
 */
public interface LoadingDialog {
    void refreshContacts(int refreshTabs);
}
