/*
 * Single-method contract by which a displayed object can supply its own label text for a picker
 * wheel.
 */
package com.telneria.contrarywind.interfaces;

public interface IPickerViewData {

    /**
     * WheelView会把你传入的Provider中的Object的toString()方法返回的字符串显示出来，如果你想显示的文字不是toString()的内容,
     * 你可以让你这个Object实现这个接口, 这样WheelView会显示getPickerViewText返回的内容.
     */
    String getPickerViewText();

}
