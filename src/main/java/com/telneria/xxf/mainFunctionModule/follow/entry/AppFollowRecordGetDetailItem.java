/*
 * Response wrapper whose BaseEntity payload is the DataBean type nested in
 * AppFollowRecordGetPageListItem.Bean.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class AppFollowRecordGetDetailItem extends BaseEntity<AppFollowRecordGetPageListItem.Bean.DataBean> {

}
