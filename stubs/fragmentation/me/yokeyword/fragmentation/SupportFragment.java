// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): a fragment that starts the next
// one over itself (optionally for a result), pops itself, and hosts child stacks.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;
    /**
     * The request is held in plain fields and is lost if the fragment is recreated, whereas
     * Fragmentation keeps the request record in the fragment's arguments so that it survives
     * recreation.
     */
    private SupportFragment requester;
    private int requestCode;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;
    private final SupportFragmentDelegate delegate = new SupportFragmentDelegate();

    /** The page's stack state: whether it was loaded as the root of a stack. */
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    private FragmentAnimator animator() {
        return _mActivity instanceof SupportActivity ? ((SupportActivity) _mActivity).getFragmentAnimator() : null;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Stack.start(getParentFragmentManager(), this, toFragment, launchMode, animator());
    }

    /** Starts toFragment; when it is popped, its setFragmentResult comes back to onFragmentResult here. */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            ((SupportFragment) toFragment).requester = this;
            ((SupportFragment) toFragment).requestCode = requestCode;
        }
        start(toFragment);
    }

    /** Starts toFragment in place of this one; the page beneath stays hidden until toFragment is popped. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fm = getParentFragmentManager();
        int container = getId();
        Fragment beneath = null;
        if (fm.getBackStackEntryCount() > 0) {
            for (Fragment f : fm.getFragments()) if (f != this && f.getId() == container && f.isHidden()) beneath = f;
            fm.popBackStack();
        } else Stack.commit(fm.beginTransaction().remove(this));
        Fragment to = (Fragment) toFragment;
        FragmentTransaction t = fm.beginTransaction().add(container, to, Stack.tag(to));
        if (beneath != null) t.hide(beneath);
        Stack.commit(t.addToBackStack(Stack.tag(to)));
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getParentFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Stack.find(getParentFragmentManager(), fragmentClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return Stack.find(getChildFragmentManager(), fragmentClass);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stack.loadRoot(getChildFragmentManager(), containerId, toFragment, false);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Stack.loadMultiple(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        Stack.showHide(getChildFragmentManager(), showFragment);
    }

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requester != null && isRemoving()) {
            SupportFragment to = requester;
            requester = null;
            to.onFragmentResult(requestCode, resultCode, resultData);
        }
    }
}
