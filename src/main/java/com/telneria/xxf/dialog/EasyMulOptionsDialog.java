/*
 * Shows a bottom sheet that lists labels with check states and, on confirm, reports the checked
 * labels as one comma-joined string. Callers supply the labels through setPickerDatas and the
 * receiver through setOnMulOptionsSelectListener. The adapter holds the check states, and the
 * confirm handler reads them back from the adapter's data.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;
import com.telneria.xxf.dialog.adapter.EasyMulOptionsAdapter;
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem;

import java.util.List;

public class EasyMulOptionsDialog extends CommonBusinessDialog<EasyMulOptionsDialog> {

    private RecyclerView mRecyclerView;
    private EasyMulOptionsAdapter mEasyMulOptionsAdapter;
    private OnMulOptionsSelectListener mOnMulOptionsSelectListener;

    /**
     * initView runs in the constructor, so the adapter exists before setPickerDatas or the confirm
     * handler use it.
     */
    protected EasyMulOptionsDialog(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new  CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_mul_options_select)
                .setOnClickListener(R.id.tv_option_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.tv_option_affirm, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Closes the sheet before reporting; with no listener set, confirm acts
                        // like cancel.
                        mCommonDialog.dismiss();
                        if(null != mOnMulOptionsSelectListener) {
                            List<BizCardFieldItem.Label> labels = mEasyMulOptionsAdapter.getData();
                            StringBuilder builder = new StringBuilder();
                            // Walks the labels in adapter order and adds a comma only before the
                            // second and later checked labels; for example, A checked, B unchecked
                            // and C checked gives "A,C", and none checked gives an empty string,
                            // which is still passed to the listener.
                            if(null != labels && !labels.isEmpty()) {
                                for(int i = 0; i < labels.size(); i++) {
                                    BizCardFieldItem.Label label = labels.get(i);
                                    if(label.isChecked()) {
                                        if(builder.length() > 0) {
                                            builder.append(",");
                                        }
                                        builder.append(label.getLable());
                                    }
                                }
                            }
                            mOnMulOptionsSelectListener.onOptionsSelect(builder.toString());
                        }
                    }
                }).build();
        return mCommonDialog;
    }

    public static EasyMulOptionsDialog newInstance(Context context) {
        return new EasyMulOptionsDialog(context);
    }

    @Override
    protected void onRecycleDialog() {
    }

    private void initView(Context context) {
        mRecyclerView = (RecyclerView) getView(R.id.content_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mEasyMulOptionsAdapter = new EasyMulOptionsAdapter();
        mRecyclerView.setAdapter(mEasyMulOptionsAdapter);
    }

    /**
     * Replaces the adapter's data; the confirm handler reads isChecked from whatever the adapter
     * holds at click time.
     */
    public EasyMulOptionsDialog setPickerDatas(List<BizCardFieldItem.Label> pickerDatas) {
        mEasyMulOptionsAdapter.setNewData(pickerDatas);
        return this;
    }

    public EasyMulOptionsDialog setOnMulOptionsSelectListener(OnMulOptionsSelectListener optionsSelectListener) {
        this.mOnMulOptionsSelectListener = optionsSelectListener;
        return this;
    }

    /**
     * Receives the joined label text, which may be empty.
     */
    public interface OnMulOptionsSelectListener {
        /**
         * Callback method to get the selected values when the options are confirmed.
         *
         * @param options1 The checked labels joined by commas.
         */
        void onOptionsSelect(String options1);
    }
}
