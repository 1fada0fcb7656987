package com.telneria.xfh.base;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** What the xfh page bases share: the view model of the page's second type argument and the loading dialog. */
final class XfhPage {
    private XfhPage() {
    }

    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM viewModel(Object page, ViewModelStoreOwner owner, Activity activity) {
        Type type = page.getClass().getGenericSuperclass();
        Class<?> cls = BaseViewModel.class;
        while (type instanceof Class && ((Class<?>) type).getGenericSuperclass() != null && !(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 1 && args[1] instanceof Class) cls = (Class<?>) args[1];
        }
        // The view models get the page's own Application (the shared factory keeps the first one it was given).
        ViewModelProvider.Factory factory = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication());
        return (VM) new ViewModelProvider(owner, factory).get((Class<BaseViewModel>) cls);
    }

    /** Shows the text in the page's loading dialog, or hides it for null; returns the dialog. */
    static Loading loading(Activity activity, Loading dialog, String text) {
        if (text == null) {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            return dialog;
        }
        if (dialog == null) dialog = new Loading(activity);
        dialog.text.setText(text);
        if (!dialog.isShowing() && !activity.isFinishing()) dialog.show();
        return dialog;
    }

    /** The loading dialog: one line of text. */
    static final class Loading extends Dialog {
        final TextView text;

        Loading(Activity activity) {
            super(activity);
            text = new TextView(activity);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            setContentView(text);
            setCancelable(false);
        }
    }
}
