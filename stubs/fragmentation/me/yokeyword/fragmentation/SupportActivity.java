// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): an activity that hosts a stack
// of SupportFragments; Back goes to the top fragment first, then pops the stack, then finishes.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator animator;

    /**
     * Fragmentation's default animator is vertical (DefaultVerticalAnimator), while this stub
     * returns the horizontal one, so screens started without an override slide sideways here.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) animator = onCreateFragmentAnimator();
        return animator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stack.loadRoot(getSupportFragmentManager(), containerId, toFragment, true);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Stack.loadMultiple(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        Stack.showHide(getSupportFragmentManager(), showFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Stack.start(getSupportFragmentManager(), Stack.top(getSupportFragmentManager()), toFragment, launchMode, getFragmentAnimator());
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        getSupportFragmentManager().popBackStack(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Stack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) Stack.top(getSupportFragmentManager());
    }

    /** Back with no fragment taking it: pops the stack while more than one fragment is on it, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) pop();
        else ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onBackPressed() {
        Fragment top = Stack.top(getSupportFragmentManager());
        // Only the top visible fragment of the activity's own manager is offered Back here,
        // whereas Fragmentation first passes Back to the visible child fragments of that page
        // before falling back to the page itself.
        if (top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport()) return;
        onBackPressedSupport();
    }
}
