// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): the fragment stack operations
// that SupportActivity and SupportFragment share. Each started fragment is one back-stack entry named
// after its class, added over the one it was started from, which is hidden.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class Stack {
    private Stack() {
    }

    static String tag(Object f) {
        return f.getClass().getName();
    }

    /** The fragment of this class in the manager: the one added under its class name, else the last of the class (a pager's page). */
    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> fragmentClass) {
        Fragment tagged = fm.findFragmentByTag(fragmentClass.getName());
        if (tagged != null) return (T) tagged;
        List<Fragment> all = fm.getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getClass() == fragmentClass) return (T) all.get(i);
        }
        return null;
    }

    static void commit(FragmentTransaction t) {
        try {
            t.commitAllowingStateLoss();
        } catch (Exception e) {
            report(e);
        }
    }

    private static void report(Exception e) {
        if (Fragmentation.getDefault().getHandler() == null) throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        Fragmentation.getDefault().getHandler().onException(e);
    }

    static Fragment top(FragmentManager fm) {
        List<Fragment> all = fm.getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment f = all.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root, boolean addToBackStack) {
        markRoot(root);
        FragmentTransaction t = fm.beginTransaction().add(containerId, (Fragment) root, tag(root));
        if (addToBackStack) t.addToBackStack(tag(root));
        commit(t);
    }

    private static void markRoot(ISupportFragment fragment) {
        if (fragment instanceof SupportFragment) ((SupportFragment) fragment).getSupportDelegate().mIsRootFragment = true;
    }

    static void loadMultiple(FragmentManager fm, int containerId, int showPosition, ISupportFragment... fragments) {
        FragmentTransaction t = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment f = (Fragment) fragments[i];
            markRoot(fragments[i]);
            if (!f.isAdded()) t.add(containerId, f, tag(f));
            if (i == showPosition) t.show(f);
            else t.hide(f);
        }
        commit(t);
    }

    static void showHide(FragmentManager fm, ISupportFragment show) {
        Fragment s = (Fragment) show;
        FragmentTransaction t = fm.beginTransaction().show(s);
        for (Fragment f : fm.getFragments()) if (f != s && f.getId() == s.getId()) t.hide(f);
        commit(t);
    }

    /** Puts {@code to} on top of {@code from} (in from's manager and container), honouring the launch mode. */
    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int launchMode, FragmentAnimator animator) {
        Fragment target = (Fragment) to;
        Fragment existing = fm.findFragmentByTag(tag(to));
        if (launchMode == ISupportFragment.SINGLETOP && from != null && from.getClass() == target.getClass()) return;
        if (launchMode == ISupportFragment.SINGLETASK && existing != null) {
            fm.popBackStack(tag(to), 0);
            return;
        }
        int container = from != null ? from.getId() : 0;
        FragmentTransaction t = fm.beginTransaction();
        if (animator != null) t.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        t.add(container, target, tag(to));
        if (from != null) t.hide(from);
        commit(t.addToBackStack(tag(to)));
    }
}
