package com.telneria.base;

import com.obrenex.slcommon.model.XTabModel;

import java.util.List;

/**
 * Lets the home page's top tab bar be refilled, shown or hidden, and given a selected index.
 */
public interface TopChannelEventInterface {

    /**
     * 用来更新顶部tab数据源
     *
     * @param tabList tab数据
     */
    void updateTopChannel(List<XTabModel> tabList);

    /**
     * 设置首页tab顶部可见
     *
     * @param visible 是否可见
     */
    void changeTopChannelVisible(boolean visible);

    /**
     * 设置顶部选中的channel坐标
     */
    void changeTopChannelSelected(int index);

}
