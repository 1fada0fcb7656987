/*
 * Chooses which IPlayTarget in a RecyclerView should be playing. Scroll callbacks and adapter
 * notifications drive the choice. When scrolling stops, a list resting exactly at its top or
 * bottom edge switches to the target at position 0 or the last position. Otherwise, if nothing is
 * playing, the first visible target in registration order is played. Layout passes and data
 * changes post a delayed check, and dragging back to the top switches to position 0 early. Targets
 * match adapter positions through Integer tags, and the listeners are removed on ON_DESTROY.
 */
package com.obrenex.slvideo.exoplayer;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slui.ui.UIUtils;
import com.obrenex.slvideo.view.ListPlayerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoPlayDetector {

    public RecyclerView recyclerView;
    /**
     * Registration order matters: selectTarget plays the first visible target in this list, not
     * necessarily the one nearest the top.
     */
    public List<IPlayTarget> targets = new ArrayList<>();
    /**
     * Turning this off only stops selectTarget; the edge switches on idle and in updateForScroll
     * still run.
     */
    public boolean autoPlay = true;
    /**
     * Target last activated. It is kept after onPause, so onResume can reactivate it, and it is
     * cleared on destroy.
     */
    public IPlayTarget playingTarget;
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The edge checks run first and return early, so at the top or bottom edge the edge
            // target replaces the one already playing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                IPlayTarget target = shouldChange2FirstTarget(recyclerView);

                if (target != null) {
                    changeActivityTarget(target, true);
                    return;
                }

                target = shouldChange2LastTarget(recyclerView);
                if (target != null) {
                    changeActivityTarget(target, true);
                    return;
                }

                // A target that is still playing is left alone here; onScrolled has already
                // deactivated it if it left the visible band.
                if (playingTarget == null || !playingTarget.isPlaying()) {
                    selectTarget(true);
                }
            } else {
                updateForScroll(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // RecyclerView reports a zero delta when a layout pass changes the visible range, so
            // that case schedules a fresh check instead of reacting to movement.
            if (dx == 0 && dy == 0) {
                requestUpdate();
            } else {
                // During movement, the playing target is only deactivated once it leaves the
                // visible band; a replacement is picked when scrolling stops.
                if (playingTarget != null && playingTarget.isPlaying()) {
                    if (!isTargetVisible(playingTarget)) {
                        playingTarget.inActive();
                    }
                }
            }
        }

        public IPlayTarget shouldChange2FirstTarget(RecyclerView recyclerView) {
            // Example: the playing tag is 3, and the list is scrolled back until position 0's view
            // has top 0. The method returns the target tagged 0, if one is registered.
            if (UIUtils.getFirstVisiblePosition(recyclerView) == 0) {
                View firstView = recyclerView.getChildAt(0);
                if (firstView != null && firstView.getTop() == 0
                        && playingTarget != null
                        && playingTarget.getTag() instanceof Integer
                        && ((int) playingTarget.getTag()) != 0) {
                    IPlayTarget commonTarget = findTargetAt(0);
                    if (commonTarget != null) {
                        return commonTarget;
                    }
                }
            }
            return null;
        }

        public IPlayTarget shouldChange2LastTarget(RecyclerView recyclerView) {
            int lastVisibleItemPosition = UIUtils.getLastVisibleItemPosition(recyclerView);
            // Example: with 10 items, the last visible position is 9, its bottom equals the
            // RecyclerView height and the playing tag is 7. The method returns the target tagged
            // 9.
            if (lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                View lastView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
                if (lastView != null && recyclerView.getHeight() == lastView.getBottom()
                           && playingTarget != null
                           && playingTarget.getTag() instanceof Integer
                           && ((int) playingTarget.getTag()) != lastVisibleItemPosition) {
                    IPlayTarget targetAt = findTargetAt(lastVisibleItemPosition);
                    if (targetAt != null) {
                        return targetAt;
                    }
                }
            }
            return null;
        }
    };

    public Runnable pendingCheck = new Runnable() {
        @Override
        public void run() {
            // Runs non-manual, so a replaced target is paused through onPause rather than
            // deactivated.
            selectTarget(false);
        }
    };

    /**
     * Only full changes and insertions schedule a check; removals and moves do not.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            requestUpdate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            requestUpdate();
        }
    };

    /**
     * Screen-space top and bottom of the RecyclerView, computed once by getScreenBounds and then
     * reused.
     */
    public Pair<Integer, Integer> screenBounds = null;

    public AutoPlayDetector(LifecycleOwner lifecycleOwner, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Captured so ON_DESTROY can unregister the observer from this same adapter.
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                // On destroy, drops the targets and removes the pending check, the scroll
                // listener and the data observer.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    playingTarget = null;
                    targets.clear();
                    AutoPlayDetector.this.recyclerView.removeCallbacks(pendingCheck);
                    AutoPlayDetector.this.recyclerView.removeOnScrollListener(scrollListener);
                    if (adapter != null) {
                        adapter.unregisterAdapterDataObserver(dataObserver);
                    }
                    // Removing itself means the teardown runs only once.
                    lifecycleOwner.getLifecycle().removeObserver(this);
                }
            }
        });

        // The adapter must be set before construction, because the data observer is registered on
        // it.
        if (recyclerView.getAdapter() == null) {
            throw new RuntimeException("recyclerView must set adapter first");
        }
        recyclerView.getAdapter().registerAdapterDataObserver(dataObserver);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void addTarget(IPlayTarget target) {
        targets.add(target);
    }

    /**
     * With manual true, the old target is deactivated via inActive; with manual false, only its
     * ListPlayerView is paused. Passing the current target deactivates it and then reactivates it.
     */
    public void changeActivityTarget(IPlayTarget target, boolean manual) {
        if (playingTarget != null) {
            if (manual) {
                playingTarget.inActive();
            } else {
                onPause();
            }
        }
        playingTarget = target;
        target.onActive();
    }

    public void clear() {
        targets.clear();
    }

    public IPlayTarget getPlayingTarget() {
        return playingTarget;
    }

    public IPlayTarget getTargetByTag(Object tag) {
        for (IPlayTarget target : targets) {
            // Returns the first target whose tag equals the given one, or null if there is none.
            if (target.getTag().equals(tag)) {
                return target;
            }
        }
        return null;
    }

    public List<IPlayTarget> getTargets() {
        return targets;
    }

    public void onPause() {
        if (playingTarget != null) {
            ViewGroup currentOwner = playingTarget.getOwner();
            // Pauses only when the owner is a ListPlayerView; any other owner is left as is.
            if (currentOwner instanceof ListPlayerView) {
                ((ListPlayerView) currentOwner).pause();
            }
        }
    }

    public void onResume() {
        if (playingTarget != null) {
            playingTarget.onActive();
        }
    }

    public void removeTarget(IPlayTarget target) {
        targets.remove(target);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private void requestUpdate() {
        if (playingTarget != null && playingTarget.isPlaying()) {
            // If the playing target is still visible, its ListPlayerView gets
            // setShowCoverWhenInit(false) before the delayed check runs.
            if (isTargetVisible(playingTarget)) {
                ViewGroup currentOwner = playingTarget.getOwner();
                if (currentOwner instanceof ListPlayerView) {
                    ((ListPlayerView) currentOwner).setShowCoverWhenInit(false);
                }
            }
        }
        // The check runs 300 ms later on the RecyclerView's handler, and every call posts another
        // one.
        recyclerView.postDelayed(pendingCheck, 300);
    }

    private void updateForScroll(RecyclerView recyclerView) {
        int firstVisiblePosition = UIUtils.getFirstVisiblePosition(recyclerView);
        int lastVisiblePosition = UIUtils.getLastVisibleItemPosition(recyclerView);

        // Example: the playing tag is 2 and the user drags until only positions 0 and 1 are
        // visible. The target tagged 0 gets setShowCoverWhenInit(true) and becomes active.
        if (firstVisiblePosition == 0 && lastVisiblePosition == 1) {
            if (playingTarget != null && playingTarget.getTag() instanceof Integer
                    && ((int) playingTarget.getTag()) != 0) {
                IPlayTarget commonTarget = findTargetAt(0);
                if (commonTarget != null) {
                    ViewGroup owner = commonTarget.getOwner();
                    if (owner instanceof ListPlayerView) {
                        ((ListPlayerView) owner).setShowCoverWhenInit(true);
                    }
                    changeActivityTarget(commonTarget, true);
                }
            }
        }
    }

    private void selectTarget(boolean manual) {
        // Bails out when autoplay is off, no targets are registered or the list has no children.
        if (!autoPlay) {
            return;
        }
        if (targets.size() <= 0 || recyclerView.getChildCount() <= 0) {
            return;
        }

        // A visible, playing target is kept and only reactivated, so playback is not moved
        // elsewhere.
        if (playingTarget != null && playingTarget.isPlaying() && isTargetVisible(playingTarget)) {
            playingTarget.onActive();
            return;
        }

        IPlayTarget targetToPlay = null;
        for (IPlayTarget target : targets) {
            if (isTargetVisible(target)) {
                targetToPlay = target;
                break;
            }
        }

        // If no target is visible, the current one stays unchanged.
        if (targetToPlay != null) {
            changeActivityTarget(targetToPlay, manual);
        }
    }

    private void sortTargets(List<IPlayTarget> targets) {
        try {
            Collections.sort(targets,
                    (o1, o2) -> Integer.parseInt(o1.getTag().toString()) - Integer.parseInt(o2.getTag().toString()));
        } catch (Exception e) {
        }
    }

    private IPlayTarget findTargetAt(int index) {
        if (targets != null) {
            for (IPlayTarget target : targets) {
                // Non-Integer tags never match, and the first target with an equal Integer tag
                // wins.
                if (target.getTag() instanceof Integer && (int) target.getTag() == index) {
                    return target;
                }
            }
        }
        return null;
    }

    private boolean isTargetVisible(IPlayTarget target) {
        // Visibility is measured on the owner's parent view, not on the owner itself.
        ViewGroup viewGroup = (ViewGroup) target.getOwner().getParent();

        Pair<Integer, Integer> screenBound = getScreenBounds();
        if (!viewGroup.isShown() || !viewGroup.isAttachedToWindow()) {
            return false;
        }

        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        // Example: with bounds (200, 1800), a parent at top 1200 with height 800 has its centre at
        // 1600 and is visible. At top 1500 its centre is 1900, so it is not visible unless its top
        // equals 200.
        int p = (int) (location[1] + viewGroup.getHeight() / 2f);
        return location[1] == screenBound.first || (p >= screenBound.first && p <= screenBound.second);
    }

    private Pair<Integer, Integer> getScreenBounds() {
        // Example: a RecyclerView at screen y 200 with height 1600 gives (200, 1800).
        if (screenBounds == null) {
            int[] position = new int[2];
            recyclerView.getLocationOnScreen(position);
            int top = position[1];
            int bottom = top + recyclerView.getHeight();
            screenBounds = new Pair<>(top, bottom);
        }
        return screenBounds;
    }

}
