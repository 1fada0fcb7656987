/*
 * Pushes each fragment lifecycle step into a BehaviorSubject, so RxLifecycle can end streams at a
 * chosen event or at the matching one. Events that enter a state are sent after the super call,
 * and those that leave it are sent before. The layout comes from getLayoutId. In onViewCreated the
 * presenter is created, bound if not null, and then initData runs; onDestroyView unbinds it before
 * the view is torn down.
 */
package com.telneria.xqy.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xqy.base.BaseFragment;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * fragment with a presenter: inflates getLayoutId, creates and binds the presenter once the view
 * exists, then calls initData; the presenter is unbound with the view.
 */
public abstract class BaseMvpFragment<T extends IBasePresenter> extends BaseFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Replaced with a new presenter each time the view is created; between onDestroyView and the
     * next onViewCreated it still holds the unbound one.
     */
    public T mPresenter;
    /**
     * Replays the latest event to new subscribers, which bindToLifecycle needs to choose the
     * matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Created only once the view exists, so initData can use both the views and the presenter;
        // createPresenter may return null.
        mPresenter = createPresenter();
        if (mPresenter != null)
            mPresenter.bind();
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Sent before super so streams bound to PAUSE end while the fragment is still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // Unbound before super.onDestroyView, while the views still exist.
        if (mPresenter != null)
            mPresenter.unBind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <E> LifecycleTransformer<E> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <E> LifecycleTransformer<E> bindToLifecycle() {
        // Ends streams at the event matching the one current at subscription; e.g. a stream
        // subscribed after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
