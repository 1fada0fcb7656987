/*
 * Serializable event carrying one integer, a fragment index, set at construction and replaceable
 * through the setter.
 */
package com.telneria.xxf.mainTab.home.entry;

import java.io.Serializable;

public class HomeCustomCardEvent implements Serializable {
    /**
     * No range check is applied; any int is stored as given.
     */
    private int mFragmentIndex ;

    public HomeCustomCardEvent(int fragmentIndex) {
        mFragmentIndex = fragmentIndex;
    }

    public int getFragmentIndex() {
        return mFragmentIndex;
    }

    public void setFragmentIndex(int fragmentIndex) {
        mFragmentIndex = fragmentIndex;
    }
}
