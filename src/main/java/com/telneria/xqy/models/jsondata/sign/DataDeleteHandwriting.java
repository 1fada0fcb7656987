/*
 * Declares no members, so an instance carries only what BaseJsonData defines.
 */
package com.telneria.xqy.models.jsondata.sign;

import com.telneria.xqy.models.jsondata.BaseJsonData;

public class DataDeleteHandwriting extends BaseJsonData {
}
