/*
 * Holds one thumb's indicator text and display rules; each setter redraws the owning RangeSeekBar,
 * which reads isIndicatorShown while drawing and sets the touched and dragging flags during
 * touches.
 */
package com.telneria.core.widget.seekbar;

/** One thumb of a {@link RangeSeekBar}: its indicator text and when that text shows. */
public class SeekBar {
    /** Indicator modes: shown while dragged, never, from the first drag on, always. */
    public static final int INDICATOR_SHOW_WHEN_TOUCH = 0;
    public static final int INDICATOR_ALWAYS_HIDE = 1;
    public static final int INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2;
    public static final int INDICATOR_ALWAYS_SHOW = 3;

    private final RangeSeekBar owner;
    private String indicatorText = "";
    private int indicatorShowMode = INDICATOR_SHOW_WHEN_TOUCH;
    private boolean showIndicatorEnable = true;
    /**
     * Set on the thumb's first touch and not reset by RangeSeekBar, so the after-touch mode keeps
     * the text up.
     */
    boolean touched;
    /**
     * True only between touch down and lift on this thumb.
     */
    boolean dragging;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        // Null becomes empty text so drawText always gets a string.
        indicatorText = text == null ? "" : text;
        owner.invalidate();
    }

    public String getIndicatorText() {
        return indicatorText;
    }

    public void setIndicatorShowMode(int mode) {
        indicatorShowMode = mode;
        owner.invalidate();
    }

    public void setShowIndicatorEnable(boolean enable) {
        showIndicatorEnable = enable;
        owner.invalidate();
    }

    boolean isIndicatorShown() {
        // The enable switch overrides every mode; an unknown mode acts like show-when-touch.
        if (!showIndicatorEnable) return false;
        switch (indicatorShowMode) {
            case INDICATOR_ALWAYS_HIDE: return false;
            case INDICATOR_ALWAYS_SHOW: return true;
            case INDICATOR_ALWAYS_SHOW_AFTER_TOUCH: return touched || dragging;
            default: return dragging;
        }
    }
}
