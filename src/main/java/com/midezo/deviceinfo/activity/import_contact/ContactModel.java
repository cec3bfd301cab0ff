package com.midezo.deviceinfo.activity.import_contact;

/**
 * A phone contact in the A-Z list: its index letter and whether it is picked.
 */
public class ContactModel {

    private String name;
    private String phone;
    /**
     * The index letter the list is sorted and grouped by, with "#" going last. It must be non-null
     * once the list is sorted.
     */
    private String letters;
    /**
     * Whether the user picked this contact. It is false until set.
     */
    private boolean choose;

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

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
