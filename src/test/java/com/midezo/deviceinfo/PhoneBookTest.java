package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.contact.WhiteContactsActivity;
import com.midezo.deviceinfo.activity.import_contact.LetterSortContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubs.server.DeviceInfoRoutes;

/**
 * The watch's phone book lists what the server holds; a contact is added by hand and one
 * imported from the phone's contacts; several are deleted at once; the admin role goes to a family
 * member; the white list takes a number; a contact is edited.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBookTest extends DeviceInfoTestBase {

    /** The phone's address book: one contact, Alice. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                cursor.addRow(new Object[]{"1", "Alice"});
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+86 136-0000-5555"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's address book: a contact without a name, then Alice. */
    public static class NamelessFirst extends PhoneContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (!uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                return super.query(uri, projection, selection, args, sort);
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[]{"1", null});
            cursor.addRow(new Object[]{"2", "Alice"});
            return cursor;
        }
    }

    private static JsonObject byName(List<JsonObject> book, String name) {
        for (JsonObject contact : book) {
            if (name.equals(str(contact, "name"))) {
                return contact;
            }
        }
        return null;
    }

    @Test
    public void contactsAreAddedImportedAndDeleted() {
        List<JsonObject> book = DeviceInfoRoutes.contacts(server.store, IMEI);
        contact("Mum", "13800000000", "2", str(user, "openid"));
        contact("Grandma", "13711112222", "0", null);
        JsonObject dad = contact("Dad", "13811110000", "1", "openid-dad");
        ActivityController<DeviceContactActivity> controller = Robolectric.buildActivity(DeviceContactActivity.class).setup();
        DeviceContactActivity activity = controller.get();
        await(() -> shows(activity, "Grandma"));

        click(activity.findViewById(R.id.tv_add_contact));
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        type(add, R.id.add_address_et_name, "Uncle");
        type(add, R.id.add_address_et_phone_number, "13755556666");
        clickTitleRight(add);
        await(add::isFinishing);
        assertEquals("13755556666", str(byName(book, "Uncle"), "phone"));

        click(activity.findViewById(R.id.tv_import_address_book));
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        LetterSortContactActivity pick = Robolectric.buildActivity(LetterSortContactActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> shows(pick, "Alice"));
        click((View) findText(pick.getWindow().getDecorView(), "Alice").getParent());
        clickTitleRight(pick);
        await(pick::isFinishing);
        assertEquals("13600005555", str(byName(book, "Alice"), "phone"));

        controller.pause().stop().start().resume();
        await(() -> shows(activity, "Uncle") && shows(activity, "Alice"));
        clickTitleRight(activity);
        click((View) findText(activity.getWindow().getDecorView(), "Grandma").getParent());
        click((View) findText(activity.getWindow().getDecorView(), "Uncle").getParent());
        click(activity.findViewById(R.id.tv_confirm));
        clickInDialog(activity.getString(R.string.sure));
        await(() -> shows(activity, "Dad") && !shows(activity, "Grandma"));
        assertNull(byName(book, "Grandma"));
        assertNull(byName(book, "Uncle"));
        assertEquals(3, book.size());
        assertFalse(shows(activity, "Uncle"));

        click((View) findText(activity.getWindow().getDecorView(), "Dad").getParent());
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_transfer));
        clickInDialog(activity.getString(R.string.sure));
        await(() -> shows(activity, "Dad " + activity.getString(R.string.manager)));
        assertEquals("2", str(dad, "identity"));

        WhiteContactsActivity white = Robolectric.buildActivity(WhiteContactsActivity.class).setup().get();
        type(white, R.id.et_white_name, "Teacher");
        type(white, R.id.et_white_phone, "02188886666");
        click(white.findViewById(R.id.btn_white_add));
        await(() -> ((TextView) white.findViewById(R.id.et_white_phone)).length() == 0 && shows(white, "02188886666"));
        assertEquals("Teacher", str(server.store.list("white:" + IMEI).get(0), "name"));
    }

    /** A contact without a name does not hide the contacts after it from the import list. */
    @Test
    public void contactsAfterANamelessOneAreOffered() {
        Robolectric.setupContentProvider(NamelessFirst.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        LetterSortContactActivity pick = Robolectric.buildActivity(LetterSortContactActivity.class,
                new Intent().putExtra("imei", IMEI)).setup().get();
        await(() -> shows(pick, "Alice"));
    }

    @Test
    public void contactIsEdited() {
        JsonObject grandma = contact("Grandma", "13711112222", "0", null);
        DeviceContactActivity activity = Robolectric.buildActivity(DeviceContactActivity.class).setup().get();
        await(() -> shows(activity, "Grandma"));
        click((View) findText(activity.getWindow().getDecorView(), "Grandma").getParent());
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dc_edit));
        AddContactActivity edit = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        type(edit, R.id.add_address_et_phone_number, "13799990000");
        clickTitleRight(edit);
        await(edit::isFinishing);
        assertEquals("13799990000", str(grandma, "phone"));
        assertEquals("Grandma", str(grandma, "name"));
    }
}
