// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): the four animations of a fragment transaction.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    protected int enter, exit, popEnter, popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() { return enter; }

    public int getExit() { return exit; }

    public int getPopEnter() { return popEnter; }

    public int getPopExit() { return popExit; }
}
