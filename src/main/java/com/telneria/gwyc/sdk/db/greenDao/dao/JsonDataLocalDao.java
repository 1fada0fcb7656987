package com.telneria.gwyc.sdk.db.greenDao.dao;

import java.io.Serializable;

public class JsonDataLocalDao implements Serializable {

    public static class Properties implements Serializable {

        public static class JsonClassName implements Serializable {
        }
    }
}
