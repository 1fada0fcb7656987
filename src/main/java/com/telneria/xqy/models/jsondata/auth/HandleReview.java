/*
 * Declares no members, so an instance carries only what BaseJsonData defines.
 */
package com.telneria.xqy.models.jsondata.auth;

import com.telneria.xqy.models.jsondata.BaseJsonData;

public class HandleReview extends BaseJsonData {
}
