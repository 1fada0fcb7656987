/*
 * Screen for arranging home channels in two four-column grids, with the user's shown channels on
 * top and the remaining channels below. On start, both lists are loaded through AddChnnelHelpKt
 * and the entry at selectPos is marked selected. Outside edit mode, tapping a top channel posts an
 * AddChannelEvent on the "hac" bus and closes the screen. In edit mode, taps move channels between
 * the two lists. Edit mode is toggled by the edit button or entered by starting a long-press drag.
 * Leaving it sends the new order to the view model, and once the answer arrives both lists are
 * saved and a target position is posted.
 */
package com.telneria.module_home.ui.home.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.common.base.activity.BaseVMActivity;
import com.telneria.common.base.viewmodel.BaseViewModel;
import com.telneria.common.model.ChannelModel;
import com.telneria.common.public_business.AddChnnelHelpKt;
import com.telneria.common.serveice.SC;
import com.telneria.common.utils.ScreenUtils;
import com.telneria.common.utils.StatusBarUtils;
import com.telneria.common.utils.ToastUtils;
import com.telneria.common.view.dragview.pagegrid.PagerTouchHelper;
import com.telneria.export.mine.IUserService;
import com.telneria.module_home.R;
import com.telneria.module_home.event.AddChannelEvent;
import com.telneria.module_home.model.ChannelData;
import com.telneria.module_home.model.EditChannelRequestModel;
import com.telneria.module_home.ui.home.adapter.CustomChannel2Adapter;
import com.telneria.module_home.ui.home.fragment.RecommendV2Fragment;
import com.telneria.module_home.viewmodels.AddHomeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddHomeChannelActivity extends BaseVMActivity {

    int selectPos = 0;

    RecyclerView recyclerViewMy;
    RecyclerView recyclerViewAll;
    TextView tvTopTitle;
    TextView tvEdit;
    private ObservableArrayList<ChannelModel> mMyChannel = new ObservableArrayList<>();
    private ObservableArrayList<ChannelModel> mAllChannel= new ObservableArrayList<>();

    private CustomChannel2Adapter mMyAdapter;
    private CustomChannel2Adapter mAllAdapter ;
    String selectId;
    private boolean isEdit;
    private AddHomeViewModel mHomeViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so any call to getViewModel made during the base class's
        // onCreate gets this instance rather than null.
        mHomeViewModel = new ViewModelProvider(this).get(AddHomeViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseViewModel getViewModel() {
        return mHomeViewModel;
    }

    @Override
    protected void initViewObserver() {
    }
    @Override
    protected void initialize(Bundle savedInstanceState) {
        setStatusBarMode(StatusBarUtils.StatusBarMode.DARK);
        initGap();
        tvEdit= findViewById(R.id.tv_edit);
        tvTopTitle= findViewById(R.id.tv_title_top);
        recyclerViewMy= findViewById(R.id.recyclerView_my);
        recyclerViewAll= findViewById(R.id.recyclerView_all);
        // Only installs the click listener here; its handler later uses mMyAdapter, which
        // initViews creates on the next line.
        onTvEditClicked();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_channel;
    }

    private void initGap() {
        initStatusBarBorder();
        findViewById(R.id.close_btn).setOnClickListener(v -> {
            // Passes whether the screen is still in edit mode, i.e. whether the latest order was
            // not yet submitted, into RecommendV2Fragment's auto-refresh flag.
            RecommendV2Fragment.Companion.setAutoRefresh(isEdit);
            finish();
        });
    }

    /**
     * Drag handling for the top grid. It reads mMyChannel and isEdit at gesture time rather than
     * at construction, so it is safe as a field initializer.
     */
    private final PagerTouchHelper mItemTouchHelper = new PagerTouchHelper(new PagerTouchHelper.Callback() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // A dragged item is shown half transparent; clearView restores full opacity when the
            // gesture ends.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
                viewHolder.itemView.setAlpha(0.5f);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setAlpha(1.0f);
            viewHolder.getAdapterPosition();
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Channels coded "recommend" or "follow" get no movement flags, so they cannot be
            // picked up. Every other channel may move in all four directions, because the grid
            // wraps, and swiping is disabled by the 0 swipe flags.
            if("recommend".equals(mMyChannel.get(viewHolder.getLayoutPosition()).getCode())
                    ||"follow".equals(mMyChannel.get(viewHolder.getLayoutPosition()).getCode())){
                return 0;
            }
            return makeMovementFlags(ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT,0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Dropping onto a "recommend" or "follow" slot is refused, so those channels stay
            // where they are.
            if("recommend".equals(mMyChannel.get(toPosition).getCode())
                    ||"follow".equals(mMyChannel.get(toPosition).getCode())){
                return false;
            }
            
            // Adjacent swaps shift the dragged item one step at a time. For example, from 2 to 5
            // swaps (2,3), (3,4) and (4,5), so the item lands at 5 and items 3 to 5 each move up
            // one slot.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mMyChannel, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mMyChannel, i, i - 1);
                }
            }
            mMyAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Has a side effect: each time it is asked while not editing, it switches to edit
            // mode, clears the selection and updates the header and adapter.
            if(!isEdit){
                isEdit = true;
                clearSelect();
                changeTitleImgOrText();
            }
            return true;
        }
    });

    protected void initViews() {
        setData();
        // Only the entry at selectPos is marked selected, and its code is stored in selectId. If
        // selectPos is outside the list, nothing is selected and selectId stays null.
        for (int i = 0; i < mMyChannel.size(); i++) {//选中 selectPos 对应的频道
            if (selectPos == i) {
                selectId = mMyChannel.get(selectPos).getCode();
            }
            mMyChannel.get(i).setSelect(selectPos == i ? true : false);

        }

        initRV(recyclerViewMy);
        initRV(recyclerViewAll);

        mMyAdapter = new CustomChannel2Adapter(mMyChannel);
        mMyAdapter.addChildClickViewIds(com.telneria.module_home.R.id.ll);
        recyclerViewMy.setAdapter(mMyAdapter);
        mItemTouchHelper.attachToRecyclerView(recyclerViewMy);
        mAllAdapter = new CustomChannel2Adapter(mAllChannel);
        mAllAdapter.addChildClickViewIds(com.telneria.module_home.R.id.ll);
        recyclerViewAll.setAdapter(mAllAdapter);
        // The lower grid is always in edit state; only the top adapter's edit state follows
        // isEdit, through changeTitleImgOrText.
        mAllAdapter.setEdit(true);


        mMyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Type 0 marks a tap in the top grid and type 1 a tap in the lower grid, as
            // onItemClick expects.
            onItemClick(0, position);
        });
        mAllAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemClick(1, position);
        });
    }

    private void initRV(RecyclerView recyclerViewMy) {
        recyclerViewMy.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerViewMy.setPadding(ScreenUtils.dp2px(10f),0,ScreenUtils.dp2px(10f),0);
        // The decoration is added only when none exists, so calling this again does not stack
        // gaps. The 5dp on each side gives 10dp between neighbours, next to the 10dp side padding.
        if (recyclerViewMy.getItemDecorationCount() == 0)
            recyclerViewMy.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.left = ScreenUtils.dp2px(5f);
                    outRect.right = ScreenUtils.dp2px(5f);
                    outRect.top = ScreenUtils.dp2px(6f);
                    outRect.bottom = ScreenUtils.dp2px(6f);
                }
            });
    }

    //设置频道数据
    private void setData() {
        mMyChannel.addAll(AddChnnelHelpKt.getChannelListShow());
        mAllChannel.addAll(AddChnnelHelpKt.getMoreChannelListData());
    }

    public void onTvEditClicked() {
        tvEdit.setOnClickListener(v -> {
            // Only leaving edit mode submits the list; entering it just flips the flag before the
            // header is redrawn.
            if (isEdit) {
                isEdit = false;
                editList();

            } else {
                isEdit = true;
            }
            changeTitleImgOrText();
        });
    }

    private void editList() {
        List<ChannelData> arrayList = new ArrayList<>();
        int index = 0;
        for (ChannelModel bean : mMyAdapter.getData()) {
            // Each channel is paired with its current index, 0, 1, 2 and so on, so the request
            // carries the displayed order.
            ChannelData channelData = new ChannelData(index++, bean.getId());
            arrayList.add(channelData);
        }
        List companies = SC.get(IUserService.class).getUserManager().getUserCompany();
        // Sent as 1 when the user has at least one company and 0 when the list is null or empty.
        boolean isOpenService = companies != null && companies.size()> 0 ;
        EditChannelRequestModel requestModel = new EditChannelRequestModel( isOpenService ?1:0, arrayList,5);
        // Saving waits for the view model's LiveData to emit, which is observed with this activity
        // as lifecycle owner. A response that arrives after the screen is destroyed is therefore
        // not delivered.
        mHomeViewModel.editChannelList(requestModel).observe(AddHomeChannelActivity.this, answer -> {
            saveData();
        });
    }
    //保存频道数据
    private void saveData() {
        AddChnnelHelpKt.saveChannelListShow(mMyAdapter.getData());          //已选的频道
        AddChnnelHelpKt.saveMoreChannelListData(mAllAdapter.getData());      //更多频道
        int pos =0;
        // pos ends at the last "recommend" entry, or stays 0 if there is none; type 1 goes with
        // this case.
        for (int i=0;i<mMyChannel.size();i++){
            if("recommend".equals(mMyChannel.get(i).getCode())){
                pos =i;
            }
        }

        int type = 1;
        for (int i=0;i<mMyChannel.size();i++){
            // Index 0 is skipped, and the check uses ==, so it matches the String object held in
            // selectId. For example, with [recommend, follow, news] and selectId taken from news,
            // pos becomes 2 and type 2.
            if(i!=0 && selectId == mMyChannel.get(i).getCode()){
                pos =i;
                type = 2;
            }
        }
        ToastUtils.INSTANCE.shortToast("编辑成功");
        LiveEventBus.get("hac").post(new AddChannelEvent(pos,type));
    }

    //修改头部布局
    private void changeTitleImgOrText() {

        if (isEdit) {
            // Entering edit mode always drops the current selection and posts the recommend
            // position.
            clearSelect();
            tvEdit.setText("保存");
            tvTopTitle.setText(getString(R.string.home_channel_tips_edit));
        } else {
            tvTopTitle.setText(getString(R.string.home_channel_tips_click));
            tvEdit.setText("编辑");
        }
        mMyAdapter.setEdit(isEdit);
    }

    //type：0 我的频道，1 更多频道
    //position:位置
    private void onItemClick(int type, int position) {
        if (type == 0) {       //顶部删除
            if (isEdit) {
                // Only channels whose fixed position is 0 can be removed. The removal is not sent
                // until editing ends, unlike an addition, which calls editList at once.
                if (mMyAdapter.getData().get(position).getFixedPosition() == 0) {
                    ChannelModel channelBean = mMyAdapter.getData().get(position);
                    // Item type 1 marks a channel as belonging to the lower list; 0 is set when
                    // one moves up.
                    channelBean.setItemType(1);
                    mMyAdapter.getData().remove(position);
                    mAllAdapter.getData().add(channelBean);
                    mMyAdapter.notifyDataSetChanged();
                    mAllAdapter.notifyDataSetChanged();
                }
            } else {
                // Outside edit mode, a tap means open this channel: its position is posted with
                // type 0 and the screen closes.
                LiveEventBus.get("hac").post(new AddChannelEvent(position,0));
                finish();
            }
        } else {       //底部添加
            ChannelModel channelBean = mAllAdapter.getData().get(position);
            channelBean.setItemType(0);
            mAllAdapter.getData().remove(position);
            mMyAdapter.getData().add(channelBean);
            mMyAdapter.notifyDataSetChanged();
            mAllAdapter.notifyDataSetChanged();
            editList();
        }
    }

    private void clearSelect(){
        selectId ="";
        // Unselects the previously selected entry; the index check keeps an out-of-range selectPos
        // from being read.
        for (int i = 0; i < mMyChannel.size(); i++) {
            if (selectPos == i) {
                mMyChannel.get(selectPos).setSelect(false);
            }
        }
        // selectPos moves to the last "recommend" entry, or keeps its value if there is none, and
        // that position is posted with type 0.
        for (int i = 0; i < mMyChannel.size(); i++) {
            if ("recommend".equals(mMyChannel.get(i).getCode())) {
               selectPos = i;
            }
        }
        LiveEventBus.get("hac").post(new AddChannelEvent(selectPos,0));
    }

    @Override
    public void onBackClick() {
    }
}
