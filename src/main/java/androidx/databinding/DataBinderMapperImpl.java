package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * The app-level mapper that DataBindingUtil loads, as the data binding compiler generates it: it
 * hands on to the app module's mapper, which chains the mappers of every module it depends on.
 * That chain names every binding class of the app, so it compiles only once all of them do; until
 * then (build-excludes.txt) the app module's mapper and each module mapper that is in the build are
 * loaded by name (each with the mappers it depends on), and a layout that no loaded
 * mapper knows is bound the way the module mappers bind it: the root view's tag
 * "layout/name_0" picks the class NameBindingImpl in one of the modules' databinding packages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The packages whose module mappers the app module's mapper collects. */
    private static final String[] MODULES = {
        "com.telneria.xxp", "com.obrenex.slbase", "com.obrenex.slui", "com.obrenex.slvideo",
        "com.obrenex.slwebview", "com.telneria.applibrary", "com.telneria.attendance",
        "com.telneria.common", "com.telneria.commonHrm", "com.telneria.core", "com.telneria.gwyc.sdk",
        "com.telneria.lib.common", "com.telneria.model.goout", "com.telneria.model.home",
        "com.telneria.model.quota", "com.telneria.module_api", "com.telneria.module_approve",
        "com.telneria.module_card", "com.telneria.module_contact", "com.telneria.module_follow",
        "com.telneria.module_gwyc", "com.telneria.module_home", "com.telneria.module_hrm2",
        "com.telneria.module_login", "com.telneria.module_mine", "com.telneria.module_publish",
        "com.telneria.module_report", "com.telneria.module_training", "com.telneria.module_xfh",
        "com.telneria.salary", "com.telneria.social", "com.telneria.todo", "com.telneria.xfete",
        "com.telneria.xfh", "com.telneria.xinyou.uikit", "com.telneria.xjcshop", "com.telneria.xpopup",
        "com.telneria.xreimbursement", "com.telneria.xshop", "com.telneria.xtravel",
        "com.telneria.xwelfare", "com.example.module_xsz", "com.lansavio.base",
        "com.lansavio.library.galaxy", "com.lansavio.library.h5", "com.lansavio.library.red",
    };

    DataBinderMapperImpl() {
        addMapper("com.telneria.xxp.DataBinderMapperImpl");
        // Until the app module's mapper is in the build, each module mapper that is joins by name.
        for (String module : MODULES) {
            addMapper(module + ".DataBinderMapperImpl");
        }
    }

    /** A tag "layout/name_0" that no loaded mapper knows names the layout's resource id. */
    @Override
    public int getLayoutId(String tag) {
        int id = super.getLayoutId(tag);
        if (id != 0 || tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return id;
        }
        try {
            return Class.forName("com.telneria.xxp.R$layout").getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding = super.getDataBinder(component, view, layoutId);
        if (binding != null) {
            return binding;
        }
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder cls = new StringBuilder();
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        cls.append("BindingImpl");
        for (String module : MODULES) {
            Class<?> impl;
            try {
                impl = Class.forName(module + ".databinding." + cls);
            } catch (ClassNotFoundException e) {
                continue;
            }
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (!("layout/" + name + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
            }
            try {
                Constructor<?> c = impl.getConstructor(DataBindingComponent.class, View.class);
                return (ViewDataBinding) c.newInstance(component, view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't bind " + name, e);
            }
        }
        return null;
    }
}
