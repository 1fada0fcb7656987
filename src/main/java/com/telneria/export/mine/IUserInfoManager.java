/*
 * A contract for reading the user's tokens, identity and contact fields, avatar, share link and
 * companies, with the selected one, plus clearInfo.
 */
package com.telneria.export.mine;

import java.util.ArrayList;

public interface IUserInfoManager {
    void clearInfo();

    String getUserToken();

    String getUserRefreshToken();

    String getUserId();

    String getUserIdCard();

    String getUserPhone();

    String getUserName();

    String getUserAvatar();

    String getShareUrl();

    String getUserCompanyName();

    String getPushAndCircleUserId();

    CompanyModel getSelectedCompanyModel();

    ArrayList<CompanyModel> getUserCompany();
}
