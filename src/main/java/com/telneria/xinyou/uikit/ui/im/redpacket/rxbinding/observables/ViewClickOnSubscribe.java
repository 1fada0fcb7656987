/*
 * Turns a view's clicks into an Observable. Each subscription installs a click listener that emits
 * the clicked view, and disposing removes that listener on the main thread.
 */
package com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/** A view's clicks as an Observable of the view, until the subscription ends. */
public class ViewClickOnSubscribe extends Observable<View> {

    private final View view;

    public ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super View> observer) {
        MainThreadDisposable disposable = new MainThreadDisposable() {
            @Override
            protected void onDispose() {
                view.setOnClickListener(null);
            }
        };
        observer.onSubscribe(disposable);
        // A view holds only one click listener, so a second subscription takes over from the
        // first. The disposed check stops clicks that arrive between dispose and the listener's
        // removal.
        view.setOnClickListener(v -> {
            if (!disposable.isDisposed()) {
                observer.onNext(v);
            }
        });
    }
}
