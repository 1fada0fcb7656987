/*
 * Drives a product specification picker built from one row per sale attribute group (item type
 * DATA) plus a quantity row (COUNT). Each group row gets a SpecSelectorAdapter, stored in
 * adapterPool under the group's order number. Tapping an option calls updateAllAdapter, which
 * narrows every group's selectable options to those sharing a SKU id with the other groups'
 * selections. getRetainSkuId intersects all groups' SKU ids to resolve the chosen SKU. The
 * quantity row owns counterView, whose watcher normalises, clamps and reports each edit through
 * OnCounterListener; isSeckKill and limitBuyNumber set editability only when that row binds.
 */
package com.telneria.xshop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obrenex.slutils.ToastUtils;
import com.telneria.xshop.R;
import com.telneria.xshop.model.response.DataCommonDetailSpecification.Data;
import com.telneria.xshop.model.response.DataCommonDetailSpecification.Data.Item;
import com.telneria.xshop.view.FlowLayout;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public class SpecificationAdapter extends BaseMultiItemQuickAdapter<SpecificationAdapter.MultipleItem, BaseViewHolder> {

    public static final int QUERY_ONLY = -1;
    public static final int POSITION_ADD_IN_SHOPPING_CART = 2;
    public static final int POSITION_PURCHASE = 3;
    public static final int POSITION_CHOSEN_ONE = 4;
    public static final int POSITION_PINTUAN = 5;
    public static final int POSITION_JOIN_GROUP = 6;
    public static final String STOCK_STATUS_YES = "有货";
    public static final String STOCK_STATUS_NO = "无货";
    public static final String STOCK_STATUS_CANT_QUERY_WITHOUT_ADDRESS = "没有默认地址";
    public static final String SKU_NOTHING = "sku_no_tab";
    public static final String SKU_RETAIN_EXCEPTION = "sku_retain_exception";
    private EditText counterView;
    /**
     * Keyed by group order number. The loops below read keys 0 to size()-1, so order numbers are
     * expected to run consecutively from 0. A missing key makes Objects.requireNonNull throw.
     */
    private WeakHashMap<Integer, SpecSelectorAdapter> adapterPool = new WeakHashMap<>();
    /**
     * A positive value overrides the channel default in getMaxCounter. A value of 0 disables the
     * quantity field and the plus button when the counter row binds.
     */
    private int limitBuyNumber;
    private OnCounterListener mOnCounterListener;
    private int location;
    private Context context;
    private String stockStatus;
    private boolean isSeckKill = false;
    /**
     * Set by the watcher to whether the latest text differs from oldCounter.
     */
    private boolean flag = true;
    /**
     * Last text the watcher accepted; the watcher ignores any text equal to it, so its own setText
     * does not re-trigger processing.
     */
    private String oldCounter = "";
    private String currentCounter = "";
    private String channel;
    private OnSwitchTagListener mOnSwitchTagListener;

    public SpecificationAdapter(Context ctx, List<SpecificationAdapter.MultipleItem> data) {
        super(data);
        context = ctx;
        addItemType(MultipleItem.DATA, R.layout.item_spec_data);
        addItemType(MultipleItem.COUNT, R.layout.item_spec_count);
    }

    /**
     * Resetting a bound counter to "1" goes through the watcher, which reports it to
     * OnCounterListener when it differs from the last accepted value.
     */
    public void setLimitBuyNumber(int limitBuyNumber) {
        this.limitBuyNumber = limitBuyNumber;
        if (counterView != null) {
            counterView.setText("1");
        }
    }

    public void setSeckKill(boolean seckKill) {
        isSeckKill = seckKill;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setOnSwitchTagListener(OnSwitchTagListener onSwitchTagListener) {
        mOnSwitchTagListener = onSwitchTagListener;
    }

    public void setOnCounterListener(OnCounterListener onCounterListener) {
        mOnCounterListener = onCounterListener;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Example: limitBuyNumber 5 gives 5 on any channel; with 0, channel "wy" gives 99 and any
     * other channel 200.
     */
    private int getMaxCounter(String channel) {
        if (limitBuyNumber > 0) {
            return limitBuyNumber;
        }
        switch (channel) {
            case "wy":
                return 99;
            default:
                return 200;
        }
    }

    /**
     * Appends the tag name plus a trailing comma for each group whose adapter reports a non-empty
     * SKU id list, e.g. "Red,XL,". A group that throws is logged and skipped.
     */
    public String getAllSelectedItem() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < adapterPool.size(); i++) {
            try {
                if (Objects.requireNonNull(adapterPool.get(i)).getSkuIds() != null) {
                    if (Objects.requireNonNull(adapterPool.get(i)).getSkuIds().size() > 0) {
                        result.append(Objects.requireNonNull(adapterPool.get(i)).getTagName()).append(",");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Intersects the SKU id lists of all groups in key order and returns the first survivor, e.g.
     * {a,b} and {b,c} give "b". A group with a null list ends the scan with SKU_RETAIN_EXCEPTION,
     * optionally toasting the sale name of the data row at the same index. An empty intersection
     * returns SKU_NOTHING.
     */
    public String getRetainSkuId(boolean showError) {
        List<String> retain = new ArrayList<>();
        boolean init = false;
        for (int i = 0; i < adapterPool.size(); i++) {
            SpecSelectorAdapter adapter = adapterPool.get(i);
            if (Objects.requireNonNull(adapter).getSkuIds() == null) {
                if (showError) {
                    ToastUtils.showShort("请选择" + getData().get(i).getDataSelector().getSaleName());
                }
                return SKU_RETAIN_EXCEPTION;
            }
            // The first group seeds the list; retainAll then keeps only ids that every later group
            // also has.
            if (!init) {
                retain.addAll(adapter.getSkuIds());
                init = true;
            } else {
                retain.retainAll(adapter.getSkuIds());
            }
        }
        if (retain.size() > 0) {
            return retain.get(0);
        } else {
            return SKU_NOTHING;
        }
    }

    /**
     * Returns "1" until the counter row has bound; after that it returns the field's trimmed text,
     * which can be empty mid-edit.
     */
    public String getCounter() {
        if (counterView == null) {
            return "1";
        }
        return counterView.getText().toString().trim();
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecificationAdapter.MultipleItem item) {
        switch (helper.getItemViewType()) {
            case MultipleItem.DATA:
                setSelector(helper, item);
                break;
            case MultipleItem.COUNT:
                setCounter(helper, item);
                break;
            default:
        }
    }

    private void setSelector(BaseViewHolder c, SpecificationAdapter.MultipleItem item) {
        Data data = item.getDataSelector();
        TextView tvTitle = c.getView(R.id.tv_title);
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.c_333333));
        tvTitle.setText(data.getSaleName());
        FlowLayout flowLayout = c.getView(R.id.fl_flow);
        List<Item> subItemData = data.getSaleAttrList();
        if (subItemData == null) {
            return;
        }
        // Reuses the existing option adapter so selection state survives rebinding; only new
        // groups get a listener, and every group's adapter is attached to the layout.
        if (adapterPool.get(data.getOrderNumber()) != null) {
            Objects.requireNonNull(adapterPool.get(data.getOrderNumber())).replaceData(subItemData);
            flowLayout.setAdapter(adapterPool.get(data.getOrderNumber()));
        } else {
            SpecSelectorAdapter adapter = new SpecSelectorAdapter(context, subItemData);
            adapter.setOnItemClickListener(new FlowAdapter.OnItemClickListener<Item>() {
                @Override
                public void onItemClick(int def, Item item) {
                    // Options that updateAllAdapter marked not optional ignore taps. checkItem
                    // runs before the SKU check, so an option without SKU ids still toggles while
                    // the out-of-stock toast shows.
                    if (item.isOptional()) {
                        adapter.checkItem(def, item);
                        if (item.getSkuIds() != null) {
                            if (item.getSkuIds().size() > 0) {
                                // updateAllAdapter recomputes availability from every adapter's
                                // current ids. The switch listener fires only when this tap left
                                // the option selected.
                                updateAllAdapter(data.getOrderNumber(), adapter.getSkuIds());
                                if (item.isSelected() && mOnSwitchTagListener != null) {
                                    mOnSwitchTagListener.onSwitchTag();
                                }
                            } else {
                                ToastUtils.showShort("此商品无货");
                            }
                        } else {
                            ToastUtils.showShort("此商品无货");
                        }
                    }
                }
            });
            // Once registered here, the group is seen by getRetainSkuId, getAllSelectedItem and
            // updateAllAdapter.
            adapterPool.put(data.getOrderNumber(), adapter);
            flowLayout.setAdapter(adapter);
        }
    }

    /**
     * For each group i, intersects the SKU ids of every other group that has a non-empty list.
     * Each option of group i stays optional only if its ids overlap that intersection, and
     * unavailable options are deselected. Example: colour chosen with {s1,s2}; size S {s1} stays
     * optional, while size M {s3} is disabled. If no other group has a selection, or the
     * intersection is empty, all options are re-enabled. Every adapter is refreshed, even one with
     * no items.
     */
    private void updateAllAdapter(int orderNumber, List<String> skuIds) {
        for (int i = 0; i < adapterPool.size(); i++) {
            List<Item> items = Objects.requireNonNull(adapterPool.get(i)).getData();
            if (items != null && items.size() > 0) {
                List<String> retain = new ArrayList<>();
                // While init is true the intersection is unseeded. Null or empty lists are
                // skipped, so a group with nothing chosen does not empty it.
                boolean init = true;
                for (int j = 0; j < adapterPool.size(); j++) {
                    if (j != i) {
                        if (init) {
                            if (Objects.requireNonNull(adapterPool.get(j)).getSkuIds() != null) {
                                if (Objects.requireNonNull(adapterPool.get(j)).getSkuIds().size() > 0) {
                                    retain.addAll(Objects.requireNonNull(adapterPool.get(j)).getSkuIds());
                                    init = false;
                                }
                            }
                        } else {
                            if (Objects.requireNonNull(adapterPool.get(j)).getSkuIds() != null) {
                                if (Objects.requireNonNull(adapterPool.get(j)).getSkuIds().size() > 0) {
                                    retain.retainAll(Objects.requireNonNull(adapterPool.get(j)).getSkuIds());
                                }
                            }
                        }
                    }
                }
                if (retain.size() > 0) {
                    for (int j = 0; j < items.size(); j++) {
                        Item x = items.get(j);
                        List<String> xx = new ArrayList<>(retain);
                        // Works on a copy of retain, so each option is tested against the full
                        // intersection. A null option list counts as empty and disables the
                        // option.
                        xx.retainAll(x.getSkuIds() == null ? new ArrayList<String>() : x.getSkuIds());
                        if (xx.isEmpty()) {
                            x.setOptional(false);
                            if (x.isSelected()) {
                                x.setSelected(false);
                            }
                        } else {
                            x.setOptional(true);
                        }
                    }
                } else {
                    for (int j = 0; j < items.size(); j++) {
                        items.get(j).setOptional(true);
                    }
                }
            }
            Objects.requireNonNull(adapterPool.get(i)).notifyDataChanged();
        }
    }

    /**
     * Stores this row's EditText in counterView, so getCounter and setLimitBuyNumber act on
     * whichever counter row bound last.
     */
    private void setCounter(BaseViewHolder c, SpecificationAdapter.MultipleItem item) {
        final String count = item.getDataCounter();
        TextView tvBuyNum = c.getView(R.id.tv_buy_num);
        tvBuyNum.setTextColor(getContext().getResources().getColor(R.color.c_333333));
        oldCounter = count;
        currentCounter = count;
        counterView = c.getView(R.id.et_count);
        counterView.setTextColor(getContext().getResources().getColor(R.color.c_333333));
        counterView.setHintTextColor(getContext().getResources().getColor(R.color.c_999999));
        counterView.setText(count);
        if (!TextUtils.isEmpty(count)) {
            counterView.setSelection(count.length());
        }
        counterView.setEnabled(!isSeckKill && limitBuyNumber != 0);
        counterView.setFocusable(!isSeckKill && limitBuyNumber != 0);
        // Keeps the cursor after the number on touch. Returning false lets the EditText still
        // handle the touch.
        counterView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String currentCount = counterView.getText().toString().trim();
                if (!TextUtils.isEmpty(currentCount)) {
                    counterView.setSelection(currentCount.length());
                }
                return false;
            }
        });
        counterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentCount = counterView.getText().toString().trim();
                if (!TextUtils.isEmpty(currentCount)) {
                    counterView.setSelection(currentCount.length());
                }
            }
        });
        TextView tvSubtraction = c.getView(R.id.tv_sign_reduce);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // oldCounter is updated before the setText below, so the re-entry that setText
                // causes matches it and does nothing.
                currentCounter = s.toString();
                flag = !TextUtils.equals(currentCounter, oldCounter);
                String changeText = currentCounter;
                if (flag) {
                    if (!TextUtils.isEmpty(currentCounter)) {
                        // Drops a leading zero, e.g. "05" becomes "5". An empty field is left
                        // alone and not reported.
                        if (changeText.startsWith("0") && changeText.length() > 1) {
                            s.replace(0, 1, "");
                            changeText = currentCounter = s.toString();
                        }
                        int value = Integer.valueOf(changeText.trim());
                        // Example: with the default cap of 200, typing "250" rewrites the field to
                        // "200", and "0" becomes "1". The reported count therefore stays between 1
                        // and the cap.
                        if (value > getMaxCounter(channel)) {
                            value = getMaxCounter(channel);
                            changeText = String.valueOf(value);
                        } else {
                            if (TextUtils.equals("0", changeText.trim())) {
                                changeText = "1";
                            }
                        }
                        oldCounter = changeText;
                        updateReduceView(tvSubtraction, changeText);
                        counterView.setText(changeText);
                        item.setDataCounter(changeText);
                        counterView.setSelection(changeText.length());
                        if (mOnCounterListener != null) {
                            mOnCounterListener.onCount(changeText);
                        }
                    }
                }
            }
        };
        // The watcher is stored as a tag under R.id.et_count. When the same view is rebound, the
        // previous watcher, which holds the earlier item and minus button, is removed before the
        // new one is added.
        Object oldWatcher = counterView.getTag(R.id.et_count);
        if (oldWatcher instanceof TextWatcher) {
            counterView.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        counterView.setTag(R.id.et_count, watcher);
        counterView.addTextChangedListener(watcher);
        TextView tvAddition = c.getView(R.id.tv_sign_plus);
        tvAddition.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        tvAddition.setEnabled(!isSeckKill && limitBuyNumber != 0);
        updateReduceView(tvSubtraction, count);
        // Decrements only above 1. The listener is not called here; the setText change reaches it
        // through the watcher.
        tvSubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentCount = counterView.getText().toString().trim();
                if (TextUtils.isEmpty(currentCount)) {
                    return;
                }
                int number = Integer.valueOf(currentCount);
                if (number > 1) {
                    String changeText = String.valueOf(number - 1);
                    updateReduceView(tvSubtraction, changeText);
                    counterView.setText(changeText);
                    item.setDataCounter(changeText);
                }
            }
        });
        tvAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentCount = counterView.getText().toString().trim();
                if (TextUtils.isEmpty(currentCount)) {
                    return;
                }
                int number = Integer.valueOf(currentCount);
                // Example: with a cap of 99 and field "120" the result is "99", because the value
                // is first reset to cap minus one and then incremented.
                if (number > getMaxCounter(channel) - 1) {
                    currentCount = String.valueOf(getMaxCounter(channel) - 1);
                }
                String changeText = String.valueOf(Integer.valueOf(currentCount) + 1);
                updateReduceView(tvSubtraction, changeText);
                counterView.setText(changeText);
                item.setDataCounter(changeText);
            }
        });
    }

    /**
     * Greys and disables the minus button exactly when the text is "1"; any other text, even
     * empty, enables it.
     */
    private void updateReduceView(TextView v, String currentCount) {
        if (TextUtils.equals("1", currentCount)) {
            v.setTextColor(ContextCompat.getColor(context, R.color.c_e0e4e4));
            v.setEnabled(false);
        } else {
            v.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
            v.setEnabled(true);
        }
    }

    /**
     * Notified after a tap selects an option that has SKU ids.
     */
    public interface OnSwitchTagListener {
        void onSwitchTag();
    }

    /**
     * Receives each normalised quantity text that the counter watcher accepts.
     */
    public interface OnCounterListener {
        void onCount(String count);
    }

    /**
     * DATA rows carry a sale attribute group in dataSelector. COUNT rows carry the quantity text
     * in dataCounter, which the counter controls keep updated.
     */
    public static class MultipleItem implements MultiItemEntity {
        public static final int DATA = 1;
        public static final int COUNT = 2;
        private int itemType;
        private Data dataSelector;
        private String dataCounter;

        public MultipleItem(int itemType) {
            this.itemType = itemType;
        }

        public MultipleItem(int itemType, Data data) {
            this.itemType = itemType;
            this.dataSelector = data;
        }

        public MultipleItem(int itemType, String data) {
            this.itemType = itemType;
            this.dataCounter = data;
        }

        public Data getDataSelector() {
            return dataSelector;
        }

        public String getDataCounter() {
            return dataCounter;
        }

        public void setDataCounter(String dataCounter) {
            this.dataCounter = dataCounter;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Compares item types only, so any two rows of the same type are equal. An argument that
         * is not a MultipleItem throws ClassCastException.
         */
        @Override
        public boolean equals(Object obj) {
            boolean equals = false;
            if (obj != null) {
                equals = ((MultipleItem) obj).getItemType() == this.itemType;
            }
            return equals;
        }
    }
}
