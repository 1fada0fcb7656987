/*
 * Empty Serializable marker event; its arrival is the only information it gives.
 */
package com.telneria.xxf.mainTab.home.entry;

import java.io.Serializable;

/*首页创建完成事件*/
public class HomeFragmentCreateEvent implements Serializable {

    public HomeFragmentCreateEvent(){
    }
}
