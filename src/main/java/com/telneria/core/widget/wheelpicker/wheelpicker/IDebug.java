package com.telneria.core.widget.wheelpicker.wheelpicker;

/**
 * Tag for debug {@link com.telneria.core.widget.wheelpicker.wheelpicker.WheelPicker}
 */
public interface IDebug {
    /**
     * Implemented by pickers that can switch a debug mode on or off.
     */
    void setDebug(boolean debug);
}
