package com.telneria.xxf.app.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * @desc 交易凭证
 */
public class TicketJsonEntry extends BaseEntity<TicketJsonData> {
}
