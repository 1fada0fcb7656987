package com.telneria.xqy.models.jsondata.allfiles;

import com.telneria.xqy.models.jsondata.BaseJsonData;

/**
 * Answer of the same-company check (judgeSame); only its code and message are read.
 */
public class JudgeSame extends BaseJsonData {
}
