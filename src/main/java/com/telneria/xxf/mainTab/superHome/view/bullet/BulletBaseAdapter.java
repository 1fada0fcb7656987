/*
 * Keeps a pool of reusable bullet views, one stack per view type, so a view that scrolls out can
 * be handed back to createBulletView instead of being built again. The constructor makes the
 * stacks from getViewTypeArray, and pop and push are synchronized against each other.
 */
package com.telneria.xxf.mainTab.superHome.view.bullet;

import android.util.SparseArray;
import android.view.View;

import java.util.Stack;

public abstract class BulletBaseAdapter<M extends BulletModel> {

    private SparseArray<Stack<View>> mCacheArraysViews;


    public BulletBaseAdapter() {
        mCacheArraysViews = new SparseArray<>();

        int[] types = getViewTypeArray();
        for (int index = 0; index < types.length; index++) {
            Stack<View> cacheViews = new Stack<>();
            mCacheArraysViews.put(types[index], cacheViews);
        }
    }

    /**
     * 子View拖影行数
     */
    public abstract int getLineSize();

    public abstract int[] getViewTypeArray();

    public abstract View createBulletView(M model, View convertView);

    /**
     * Returns null when the stack is empty. The type must be one from getViewTypeArray, because no
     * other type has a stack.
     */
    public synchronized View obtainCacheView(int itemType) {
        Stack<View> views = mCacheArraysViews.get(itemType);
        if (views.isEmpty()) {
            return null;
        } else {
            return views.pop();
        }
    }

    public synchronized void recycleBulletView(int itemType, View view) {
        Stack<View> views = mCacheArraysViews.get(itemType);
        views.push(view);
    }

    /**
     * Counts the pooled views of every type together.
     */
    public int getCacheSize() {
        int count = 0;
        for (int index = 0; index < mCacheArraysViews.size(); index++) {
            count += mCacheArraysViews.valueAt(index).size();
        }
        return count;
    }


}
