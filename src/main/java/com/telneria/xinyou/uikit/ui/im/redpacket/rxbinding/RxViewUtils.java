package com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding;

import android.view.View;
import android.widget.TextView;

import com.telneria.xinyou.uikit.ui.im.redpacket.rxbinding.observables.ViewClickOnSubscribe;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/** The chat kit's view event streams (RxBinding's). */
public final class RxViewUtils {

    private RxViewUtils() {
    }

    /** The view's text now and after each change. */
    public static Observable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }

    /** The clicks on a view of the owner's screen, each as the view clicked. */
    public static Observable<View> clicks(Object owner, View view) {
        return new ViewClickOnSubscribe(view);
    }
}
