package com.telneria.xqy.models.jsondata.auth;

import com.telneria.xqy.models.jsondata.BaseJsonData;

/**
 * Answer of the living-body authorisation request (getUserAuthorizeLivingAction); only its code and message are read.
 */
public class DataAliPreTokenInfo extends BaseJsonData {
}
