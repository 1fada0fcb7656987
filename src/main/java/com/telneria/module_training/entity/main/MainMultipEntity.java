/*
 * Holds one home-screen row: an item type that MainAdapter maps to a provider, and an optional
 * Model payload.
 */
package com.telneria.module_training.entity.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainMultipEntity implements MultiItemEntity {
    /**
     * This value is negative, so MainAdapter's "type < 4" test passes it through unchanged.
     */
    public static final int DATA_TAB = -1;
    public static final int DATA_BANNER = 1;
    public static final int DATA_LIST_GRID = 2;
    private int itemType;
    private Model model;

    public MainMultipEntity(int itemType, Model model) {
        this.itemType = itemType;
        this.model = model;
    }

    /**
     * model stays null until setModel is called.
     */
    public MainMultipEntity(int itemType) {
        this.itemType = itemType;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
