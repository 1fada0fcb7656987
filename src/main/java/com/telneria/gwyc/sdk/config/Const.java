/*
 * Central store of constants and path helpers: string keys for shared preferences, API flags,
 * order and jump types, paging, location tracking timings and map zoom levels, grouped in nested
 * classes. Its cache paths and VERSION are computed from AppHolder.getContext() when the class is
 * initialized, so that context must exist before any such member is first touched. Literal
 * constants such as DATE_FORMAT_MID are inlined by the compiler and do not trigger that
 * initialization, and each nested class loads on its own.
 */
package com.telneria.gwyc.sdk.config;

import android.content.Context;
import android.os.Environment;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.utils.H5ListUtil;
import com.telneria.gwyc.sdk.utils.PackageUtils;
import com.telneria.gwyc.sdk.utils.StorageUtil;

import java.io.File;

public class Const {


    public static final String DATE_FORMAT_MID = "yyyy-MM-dd HH:mm";
    /**
     * The version name from PackageUtils with "_r0" appended, computed once at class
     * initialization.
     */
    public static final String VERSION = PackageUtils.getVersionName(AppHolder.getContext())+"_r0";
    /**
     * getExternalCacheDir returns null when external storage is unavailable, and the internal
     * cache dir is used instead.
     */
    public static String FILE_PATH = getCachePath();

    private static String getCachePath() {
        Context context = AppHolder.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // java.io.File normalizes away a trailing separator, so the joined paths below add
        // File.separator themselves.
        return dir.getAbsolutePath();
    }
    /**
     * Declared after FILE_PATH, so static initialization has already set it; the result ends in a
     * separator, e.g. <cache>/ztweb/.
     */
    public static String FILE_PATH_ZT = FILE_PATH + File.separator + "ztweb" + File.separator;
    public final static String APK_NAME = "car.apk";
    public final static String DOWNLOAD_FOLDER_NAME = "Download";

    public static String getDownloadFilePath() {
        // Points under the shared external storage root at oar/Download, with no trailing
        // separator; nothing here creates the folder.
        return Environment.getExternalStorageDirectory() + File.separator + "oar" + File.separator + DOWNLOAD_FOLDER_NAME;
    }

    //用于H5文件检测
    public static String getTestH5Path(String dir) {
        // Joins the pieces with no separators of its own, so dir and the H5ListUtil parts must
        // supply any slashes.
        return "file:///android_asset/" + H5ListUtil.getLocalWww() + dir + H5ListUtil.getIndexHtml(true);
    }

    /**
     * Final and fixed at class initialization: later reassignments of FILE_PATH do not change this
     * path or FILE_PATH_APK.
     */
    public final static String FILE_PATH_PDF = FILE_PATH + File.separator + ".pdf";
    public final static String FILE_PATH_APK = FILE_PATH + File.separator + "car.apk";
    public static final String DEFAULT_DATE_FORMAT="yyyy-MM-dd";

    public static String getDownloadPath() {
        return getDownloadPath(AppHolder.getContext());
    }

    /**
     * Chooses the app-specific external files dir when StorageUtil reports an SD card, and the
     * internal files dir otherwise; either way a Download subfolder is created if missing and its
     * path returned.
     */
    public static String getDownloadPath(Context context) {
        try {
            File file = null;
            if (StorageUtil.isSDCardPresent()) {
                file = context.getExternalFilesDir(null);
            } else {
                file = context.getFilesDir();
            }
            // getExternalFilesDir can return null when storage is unavailable, so the internal dir
            // serves as a second fallback.
            if (file == null) {
                file = context.getFilesDir();
            }
            File download = new File(file, "Download");
            if (!download.exists()) {
                download.mkdirs();
            }
            return download.getPath();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception yields this fixed path instead of propagating.
            return "/sdcard/Download";
        }
    }




    /**************************************************/
    /**
     * H5 dataType
     */
    public static final int H5_DATATYPE_CONTROL = 1;

    /**
     * SP Key
     */
    public static class SPKey {
        /**
         * Each constant is a preference key, and the key string rather than the constant name is
         * what gets stored; e.g. SP_KEY_APP_FIRST_GUIDE is saved under "fristGuide", so changing a
         * string loses access to values already saved under the old one.
         */
        public static final String SP_DEVICE_TOKEN = "SP_DEVICE_TOKEN";                 //设备唯一标识
        public static final String SP_PRIVACY = "SP_PRIVACY";

