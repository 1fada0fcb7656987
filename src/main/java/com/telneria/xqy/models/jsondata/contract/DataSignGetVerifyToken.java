package com.telneria.xqy.models.jsondata.contract;

import com.telneria.xqy.models.jsondata.BaseJsonData;

/**
 * Answer of the face-verification token request for a contract (signGetVerifyToken); only its code and message are read.
 */
public class DataSignGetVerifyToken extends BaseJsonData {
}
