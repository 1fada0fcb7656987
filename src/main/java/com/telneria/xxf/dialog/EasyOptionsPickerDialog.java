/*
 * Wraps a three-level wheel picker from the pickerview library in a bottom sheet with cancel and
 * confirm items. The constructor fills a PickerOptions with defaults and then builds a
 * WheelOptions over the optionspicker layout from those options. Callers then supply data through
 * setPicker, a starting selection through setCurrentItems and a receiver through
 * setOptionsSelectListener. On confirm, the sheet closes and the receiver gets the current index
 * of each of the three wheels.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.WheelOptions;
import com.telneria.xxf.R;

import java.util.List;

public class EasyOptionsPickerDialog <T> extends CommonBusinessDialog<EasyOptionsPickerDialog> {

    private WheelOptions<T> mWheelOptions;
    protected PickerOptions mPickerOptions;

    /**
     * Options must exist before initView, which copies their values into the wheels through
     * setters; only the select listener is read from mPickerOptions later, at confirm time.
     */
    protected EasyOptionsPickerDialog(Context context) {
        super(context);
        initDefaultOptions(context);
        initView(context);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new  CommonDialog.Builder(context)
                .fullWidth()
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_options_select)
                .setOnClickListener(R.id.tv_option_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.tv_option_affirm, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                        //返回的分别是三个级别的选中位置
                        if(null != mPickerOptions.optionsSelectListener) {
                            // Indexes 0, 1 and 2 are the positions of the first, second and third
                            // wheels, passed along with the clicked view; with no listener set,
                            // confirm only closes the sheet.
                            int[] optionsCurrentItems = mWheelOptions.getCurrentItems();
                            mPickerOptions.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], v);
                        }
                    }
                }).build();
        return mCommonDialog;
    }

    public static EasyOptionsPickerDialog newInstance(Context context) {
        return new EasyOptionsPickerDialog(context);
    }

    @Override
    protected void onRecycleDialog() {
    }

    private void initDefaultOptions(Context context) {
        // Overrides only the visible item count and line spacing; every other option keeps its
        // PickerOptions default.
        mPickerOptions = new PickerOptions(1);
        mPickerOptions.context = context;
        mPickerOptions.itemsVisibleCount = 4;
        mPickerOptions.lineSpacingMultiplier = 3.0f;
    }

    private void initView(Context context) {
        LinearLayout wheelView = (LinearLayout) getView(R.id.optionspicker);
        mWheelOptions = new WheelOptions<>(wheelView, mPickerOptions.isRestoreItem);
        mWheelOptions.setTextContentSize(mPickerOptions.textSizeContent);
        mWheelOptions.setItemsVisible(mPickerOptions.itemsVisibleCount);
        mWheelOptions.setAlphaGradient(mPickerOptions.isAlphaGradient);
        mWheelOptions.setLabels(mPickerOptions.label1, mPickerOptions.label2, mPickerOptions.label3);
        mWheelOptions.setTextXOffset(mPickerOptions.x_offset_one, mPickerOptions.x_offset_two, mPickerOptions.x_offset_three);
        mWheelOptions.setCyclic(mPickerOptions.cyclic1, mPickerOptions.cyclic2, mPickerOptions.cyclic3);
        mWheelOptions.setTypeface(mPickerOptions.font);
        mWheelOptions.setDividerColor(mPickerOptions.dividerColor);
        mWheelOptions.setDividerType(mPickerOptions.dividerType);
        mWheelOptions.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        mWheelOptions.setTextColorOut(mPickerOptions.textColorOut);
        mWheelOptions.setTextColorCenter(mPickerOptions.textColorCenter);
        mWheelOptions.isCenterLabel(mPickerOptions.isCenterLabel);
    }

    /**
     * Stored on mPickerOptions rather than in a field of its own; the confirm handler reads it
     * there at click time.
     */
    public EasyOptionsPickerDialog setOptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.mPickerOptions.optionsSelectListener = optionsSelectListener;
        return this;
    }

    /**
     * The second and third lists are nested by the positions of the level above; all three are
     * forwarded unchanged to WheelOptions.
     */
    public EasyOptionsPickerDialog setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mWheelOptions.setPicker(options1Items, options2Items, options3Items);
        return this;
    }

    /**
     * Forwards the three starting indexes to WheelOptions unchanged.
     */
    public EasyOptionsPickerDialog setCurrentItems(int option1, int option2, int option3) {
        mWheelOptions.setCurrentItems(option1, option2, option3);
        return this;
    }

}
