/*
 * Video list fragment inside VideoDetailActivity that pages one item at a time, seeded from the
 * launch intent. initIntent hands the caller's videos and page number to the activity-scoped view
 * model. initView sets up snap paging and jumps to the start position. onPageSelected updates the
 * activity title and preloads the next page.
 */
package com.obrenex.slvideo.ui.detail;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.view.recyclerview.PageChangeListenerHelper;
import com.obrenex.slutils.LogUtils;
import com.obrenex.slvideo.model.Video;
import com.obrenex.slvideo.model.viewmodel.VideoListViewModel;
import com.obrenex.slvideo.ui.list.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoListDetailFragment extends VideoListFragment implements PageChangeListenerHelper.OnPageChangeListener {

    public List<Video> initData = new ArrayList<>();
    public int currentPosition;
    public boolean singleItem;

    @Override
    public String getPageName() {
        return singleItem ? "videoSingle" : "videoDetail";
    }

    @Override
    public void initIntent() {
        super.initIntent();
        // initData is null when the extra is absent; the seeding below is then skipped.
        initData = getActivity().getIntent().getParcelableArrayListExtra(VideoDetailActivity.KEY_INIT_DATA);
        currentPosition = getActivity().getIntent().getIntExtra(VideoDetailActivity.KEY_CURRENT_POSITION, 0);
        singleItem = getActivity().getIntent().getBooleanExtra(VideoDetailActivity.KEY_SINGLE_ITEM, false);

        int pageNo = getActivity().getIntent().getIntExtra(VideoDetailActivity.KEY_INIT_PAGENO, 1);
        if (initData != null) {
            // Scoped to the hosting activity, so this list state lives as long as the detail
            // screen.
            VideoListViewModel viewModel = ViewModelProviders.of(getActivity()).get(VideoListViewModel.class);
            viewModel.setUseInitData(initData, pageNo);
            // Requires currentPosition to be inside initData.
            LogUtils.e("cys", "from detail current video is:" + initData.get(currentPosition).hashCode());
        }
    }

    @Override
    public void initView() {
        super.initView();
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        setRefreshEnable(false);
        // A single video has no further pages to load.
        setLoadMoreEnable(!singleItem);
        mRecyclerView.scrollToPosition(currentPosition);
        // PageChangeListenerHelper reports each snapped page back to onPageSelected.
        mRecyclerView.addOnScrollListener(new PageChangeListenerHelper(snapHelper, this));
    }


    @Override
    public void onPageSelected(int position) {
        if (position < getData().size()) {
            Video video = getData().get(position);
            if (getActivity() != null) {
                getActivity().setTitle(video.source);
            }
        }
        // Preloads when the page five from the end is reached: with 20 items, landing on index 15
        // triggers it. Only that exact index fires, so a list of five items loads at index 0, and
        // a shorter list never loads.
        if (position == (getData().size() - 5)) {
            onLoadMore(null);
            LogUtils.e("cys", "提前加载下一页");
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onResult(List<Video> data) {
        super.onResult(data);
        // The first result arrives without any scroll, so the title for the start page is set here
        // by hand.
        if (!isLoadMore) {
            onPageSelected(currentPosition);
        }
    }
}
