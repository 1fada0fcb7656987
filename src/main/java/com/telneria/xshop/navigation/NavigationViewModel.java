package com.telneria.xshop.navigation;

import com.telneria.xshop.model.response.NavigationNewBean;

/** The mall's navigation editing: what the icon lists tell while they are edited. */
public class NavigationViewModel {

    /** A tap on an icon while editing: add it to, or take it off, the user's icons (dataType: the list it is in). */
    public interface NavigationViewCallBack {
        void addNavigation(int dataType, NavigationNewBean bean);

        void reduceNavigation(int dataType, NavigationNewBean bean);
    }
}
