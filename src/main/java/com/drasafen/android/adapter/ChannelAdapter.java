package com.drasafen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drasafen.android.R;
import com.drasafen.android.beans.ChannelInfo;
import com.drasafen.android.beans.IousInfoDataBean;
import com.drasafen.android.hylwallet.beans.HYLWalletAccountBean;
import com.drasafen.android.util.BigDecimalUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The cashier's pay channels with a check mark on the chosen ones. One channel is chosen, or, with
 * combined pay open, a balance channel (a credit line or a wallet account) and one other channel
 * that pays the rest. A balance channel shows its balance; tapping that line opens its credit lines,
 * the page to open one, or its wallet accounts.
 */
public class ChannelAdapter extends BaseAdapter {

    public interface OnIousClickeListener {
        void onIousClicked(List<IousInfoDataBean> dataBeans, ChannelInfo channelInfo);

        void toApplyIous(ChannelInfo channelInfo);

        void toHYLAccountsList(ChannelInfo channelInfo, String amount, int chooseAccountIndex);
    }

    private final Context context;
    private final List<ChannelInfo> data = new ArrayList<>();
    /** The chosen channels, in the order they were chosen. */
    private final List<ChannelInfo> chosen = new ArrayList<>();
    private String inputAmount = "0";
    private boolean mergePayOpen;
    private boolean multiPay;
    private boolean payOnce;
    private OnIousClickeListener listener;

    public ChannelAdapter(Context context) {
        this.context = context;
    }

    public void setInputAmount(String inputAmount) {
        this.inputAmount = inputAmount;
        notifyDataSetChanged();
    }

    public void setMergePayOpen(boolean mergePayOpen) {
        this.mergePayOpen = mergePayOpen;
    }

    public boolean isMergePayOpen() {
        return mergePayOpen;
    }

    public void setOnIousClickeListener(OnIousClickeListener listener) {
        this.listener = listener;
    }

