package com.miravio.flash.notification;

import android.graphics.drawable.Drawable;

/**
 * One row of the app list: an app's icon, label and package name, and whether the user checked it
 * for notification flashing. Also holds the preference key of the "flash on lock" option.
 */
public class Apps_details {

    /**
     * Key of the "flash on lock" option in the "Settings" preferences (a boolean). MainActivity
     * stores it, and PhoneStateReceiver and NotificationReceiver read it.
     */
    public static final String FLASHONLOCK = "Flock";

    public Drawable icons;
    /**
     * The package name.
     */
    public String code;
    public String name;
    /**
     * Unchecked unless the four-argument constructor gets true or setSelected is called.
     */
    public boolean selected = false;

    /**
     * Leaves icons, code and name null until the public fields are assigned.
     */
    public Apps_details() {
    }

    public Apps_details(Drawable icons, String code, String name, boolean selected) {
        this.icons = icons;
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    public Drawable getIcons() {
        return icons;
    }

    /**
     * The package name.
     */
    public String getCode() {
        return code;
    }

    /**
     * The label shown in the list.
     */
    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
