// Stand-in for BackgroundLibrary (com.noober.background, not served): builds a rounded, filled and/or
// stroked shape drawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();
        private int strokeColor;
        private float strokeWidth;

        public Builder setCornersRadius(float radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
            return this;
        }

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Drawable build() {
            if (strokeWidth > 0) drawable.setStroke((int) strokeWidth, strokeColor);
            return drawable;
        }
    }
}