    public void setData(List<ChannelInfo> list) {
        data.clear();
        data.addAll(list);
        chosen.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        chosen.clear();
        multiPay = false;
        payOnce = false;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ChannelInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Chooses the first channel that can be chosen when none is. */
    public void initSelectItem() {
        if (chosen.isEmpty()) {
            for (ChannelInfo info : data) {
                if (info.isUnAble() && !lacksBalance(info)) {
                    chosen.add(info);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /** A balance channel with no credit line or account loaded can't pay yet. */
    private boolean lacksBalance(ChannelInfo info) {
        if ("8104".equals(info.getBizCode())) {
            return info.getDefaultHYLWalletAccount() == null;
        }
        return info.isBalanceChannel() && info.getIousList().isEmpty();
    }

    /**
     * Taps a channel: without combined pay it becomes the one chosen; with it, it is added or taken
     * away. False when it can't be chosen: its balance is not loaded, it was paid already, or it
     * would be a second balance channel or a second paying channel.
     */
    public boolean clickItem(int position) {
        ChannelInfo info = data.get(position);
        if (lacksBalance(info)) {
            return false;
        }
        if (!mergePayOpen) {
            chosen.clear();
            chosen.add(info);
            notifyDataSetChanged();
            return true;
        }
        if (chosen.contains(info)) {
            if (payOnce && info.isBalanceChannel()) {
                return false;
            }
            chosen.remove(info);
        } else {
            for (ChannelInfo c : chosen) {
                if (c.isBalanceChannel() == info.isBalanceChannel()) {
                    return false;
                }
            }
            chosen.add(info);
        }
        notifyDataSetChanged();
        return true;
    }

    /** Whether a balance channel and another channel are chosen to pay together. */
    public boolean hasMultiPay() {
        return chosen.size() > 1;
    }

    /** Whether the balance part of a combined pay is paid already. */
    public boolean hasPayOnce() {
        return payOnce;
    }

    public boolean isMultiPay() {
        return mergePayOpen && (multiPay || chosen.size() > 1);
    }

    public void setMultiPayAndPayOnce(boolean multiPay, boolean payOnce) {
        this.multiPay = multiPay;
        this.payOnce = payOnce;
        if (payOnce) {
            // the balance channel is spent: what is left is paid by the other channel
            List<ChannelInfo> rest = new ArrayList<>();
            for (ChannelInfo c : chosen) {
                if (!c.isBalanceChannel()) rest.add(c);
            }
            chosen.retainAll(rest);
        }
        notifyDataSetChanged();
    }

    public ChannelInfo getChoosedItem() {
        return chosen.isEmpty() ? null : chosen.get(0);
    }

    public List<ChannelInfo> getPayChannelInfos() {
        return chosen;
    }

    /** The chosen channels in paying order: the balance channel first, then the one paying the rest. */
    public Deque<ChannelInfo> getChannelInfoDeque() {
        Deque<ChannelInfo> deque = new ArrayDeque<>();
        for (ChannelInfo c : chosen) {
            if (c.isBalanceChannel()) deque.addFirst(c);
            else deque.addLast(c);
        }
        return deque;
    }

    private void setIous(String bizCode, boolean chooseDefault, List<IousInfoDataBean> beans) {
        for (ChannelInfo info : data) {
            if (bizCode.equals(info.getBizCode())) {
                info.setIousList(beans);
                if (chooseDefault && !info.getIousList().isEmpty()) {
                    boolean any = false;
                    for (IousInfoDataBean bean : info.getIousList()) any |= bean.isSelected();
                    if (!any) info.getIousList().get(0).setSelected(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /** The company credit lines (7104); with chooseDefault the first is chosen when none is. */
    public void setIousStatus(boolean chooseDefault, List<IousInfoDataBean> beans) {
        setIous("7104", chooseDefault, beans);
    }

    public void setPrivateIousStatus(boolean chooseDefault, List<IousInfoDataBean> beans) {
        setIous("7304", chooseDefault, beans);
    }

    public void setPreIousStatus(boolean chooseDefault, List<IousInfoDataBean> beans) {
        setIous("7204", chooseDefault, beans);
    }

    private ChannelInfo walletChannel() {
        for (ChannelInfo info : data) {
            if ("8104".equals(info.getBizCode())) return info;
        }
        return null;
    }

    public void setHYLWalletAccounts(List<HYLWalletAccountBean> accounts) {
        ChannelInfo wallet = walletChannel();
        if (wallet != null) wallet.setHYLWalletAccounts(accounts);
        notifyDataSetChanged();
    }

    public void setDefaultHYLWalletAccount(int index) {
        ChannelInfo wallet = walletChannel();
        if (wallet != null) wallet.setDefaultHYLWalletAccountIndex(index);
        notifyDataSetChanged();
    }

    /** Shows the wallet accounts again against the amount now left to pay. */
    public void refreshHYLWalletAccounts() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_jh, parent, false);
        }
        ChannelInfo info = data.get(position);
        TextView name = convertView.findViewById(R.id.tv_channel_name);
        TextView detail = convertView.findViewById(R.id.tv_channel_detail);
        CheckBox check = convertView.findViewById(R.id.cb_channel);
        name.setText(info.getChannelName());
        name.setEnabled(info.isUnAble());
        check.setChecked(chosen.contains(info));
        detail.setVisibility(info.isBalanceChannel() ? View.VISIBLE : View.GONE);
        detail.setOnClickListener(null);
        if (info.isBalanceChannel()) {
            String balance = null;
            if ("8104".equals(info.getBizCode())) {
                HYLWalletAccountBean account = info.getDefaultHYLWalletAccount();
                balance = account == null ? null : account.getPayableBalance();
                detail.setOnClickListener(v -> {
                    if (listener != null) listener.toHYLAccountsList(info, inputAmount, info.getDefaultHYLWalletAccountIndex());
                });
            } else {
                IousInfoDataBean ious = info.getIousList().isEmpty() ? null : info.getIousList().get(0);
                for (IousInfoDataBean bean : info.getIousList()) {
                    if (bean.isSelected()) ious = bean;
                }
                balance = ious == null ? null : ious.getCanUseAmt();
                detail.setOnClickListener(v -> {
                    if (listener == null) return;
                    if (info.getIousList().isEmpty()) listener.toApplyIous(info);
                    else listener.onIousClicked(info.getIousList(), info);
                });
            }
            detail.setText(balance == null ? context.getString(R.string.channel_apply_jh)
                    : context.getString(R.string.channel_balance_jh, BigDecimalUtils.createBigDecimal(balance).toPlainString()));
        }
        return convertView;
    }
}
