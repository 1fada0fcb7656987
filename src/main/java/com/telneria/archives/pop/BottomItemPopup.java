/*
 * Bottom popup that lists strings under an optional title. The constructor sets the content view,
 * binds views, shows the title or hides it when it is empty, and fills a vertical RecyclerView
 * with BottomItemAdapter. Tapping a row reports its position and text to the OnItemClick callback
 * and dismisses the popup, while the bottom button only dismisses it. The popup slides in from
 * 350dp below and slides back out, each over 200ms.
 */
package com.telneria.archives.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.R;
import com.telneria.commonHrm.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Description: 底部弹出
 */
public class BottomItemPopup extends BasePopupWindow implements OnItemClickListener {

    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private String mTitle;
    private List<String> mList;

    public BottomItemPopup(Context context, String title, List<String> list) {
        // The content view must be set first, because the findViewById lookups that follow search
        // inside it.
        super(context); setContentView(onCreateContentView());
        findViewById();
        setOnClickListener();
        mTitle = title;
        //标题为空,则不显示
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }

        mList = list;

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The adapter is told whether the title is shown so it can decide the visibility of the
        // extra view on the first row.
        BottomItemAdapter bottomItemAdapter = new BottomItemAdapter(!TextUtils.isEmpty(mTitle),
                R.layout.view_item_bottom_item_popup, mList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(bottomItemAdapter);
        bottomItemAdapter.setOnItemClickListener(this);

    }

    private void findViewById() {
        mTvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    private void setOnClickListener() {
        findViewById(R.id.btn).setOnClickListener((v) -> {
            dismiss();
        });
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_bottom_item_popup);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The popup starts 350dp below its resting place and moves up to y offset 0.
        TranslateAnimation showAnimation = new TranslateAnimation(0f, 0f, ScreenUtils.dp2px(350f), 0f);
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverse of the show animation: the popup moves from 0 to 350dp down.
        TranslateAnimation dismissAnimation = new TranslateAnimation(0f, 0f, 0f, ScreenUtils.dp2px(350f));
        dismissAnimation.setDuration(200);
        return dismissAnimation;
    }


    public interface OnItemClick {
        void onItemClick(int position, String s);
    }

    private OnItemClick mOnItemClick;

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BottomItemPopup setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        return this;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no callback set, a tap does nothing and the popup stays open.
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(position, (String) adapter.getData().get(position));
            dismiss();
        }
    }

    private class BottomItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private boolean isShowTitle;

        public BottomItemAdapter(boolean isShowTitle, int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
            this.isShowTitle = isShowTitle;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // setGone hides R.id.view when its condition is true, so the view is visible only on
            // row 0 when there is no title. For example, with an empty title only the first row
            // shows it, and with a title no row does.
            helper.setText(R.id.btn, item).
                    setGone(R.id.view, isShowTitle || helper.getLayoutPosition() != 0);
        }
    }
}
