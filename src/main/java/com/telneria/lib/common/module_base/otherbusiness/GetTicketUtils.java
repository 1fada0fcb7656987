package com.telneria.lib.common.module_base.otherbusiness;

import com.telneria.lib.common.module_base.bean.response.XszGetTicketResponseBean;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.xinyoulib.common.api.ImCreator;

/** Tickets that other lines exchange for their own sign-in. */
public class GetTicketUtils {

    /** The chat's client id, as the app registers the chat kit. */
    private static final String IM_CLIENT_ID = "151";
    private static final GetTicketUtils INSTANCE = new GetTicketUtils();

    public static GetTicketUtils getInstance() {
        return INSTANCE;
    }

    /** A chat ticket for the user's current company. */
    public void requestImTicket(CallBack callBack) {
        ImCreator.createImTicket(IM_CLIENT_ID, RunMemoryCache.getInstance().getCompanyCode(), null, null,
                new ImCreator.ImCreatorListener() {
                    @Override
                    public void success(String ticket) {
                        callBack.onSuccess(ticket, new XszGetTicketResponseBean(ticket));
                    }

                    @Override
                    public void error(String errorMsg) {
                        callBack.onFail(errorMsg);
                    }
                });
    }

    public interface CallBack {
        void onSuccess(String ticket, XszGetTicketResponseBean bean);

        void onFail(String errMsg);
    }
}
