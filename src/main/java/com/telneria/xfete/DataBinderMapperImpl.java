/*
 * Resolves data binding objects for this module's single bound layout. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag and builds the binding. getLayoutId runs the reverse path, from tag to resource id,
 * through InnerLayoutIdLookup. convertBrIdToString names variable ids from InnerBrLookup, and
 * collectDependencies lists the mappers of other modules. The lookup tables are filled in static
 * initializers, so they are ready before any call.
 */
package com.telneria.xfete;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfete.databinding.XfeteActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_XFETEACTIVITYMAIN = 1;
    /**
     * Keyed by layout resource id and valued by local constant; its capacity of 1 matches its
     * single entry.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfete.R.layout.xfete_activity_main, LAYOUT_XFETEACTIVITYMAIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent componentRef, View view, int layoutId) {
        // SparseIntArray returns 0 for a missing key, so any layout other than xfete_activity_main
        // gives 0, fails the test below and ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is what the case below compares, so an untagged view is rejected at once
            // instead of falling through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_XFETEACTIVITYMAIN: {
                    // Only the exact string "layout/xfete_activity_main_0" matches; a view of the
                    // right layout with any other tag raises IllegalArgumentException naming the
                    // tag it received.
                    if ("layout/xfete_activity_main_0".equals(tag)) {
                        return new XfeteActivityMainBindingImpl(componentRef, view);
                    }
                    throw new IllegalArgumentException("The tag for xfete_activity_main is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent componentRef, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for an unknown tag, and that null is mapped to 0 below, the same
        // value a null tag returns.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray returns null for an id that is not in the table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 10 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obrenex.slbase.DataBinderMapperImpl());
        result.add(new com.obrenex.slui.DataBinderMapperImpl());
        result.add(new com.obrenex.slvideo.DataBinderMapperImpl());
        result.add(new com.obrenex.slwebview.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.lansavio.base.DataBinderMapperImpl());
        result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
        result.add(new com.lansavio.library.red.DataBinderMapperImpl());
        result.add(new com.lansavio.ocr.DataBinderMapperImpl());
        return result;
    }
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(15);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "comment");
            sKeys.put(2, "currLenght");
            sKeys.put(3, "icon");
            sKeys.put(4, "message");
            sKeys.put(5, "noData");
            sKeys.put(6, "onBackPressListener");
            sKeys.put(7, "onClosePressListener");
            sKeys.put(8, "presenter");
            sKeys.put(9, "shareItem");
            sKeys.put(10, "shopInfo");
            sKeys.put(11, "title");
            sKeys.put(12, "titleBar");
            sKeys.put(13, "titleStyle");
            sKeys.put(14, "video");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/xfete_activity_main_0", com.telneria.xfete.R.layout.xfete_activity_main);
        }
    }

}
