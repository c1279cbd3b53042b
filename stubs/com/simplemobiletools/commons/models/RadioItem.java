// Stand-in for the Simple-Commons RadioItem model: one choice of a RadioGroupDialog.
package com.simplemobiletools.commons.models;

public class RadioItem {
    public final int id;
    public final String title;
    public final Object value;

    public RadioItem(int id, String title, Object value) {
        this.id = id;
        this.title = title;
        this.value = value;
    }

    public RadioItem(int id, String title) {
        this(id, title, id);
    }
}
