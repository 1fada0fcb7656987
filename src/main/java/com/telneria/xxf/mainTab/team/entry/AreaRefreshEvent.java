/*
 * Serializable event carrying a single flag for whether the country entry was clicked; the
 * no-argument constructor leaves that flag false until setCountryClick is called.
 */
package com.telneria.xxf.mainTab.team.entry;

import java.io.Serializable;

public class AreaRefreshEvent implements Serializable {
    //国家是否点击了
    private boolean isCountryClick;

    public AreaRefreshEvent(){
    }

    public AreaRefreshEvent(boolean isCountryClick){
        this.isCountryClick = isCountryClick;
    }

    public boolean isCountryClick() {
        return isCountryClick;
    }

    public void setCountryClick(boolean countryClick) {
        isCountryClick = countryClick;
    }
}
