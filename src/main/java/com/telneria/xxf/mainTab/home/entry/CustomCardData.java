/*
 * Serializable result of the home-page custom card settings. It keeps selected and not-selected
 * cards as two separate CustomCardItem lists, with no logic tying them together.
 */
package com.telneria.xxf.mainTab.home.entry;

import java.io.Serializable;
import java.util.List;

/*首页自定义卡片设置返回结果*/
public class CustomCardData implements Serializable {
    /**
     * Either list stays null until set, and getters return the stored list itself, so caller edits
     * change this object.
     */
    private List<CustomCardItem> hasSelectCard;
    private List<CustomCardItem> notHasSelectCard;

    public List<CustomCardItem> getHasSelectCard() {
        return hasSelectCard;
    }

    public void setHasSelectCard(List<CustomCardItem> hasSelectCard) {
        this.hasSelectCard = hasSelectCard;
    }

    public List<CustomCardItem> getNotHasSelectCard() {
        return notHasSelectCard;
    }

    public void setNotHasSelectCard(List<CustomCardItem> notHasSelectCard) {
        this.notHasSelectCard = notHasSelectCard;
    }
}
