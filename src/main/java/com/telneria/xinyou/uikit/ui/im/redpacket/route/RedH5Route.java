package com.telneria.xinyou.uikit.ui.im.redpacket.route;

import com.telneria.xinyou.uikit.ui.im.redpacket.base.CommonResponse;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.common.api.RouteCreator;

/** The wallet's pages (red packets, transfers, the wallet account) open with a ticket of the signed-in user. */
public class RedH5Route {

    private static final RedH5Route INSTANCE = new RedH5Route();

    public static RedH5Route getInstance() {
        return INSTANCE;
    }

    /** A one-time ticket for the wallet, answered under the caller's type. */
    public void getElectronicTicket(int type, CommonResponse<String> response) {
        RouteCreator.createRouteMidTicket(new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String ticket) {
                response.onTypeResponse(type, ticket);
            }

            @Override
            public void error(String message) {
                response.onDataFailException(type, new ApiException(-1, message));
            }
        });
    }
}