        //用户信息
        public static final String SP_KEY_ACCESS_TOKEN = "GWYC_SP_KEY_ACCESS_TOKEN";
        public static final String SP_KEY_DATA_TOKEN = "DATA_TOKEN";
        public static final String SP_KEY_ACCOUNT_USERNAME = "account";
        public static final String SP_KEY_TICKET = "SP_KEY_TICKET";
        public static final String SP_KEY_LAST_LOGINNAME = "SP_KEY_LAST_LOGINNAME";
        public static final String SP_KEY_USER_ID = "SP_KEY_USER_ID";

        public static final String SP_APPLY_FOR_H5_URL = "SP_APPLY_FOR_H5_URL";
        public static final String SP_H5_URL_APPLY = "SP_H5_URL_APPLY";
        public static final String SP_H5_URL = "SP_H5_URL";
        public static final String SP_H5_URL_MIX = "SP_H5_URL_MIX";

        public static final String SP_KEY_APP_FIRST_GUIDE = "fristGuide";
        public static final String SP_KEY_APP_FIRST_HARDWARE = "fristHardware";
        public static final String SP_KEY_APP_FIRST_HARDWARE_GUIDE = "fristHardwareGuide";
        public static final String SP_KEY_APP_FIRST_USERCAR = "fristUsecar_1";         //用车的引导页
        public static final String SP_ROUTE_TIP_TIME = "SP_ROUTE_TIP_TIME";         //路况的时间
        public static final String  SP_USE_CAR_ID = "SP_USE_CAR_ID";
        public static final String  SP_USE_CAR_NAME = "SP_USE_CAR_NAME";
        public static final String  SP_USE_CAR_REASON_ID = "SP_USE_CAR_REASON_ID";
        public static final String  SP_USE_CAR_REASON_NAME = "SP_USE_CAR_REASON_NAME";
        public static final String JINGANG_DATA = "JINGANG_DATA";
        public static final String  GWYC_CHOSE_CAR = "gwyc_chose_car";
        public static final String  GWYC_FIRST_GO_TRIP = "gwyc_first_go_trip";
        public static final String  GWYC_FIRST_APPLY = "gwyc_first_apply";
        public static final String  GWYC_ALLOCATION_CAR = "gwyc_allocation_car";
        public static final String  GWYC_NO_CHOSE_CAR = "gwyc_no_chose_car";
        public static final String  GWYC_MAKE_UP_TRIP = "gwyc_make_up_trip";
        public static final String ORDER_TIME_PARAM ="ORDER_TIME_PARAM";
        public static final String ORDER_TIME_TYPE ="ORDER_TIME_TYPE";
        public static final String ORDER_TYPE ="ORDER_TYPE";
        public static final String UPLOAD_USER_LOCATION_INTERVAL = "UPLOAD_USER_LOCATION_INTERVAL";
    }

    /**
     * Env
     */
    public static class Env{
        public static final String USER_CONFIG_TYPE_ROUTE_MAP_SETTING = "route_map_type";
        /**
         * Held as the string "-1" rather than a number, so comparisons with it are string
         * comparisons.
         */
        public static final String COMPANY_ID = "-1";
    }

    /**
     * Api
     */
    public static class ApiConstants {
        public static final int PLATFORM_API_CLIENT_TYPE = 0;
        public static final String APP_CARD_TYPE = "4";
        /**
         * 业务类型
         */
        public static final String APP_BUSINESS_TYPE = "gwyc";
        public static final String APP_EXPENSE = "8";

        //-------------------------费率--------------------------------------
        public static final String APP_FL_SZZD = "FLSzzd";
        public static final String APP_FL_SRQS = "FLSrqs";
        public static final String APP_GWYC_TJCL = "GWYCtjcl";
        /*************************************************************/

        public static final int TRUE = 1;
        public static final int FALSE = 0;

        /**
         * String forms "1" and "0" of TRUE and FALSE, for values carried as text.
         */
        public static final String TRUE_STRING = "1";
        public static final String FALSE_STRING = "0";
        /**
         * Nearby station defaults: a maximum distance of 30 and the fuel grade string "92#".
         */
        public static final int NEARBY_STATION_lIST_MAX_DISTANCE = 30;
        public static final String NEARBY_STATION_lIST_OIL_QUALITY = "92#";
    }


