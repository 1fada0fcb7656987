/*
 * Carries no data; receivers can learn only that the event arrived.
 */
package com.telneria.xxf.mainTab.home.entry;

import java.io.Serializable;

/*更新功能权限事件*/
public class FunctionCustomEvent implements Serializable {

    public FunctionCustomEvent() {
    }
}
