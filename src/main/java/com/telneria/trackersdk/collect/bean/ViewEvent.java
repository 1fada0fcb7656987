/*
 * Builds view interaction events (click, long click, focus change and list scroll) from a View.
 * Each factory stamps the time and fixed ids, then calls parseViewAttribute to fill in the view
 * name, resource names, parent info and visible text. Only onClick goes further: it reads the
 * current page from BTCache, picks a display title for the view, and fills desc and properties. A
 * null View yields an event with object fields null and positions 0.
 */
package com.telneria.trackersdk.collect.bean;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.telneria.trackersdk.cache.BTCache;
import com.telneria.trackersdk.collect.hook.ViewCollectHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ViewEvent extends BaseEvent {

    /**
     * viewText holds the trimmed text of a TextView, and titleMap maps each child TextView's text
     * to its resource name.
     */
    public String viewText;
    public String viewName;
    public String viewId;
    public String parentName;
    public String parentViewId;
    public Map<String, String> titleMap;
    /**
     * Set only by onItemViewScroll; both stay 0 for every other event.
     */
    public int firstVisiblePosition;
    public int lastVisiblePosition;

    public static ViewEvent onClick(View view) {
        ViewEvent viewEvent = new ViewEvent();
        if (view != null) {
            int viewId = view.getId();
            viewEvent.timestamp = System.currentTimeMillis();
            viewEvent.createTime = DATE_FORMAT.format(new Date(viewEvent.timestamp));
            viewEvent.createId = "normal_click";
            viewEvent.createType = "click";
            viewEvent.createBy = "点击";
            parseViewAttribute(view, viewEvent);
            // These are the values BTEventCollectHelper caches on each Activity resume.
            String pageName = BTCache.INSTANCE.getCurrentPageClass();
            String pageTitle = BTCache.INSTANCE.getCurrentPageTitle();
            String viewTitle;
            // Title fallback: the view's text, then its child texts, then its resource name, then
            // its class name. Example: an ImageButton with an id gets a name like
            // com.app:id/submit, and without an id it falls back to ImageButton.
            if (!TextUtils.isEmpty(viewEvent.viewText)) {
                viewTitle = viewEvent.viewText;
            } else if (viewEvent.titleMap != null && !viewEvent.titleMap.isEmpty()) {
                // Gives a bracketed, comma-separated list such as [OK, Cancel], in HashMap order,
                // which is not fixed.
                viewTitle = viewEvent.titleMap.keySet().toString();
            } else if (!TextUtils.isEmpty(viewEvent.viewId)) {
                viewTitle = viewEvent.viewId;
            } else {
                viewTitle = viewEvent.viewName;
            }
            viewEvent.desc = String.format(Locale.getDefault(), "按钮点击 page:%s name:%s button:%s", pageName, pageTitle, viewTitle);
            Map<String, Object> viewProperties = new HashMap<>();
            viewProperties.put("buttonName", viewTitle);
            viewProperties.put("pageClass", pageName);
            viewProperties.put("pageName", pageTitle);
            // Click time as a raw millisecond Long.
            viewProperties.put("clikTime", viewEvent.timestamp);
            viewEvent.properties = viewProperties;
        }
        return viewEvent;
    }

    public static ViewEvent onLongClick(View view) {
        ViewEvent viewEvent = new ViewEvent();
        if (view != null) {
            String viewName = view.getClass().getSimpleName();
            int viewId = view.getId();
            viewEvent.timestamp = System.currentTimeMillis();
            viewEvent.createTime = DATE_FORMAT.format(new Date(viewEvent.timestamp));
            viewEvent.createId = "long_click";
            viewEvent.createType = "click";
            viewEvent.createBy = "长按点击";
            // Properties stay null for long clicks; desc uses only the class name.
            viewEvent.desc = viewName + "被长按了";
            parseViewAttribute(view, viewEvent);
        }
        return viewEvent;
    }

    public static ViewEvent onFocusChange(View view) {
        ViewEvent viewEvent = new ViewEvent();
        if (view != null) {
            String viewName = view.getClass().getSimpleName();
            viewEvent.timestamp = System.currentTimeMillis();
            viewEvent.createTime = DATE_FORMAT.format(new Date(viewEvent.timestamp));
            viewEvent.createId = "focus_change";
            viewEvent.createType = "focus";
            viewEvent.createBy = "获取焦点";
            viewEvent.desc = viewName + "获得了焦点";
            parseViewAttribute(view, viewEvent);
        }
        return viewEvent;
    }

    /**
     * The positions are copied unchanged, and no properties are set.
     */
    public static ViewEvent onItemViewScroll(View view, int firstVisiblePosition, int lastVisiblePosition) {
        ViewEvent viewEvent = new ViewEvent();
        if (view != null) {
            String viewName = view.getClass().getSimpleName();
            viewEvent.timestamp = System.currentTimeMillis();
            viewEvent.createTime = DATE_FORMAT.format(new Date(viewEvent.timestamp));
            viewEvent.createId = "view_scroll";
            viewEvent.createType = "scroll";
            viewEvent.createBy = "列表滚动";
            viewEvent.desc = viewName + "处于列表中间";
            viewEvent.firstVisiblePosition = firstVisiblePosition;
            viewEvent.lastVisiblePosition = lastVisiblePosition;
            parseViewAttribute(view, viewEvent);
        }
        return viewEvent;
    }

    /**
     * 解析 View 属性
     */
    private static void parseViewAttribute(View view, ViewEvent viewEvent) {
        // getResourceName throws for a view with no id or an unknown id, so each lookup below is
        // wrapped, and a failure leaves its field null.
        String viewClassName = view.getClass().getSimpleName();
        int viewId = view.getId();
        viewEvent.viewName = viewClassName;
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            String viewParentName = parent.getClass().getSimpleName();
            viewEvent.parentName = viewParentName;
            try {
                viewEvent.parentViewId = parent.getContext().getResources().getResourceName(parent.getId());
            } catch (Exception e) {
            }
        }

        try {
            viewEvent.viewId = view.getContext().getResources().getResourceName(viewId);
        } catch (Exception e) {
        }
        // A TextView is described by its own trimmed text, while a ViewGroup is described by the
        // texts of the child views that ViewCollectHelper returns.
        if (view instanceof TextView || view instanceof AppCompatTextView) {
            TextView tv = (TextView) view;
            viewEvent.viewText = tv.getText().toString().trim();
        } else if (view instanceof ViewGroup) {
            List<View> childViewList = ViewCollectHelper.getInstance().getAllChildViews(view);
            Map<String, String> titleMap = new HashMap<>();
            for (View childView : childViewList) {
                // Only TextView children with non-empty text are kept, and their text is not
                // trimmed. A child whose id cannot be resolved is stored as "no resource id".
                if (childView instanceof TextView) {
                    String resourceName = "no resource id";
                    try {
                        resourceName = childView.getContext().getResources().getResourceName(childView.getId());
                    } catch (Exception e) {
                    }
                    TextView tv = (TextView) childView;
                    String text = tv.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Text is the key, so two children showing the same text keep only the
                        // last resource name seen.
                        titleMap.put(text, resourceName);
                    }
                }
            }
            viewEvent.titleMap = titleMap;
        }
    }

}
