package com.telneria.approval.views.wheelviews.interfaces;

/**
 * IPickerViewData.java
 * <p>
 * 多级联动选择的时候，如果你需要 数据模型 能被选中以后自动显示出字符串，你需要让你的JavaBean 继承于此接口
 */
public interface IPickerViewData {

    /**
     * Text shown for this item once it is selected in a cascaded picker.
     */
    String getPickerViewText();
}
