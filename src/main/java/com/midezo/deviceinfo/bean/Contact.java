package com.midezo.deviceinfo.bean;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;

/**
 * A contact read from the phone's address book.
 */
public class Contact {
    @Expose
    private String name;
    @Expose
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** Two entries with the same name and phone are the same contact. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Contact)) return false;
        Contact other = (Contact) o;
        // Two null names, or two null phones, count as equal; a Contact never equals an
        // AddContactParameter.
        return TextUtils.equals(name, other.name) && TextUtils.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // Matches equals: the name hash times 31 plus the phone hash, with null as 0.
        return (name == null ? 0 : name.hashCode()) * 31 + (phone == null ? 0 : phone.hashCode());
    }
}
