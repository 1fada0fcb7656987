/*
 * Orders routes by parsed start time, latest first, for sorting route lists.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.Comparator;

public class RouteTimeComparator implements Comparator<ApprovalRouteBean.ApprovalBean.RouteData> {


    @Override
    public int compare(ApprovalRouteBean.ApprovalBean.RouteData o1, ApprovalRouteBean.ApprovalBean.RouteData o2) {
        long o1TimeStamp = FormatDataUtil.stringToLong(o1.getStartTime(), "yyyy-MM-dd HH:mm") / 1000;
        long o2TimeStamp = FormatDataUtil.stringToLong(o2.getStartTime(), "yyyy-MM-dd HH:mm") / 1000;
        // A positive result puts o1 after o2; for example, if o2's parsed value is 60000 higher
        // than o1's, the division gives 60 and o1 sorts after o2.
        return (int) (o2TimeStamp - o1TimeStamp);
    }
}
