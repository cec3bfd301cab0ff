package com.midezo.deviceinfo.activity.edit_no_disturb;

/**
 * One row of the no-disturb edit list: a label and its value.
 */
public class EditNoDisturbBean {
    private String key;
    private String value;

    public EditNoDisturbBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
