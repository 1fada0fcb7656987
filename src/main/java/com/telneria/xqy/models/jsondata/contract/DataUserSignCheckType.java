package com.telneria.xqy.models.jsondata.contract;

import com.telneria.xqy.models.jsondata.BaseJsonData;

/**
 * Answer of the signer's verification-type request (getUserSignCheckType); only its code and message are read.
 */
public class DataUserSignCheckType extends BaseJsonData {
}
