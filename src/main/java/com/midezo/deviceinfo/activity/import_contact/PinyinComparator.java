package com.midezo.deviceinfo.activity.import_contact;

import java.util.Comparator;

/**
 * Orders contacts by index letter, A to Z, with '#' (names that start with no letter) last.
 */
public class PinyinComparator implements Comparator<ContactModel> {

    @Override
    public int compare(ContactModel o1, ContactModel o2) {
        boolean other1 = "#".equals(o1.getLetters());
        boolean other2 = "#".equals(o2.getLetters());
        // Exactly one of them is "#", and that one sorts after.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // Both letters must be non-null; this is plain string order.
        return o1.getLetters().compareTo(o2.getLetters());
    }
}
