/*
 * Reads the device address book through the contacts ContentProvider into Contact beans, with
 * phone numbers stripped of dashes, spaces and +86. readContact walks raw contact ids and gathers
 * a name and phone per id from the data table. getContact walks aggregated contacts and emits one
 * entry per phone number.
 */
package com.midezo.deviceinfo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.midezo.deviceinfo.bean.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {
    // 读取通讯录的全部联系人信息
    public static List<Contact> readContact(Context context) {
        // 获得ContentResolver
        ContentResolver resolver = context.getContentResolver();
        // uri是ContentProvider暴露出来的地址
        Uri rawUri = Uri.parse("content://com.android.contacts/raw_contacts");
        Uri dataUri = Uri.parse("content://com.android.contacts/data");

        ArrayList<Contact> list = new ArrayList<>();
        // 查询raw_contacts表的联系人id
        Cursor cursor = resolver.query(rawUri, new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
        // 解析cursor
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Raw contacts of the same aggregated contact share a contact id, so one person
                // can be read and added more than once.
                String contact_id = cursor.getString(0);
                if (TextUtils.isEmpty(contact_id)) {
                    continue;
                }
                //根据id查询data表, 查手机号和姓名
                Cursor cursor1 = resolver.query(dataUri, new String[]{ContactsContract.Data.DATA1, ContactsContract.Data.MIMETYPE}, "contact_id=?", new String[]{contact_id}, null);
                if (cursor1 != null) {
                    // There is one Contact per raw contact, and when it has several phone or name
                    // rows the last one read overwrites the earlier ones. A contact with neither
                    // is still added without a name or phone set.
                    Contact user = new Contact();
                    while (cursor1.moveToNext()) {
                        String data1 = cursor1.getString(0);
                        String mimeType = cursor1.getString(1);
                        if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                            // Example: +86 123-456 7890 becomes 1234567890; replace removes +86
                            // anywhere in the string, not only at the start.
                            String phone = data1.replace("-", "").replace(" ", "").replace("+86", "");
                            user.setPhone(phone);
                        } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                            user.setName(data1);
                        }
                    }
                    list.add(user);
                    cursor1.close();
                }
            }
            cursor.close();
        }
        return list;
    }

    public static List<Contact> getContact(Context context) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        List<Contact> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        if (cursor.moveToFirst()) {
            do {
                // 获取联系人姓名
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 获取联系人ID
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 根据联系人的ID获取此人的电话号码
                Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phones != null) {
                    while (phones.moveToNext()) {
                        // 遍历所有电话号码
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // 去掉"-"、" "和"+86"
                        phoneNumber = phoneNumber.replace("-", "").replace(" ", "").replace("+86", "");
                        // There is one Contact per phone number, so a person with two numbers
                        // yields two entries with the same name.
                        Contact contact = new Contact();
                        contact.setName(name);
                        contact.setPhone(phoneNumber);
                        // contains compares with Contact.equals, so duplicates are dropped only as
                        // far as that method treats two name-and-phone pairs as equal.
                        if (!list.contains(contact)) {
                            list.add(contact);
                        }
                    }
                    phones.close();
                }

            } while (cursor.moveToNext());
            cursor.close();
        }
        return list;

    }
}
