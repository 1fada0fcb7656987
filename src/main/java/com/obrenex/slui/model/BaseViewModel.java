package com.obrenex.slui.model;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A page's view model: init gets the page's context and arguments, loadData starts its requests.
 * A result posted to getResult reaches the page's onResult (DataBindingFragment).
 */
public abstract class BaseViewModel<T> extends ViewModel {

    private final MutableLiveData<T> result = new MutableLiveData<>();

    public abstract void init(Context context, Bundle extra);

    public abstract void loadData();

    public MutableLiveData<T> getResult() {
        return result;
    }
}