    /**
     * Order
     */
    public static class Order {
        //邀请
        public static final String ORDER_INVITE = "invite";
        //年检
        public static final String ORDER_ANNUALLY = "annually";
        //违章缴费
        public static final String ORDER_BREAK_RULES = "unrules";
        //酒店
        public static final String ORDER_HOTEL = "hotel";
        //接送站
        public static final String ORDER_ORDER_FETCH = "orderFetch";
        //单程
        public static final String ORDER_ONE_WAY = "oneWay";
        //充值
        public static final String ORDER_RECHARGE = "recharge";
        //油卡充值
        public static final String ORDER_OIL = "oil";
        //商品
        public static final String ORDER_GOODS = "carproduct";
        //返利
        public static final String ORDER_CASH_BACK = "cashBack";
    }


    public static class jump {
        public static final String JIN_GANG_JUMP_H5 = "h5";

        public static final String JIN_GANG_JUMP_NATIVE = "native";

        public static final String JIN_GANG_JUMP_H5_TICKET = "h5_ticket";

        public static final String JIN_GANG_ONLY_IMAGE = "only_image";
    }

    /**
     * Page
     */
    public static class Page {
        /**
         * Pages start at 1, not 0, with 10 items each, so page 3 covers items 21 to 30.
         */
        public static final int START_PAGE = 1;
        public static final int PAGE_SIZE = 10;
    }


    public static final int COMMON_LOCATION_MODE = 1;

    /**
     * 10000 and 5000; the common interval is half the default.
     */
    public static final long   DEFAULT_LOCATION_INTERVAL = 10000;
    public static final long   COMMON_LOCATION_INTERVAL = 5000;
    public interface LocationTrackConstants {
        /**
         * Interface fields are implicitly public static final; times are written as seconds times
         * 1000, e.g. 60 * 1000 = 60000.
         */
        public static final int INTERVAL_EXCEPTION = 60 * 1000; //1分钟，判断和上一个地点时间间隔异常
        public static final int DISTANCE_EXCEPTION = 1000;//1000m，判断和上一个地点距离异常
        public static final int BATCH_UPLOAD_SIZE = 60;//批量上传60个点
        public static final int MAX_RETRY_TIMES = 3;//最大重试次数
        public static final long MAX_ENDURE_LOCATION_TIME = 15 * 1000;//最大等待定位时间
        public static final long UPLOAD_TRACK_DATA_INTERVAL = 120 * 1000;//上传轨迹数据间隔
        /**
         * A plain 120 with no * 1000 factor, whereas UPLOAD_TRACK_DATA_INTERVAL above is 120 *
         * 1000 = 120000.
         */
        public static final long DEFAULT_UPLOAD_USER_LOCATION_INTERVAL = 120;//默认上传轨迹数据间隔
        public static final long ENDURE_WAITING_LOCATION_TIME = 10 * 1000;//容忍 等待定位时间
        public static final long ENDURE_LOCATION_TIME = 5 * 1000;//容忍 定位时间
        public static final int ENDURE_TRACK_LOCATION_ACCURACY = 100;//米  默认精度
        public static final long RETRY_GOOD_INTERVAL = 4 * 1000;
        public static final long RETRY_MAX_INTERVAL = 30 * 1000;          //最大等待时间
    }

    public static  class NaviEnvParams{
        public static final String SYSTEM_DICTIONARY_KEY_UPLOAD_USER_INTERVAL = "APPUPLOADSEC";
        public static final String SYSTEM_DICTIONARY_TYPE_UPLOAD_USER_INTERVAL = "7100";
        public static final int NAVI_END_CLOSE_PAGE_DELAY = 10*1000;
    }

    public static class Limit {
        public static final int LIMIT_SELECT_PEOPLE = 20;
    }




    /**
     * The zoom values are integers, so 17 versus 16 is one whole zoom step; the padding is the
     * plain number 150.
     */
    public static class GaodeMap {

        public static final int GAODE_MAP_ZOOM = 17;
        public static final int GAODE_MAP_ZOOM_12 = 12;
        public static final int GAODE_LOCK_CAR_MAP_ZOOM = 16;
        public static final int GAODE_MAP_BOUDS_PADDING = 150;
    }
}
