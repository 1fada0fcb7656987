/*
 * Payment-success screen for oil and related orders, built on PaySuccActivity, which supplies
 * orderNumber and type and calls clickBtn1 and clickBtn2. The second button only closes the
 * screen. The first maps the order type to a number and opens the matching order-detail screen
 * with the order number cut before its first hyphen. For hotel orders it fetches a ticket and
 * opens a web page with it instead. The screen closes in either case.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pay.PaySuccActivity;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ticket.TicketUtils;

public class GwycSdkOilPaySuccActivity extends PaySuccActivity<IOilPaySuccPresenter>
        implements IOilPaySuccView {
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);
    }

    @Override
    protected void clickBtn2() {
        this.finish();
    }

    @Override
    protected void clickBtn1() {
        // If orderNumber or type is empty, no screen is opened and only finish runs.
        if (!TextUtils.isEmpty(orderNumber) && !TextUtils.isEmpty(type)) {
            String orderNo = orderNumber;
            // Keeps the part before the first hyphen, so "A1001-2" becomes "A1001". A number
            // without a hyphen is passed unchanged.
            if (orderNumber.contains("-")) {
                orderNo = orderNumber.substring(0, orderNumber.indexOf("-"));
            }

            int code;
            // Translates the type string into a code for the switch below. Unknown types get -1.
            switch(type) {
                case "cashBack":
                    code = 5;
                    break;
                case "orderFetch":
                    code = 6;
                    break;
                case "unrules":
                    code = 0;
                    break;
                case "annually":
                    code = 1;
                    break;
                case "invite":
                    code = 8;
                    break;
                case "oil":
                    code = 2;
                    break;
                case "oneWay":
                    code = 3;
                    break;
                case "recharge":
                    code = 4;
                    break;
                case "hotel":
                    code = 7;
                    break;
                case "carproduct":
                    code = 9;
                    break;
                default:
                    code = -1;
            }

            // Codes 8, 9 and -1 have no branch here, so invite, carproduct and unknown types open
            // nothing and the screen just closes.
            switch(code) {
                case 0:
                case 1:
                case 2:
                    // Types unrules, annually and oil share one detail screen, which is also given
                    // the type string.
                    ActivityLauncher.viewOilOrderInfoActivity(this, orderNo,type);
                    break;
                case 3:
                    ActivityLauncher.viewRescueOrderFormActivity(this, orderNo);
                    break;
                case 4:
                    ActivityLauncher.viewBrightOilRechargeOrderInfoActivity(this, orderNo);
                    break;
                case 5:
                case 6:
                    ActivityLauncher.viewBrightOilOilingOrderInfoActivity(this, orderNo);
                    break;
                case 7:
                    // The hotel page needs a ticket, so it is opened from the asynchronous
                    // callback. A false success flag and a failure both show a toast instead.
                    TicketUtils.getTickets(this, "xsl", "{}", new TicketUtils.OnCallBackData() {
                        @Override
                        public void SuccessData(boolean succ, String data) {
                            if (succ) {
                                PlatformToCustomizeWebview toCustomizeWebview = new PlatformToCustomizeWebview();
                                // The ticket string is appended to the hotel order URL and also
                                // set on the page descriptor.
                                toCustomizeWebview.setUrl(AppSetting.BASE_URL.HOTEL_ORDER + data);
                                toCustomizeWebview.setTitle("酒店");
                                toCustomizeWebview.setStyle(1);
                                toCustomizeWebview.setIsOst("0");
                                toCustomizeWebview.setTicket(data);
                                ActivityLauncher.viewScH5WebActivity(GwycSdkOilPaySuccActivity.this, toCustomizeWebview);
                            } else {
                                ToastUtils.showLocalToast("获取ticket异常");
                            }
                        }

                        @Override
                        public void FailureData(String errorDesc) {
                            ToastUtils.showLocalToast(errorDesc);
                        }
                    });
            }
        }

        // Runs in every path. For hotel orders it runs right after the ticket request starts, so
        // the later launch uses this activity as its context after finish was requested.
        this.finish();
    }

    @Override
    protected IOilPaySuccPresenter createPresenter() {
        // Supplies the presenter the base class works with, built around this view.
        return new OilPaySuccPresenter(this);
    }
}
