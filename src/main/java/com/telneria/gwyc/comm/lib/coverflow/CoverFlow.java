package com.telneria.gwyc.comm.lib.coverflow;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows a ViewPager's pages as a cover flow: pages shrink by up to scale as they move away from
 * the centre, with pagerMargin between them and spaceSize pulling the side pages in.
 */
public class CoverFlow {

    public static class Builder {
        private ViewPager pager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager pager) {
            this.pager = pager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            pager.setPageMargin((int) pagerMargin);
            pager.setPageTransformer(false, (page, position) -> {
                float offset = Math.min(1f, Math.abs(position));
                float pageScale = 1f - scale * offset;
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
                page.setTranslationX(-position * spaceSize);
            });
            return new CoverFlow();
        }
    }
}
