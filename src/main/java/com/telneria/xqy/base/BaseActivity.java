/*
 * Base activity that builds a shared shell: a fixed layout with a toolbar, into which the subclass
 * layout is inflated. It then styles the toolbar, creates and binds a presenter, optionally
 * registers with EventBus, and calls initData. A BehaviorSubject mirrors lifecycle events so that
 * RxLifecycle transformers can end streams at the right event. onDestroy emits DESTROY,
 * unregisters from EventBus and unbinds the presenter. The activity also owns a lazily built
 * progress dialog.
 */
package com.telneria.xqy.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.telneria.signsdk.R;
import com.telneria.xqy.base.mvp.IBasePresenter;
import com.telneria.xqy.base.mvp.IBaseView;
import com.telneria.xqy.util.StatusBarColor;
import com.telneria.xqy.util.ToastUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * activity 基础类
 */
public abstract class BaseActivity<T extends IBasePresenter> extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, IBaseView {
    public final String TAG = BaseActivity.class.getSimpleName();
    public T mPresenter;//mPresenter
    public DialogPlus dialogProgress;//dialog
    Toolbar mToolbar;
    public ImageView mToolbarIvRight;
    public TextView mToolbarTvRight;
    TextView mToolbarTitle;
    protected FrameLayout mContentLayout;
    /**
     * Receives one event per lifecycle callback and backs lifecycle, bindUntilEvent and
     * bindToLifecycle.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    //判断是否注册Eventbus,返回值！！
    protected boolean isSubscribeEventbus() {
        // Subclasses return true to be registered in beforeInitData and unregistered in onDestroy.
        return false;
    }

    public boolean isLoginActivity() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xqy_activity_layout_base);
        mContentLayout = findViewById(R.id.layout_content);
        //填充实际布局文件
        int layoutId = getLayoutId();
        // A layout id of 0 leaves the content frame empty.
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, mContentLayout, true);
        }
        //填充标题
        mToolbar = findViewById(R.id.toolbar);
        // These lookups come after inflation, so the toolbar views exist when compatButterKnife
        // and the styling calls run.
        mToolbarTitle = findViewById(R.id.tv_center_title);
        mToolbarTvRight = findViewById(R.id.tv_right);
        mToolbarIvRight = findViewById(R.id.iv_right);
        //初始化 Butterknife
        compatButterKnife();
        //处理 Toolbar
        setSupportActionBar(mToolbar);
        // The default action bar title is hidden because the centered TextView shows the title
        // instead.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        //初始化默认公共白色状态栏
        initCommonStatusBar(mToolbar, mToolbarTitle);

        //配置 Toolbar
        configToolBar(mToolbar, mToolbarTitle);

        //创建P、注册事件
        beforeInitData();
        //初始化布局视图
        initData(savedInstanceState, getIntent());
        //涉及到下面rxlifecycle生命周期的纠正
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    /**
     * 初始化标准白色公用状态栏
     *
     * @param toolbar        .
     * @param mToolbarTitle
     */
    protected void initCommonStatusBar(Toolbar toolbar, TextView mToolbarTitle) {
        // Runs before configToolBar, so a subclass can override this white default, for example
        // with setGrayTitle.
        int color = ContextCompat.getColor(this, R.color.white);
        StatusBarColor.setColor(this, color);
        toolbar.setBackgroundColor(color);
        toolbar.setNavigationIcon(R.mipmap.xqy_icon_previous);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.xqy_162D43));
        mToolbarTitle.setTextSize(18);
        mToolbarTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    //butterknife
    protected void compatButterKnife() {
    }

    //监听左上角点击“back”事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id sent when the toolbar's navigation icon, set in
        // initCommonStatusBar, is tapped, so it closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //隐藏 头部
    protected void hideToolBarLayout(boolean isHide) {
        // This does nothing if called before onCreate has found the toolbar.
        int visibility = isHide ? View.GONE : View.VISIBLE;
        if (mToolbar != null)
            mToolbar.setVisibility(visibility);
    }

    //灰色标题栏
    public void setGrayTitle(Toolbar mToolbar, TextView mToolbarTitle) {
        // Same styling as initCommonStatusBar, but with a gray status bar and toolbar; it applies
        // to the toolbar passed in.
        int color = ContextCompat.getColor(this, R.color.xqy_F6F6F8);
        StatusBarColor.setColor(this, color);
        mToolbar.setBackgroundColor(color);
        mToolbar.setNavigationIcon(R.mipmap.xqy_icon_previous);
        mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.xqy_162D43));
        mToolbarTitle.setTextSize(18);
        mToolbarTitle.setTypeface(Typeface.DEFAULT_BOLD);
    }

    //子类改写
    protected abstract void configToolBar(Toolbar toolbar, TextView mToolbarTitle);

    //创建Presenter
    protected abstract T createPresenter();

    //获取布局layoutId
    protected abstract int getLayoutId();

    //初始化数据
    protected abstract void initData(Bundle savedInstanceState, Intent intent);

    protected void beforeInitData() {
        //createPresenter
        mPresenter = createPresenter();
        // The presenter may be null. For presenters built on BasePresenter, bind also runs in
        // their constructor, so it runs twice.
        if (mPresenter != null)
            mPresenter.bind();
        // The isRegistered check prevents a second registration, which EventBus rejects with an
        // exception.
        if (isSubscribeEventbus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public Context getContext() {
        return this;
    }

    //showProgress
    public void showProgressDialog() {

        // The dialog is built once and reused on later calls, with the back key unable to cancel
        // it.
        if (dialogProgress == null) {
            final ViewHolder holder = new ViewHolder(R.layout.xqy_layout_common_dialog);
            dialogProgress = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setOverlayBackgroundResource(android.R.color.white)
                    .setContentHolder(holder)
                    .setCancelable(false)
                    .create();
        }
        ImageView iconIv = dialogProgress.getHolderView().findViewById(R.id.icon_iv);
        // The cast requires icon_iv in that layout to hold an AnimationDrawable; the animation
        // restarts on every show.
        AnimationDrawable animationDrawable = (AnimationDrawable) iconIv.getDrawable();
        animationDrawable.start();
        dialogProgress.show();
    }

    //hideProgress
    public void hideProgressDialog() {
        // Does nothing if the dialog was never built or is already hidden; the animation is
        // stopped before dismissing.
        if (dialogProgress != null) {
            if (dialogProgress.isShowing()) {
                ImageView iconIv = dialogProgress.getHolderView().findViewById(R.id.icon_iv);
                AnimationDrawable animationDrawable = (AnimationDrawable) iconIv.getDrawable();
                animationDrawable.stop();
                dialogProgress.dismiss();
            }
        }
    }

    //hideProgress
    public void hideProgressDialog(String msg) {
        // Shows the message as a toast first, then hides the dialog.
        ToastUtils.showToast(msg);
        hideProgressDialog();
    }

    public void hideProgressShowError(String msg) {
        ToastUtils.showError(msg);
        hideProgressDialog();
    }

    //获取Title
    protected TextView getToolbarTitle() {
        return mToolbarTitle;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Returns null when there is no intent or the key is absent.
     */
    public String getStringExtra(String key) {
        if (getIntent() != null)
            return getIntent().getStringExtra(key);
        return null;
    }

    /**
     * Hides the subject, so callers can observe events but not push them.
     */
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /**
     * Streams composed with this complete when the given event is emitted.
     */
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    /**
     * RxLifecycle maps the latest event to its paired end event, such as CREATE to DESTROY or
     * RESUME to PAUSE.
     */
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        // RESUME, PAUSE, STOP and DESTROY are emitted before calling super, while START is emitted
        // after it.
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // DESTROY is emitted before the presenter is unbound, so streams bound to it end while the
        // view is still attached.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (isSubscribeEventbus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        // After unBind, a BasePresenter's getView returns null.
        if (mPresenter != null)
            mPresenter.unBind();
        super.onDestroy();
    }


    public boolean isSelectPhoto() {
        return false;
    }
}
