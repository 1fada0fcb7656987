/*
 * BaseEntity response wrapper whose data payload is typed as STSJsonData.
 */
package com.telneria.xxf.app.upload.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class STSJsonEntry extends BaseEntity<STSJsonData> {

}
