/*
 * Installs listener proxies on collected views by reaching into each view's internal listener
 * holder through reflection. hook sends each RecyclerView to hookRecyclerView, which adds a scroll
 * listener and a child-attach listener that feeds newly attached item views back into hook. Every
 * other view goes to hookSingleView, which swaps the click, long-click and, for EditText, focus
 * listener fields for proxy objects. A swap is skipped when the field already holds a proxy, so
 * repeated passes leave a single wrapper.
 */
package com.telneria.trackersdk.collect.hook;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.trackersdk.utils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class ViewProxyHelper {

    private static final String aTag = ViewProxyHelper.class.getSimpleName();

    /**
     * Weak keys let discarded RecyclerViews drop out of the set instead of being kept alive by it.
     */
    private final Set<RecyclerView> mHookedRecyclerViews =
            Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    private static class Singleton {
        final static ViewProxyHelper INSTANCE = new ViewProxyHelper();
    }

    private ViewProxyHelper() {
    }

    public static ViewProxyHelper getInstance() {
        return ViewProxyHelper.Singleton.INSTANCE;
    }

    public void hook(ListenerProxyManager proxyManager, List<View> viewList) {
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            for (View view : viewList) {
                if (view instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) view;
                    hookRecyclerView(proxyManager, recyclerView);
                } else {
                    hookSingleView(proxyManager, viewClass, view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hookRecyclerView(final ListenerProxyManager proxyManager, final RecyclerView recyclerView) {
        // add returns false for a RecyclerView already in the set, so each one gets its listeners
        // at most once, even though collection passes can see it repeatedly.
        if (!mHookedRecyclerViews.add(recyclerView)) {
            return;
        }
        // The scroll callback is checked only once, here. A RecyclerView hooked while it is unset
        // never gets a scroll listener.
        if (proxyManager.mOnItemViewScrollListener != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    //newState：int [0 - 2]  0，代表停止；1，代表拖动
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int firstVisibleItem = UIUtils.getFirstVisiblePosition(recyclerView);
                        int lastVisibleItem = UIUtils.getLastVisibleItemPosition(recyclerView);
                        // This is the midpoint of the visible range, rounded down: first 3 and
                        // last 8 give (8 - 3) / 2 + 3 = 5.
                        int centerItem = ((lastVisibleItem - firstVisibleItem) / 2) + firstVisibleItem;
                        View cView = recyclerView.getLayoutManager().findViewByPosition(centerItem);

                        proxyManager.mOnItemViewScrollListener.onScroll(cView, firstVisibleItem, lastVisibleItem);
                    }
                }
            });
        }

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                List<View> hookList = ViewCollectHelper.getInstance().getAllChildViews(view);
                // getAllChildViews leaves out the view it starts from, so the item view itself
                // goes at the front to have its own listeners wrapped too.
                hookList.add(0, view);
                // Recycled item views reattach and pass through here again; listeners that are
                // already proxies are left as they are.
                ViewProxyHelper.getInstance().hook(proxyManager, hookList);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

    }

    private void hookSingleView(ListenerProxyManager proxyManager, Class<?> viewClass, View view) throws Exception {
        Object listenerInfoObject = reflectListenerInfoObject(view, viewClass);
        // Only views visible at hook time are wrapped; a view shown later is covered only if a
        // later pass reaches it.
        if (view.getVisibility() == View.VISIBLE && listenerInfoObject != null) {
            // Proxies go in even when the view has no listener or the manager callback is null;
            // the proxy then forwards to whatever it wraps, possibly nothing.
            hookOnClickListener(listenerInfoObject, proxyManager.mOnClickListener);
            hookOnLongClickListener(listenerInfoObject, proxyManager.mOnLongClickListener);
            if (view instanceof EditText) {
                hookOnFocusChangeListener(listenerInfoObject, proxyManager.mOnFocusChangeListener);
            }
        }
    }

    private void hookOnFocusChangeListener(Object listenerInfoObject, ListenerProxyContract.OnFocusChangeListener proxy) throws Exception {
        Class<?> listenerInfoClass = listenerInfoObject.getClass();
        Field mOnFocusChangeListenerField = listenerInfoClass.getDeclaredField("mOnFocusChangeListener");
        mOnFocusChangeListenerField.setAccessible(true);

        View.OnFocusChangeListener originListener = (View.OnFocusChangeListener) mOnFocusChangeListenerField.get(listenerInfoObject);
        if (!(originListener instanceof OnFocusChangeListenerProxy)) {
            OnFocusChangeListenerProxy focusChangeListenerProxy = new OnFocusChangeListenerProxy(originListener, proxy);
            mOnFocusChangeListenerField.set(listenerInfoObject, focusChangeListenerProxy);
        }
    }

    private void hookOnLongClickListener(Object listenerInfoObject, ListenerProxyContract.OnLongClickListener proxy) throws Exception {
        Class<?> listenerInfoClass = listenerInfoObject.getClass();
        Field mOnLongClickListener = listenerInfoClass.getDeclaredField("mOnLongClickListener");
        mOnLongClickListener.setAccessible(true);

        View.OnLongClickListener originListener = (View.OnLongClickListener) mOnLongClickListener.get(listenerInfoObject);
        if (!(originListener instanceof OnLongClickListenerProxy)) {
            OnLongClickListenerProxy longClickListenerProxy = new OnLongClickListenerProxy(originListener, proxy);
            mOnLongClickListener.set(listenerInfoObject, longClickListenerProxy);
        }
    }

    private void hookOnClickListener(Object listenerInfoObject, ListenerProxyContract.OnClickListener proxy) throws Exception {
        Class<?> listenerInfoClass = listenerInfoObject.getClass();
        Field mOnClickListenerField = listenerInfoClass.getDeclaredField("mOnClickListener");
        mOnClickListenerField.setAccessible(true);

        View.OnClickListener originListener = (View.OnClickListener) mOnClickListenerField.get(listenerInfoObject);
        // Leaving an existing proxy in place also means a later manager's callback never replaces
        // the one installed first.
        if (!(originListener instanceof OnClickListenerProxy)) {
            OnClickListenerProxy clickListenerProxy = new OnClickListenerProxy(originListener, proxy);
            mOnClickListenerField.set(listenerInfoObject, clickListenerProxy);
        }
    }


    /**
     * 反射调用View对象的getListenerInfo方法，获取ListenerInfo对象
     */
    private Object reflectListenerInfoObject(View v, Class<?> viewClass) throws Exception {
        // getDeclaredMethod on android.view.View finds the non-public getListenerInfo, and
        // setAccessible lets it be invoked from this package.
        Method getListenerInfoMethod = viewClass.getDeclaredMethod("getListenerInfo");
        getListenerInfoMethod.setAccessible(true);
        return getListenerInfoMethod.invoke(v);
    }
}
