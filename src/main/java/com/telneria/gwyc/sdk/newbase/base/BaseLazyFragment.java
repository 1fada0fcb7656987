package com.telneria.gwyc.sdk.newbase.base;

/**
 * A BaseFragment that calls onLazyLoad once, the first time it is resumed (shown).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean mLoaded;

    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (!mLoaded) {
            mLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        mLoaded = false;
        super.onDestroyView();
    }
}
