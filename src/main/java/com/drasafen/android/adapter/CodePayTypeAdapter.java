/*
 * Lists IOU credit lines and wallet accounts as selectable payment rows and tracks which one is
 * chosen. The chosen flag lives on the data beans themselves. choose can set it on the given row,
 * but only when that row's available balance is positive, and clears it on every other row, then
 * redraws the list. getView renders each row from its bean. On a tap it calls choose and then, if
 * the row's balance is positive, hands the whole list to the listener. setDatas reapplies the
 * stored select index to each new list.
 */
package com.drasafen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.util.StringUtil;
import com.drasafen.android.util.UnitUtil;

import java.util.List;

/**码支付多IOU支付方式列表
 */
public class CodePayTypeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<IousInfoDataBean> mDatas;
    private OnCodePayTypeSelectListener mOnCodePayTypeSelectListener;
    /**
     * setDatas reapplies this index; -1 means no preselection, and choose ignores it. Call
     * setSelectIndex before setDatas for the index to apply to that list.
     */
    private int mSelectIndex = -1;

    public CodePayTypeAdapter(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    public void setSelectIndex(int mSelectIndex) {
        this.mSelectIndex = mSelectIndex;
    }

    public void setOnCodePayTypeSelectListener(OnCodePayTypeSelectListener onCodePayTypeSelectListener){
        mOnCodePayTypeSelectListener = onCodePayTypeSelectListener;
    }

    public void removeOnCodePayTypeSelectListener(){
        if (mOnCodePayTypeSelectListener != null){
            mOnCodePayTypeSelectListener = null;
        }
    }

    public static interface OnCodePayTypeSelectListener{
        void onSelected(List<IousInfoDataBean> mDatas);
    }

    /**
     * Stores the given list reference and at once applies the stored select index to it. The new
     * beans' chosen flags are overwritten whenever that index is in range.
     */
    public synchronized void setDatas(List<IousInfoDataBean> data){
        mDatas = data;
        choose(mSelectIndex);
    }

    public synchronized List<IousInfoDataBean> getDatas(){
        return mDatas;
    }

    public synchronized void choose(int currentPosition){
        // An empty list or an out-of-range index leaves every bean's flag unchanged. For example,
        // with 3 rows, choose(3) and choose(-1) both do nothing.
        if (getCount() <= 0 || currentPosition < 0 || currentPosition >= getCount()) return;
        for (int i=0; i<getCount(); i++) {
            // Each pass reads the bean at currentPosition rather than at i. Beans with bizKind
            // "71" use canUseAmt; all other kinds use payableBalance.
            IousInfoDataBean iousInfoDataBean = (IousInfoDataBean) getItem(currentPosition);

            String availableBalance = TextUtils.equals(iousInfoDataBean.getBizKind(), "71") ? (iousInfoDataBean.getCanUseAmt() + "") : iousInfoDataBean.getPayableBalance();
            // Row i is chosen only if it is currentPosition and that row's balance is positive.
            // Tapping a row with a zero balance therefore clears the selection on every row.
            mDatas.get(i).setChoosed(currentPosition == i && UnitUtil.isGreaterThanZero(availableBalance));
        }
        notifyDataSetChanged();
    }

    /**
     * 验证可用余额是否支持点击回调
     */
    public synchronized boolean isCallback(int currentPosition){
        // Applies the same balance rule as choose, so a tap notifies the listener only for a row
        // that choose could mark.
        if (getCount() <= 0 ) return false;
        IousInfoDataBean iousInfoDataBean = (IousInfoDataBean) getItem(currentPosition);
        if(iousInfoDataBean==null)return false;
        String availableBalance = TextUtils.equals(iousInfoDataBean.getBizKind(), "71") ? (iousInfoDataBean.getCanUseAmt() + "") : iousInfoDataBean.getPayableBalance();
        return UnitUtil.isGreaterThanZero(availableBalance);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        if (mDatas == null || mDatas.size() == 0){
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemViewHolder holder;
        if (convertView == null){
            holder = new ItemViewHolder();
            convertView = mInflater.inflate(R.layout.juhe_pay_item_codepaytype_item, null);
            holder.container = (FrameLayout)convertView.findViewById(R.id.container);
            holder.item_payment_name = (TextView)convertView.findViewById(R.id.item_payment_name);
            holder.item_payment_check = (ImageView)convertView.findViewById(R.id.item_payment_check);
            holder.item_payment_logo = (ImageView)convertView.findViewById(R.id.item_payment_logo);
            holder.text_capable_amount = (TextView)convertView.findViewById(R.id.text_capable_amount);
            convertView.setTag(holder);
        }else{
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Removes the listener left by a recycled view before the early return for a missing item.
        // Without this, a row with no data could fire a click for the position it showed before.
        holder.container.setOnClickListener(null);
        final IousInfoDataBean iousInfoDataBean = (IousInfoDataBean)getItem(position);
        if (iousInfoDataBean == null){
            return convertView;
        }
        String paymentName = "";
        int paymentLogoRes = 0;
        int paymentCheckRes = 0;
        String availableBalance = "";
        boolean canChoose = false;
        String bizKind = iousInfoDataBean.getBizKind();
        String subBizKind = iousInfoDataBean.getSubBizKind();
        String canUseAmount = mContext.getResources().getString(R.string.can_use_amount);
        // Rows of bizKind "71" pick a logo by subBizKind and show canUseAmt. An unmatched
        // subBizKind leaves paymentLogoRes at 0, which clears the logo further down.
        if (TextUtils.equals(bizKind, "71")){
            if (TextUtils.equals("711", subBizKind)) {
                paymentLogoRes = R.drawable.ic_ious_jh;
            }else if (TextUtils.equals("713", subBizKind)){
                paymentLogoRes = R.drawable.ic_private_ious_jh;
            }else if (TextUtils.equals("712", subBizKind)){
                paymentLogoRes = R.drawable.ic_pre_ious_jh;
            }
            paymentName = StringUtil.getIousName(subBizKind);

            availableBalance = String.format(canUseAmount, UnitUtil.formatMoneyToDisplay(iousInfoDataBean.getCanUseAmt()+""));
            canChoose = UnitUtil.isGreaterThanZero(iousInfoDataBean.getCanUseAmt() + "");
        }else{
            paymentLogoRes = R.drawable.ic_hyl_wallet_small_icon;

            String format = mContext.getResources().getString(R.string.pay_type_name_placeholder);
            String acctNumber = iousInfoDataBean.getAcctNumber();
            // keep the last 4 digits of the account number visible
            int maskLenth = acctNumber == null ? 0 : acctNumber.length() - 4;
            // A null number already gives 0, and a number shorter than 4 characters gives a
            // negative length that is clamped to 0. For example, a 10-character number masks 6
            // characters, and a 3-character number masks none.
            if(maskLenth < 0){
                maskLenth = 0;
            }
            String cardNo = StringUtil.hideData(acctNumber, 0, maskLenth);
            paymentName = String.format(format, iousInfoDataBean.getAcctTypeName(), cardNo);
            availableBalance = String.format(canUseAmount, UnitUtil.formatMoneyToDisplay(iousInfoDataBean.getPayableBalance()+""));
            canChoose = UnitUtil.isGreaterThanZero(iousInfoDataBean.getPayableBalance() + "");
        }

        // A row without a positive balance always shows the unselectable box, whatever its chosen
        // flag says. Otherwise the box reflects isChoosed.
        paymentCheckRes = canChoose ? iousInfoDataBean.isChoosed() ? R.drawable.icon_check_selected : R.drawable.icon_check_unselected : R.drawable.checkbox_bg_unselectable;
        holder.item_payment_check.setBackgroundResource(paymentCheckRes);
        holder.item_payment_name.setText(paymentName);
        // The logo is only set for a known resource; otherwise the view's image is cleared.
        if (paymentLogoRes != 0) {
            holder.item_payment_logo.setImageResource(paymentLogoRes);
        } else {
            holder.item_payment_logo.setImageDrawable(null);
        }
        holder.text_capable_amount.setText(availableBalance);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the click acts on the row
                // last bound to this view. choose runs first, so the list passed to the listener
                // already carries the updated chosen flags.
                choose(position);
                if (isCallback(position)) {
                    if (mOnCodePayTypeSelectListener != null) {
                        mOnCodePayTypeSelectListener.onSelected(getDatas());
                    }
                }
            }
        });

        return convertView;
    }

    static class ItemViewHolder{

        FrameLayout container;
        ImageView item_payment_logo; // 支付方式图标
        TextView item_payment_name; //支付方式
        ImageView item_payment_check; // 是否选中
        TextView text_capable_amount; //可用额度
    }
}
