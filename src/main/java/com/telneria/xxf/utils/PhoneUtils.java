/*
 * Builds intents that open the dialer or the messaging app with a number filled in, both started
 * through one helper. Also writes a contact into the address book as one raw contact row plus two
 * data rows tied to it by its id.
 */
package com.telneria.xxf.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the dialer or the SMS app with a number filled in; nothing is dialled or sent. */
public class PhoneUtils {

    public static void gotoPhone(Context context, String number) {
        // The number is appended to the tel: scheme as given; ACTION_DIAL only shows it in the
        // dialer.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void gotoSMS(Context context, String number) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    private static void start(Context context, Intent intent) {
        if (context == null) return;
        // The new-task flag lets a context that is not an activity, such as the application, start
        // the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Saves a contact with the given name and mobile number to the phone's address book. */
    public static void addContact(Context context, String name, String phone) {
        if (context == null) {
            return;
        }
        android.content.ContentResolver resolver = context.getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        // Inserting an empty row makes the provider create a raw contact and return its URI; the
        // id parsed from it links both data rows below.
        Uri rawUri = resolver.insert(android.provider.ContactsContract.RawContacts.CONTENT_URI, values);
        if (rawUri == null) {
            return;
        }
        long rawId = android.content.ContentUris.parseId(rawUri);
        // values is reused, so it is cleared before each row to keep the previous row's columns
        // out of it.
        values.clear();
        values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(android.provider.ContactsContract.Data.MIMETYPE,
                android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(android.provider.ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        // The name row is written first, then the number row; if the raw contact insert failed,
        // neither is written.
        resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
        values.clear();
        values.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, rawId);
        values.put(android.provider.ContactsContract.Data.MIMETYPE,
                android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        values.put(android.provider.ContactsContract.CommonDataKinds.Phone.TYPE,
                android.provider.ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
    }
}
