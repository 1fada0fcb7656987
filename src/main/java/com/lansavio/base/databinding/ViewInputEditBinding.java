/*
 * Gives typed access to the view_input_edit layout. It exposes eight views: an EditText with its
 * clear and end images, a tip line with an icon, a bottom line, and the RelativeLayout that holds
 * them. The factory overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call inflateInternal or bind with this layout id and cast. A
 * concrete subclass supplies the views through the protected constructor.
 */
package com.lansavio.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lansavio.base.R;

public abstract class ViewInputEditBinding extends ViewDataBinding {

    public final View bottomLine;
    public final RelativeLayout contentLayout;
    public final EditText edit;
    public final ImageView editClear;
    public final ImageView editEndImage;
    public final ImageView editImage;
    public final TextView editTips;
    public final LinearLayout editTipsLayout;

    /**
     * Keeps one reference per view for the binding's lifetime. The order of the view parameters is
     * the order a subclass must follow when it passes views in.
     */
    protected ViewInputEditBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, RelativeLayout contentLayout, EditText edit, ImageView editClear, ImageView editEndImage, ImageView editImage, TextView editTips, LinearLayout editTipsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.contentLayout = contentLayout;
        this.edit = edit;
        this.editClear = editClear;
        this.editEndImage = editEndImage;
        this.editImage = editImage;
        this.editTips = editTips;
        this.editTipsLayout = editTipsLayout;
    }

    @NonNull
    public static ViewInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for R.layout.view_input_edit being a
        // ViewInputEditBinding.
        return (ViewInputEditBinding) inflateInternal(inflater, R.layout.view_input_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewInputEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the result is detached and the caller must add it to
        // a parent.
        return (ViewInputEditBinding) inflateInternal(inflater, R.layout.view_input_edit, null, false, bindingComponent);
    }

    public static ViewInputEditBinding bind(@NonNull View view) {
        // Wraps an existing view, which must be the root of view_input_edit, instead of inflating
        // a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewInputEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind picks the binding class from the layout id, so passing a view from another
        // layout breaks the cast.
        return (ViewInputEditBinding) bind(bindingComponent, view, R.layout.view_input_edit);
    }

}
