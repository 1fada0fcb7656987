package com.telneria.xfete.widget;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.telneria.xfete.shop_menu.model.javabean.Category;
import com.telneria.xfete.shop_menu.model.javabean.Tag;
import com.telneria.xfete.shop_menu.view.CategoryMenu;

import java.util.List;

/**
 * The reserve popup's type picker: the store menu's category and tag lists for the industry of
 * the reserve type, started on the category and tags chosen so far.
 */
public class XFeteTypePop extends CategoryMenu {

    public XFeteTypePop(Context context, Category category, List<Tag> tags, String reserveType, LifecycleOwner lifecycleOwner) {
        super(context, category, tags, lifecycleOwner);
        setOperateIndustry(reserveType);
    }

    @Override
    public XFeteTypePop setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        return this;
    }
}
