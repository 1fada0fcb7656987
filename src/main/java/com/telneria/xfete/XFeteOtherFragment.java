/*
 * Shows one banquet home tab: a horizontal row of all tabs, the store menu bar and one page of
 * shops. getInstance packs the tabs' JSON and this tab's index into the arguments. onCreateView
 * parses them into ngcList and wires both lists. loadData seeds the menu with this tab's category
 * and runs the first search. Later searches come through onRefreshDataByParam from the menu view,
 * which has this fragment as listener. Each search fetches page 1 and refills shopList in place.
 */
package com.telneria.xfete;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slui.ui.BaseFragment;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.H5RouteConfig;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.adapter.XFeteNgc2Adapter;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.request.XFeteCommonSearchReqItem;
import com.telneria.xfete.response.XFeteCommonSearchRspItem;
import com.telneria.xfete.response.XFeteIndex2Rsp;
import com.telneria.xfete.shop_menu.adapter.XFeteShopListAdapter;
import com.telneria.xfete.shop_menu.model.javabean.Category;
import com.telneria.xfete.widget.XFeteStoreMenuView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * A banquet home tab other than 精选: the navigation row with this tab selected, and the shops of
 * the tab's category, searched again whenever the menu bar changes.
 */
public class XFeteOtherFragment extends BaseFragment implements XFeteStoreMenuView.OnMenuClickListener, XFeteShopListAdapter.OnResultItemClickListener {

    /**
     * Filled once from the arguments and handed by reference to the navigation adapter, so it is
     * never reassigned.
     */
    public final List<XFeteIndex2Rsp.Common2Rsp> ngcList = new ArrayList<>();
    /**
     * The shop adapter holds this same list, so results are written into it in place before
     * notifyDataSetChanged.
     */
    public final List<XFeteCommonSearchRspItem.Records> shopList = new ArrayList<>();
    /**
     * Index of this page's tab in ngcList; it picks both the highlighted row entry and the
     * starting category.
     */
    public int position;
    public XFeteStoreMenuView menuView;
    public XFeteShopListAdapter shopAdapter;

    /** The param is the home's tabs as JSON, position this page's tab among them. */
    public static XFeteOtherFragment getInstance(String param, int position) {
        XFeteOtherFragment instance = new XFeteOtherFragment();
        Bundle bundle = new Bundle();
        // These two keys must match the ones onCreateView reads back.
        bundle.putString("XFETE_INDEX_FRAGMENT_PARAM", param);
        bundle.putInt("XFETE_INDEX_FRAGMENT_POSITION", position);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.xfete_fragment_other, container, false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, which selects the first tab.
            position = arguments.getInt("XFETE_INDEX_FRAGMENT_POSITION");
            // Gson returns null for a null or empty string, which the next line guards; malformed
            // JSON throws.
            List<XFeteIndex2Rsp.Common2Rsp> tabs = new Gson().fromJson(arguments.getString("XFETE_INDEX_FRAGMENT_PARAM"),
                    new TypeToken<List<XFeteIndex2Rsp.Common2Rsp>>() {
                    }.getType());
            if (tabs != null) ngcList.addAll(tabs);
        }
        RecyclerView ngcRv = view.findViewById(R.id.xfete_other_ngc);
        ngcRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ngcRv.setAdapter(new XFeteNgc2Adapter(ngcList, this, position));
        RecyclerView shopRv = view.findViewById(R.id.xfete_other_shoplist);
        shopRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopAdapter = new XFeteShopListAdapter();
        shopAdapter.setRecordsList(shopList);
        shopAdapter.setItemClickListener(this);
        shopRv.setAdapter(shopAdapter);
        // menuView is only set here, so loadData must not run before onCreateView.
        menuView = view.findViewById(R.id.xfete_other_menu);
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A position past the end, such as 3 with three tabs, or an empty list, gives no tab.
        XFeteIndex2Rsp.Common2Rsp tab = position < ngcList.size() ? ngcList.get(position) : null;
        // Without a tab or a non-empty tab id, the menu starts with a null category.
        Category category = tab == null || TextUtils.isEmpty(tab.getId()) ? null : new Category(tab.getName(), tab.getId());
        // Listener and other-tab mode are set before initBySelf so they are in place when it runs.
        menuView.setListener(this);
        menuView.setOther(true);
        menuView.initBySelf(this, category, null, null);
        onRefreshDataByParam(menuView.getRequestParams());
    }

    @Override
    public void onRefreshDataByParam(XFeteCommonSearchReqItem requestParam) {
        // Each search restarts at page 1 with the main page's page size, so this page shows only
        // the first page of results.
        requestParam.setPageNum(1);
        requestParam.setPageSize(XFeteMainFragment.DEFAULT_ROWS);
        requestParam.setIsIndexSearch("0");
        // The reply body is parsed with a plain Gson into XFeteCommonSearchRspItem. getUserInfo()
        // must be non-null, or the call throws before sending.
        HttpManager.getInstance().postJson(HttpUrlRouter.Router.getShopList())
                .setConverter((body, type) -> new Gson().fromJson(body, type))
                .addJsonStr(new Gson().toJson(requestParam))
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(new ResponseCallbackOnUiThread<XFeteCommonSearchRspItem>(this) {
                    @Override
                    public void onSuccess(Object tag, HttpResponse<XFeteCommonSearchRspItem> response) {
                        // Clearing first means a reply without body, data or records leaves the
                        // list empty rather than stale.
                        shopList.clear();
                        if (response.body != null && response.body.getData() != null && response.body.getData().getRecords() != null) {
                            shopList.addAll(response.body.getData().getRecords());
                        }
                        shopAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpResponse<XFeteCommonSearchRspItem> response) {
                        // A failure also empties the list, so shops from an earlier menu choice
                        // are not left showing.
                        shopList.clear();
                        shopAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("系统走神了～");
                    }
                });
    }

    @Override
    public void onMenuClick(int type) {
        // Hands the tapped menu type straight back to the menu view.
        menuView.showMenuByType(type);
    }

    @Override
    public void onResultItemClickListener(int position, String shopId) {
        if (getActivity() != null) {
            // Opens the shop's H5 page, selected by route params built from shopId; URL and title
            // stay empty. Skipped while detached, when getActivity() is null.
            new BrowserActivity.Builder().setUrl("").setLoadType(1).setTitleStatus(0).setTitle("").setStatusColor(0)
                    .setPackageNameAndRouteParams(H5RouteConfig.getXFeteShopInfo(shopId)).setFitsSystemWindows(true)
                    .launch(getActivity());
        }
    }

    /**
     * Reserve taps do nothing on this page.
     */
    @Override
    public void onResultItemReserveClickListener(int position, String shopName, String shopLogo, String shopId) {
    }
}
