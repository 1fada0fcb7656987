/*
 * Binds signing-contract rows by handing all image loading to an external OnViewDisplayListener,
 * so the adapter itself never reads the SignData item.
 */
package com.telneria.xfh.ui.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.telneria.xfh.R;
import com.telneria.xfh.interfaces.OnViewDisplayListener;
import com.telneria.xfh.ui.home.data.SignData;
import com.telneria.xfh.utils.DebugLog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SignContractImageAdapter extends BaseQuickAdapter<SignData, BaseViewHolder> {
    private OnViewDisplayListener onViewDisplayListener;

    public void setOnViewDisplayListener(OnViewDisplayListener onViewDisplayListener) {
        this.onViewDisplayListener = onViewDisplayListener;
    }

    public SignContractImageAdapter(List<SignData> data) {
        super(R.layout.xfh_item_sign_agree_contract_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignData item) {
        // Without a listener a row is bound with nothing loaded. With one, each bind passes the
        // row's image view, its current layout position and its rl_container group so the caller
        // can fill them.
        if (onViewDisplayListener != null) {
            DebugLog.e("sjz===onLoadImge");
            onViewDisplayListener.onLoadImge((ImageView) helper.getView(R.id.iv), helper.getLayoutPosition(),
                    (ViewGroup) helper.getView(R.id.rl_container));
        }
    }
}
