// Stand-in for the outside feedback SDK that the payslip screen opens (its entry, NgrUtils, is not
// in the source and no registry serves it): the feedback goes out through the system's share sheet
// as text naming the feedback form and carrying the payslip's parameters.
package com.telneria.salary.ui;

import android.content.Context;
import android.content.Intent;

public class NgrUtils {

    public static final String KEY_FROM_ID = "fromId";
    public static final String KEY_DATA = "data";
    public static final String KEY_FROM_ANOTHER = "fromAnother";

    public static Intent getNgrIntent(Context context, String formKey, String params) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, formKey)
                .putExtra(Intent.EXTRA_TEXT, params);
        Intent chooser = Intent.createChooser(send, formKey);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooser;
    }

    /** The test environment's form: the same, marked as a test. */
    public static Intent getNgrTestIntent(Context context, String formKey, String params) {
        return getNgrIntent(context, formKey + "_TEST", params);
    }
}
