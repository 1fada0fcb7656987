package com.telneria.xfh.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.databinding.XfhCommonHeaderBinding;
import com.telneria.xfh.utils.NoDoubleClickUtils;

/**
 * An xfh screen: a title bar (back, title, the extra action tv_ex) above the data binding layout
 * of initContentView, and the view model of the second type argument. Clicks on views that use
 * the screen as their listener go to onSubClick (double clicks dropped). Set-up runs in the order
 * initData, initListener, initViewObservable.
 */
public abstract class XfhBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements View.OnClickListener {
    protected V binding;
    protected VM viewModel;
    protected Activity mContext;
    private XfhCommonHeaderBinding header;
    private XfhPage.Loading loading;
    private Bundle savedState;

    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable that takes the view model; 0 for none. */
    public int initVariableId() {
        return 0;
    }

    /** The layout of the screen's content (initContentView); a screen may set its window up here first. */
    public int getLayoutResource() {
        return initContentView(savedState);
    }

    /** Reads the screen's arguments; runs first. */
    public void initParam() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initViewObservable() {
    }

    public void onSubClick(View v) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        savedState = savedInstanceState;
        cancelAdaptScreen();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        header = XfhCommonHeaderBinding.inflate(inflater, page, true);
        header.ivBack.setOnClickListener(v -> onBackPressed());
        int layout = getLayoutResource();
        binding = DataBindingUtil.inflate(inflater, layout, page, false);
        View content = binding != null ? binding.getRoot() : inflater.inflate(layout, page, false);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        viewModel = XfhPage.viewModel(this, this, this);
        if (binding != null) {
            binding.setLifecycleOwner(this);
            if (initVariableId() != 0) binding.setVariable(initVariableId(), viewModel);
        }
        viewModel.loading.observe(this, text -> loading = XfhPage.loading(this, loading, text));
        initParam();
        initData();
        initListener();
        initViewObservable();
    }

    /** Screens that lay themselves out in plain pixels turn the screen adaptation off here. */
    protected void cancelAdaptScreen() {
    }

    /** Opens the fragment (by class name) with the arguments in a screen of its own. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        startActivity(new Intent(this, XfhContainerActivity.class)
                .putExtra(XfhContainerActivity.FRAGMENT, canonicalName)
                .putExtra(XfhContainerActivity.BUNDLE, bundle));
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.getInstance().isDoubleClick()) return;
        onSubClick(v);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        header.tvTitle.setText(title);
    }

    /** Hides (true) or shows the screen's title bar; screens with their own bar hide it. */
    public void hideTitleBar(boolean hide) {
        header.getRoot().setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Shows the title bar's extra action with the text; bold marks it as the main action. */
    public void setExText(String text, boolean bold) {
        header.tvEx.setVisibility(View.VISIBLE);
        header.tvEx.setText(text);
        header.tvEx.getPaint().setFakeBoldText(bold);
    }

    /** Clicks on the extra action reach onSubClick (as R.id.tv_ex). */
    public void setExClick() {
        header.tvEx.setOnClickListener(this);
    }

    /** A light status bar over the white title bar. */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showDialog() {
        viewModel.showDialog();
    }

    public void dismissDialog() {
        viewModel.dismissDialog();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (loading != null && loading.isShowing()) loading.dismiss();
        super.onDestroy();
    }
}
