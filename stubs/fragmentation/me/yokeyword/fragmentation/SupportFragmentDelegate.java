// Stand-in for Fragmentation's fragment delegate: only whether the page was loaded as a stack's root.
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {
    /** Set when the page was loaded with loadRootFragment or loadMultipleRootFragment. */
    public boolean mIsRootFragment;
}
