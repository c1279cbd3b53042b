package app.contacts.interfaces;

import app.contacts.models.Contact;

import java.util.ArrayList;

/**
 * A group's member list that takes contacts out of the group.
 */
public interface GroupRemovalListener {
    void removeFromGroup(ArrayList<Contact> contacts);
}
