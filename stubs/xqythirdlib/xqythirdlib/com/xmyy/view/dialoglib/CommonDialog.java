// Stand-in for xqythirdlib's dialog library (private, not served): a DialogFragment built from a layout
// with a Builder (size, gravity, dim, cancelable), whose views an OnBindViewListener fills.
package xqythirdlib.com.xmyy.view.dialoglib;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import xqythirdlib.com.xmyy.view.dialoglib.base.BindViewHolder;
import xqythirdlib.com.xmyy.view.dialoglib.listener.OnBindViewListener;

public class CommonDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    private int layoutRes;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.2f;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean cancelable = true;
    private DialogInterface.OnDismissListener onDismissListener;
    private OnBindViewListener onBindViewListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (onBindViewListener != null) onBindViewListener.bindView(new BindViewHolder(v, this), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        setCancelable(cancelable);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    public CommonDialog show() {
        show(fragmentManager, "CommonDialog");
        return this;
    }

    public static class Builder {
        private final CommonDialog d = new CommonDialog();

        public Builder(FragmentManager fragmentManager) {
            d.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            d.layoutRes = layoutRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            d.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            d.dimAmount = dimAmount;
            return this;
        }

        public Builder setWidth(int width) {
            d.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            d.height = height;
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            d.width = (int) (context.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float aspect) {
            d.height = (int) (context.getResources().getDisplayMetrics().heightPixels * aspect);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            d.cancelable = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            d.onDismissListener = listener;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener listener) {
            d.onBindViewListener = listener;
            return this;
        }

        public CommonDialog create() {
            return d;
        }
    }
}
