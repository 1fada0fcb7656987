/*
 * Supplies a float from a base width, an item index and the item count.
 */
package com.telneria.xxf.views.funnel;

public interface HalfWidthCallback {
    float getHalfStrategy(float baseWidth, int index, int count);
}
