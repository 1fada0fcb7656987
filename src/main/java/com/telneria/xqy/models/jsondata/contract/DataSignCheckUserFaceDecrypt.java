package com.telneria.xqy.models.jsondata.contract;

import com.telneria.xqy.models.jsondata.BaseJsonData;

/**
 * Answer of the face-verification check for a contract (signCheckUserFaceDecrypt); only its code and message are read.
 */
public class DataSignCheckUserFaceDecrypt extends BaseJsonData {
}
