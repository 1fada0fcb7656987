/*
 * Shows a wallet card inside a host page: once the view exists, the ticket passed to newInstance
 * is exchanged for a token, which is saved in BaseApplication, and the accounts request then sends
 * the stored access token. Success fills the total text and rebuilds one inflated row per account.
 * A refused ticket loads nothing and calls the listener's onRefreshTicket. The two requests must
 * run in this order, because the account call reads the token the first call stored.
 */
package com.lansavio.library.galaxy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lansavio.base.BaseApplication;
import com.lansavio.base.http.ApiException;
import com.lansavio.base.http.NetworkTransformer;
import com.lansavio.base.http.RetrofitClient;
import com.lansavio.base.http.RxCallback;
import com.lansavio.base.http.TicketBean;
import com.lansavio.library.galaxy.api.HostUrl;
import com.lansavio.library.galaxy.api.WalletService;
import com.lansavio.library.galaxy.utils.FuliGalaxyHelper;
import com.lansavio.library.h5.utils.PriceUtils;
import com.lansavio.library.red.R;
import com.lansavio.library.ui.bean.AccountInfoBean;
import com.lansavio.library.ui.bean.MainAccountBean;

/**
 * The wallet's card in a host page (the home's wallet channel): the host's ticket is traded for
 * the wallet token, then the user's accounts are listed with their available balances and the
 * total. When the ticket is refused, the host is asked for a new one (onRefreshTicket).
 */
public class FuliGalaxyCardListFragment extends Fragment {

    private static final String DEVICE_TYPE = "android";

    private String ticket;
    /**
     * Set only by newInstance and not kept in the arguments Bundle, so a fragment the system
     * recreates has it null; onApiException checks for that.
     */
    private FuliGalaxyHelper.OnFuliGalaxyListener listener;
    private TextView totalText;
    private LinearLayout cards;

    public static FuliGalaxyCardListFragment newInstance(String ticket, FuliGalaxyHelper.OnFuliGalaxyListener listener) {
        FuliGalaxyCardListFragment fragment = new FuliGalaxyCardListFragment();
        Bundle args = new Bundle();
        args.putString("ticket", ticket);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fuli_galaxy_fragment_card_list, container, false);
        totalText = root.findViewById(R.id.tv_galaxy_total);
        cards = root.findViewById(R.id.ll_galaxy_cards);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read from the arguments, which a recreated fragment still has; missing arguments give a
        // null ticket, which is sent to the request as it is.
        ticket = getArguments() == null ? null : getArguments().getString("ticket");
        api().getTokenByTicket(HostUrl.URL_GET_TOKEN_BY_TICKET, ticket)
                .compose(new NetworkTransformer<TicketBean>() {
                })
                .subscribe(new RxCallback<TicketBean>() {
                    @Override
                    public void onSuccess(TicketBean data) {
                        // Both beans are stored before loadAccounts, which reads the access token
                        // back from BaseApplication.
                        BaseApplication.getInstance().saveTickerBean(data);
                        BaseApplication.getInstance().saveTokenInfo(data);
                        loadAccounts();
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // After a refused ticket no accounts are requested; without a listener the
                        // card simply stays unfilled.
                        if (listener != null) {
                            listener.onRefreshTicket();
                        }
                    }
                });
    }

    private static WalletService api() {
        return RetrofitClient.getAPIService(WalletService.class);
    }

    private void loadAccounts() {
        // Sent with the access token saved by the ticket exchange and DEVICE_TYPE; only a
        // successful answer reaches showAccounts.
        api().getAllAccountInfo(HostUrl.URL_GET_ALL_ACCOUNT, "false", BaseApplication.getInstance().getAccessToken(), DEVICE_TYPE)
                .compose(new NetworkTransformer<MainAccountBean>() {
                })
                .subscribe(new RxCallback<MainAccountBean>() {
                    @Override
                    public void onSuccess(MainAccountBean data) {
                        showAccounts(data);
                    }
                });
    }

    private void showAccounts(MainAccountBean data) {
        // The answer can come after the view is gone, while totalText and cards still point at
        // views of the old layout; the update is then skipped.
        if (getView() == null) {
            return;
        }
        // Amounts are formatted with the pattern "0.00", and the total is set even when the
        // account list is null.
        totalText.setText(getString(R.string.fuli_galaxy_total_assets, PriceUtils.formatAmount(data.getTotalAssets(), "0.00")));
        // Old rows are removed first, so a repeated call replaces the list rather than appending
        // to it; a null list leaves the area empty.
        cards.removeAllViews();
        if (data.getResultData() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AccountInfoBean account : data.getResultData()) {
            // Inflated with cards as parent but not attached, so the row takes the container's
            // layout params and addView attaches it exactly once.
            View card = inflater.inflate(R.layout.fuli_galaxy_item_card, cards, false);
            ((TextView) card.findViewById(R.id.tv_galaxy_card_name)).setText(account.getAccountName());
            ((TextView) card.findViewById(R.id.tv_galaxy_card_balance)).setText(PriceUtils.formatAmount(account.getAvailableBalance(), "0.00"));
            cards.addView(card);
        }
    }
}
