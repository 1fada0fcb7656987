package com.telneria.xinyou.uikit.ui.im.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;

/**
 * The web page a route opens (a scanned code's page, a work channel's page): the page of the
 * "h5_enity" argument, links followed in place.
 */
public class RouteBaseWebviewFragment extends Fragment {

    protected WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        H5NavEntity entity = obtainH5NavEntity();
        if (entity != null && entity.getUrl() != null) {
            webView.loadUrl(entity.getUrl());
        }
        return webView;
    }

    @Nullable
    public H5NavEntity obtainH5NavEntity() {
        return getArguments() == null ? null : (H5NavEntity) getArguments().getSerializable("h5_enity");
    }

    /** Back goes back in the page's history first. */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
