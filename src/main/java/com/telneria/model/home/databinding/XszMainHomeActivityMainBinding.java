/*
 * Declares typed, non-null handles to eight views of the main home layout, plus the static
 * factories that produce them. inflate builds the view tree from
 * R.layout.xsz_main_home_activity_main, and bind wraps a tree that is already built; both go
 * through the default binding component. The protected constructor only stores the views it is
 * handed, so a subclass must look them up and pass them in the declared order.
 */
package com.telneria.model.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.model.home.R;

/** Binding of xsz_main_home_activity_main, as the data binding compiler generates it: the views with ids. */
public abstract class XszMainHomeActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.telneria.model.home.view.CustomLottieAnimationView lottieHome;

    @NonNull
    public final com.telneria.model.home.view.CustomLottieAnimationView lottieIM;

    @NonNull
    public final com.telneria.model.home.view.CustomLottieAnimationView lottieMy;

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    @NonNull
    public final android.widget.RadioButton tabHome;

    @NonNull
    public final android.widget.RadioButton tabIM;

    @NonNull
    public final android.widget.RadioButton tabMy;

    @NonNull
    public final android.widget.TextView tvRedNum;

    /**
     * The subclass's call must follow this parameter order. Views of the same type, such as the
     * three RadioButtons, can be swapped without a compile error.
     */
    protected XszMainHomeActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.telneria.model.home.view.CustomLottieAnimationView lottieHome, com.telneria.model.home.view.CustomLottieAnimationView lottieIM, com.telneria.model.home.view.CustomLottieAnimationView lottieMy, android.widget.RadioGroup radioGroup, android.widget.RadioButton tabHome, android.widget.RadioButton tabIM, android.widget.RadioButton tabMy, android.widget.TextView tvRedNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieHome = lottieHome;
        this.lottieIM = lottieIM;
        this.lottieMy = lottieMy;
        this.radioGroup = radioGroup;
        this.tabHome = tabHome;
        this.tabIM = tabIM;
        this.tabMy = tabMy;
        this.tvRedNum = tvRedNum;
    }

    @NonNull
    public static XszMainHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because inflateInternal returns the binding that is registered for this
        // layout id. When attachToRoot is false, a non-null root only supplies layout params.
        return (XszMainHomeActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xsz_main_home_activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XszMainHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent until it is added to one.
        return inflate(inflater, null, false);
    }

    public static XszMainHomeActivityMainBinding bind(@NonNull View view) {
        // Uses the default component and this layout id. The cast assumes view is the root of a
        // tree inflated from this layout.
        return (XszMainHomeActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.xsz_main_home_activity_main);
    }
}
