/*
 * One payment option entry: display title and content, icon resource id and bound flag; selected
 * starts false and the constructor never sets it.
 */
package com.telneria.gwyc.sdk.module.mvp.model.bean;

public class OilPayMode {

    public String title;//支付名称
    public String content;//支付内容
    public int res;//支付图标
    public boolean bind = false;//是否绑定
    public boolean selected = false;//是否选中


    public OilPayMode(String title, String content, int res,boolean bind) {
        this.title = title;
        this.content = content;
        this.res = res;
        this.bind = bind;
    }

}
