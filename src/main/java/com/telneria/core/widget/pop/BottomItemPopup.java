/*
 * Shows a list of strings in a popup anchored to the bottom of the screen, with an optional title
 * and a button that closes it. The constructor inflates the layout, hides the title when it is
 * empty and binds the list to the nested adapter. A tap on a row reaches onItemClick, which passes
 * the position and text to the listener set through setOnItemClick and then closes the popup.
 */
package com.telneria.core.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.commonHrm.utils.ScreenUtils;
import com.telneria.core.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BottomItemPopup extends BasePopupWindow implements OnItemClickListener {
    TextView                           mTvTitle;
    RecyclerView                       mRecyclerView;
    private String                     mTitle;
    private List<String>               mList;
    private BottomItemPopup.OnItemClick mOnItemClick;


    public BottomItemPopup(Context context, String title, List<String> list) {
        // setContentView has to run first, because the findViewById lookups below read from
        // getContentView.
        super(context); setContentView(onCreateContentView());
        mTvTitle = getContentView().findViewById(R.id.tv_title);
        mRecyclerView = getContentView().findViewById(R.id.recyclerView);
        mTitle = title;
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        mList = list;
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The adapter is told whether a title is showing, so each row can decide whether to show
        // its separator view.
        BottomItemAdapter mBottomItemAdapter = new BottomItemAdapter(!TextUtils.isEmpty(mTitle), R.layout.view_item_bottom_item_popup, mList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mBottomItemAdapter);
        mBottomItemAdapter.setOnItemClickListener(this);
        getContentView().findViewById(R.id.btn).setOnClickListener(view -> dismiss());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.view_bottom_item_popup);
    }

    /**
     * The content slides up from 350 dp below its resting place to its place over 200 ms; the
     * dismiss animation plays the same move in reverse.
     */
    @Override protected Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, ScreenUtils.dp2px(350), 0);
        animation.setDuration(200);
        return animation;
    }

    @Override protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, ScreenUtils.dp2px(350));
        animation.setDuration(200);
        return animation;
    }
    public BottomItemPopup setOnItemClick(BottomItemPopup.OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
        return this;
    }

    /**
     * When no listener is set, tapping a row does nothing and the popup stays open; only the
     * button then closes it.
     */
    @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mOnItemClick != null) {
            // The cast holds because the adapter's data is the List<String> passed to the
            // constructor.
            mOnItemClick.onItemClick(position, (String) adapter.getData().get(position));
            dismiss();
        }
    }

    public interface OnItemClick {
        void onItemClick(int position, String text);
    }

    private static class BottomItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private boolean isShowTitle;

        public BottomItemAdapter(boolean isShowTitle, int layoutResId, List<String> data) {
            super(layoutResId, data);
            this.isShowTitle = isShowTitle;
        }

        @Override protected void convert(BaseViewHolder holder, String s) {
            // R.id.view is gone when a title is shown, or for the row at position 0. For example,
            // with no title, row 0 hides it while rows 1 and later show it.
            holder.setText(R.id.btn, s).setGone(R.id.view, isShowTitle || holder.getLayoutPosition() == 0);
        }
    }
}
