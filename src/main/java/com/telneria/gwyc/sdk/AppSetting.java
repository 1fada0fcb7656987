package com.telneria.gwyc.sdk;

/**
 * Settings of the SDK. GWYCManager.init writes DEBUG, environment, businessCode and APPLICATION_ID;
 * GWYCManager.setBaiDuArsKey writes the speech keys; HttpConfig copies the BASE_URL values when it
 * is first loaded.
 */
public class AppSetting {

    public static boolean DEBUG = false;
    public static int environment;
    public static String businessCode;
    public static String APPLICATION_ID;
    public static String VERSION_NAME = "1.0.0";

    /**
     * Keys of the speech recognizer (RecognizerHelper).
     */
    public static class BAI_DU_ASR {
        public static String asr_app_id;
        public static String asr_app_key;
        public static String asr_app_secret_key;
    }

    /**
     * Service and H5 page addresses. All sit under one server, given by the system property
     * "galaxy.backend" (the backend stand-in sets it; default: this machine).
     */
    public static class BASE_URL {
        public static final String SERVER = System.getProperty("galaxy.backend", "http://127.0.0.1:8080/");

        public static final String MAIN_SERVICE = SERVER;
        public static final String WALLET_SERVICE = SERVER + "wallet/";
        public static final String IMAGE_FILE_SERVICE = SERVER + "file/";
        /** Paths joined to it begin with "/". */
        public static final String OAUTH_SERVICE = SERVER + "h5";
        /** Page routes "#/..." are appended to it. */
        public static final String MID_SERVICE = SERVER + "zt/index.html";
        public static final String TUHU_SERVICE = SERVER;
        public static final String ETC_SERVICE = SERVER;
        public static final String CAR_LEASE = SERVER + "lease/";
        public static final String ADD_CAR = SERVER + "h5/";
        public static final String SHANG_LIKE = SERVER;
        public static final String GOODS_ORDER = SERVER + "h5/goods/order?";
        public static final String HOTEL_ORDER = SERVER + "h5/hotel/order?";
        public static final String SHANG_LI_ORDER = SERVER + "h5/banquet/order?";
        public static final String COMPANY_REGISTER_PAGE = SERVER + "h5/company/register";
        public static final String ADD_PRIVATE_CAR_PAGE = SERVER + "h5/car/add";
        public static final String FULI_H5_PAGE = SERVER + "h5/fuli";
        public static final String FULI_BILL_H5_PAGE = SERVER + "h5/fuli/bill";
        public static final String FULI_BILL_SIGN_H5_PAGE = SERVER + "h5/fuli/bill/sign";
        public static final String FULI_CREDIT_H5_PAGE = SERVER + "h5/fuli/credit";
    }
}
