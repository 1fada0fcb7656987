/*
 * Forwards each view click to one shared Listener together with a fixed source id, so a single
 * listener can serve many views and tell them apart.
 */
package com.obrenex.slvideo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        super();
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View v) {
        // mListener must be non-null, because every click calls it directly.
        this.mListener._internalCallbackOnClick(this.mSourceId, v);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
