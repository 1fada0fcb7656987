package com.draredex.baselibrary.framework.rxbinding;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/** RxBinding streams used by the screens. */
public class RxViewUtils {

    public static final long CLICK_INTERVAL_MILLIS = 500;

    /** The text of view, starting with its current text. */
    public static Observable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }

    /**
     * Clicks on view, at most one per CLICK_INTERVAL_MILLIS, ending with owner's lifecycle when owner
     * is a LifecycleProvider.
     */
    @SuppressWarnings("unchecked")
    public static Observable<Object> clickWithCheck(Object owner, View view) {
        Observable<Object> clicks = RxView.clicks(view).map(o -> o)
                .throttleFirst(CLICK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        if (owner instanceof LifecycleProvider) {
            clicks = clicks.compose(((LifecycleProvider<Object>) owner).bindToLifecycle());
        }
        return clicks;
    }
}
