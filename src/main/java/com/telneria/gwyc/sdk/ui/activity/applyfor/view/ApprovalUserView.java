/*
 * Shows staff entries in a four-column grid and forwards the staff, limit, request-code and title
 * calls to an OnCarAddAdapter built from buildDefault(). All three constructors run initView. It
 * inflates the layout into this view and sets up the grid. It adds a decoration that spaces items
 * and draws an arrow bitmap beside each item but the last visible one. The note setters act on
 * TextView fields of this view.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.OnCarAddAdapter;
import com.telneria.gwyc.sdk.utils.ScreenUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;

import java.util.List;

public class ApprovalUserView extends LinearLayout {
    private TextView tvTitle, tvNote, tvRequreNote;

    private RecyclerView recyclerViewApprovalUser;
    private OnCarAddAdapter onCarAddApapter;
    private OnItemAdd onItemAdd;
    private boolean isFirst = true;
    private boolean isShowButton;

    public ApprovalUserView(Context context) {
        super(context);
        initView();
    }

    public ApprovalUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApprovalUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 初始化布局
        LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_item_pre_tax_deducation_operation_approval,this);
        recyclerViewApprovalUser = (RecyclerView) findViewById(R.id.recycler_view);
        onCarAddApapter = new OnCarAddAdapter(OnCarAddAdapter.buildDefault());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        ViewUtils.removeRecycletemDecoration(recyclerViewApprovalUser);
        // Both are 12dp in pixels: itemWidth is the right-hand gap after each item, and marginTop
        // lifts the arrow above the item's vertical centre.
        int itemWidth = ScreenUtils.dpToPx(getContext(), 12);
        int marginTop = ScreenUtils.dpToPx(getContext(), 12);
        recyclerViewApprovalUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            Paint paint;
            Bitmap bitmap;

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                if (paint == null) {
                    paint = new Paint();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xffff0000);
                }
                int childCount = parent.getChildCount();
                // Runs to childCount - 1, so the last visible child gets no arrow; with 4 visible
                // children, arrows follow children 0, 1 and 2.
                for (int i = 0; i < childCount - 1; i++) {
                    View childAt = parent.getChildAt(i);
                    int left = childAt.getRight();
                    int top = childAt.getTop();
                    int right = left;
                    // Decoded on the first draw and reused after that.
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.gwycsdk_show_staff_nex);
                    }
                    // The arrow's left edge is the child's right edge, inside the gap; its top is
                    // the child's middle minus 12dp, e.g. a 100px child at top 0 at density 3
                    // gives 50 - 36 = 14.
                    c.drawBitmap(bitmap, right, top + childAt.getHeight() / 2 - marginTop, null);
                }
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // If the adapter has no items, itemCount - 1 is -1, which equals NO_POSITION, so a
                // view without a position then gets no gap.
                int adapterPosition = parent.getChildAdapterPosition(view);
                // An adapter position is compared with the adapter item count, so only the last
                // item gets no gap.
                if (adapterPosition == state.getItemCount() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, itemWidth, 0);
                }
            }
        });
        recyclerViewApprovalUser.setLayoutManager(gridLayoutManager);
        recyclerViewApprovalUser.setAdapter(onCarAddApapter);

    }

    /**
     * The title goes to the adapter, not to a TextView in this view.
     */
    public void setTitle(String content) {
        onCarAddApapter.setTitle(content);
    }

    public void setIsShowButton(boolean td) {
        isShowButton = td;
        onCarAddApapter.setIsShow(td);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setNote(String content) {
        tvNote.setText(content);
    }

    public void setRequireNoteVisible(int visible) {
        tvRequreNote.setVisibility(visible);
    }

    public void setNoteBackground(Drawable drawable) {
        tvNote.setBackgroundDrawable(drawable);
    }

    public void setNoteColor(int color) {
        tvNote.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setRequestCode(int requestCode) {
        onCarAddApapter.setRequestCode(requestCode);
    }

    public void setUnableChoose(List<StaffEntity> mList) {
        onCarAddApapter.setUnableChooseLimit(mList);
    }

    public void setLimitSize(int limitSize) {
        onCarAddApapter.setLimitSize(limitSize);
    }

    public void setLimit(boolean isLimit) {
        onCarAddApapter.setLimit(isLimit);
    }
    public void notifyDataSetChanged(){
        onCarAddApapter.notifyDataSetChanged();
    }
    public void addStaffs(List<StaffEntity> mList){
        onCarAddApapter.addStaffs(mList);
    }
    public List<StaffEntity> getStaffs(){
        return onCarAddApapter.getStaffs();
    }
    public void setStaffs(List<StaffEntity> mList,boolean isCover){
        onCarAddApapter.setStaffs(mList,isCover);
    }
}
