/*
 * Loads a list in numbered pages. A PageHelper holds the page size and the current page, and an
 * Action does the fetch and receives the outcome. The caller calls request; the Action fetches the
 * data and reports back through result or resultFaild, which use the page number to decide whether
 * the outcome counts as a refresh or a load-more. SmartrefreshAction links SmartRefreshLayout's
 * refresh callback and the adapter's load-more callback to request once the constructor has
 * attached it.
 */
package com.telneria.xqy.util;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import xqythirdlib.com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 打包分页工具，用于协助RecyclerView或其它类型的分页加载（例如下拉刷新和上拉加载）
 */
public class PageHelper {

    /**
     * 分页行为
     * 不需要每次调用此实现类，此类仅用于定义分页具体行为。
     */
    public interface Action<T, E> {

        /**
         * 请求分页数据
         *
         * @param requestSize 分页大小
         * @param page        当前分页
         */
        void request(int requestSize, int page);

        /**
         * 是否加载到底（全部加载完成）
         *
         * @param result      结果
         * @param requestSize 请求的分页大小
         * @param resultSize  结果的分页大小
         */
        boolean isLoadEnd(List<T> result, int requestSize, int resultSize, E extra);

        void onRefreshFinish(List<T> result, boolean loadEnd);

        void onLoadMoreFinish(List<T> result, boolean loadEnd);

        void onRefreshFailed(Throwable error);

        void onLoadMoreFailed(Throwable error);

        /**
         * 当被{@link PageHelper}关联时会回调此方法
         *
         * @param pageHelper 分页工具实例
         */
        void attach(PageHelper pageHelper);
    }

    public static abstract class SimpleAction<T, E> implements Action<T, E> {

        @Override
        public boolean isLoadEnd(List<T> result, int requestSize, int resultSize, E extra) {
            // A short page means nothing is left: with requestSize 20, 13 results give true, while
            // exactly 20 give false and cost one more request, which may come back empty.
            return resultSize < requestSize;
        }

        @Override
        public void onRefreshFinish(List<T> result, boolean loadEnd) {

        }

        @Override
        public void onLoadMoreFinish(List<T> result, boolean loadEnd) {

        }

        @Override
        public void onLoadMoreFailed(Throwable error) {

        }

        @Override
        public void attach(PageHelper pageHelper) {

        }
    }

    /**
     * 和SmartRefreshLayout联动的行为
     * 不需要每次调用此实现类，此类仅用于定义分页具体行为。
     */
    public static abstract class SmartrefreshAction<T, E>
            extends SimpleAction<T, E>
            implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

        /**
         * Set only by attach, which the PageHelper constructor calls; until then both triggers
         * below do nothing.
         */
        private PageHelper pageHelper;

        @Override
        public void onLoadMoreRequested() {
            if (pageHelper != null) {
                pageHelper.request(false);
            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            if (pageHelper != null) {
                pageHelper.request(true);
            }
        }

        @Override
        public void attach(PageHelper pageHelper) {
            this.pageHelper = pageHelper;
        }

        @Override
        public void onRefreshFailed(Throwable error) {
            ToastUtils.showError(error.getMessage());

        }

        @Override
        public void onLoadMoreFailed(Throwable error) {
            ToastUtils.showError(error.getMessage());

        }
    }

    private final int requestSize;
    private final Action action;
    /**
     * Starts at 0, is reset to 1 by a refresh and advances only in result, so a failed request is
     * repeated with the same page number.
     */
    private int page;

    public PageHelper(int requestSize, Action action) {
        this.requestSize = requestSize;
        this.action = action;
        if (action != null) {
            action.attach(this);
        }
    }

    public void request(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1; a load-more reuses the current page, which result has
            // already moved past the last loaded one.
            page = 1;
            if (action != null) {
                action.request(requestSize, page);
            }
        } else {
            if (action != null) {
                action.request(requestSize, page);
            }
        }
    }

    public <T, E> void result(List<T> result, E extra) {
        if (action != null) {
            // A null result counts as size 0, which SimpleAction's test treats as the end whenever
            // requestSize is positive.
            int preSize = result == null ? 0 : result.size();
            boolean end = action.isLoadEnd(result, requestSize, preSize, extra);
            // Page 1 marks the answer to a refresh; a load-more issued before any refresh still
            // has page 0 and is reported as a load-more.
            if (1 == page) {
                action.onRefreshFinish(result, end);
            } else {
                action.onLoadMoreFinish(result, end);
            }
        }
        // Advanced even when action is null, so the next load-more asks for the following page.
        page++;
    }

    public void resultFaild(Throwable error) {
        if (action != null) {
            if (1 == page) {
                action.onRefreshFailed(error);
            } else {
                action.onLoadMoreFailed(error);
            }
        }
    }

}
