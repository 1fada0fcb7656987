// Stand-in for BackgroundLibrary (com.noober.background, not served): builds a rounded, filled and/or
// stroked shape drawable.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds one GradientDrawable in place; stroke colour and width wait in fields and are applied at
 * build(), only when the width exceeds zero.
 */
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

        public Builder setGradientAngle(int angle) {
            // Folds any angle into 0–359 and buckets by 45: -90 gives 270, bucket 6, top to
            // bottom.
            switch (((angle % 360) + 360) % 360 / 45) {
                case 0: drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT); break;
                case 1: drawable.setOrientation(GradientDrawable.Orientation.BL_TR); break;
                case 2: drawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP); break;
                case 3: drawable.setOrientation(GradientDrawable.Orientation.BR_TL); break;
                case 4: drawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT); break;
                case 5: drawable.setOrientation(GradientDrawable.Orientation.TR_BL); break;
                case 6: drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM); break;
                default: drawable.setOrientation(GradientDrawable.Orientation.TL_BR); break;
            }
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            drawable.setColors(new int[]{startColor, endColor});
            return this;
        }

        public Builder setGradientRadius(float radius) {
            drawable.setGradientRadius(radius);
            return this;
        }

        public Drawable build() {
            if (strokeWidth > 0) drawable.setStroke((int) strokeWidth, strokeColor);
            return drawable;
        }
    }
}
