package com.telneria.xinyou.uikit.ui.im.route;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.tcp.XYWsManager;

/** Where a host app hands the chat its sign-in. */
public class RouteEntrance {

    /** Signs the chat in with a host's ticket: the ticket is traded for the chat's token, then the chat socket connects. */
    public static void routeTicket(String ticket) {
        exchangeTicket(ticket, true);
    }

    /** Renews the chat's token with a host's ticket. */
    public static void refreshTicket(String ticket) {
        exchangeTicket(ticket, false);
    }

    /** Trades a ticket for the chat's token and keeps it; with connect, the chat socket connects with it. */
    private static void exchangeTicket(String ticket, boolean connect) {
        RouteCreator.obtainTicket2Token(ticket, new RouteCreator.RouteCreatorListener() {
            @Override
            public void success(String token) {
                if (token == null) {
                    return;
                }
                XYGlobalVariables.share().saveAccessToken(token);
                if (connect) {
                    XYWsManager.getInstance().startConnect();
                }
            }

            @Override
            public void error(String message) {
            }
        });
    }
}
