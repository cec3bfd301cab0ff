package com.midezo.deviceinfo.bean;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;

/**
 * One contact sent to the watch's phone book (as JSON) when adding or editing.
 */
public class AddContactParameter {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String phone;
    @Expose
    private String image;
    @Expose
    private String imei;
    @Expose
    private String relation;
    @Expose
    private String addMethod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getAddMethod() {
        return addMethod;
    }

    public void setAddMethod(String addMethod) {
        this.addMethod = addMethod;
    }

    /** Two entries with the same name and phone are the same contact. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance equal one of this class.
        if (!(o instanceof AddContactParameter)) return false;
        AddContactParameter other = (AddContactParameter) o;
        // id, image, imei, relation and addMethod play no part, so a set keeps one entry per name
        // and phone. Two null names, or two null phones, count as equal.
        return TextUtils.equals(name, other.name) && TextUtils.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal contacts hash alike; null counts as 0.
        // Example: a null name and phone "1" give 0 * 31 + 49 = 49.
        return (name == null ? 0 : name.hashCode()) * 31 + (phone == null ? 0 : phone.hashCode());
    }
}
