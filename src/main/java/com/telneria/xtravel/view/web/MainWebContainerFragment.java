/*
 * Hosts a web page inside a pull-to-refresh layout where a pull does not reload the page but posts
 * 1 to the move_to_first_top channel of LiveDataBus. onCreateView inflates the layout and keeps
 * the refresh layout, and initView, which dereferences that field, wires it up. The refresh
 * finishes at once, the start hook posts the event, and scroll callbacks from the web view turn
 * pulling on or off.
 */
package com.telneria.xtravel.view.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrenex.slutils.LiveDataBus;
import com.obrenex.slwebview.view.DetailFragment;
import com.telneria.base.H5RegisterHelper;
import com.telneria.xtravel.R;
import com.telneria.xtravel.widget.XclSmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MainWebContainerFragment extends DetailFragment {
    private XclSmartRefreshLayout refreshLayout;
    private int scrollY = 0;

    /**
     * The URL travels in the fragment arguments under key_url, so Android restores it if the
     * fragment is recreated.
     */
    public static MainWebContainerFragment newInstance(String url) {
        MainWebContainerFragment instance = new MainWebContainerFragment();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        instance.setArguments(args);
        return instance;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.xtravel_fragment_main_web_container, container, false);

        refreshLayout = view.findViewById(R.id.xcl_refresh_layout);

        return view;
    }


    @Override
    public void initView() {
        super.initView();

        setLazyLoad(H5RegisterHelper.getInstance().getRegisterCallback().isFragmentLazyLoad());
        // Finishing at once means the header only flashes; the visible effect comes from the start
        // listener set on the next line.
        refreshLayout.setOnRefreshListener(RefreshLayout::finishRefresh);
        refreshLayout.setRefreshStartListener(this::moveToFirstTop);
        // Each reported y is added to scrollY, and pulling is allowed only while the total is zero
        // or less; for example, +120 then -120 gives 0 and enables it again.
        getBaseWebView().setOnScrollChangedCallBack((x, y) -> {
            scrollY += y;
            refreshLayout.setEnableRefresh(scrollY <= 0);
        });
    }


    private void moveToFirstTop() {
        LiveDataBus.get().with("move_to_first_top").setValue(1);
    }
}
