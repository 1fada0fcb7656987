/*
 * Renders navigation groups. Each row holds a title, an inner four-column grid of that group's
 * entries, and a divider that is hidden on the last row. Every bind builds a new
 * NavigationEditListAdapter with dataType 2 and the shared callback and edit flag, so setEdit,
 * which rebinds all rows, switches every inner grid at once.
 */
package com.telneria.xshop.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slutils.PixUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.model.response.NavigationClassifyDataBean;
import com.telneria.xshop.navigation.NavigationViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NavigationAllListAdapter extends BaseQuickAdapter<NavigationClassifyDataBean, BaseViewHolder> {

   /**
    * The callback is never called here; it is handed to each inner adapter for add and remove
    * taps.
    */
   private NavigationViewModel.NavigationViewCallBack callBack;

    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public NavigationAllListAdapter(int layoutResId, List<NavigationClassifyDataBean> data, NavigationViewModel.NavigationViewCallBack callBack) {
        super(layoutResId, data);
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationClassifyDataBean data) {
        helper.setText(R.id.tv_title,data.getGroupName());
        RecyclerView recyclerView=helper.itemView.findViewById(R.id.rv_list);
        // The tag marks a recycled inner RecyclerView as already set up, so the layout manager and
        // decoration are added once. Without it, each rebind would stack another decoration and
        // widen the gaps. Only whether the tag is null is checked, not which group id it holds.
        if (recyclerView.getTag()==null){
            recyclerView.setHasFixedSize(false);//避免错行
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4, GridLayoutManager.VERTICAL,false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // 5 dp on every side of each cell gives 10 dp between neighbors.
                    outRect.set(PixUtils.dp2px(5), PixUtils.dp2px(5), PixUtils.dp2px(5), PixUtils.dp2px(5));
                }
            });
            recyclerView.setTag(data.getGroupId());
        }
        // A fresh inner adapter per bind means its edit state always comes from this adapter's
        // current isEdit.
        NavigationEditListAdapter navigationEditListAdapter=new NavigationEditListAdapter(2,R.layout.index_item_navigation_list,data.getBeanList(),callBack);
        recyclerView.setAdapter(navigationEditListAdapter);
        // setEdit refreshes the inner adapter, so the new state shows as soon as it is attached.
        navigationEditListAdapter.setEdit(isEdit);
        View view = helper.getView(R.id.v_divider_line);
        // For example, with three groups, layout position 2 hides its divider and positions 0 and
        // 1 show theirs.
        if (helper.getLayoutPosition()==getData().size()-1){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
