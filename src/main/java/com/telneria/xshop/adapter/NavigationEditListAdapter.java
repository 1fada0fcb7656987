/*
 * Binds navigation entries as an icon plus a name, with an edit badge that shows only in edit
 * mode. The badge shows a minus when the entry is already added and a plus otherwise. A tap,
 * throttled by FastClickUtils, asks the callback to remove or add the entry in edit mode, tagged
 * with dataType. Outside edit mode it navigates through BannerNavigationJumpHelper using the
 * entry's address fields.
 */
package com.telneria.xshop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.util.FastClickUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.helper.BannerNavigationJumpHelper;
import com.telneria.xshop.model.response.NavigationNewBean;
import com.telneria.xshop.navigation.NavigationViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NavigationEditListAdapter extends BaseQuickAdapter<NavigationNewBean, BaseViewHolder> {

    /**
     * 数据分类，2 为全部列表中内层列表
     */
    private int dataType;


    private NavigationViewModel.NavigationViewCallBack callBack;

    private boolean isEdit;

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public NavigationEditListAdapter(int dataType,int layoutResId, List<NavigationNewBean> data, NavigationViewModel.NavigationViewCallBack callBack) {
        super(layoutResId, data);
        this.dataType=dataType;
        this.callBack=callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationNewBean data) {
         //id 为 -1 的"更多"项使用固定图片
        if (!TextUtils.isEmpty(data.getId())&&data.getId().equals("-1")){

            // A fixed remote image is loaded for that entry, with the local "more" mipmap as both
            // placeholder and error image.
            ImageLoaderManager.getInstance().displayImageForView((ImageView) helper.getView(R.id.iv_navigation_img),"https://images.example/app/images/more.png",R.mipmap.icon_main_funtion_more,R.mipmap.icon_main_funtion_more);
        }else {
            // All other entries load their server logo through Glide, with the edit placeholder
            // mipmap shown while loading and on error.
            Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.icon_navigation_placeholder_edit).error(R.mipmap.icon_navigation_placeholder_edit))
                    .load(data.getServerLogo())
                    .into(((ImageView) helper.getView(R.id.iv_navigation_img)));
        }
        //编辑按钮逻辑添加
        if (isEdit){
            helper.setVisible(R.id.iv_edit,true);
        }else {
            helper.setVisible(R.id.iv_edit,false);
        }
        // The badge icon is chosen even while the badge is hidden, so it is already correct when
        // edit mode turns on.
        if (data.isAdd()){
            helper.setImageResource(R.id.iv_edit,R.mipmap.icon_navigation_subtract);
        }else {
            helper.setImageResource(R.id.iv_edit,R.mipmap.icon_navigation_add);
        }


        ((TextView) helper.getView(R.id.tv_navigation_name)).setText(!TextUtils.isEmpty(data.getAddressName())?data.getAddressName():data.getServerName());
        /**
         * 设置item点击事件：编辑状态下增删导航，否则按地址跳转
         */
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that FastClickUtils rejects as too quick do nothing at all.
                if (FastClickUtils.isCanClick(getContext(),view)) {
                    if (isEdit){
                        // With no callback, taps in edit mode are ignored.
                        if (callBack!=null){
                            if (data.isAdd()){
                              // An entry that is already added is removed and one that is not is
                              // added; the adapter itself never flips isAdd.
                              callBack.reduceNavigation(dataType,data);
                            }else {
                              callBack.addNavigation(dataType,data);
                            }
                        }
                    }else {
                        // Every navigation detail, including the login state and the navigation
                        // and screen states, comes straight from the tapped entry.
                        BannerNavigationJumpHelper.navigationJump(getContext(), data.getAddressType(), data.getAddress(), data.getLoginState(), !TextUtils.isEmpty(data.getAddressName()) ? data.getAddressName() : data.getServerName(), (data.getNavigationState()), data.getScreenState());
                    }

                }
            }
        });

    }

}
