/*
 * Feeds each lifecycle callback into a BehaviorSubject so that RxLifecycle transformers can end
 * streams at a chosen event, and ties every presenter added through addPresenter to that stream.
 * The subject replays the latest event, so a stream bound mid-life still knows where the activity
 * is. Teardown events are sent before super and setup events after it, so subscribers stop before
 * the activity is torn down.
 */
package com.draredex.baselibrary.framework.base;

import android.os.Bundle;
import android.view.View;

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Base of the library's activities: sets the content from getContentLayoutId and runs
 * initBefore, initAppBefore, initPresenter, initView, initData, initEventListener and
 * registerRxBus in that order; it is a LifecycleProvider for RxLifecycle.
 */
public abstract class ASBaseActivity extends SwipeBackActivity implements LifecycleProvider<ActivityEvent>, View.OnClickListener {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected List<BasePresenter> mPresenters;

    protected abstract int getContentLayoutId();

    protected void initBefore() {
    }

    protected abstract void initAppBefore();

    protected abstract void initPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEventListener();

    protected abstract void registerRxBus();

    protected abstract void onDataSuccessed(String tag, Object data);

    protected abstract void onClick(View v, int id);

    protected void addPresenter(BasePresenter presenter) {
        if (mPresenters == null) {
            mPresenters = new ArrayList<>();
        }
        mPresenters.add(presenter);
        // Each presenter's streams stop at DESTROY, whatever event was current when they were
        // bound.
        presenter.setTransformer(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent before the init hooks, so streams they start already see CREATE and bindToLifecycle
        // ends them at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        initBefore();
        initAppBefore();
        // The content is set before initPresenter and initView, so views can be found there;
        // initBefore and initAppBefore run before any layout exists.
        setContentView(getContentLayoutId());
        initPresenter();
        initView(savedInstanceState);
        initData(savedInstanceState);
        initEventListener();
        registerRxBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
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
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenters != null) {
            for (BasePresenter presenter : mPresenters) {
                // Every added presenter gets this call with null, after DESTROY has been sent and
                // before super.onDestroy.
                presenter.destroyRequest(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide keeps callers from casting back to the subject and pushing events into it.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event paired with the one current on subscribe: CREATE with
        // DESTROY, START with STOP, RESUME with PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
