/*
 * Reads the selected company through the IUserService registered with SC; each getter gives an
 * empty string when no such service is found.
 */
package com.telneria.xfh.ui.applist;

import android.content.Context;

import com.telneria.export.mine.CompanyModel;
import com.telneria.common.serveice.SC;
import com.telneria.export.mine.IUserService;

/** The host app's company that the user has selected. */
public final class HomeUtils {
    private HomeUtils() {
    }

    private static CompanyModel company() {
        IUserService users = SC.get(IUserService.class);
        return users == null ? null : users.getUserManager().getSelectedCompanyModel();
    }

    public static String getCompanyId(Context context) {
        CompanyModel c = company();
        // An empty string also results when the user manager has no selected company model.
        return c == null ? "" : c.getCompanyId();
    }

    public static String getCompanyName(Context context) {
        CompanyModel c = company();
        return c == null ? "" : c.getCompanyName();
    }
}
