/*
 * Maps any object to a String through one callback method.
 */
package com.telneria.core.widget.wheelpicker.wheelpicker;

public interface OnWheelObjectVisibleListener{
    String visible(Object object);
}
