package com.telneria.xinyou.uikit.ui.im.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the chat tab's fragments: the subclass builds its view ({@link #onCreateView()}), then
 * sets it up ({@link #processLogic()}) and its listeners ({@link #setListener()}).
 */
public abstract class XYBaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        processLogic();
        setListener();
    }

    protected abstract View onCreateView();

    protected abstract void processLogic();

    protected void setListener() {
    }
}
