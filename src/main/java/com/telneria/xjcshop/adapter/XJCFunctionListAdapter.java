/*
 * Fills a row of function shortcuts, each showing an icon and a name, and routes a tap to the
 * target described by that function's model. The adapter is its own click listener. Taps are
 * throttled per view and then passed to XJCDataJumpHelper.jumpByData.
 */
package com.telneria.xjcshop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrenex.slbase.imageloader.ImageLoaderManager;
import com.obrenex.slui.adapter.BaseBindingAdapter;
import com.obrenex.slui.adapter.ViewHolder;
import com.obrenex.slutils.FastClickUtil;
import com.telneria.xjcshop.R;
import com.telneria.xjcshop.helper.XJCDataJumpHelper;
import com.telneria.xjcshop.model.XJCFunctionModel;

import java.util.List;

public class XJCFunctionListAdapter extends BaseBindingAdapter<XJCFunctionModel> implements BaseBindingAdapter.OnItemClickListener {
    public XJCFunctionListAdapter(Context context, List<XJCFunctionModel> list, Integer... layoutIds) {
        super(context, list, layoutIds);
        setOnItemClickListener(this);
    }

    @Override
    public void onBindData(ViewHolder holder, int position, XJCFunctionModel item) {
        ImageLoaderManager
                .getInstance()
                .displayImageForView(((ImageView) holder.getView(R.id.iv_function)), item.getIconLogo(), R.mipmap.xjc_placeholder_function, R.mipmap.xjc_placeholder_function);

        // The icon name serves both as the visible label and, on tap, as the title passed to the
        // jump.
        holder.setTextView(R.id.tv_function, item.getIconName());
    }

    @Override
    public void onItemClick(BaseBindingAdapter adapter, View view, int position) {
        // When FastClickUtil reports a fast click on this view, the method returns early, so
        // repeated taps do not trigger the jump again.
        if (FastClickUtil.isFastClick(view)) {
            return;
        }
        XJCFunctionModel data = mData.get(position);
        // The model's address type, address, login state and screen state drive the jump. The
        // navigation state is fixed at 1 here, whereas banner taps in the home list pass the
        // banner's own value.
        XJCDataJumpHelper.jumpByData(mContext, data.getAddressType(), data.getAddress(), data.getLoginState(), data.getIconName(), 1,data.getScreenState());
    }
}
