/*
 * Collects the string keys, event type names and request codes used by the web view module. As
 * interface fields they are all implicitly public, static and final, so classes can use them by
 * implementing or qualifying the interface.
 */
package com.obrenex.slwebview;

public interface H5Constants {
    String SP_H5 = "sp_h5";
    String KEY_TITLE = "key_title";
    String KEY_URL = "key_url";
    String KEY_SCRIPT = "key_script";
    String KEY_RN = "rn_approval";
    String KEY_REQUEST_CODE = "key_request_code";
    String KEY_RESULT_CODE = "key_result_code";
    String KEY_DATA = "key_data";
    String KEY_TICKET = "key_ticket";
    String KEY_TYPE = "key_type";
    String KEY_COMPANY_ID = "key_company_id";
    String KEY_MEETING_DATA = "key_meeting_data";
    String KEY_BUSINESS_TYPE = "key_business_type";

    /**
     * The two request codes are consecutive and distinct, letting a result handler tell the file
     * request apart from the native login request.
     */
    int REQ_FILE_REQUEST = 0x12c;
    int REQ_NATIVE_LOGIN = 0x12d;

    String EVENT_TYPE_GET_TICKET_BY_BUSINESS = "event_type_get_ticket_by_business";
    String EVENT_TYPE_GO_NATIVE_LOGIN = "event_type_go_native_login";
    String EVENT_TYPE_H5_SUCCESS_CALLBACK = "event_type_h5_success_callback";
    String EVENT_TYPE_RN_APPROVAL = "event_type_rn_approval";

    String EVENT_TYPE_H5_GET_LOCATION = "event_type_h5_get_location";
    String EVENT_TYPE_H5_ACTIVITY_RESULT = "event_type_h5_activity_result";



    String KEY_TOKEN = "key_token";
    String KEY_USER_ID = "key_user_id";
    String KEY_CLIENT_ID_SIGN = "key_client_id_sign";
    String KEY_LOCATION_INFO = "key_location_info";


    String EVENT_TYPE_IM_GROUP_CHAT = "event_type_group_chat";
    String EVENT_TYPE_IM_MEETING = "event_type_im_meeting";

}
