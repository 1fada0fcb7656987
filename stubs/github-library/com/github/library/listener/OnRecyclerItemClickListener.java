// Stand-in for com.github.library (an unidentified RecyclerView adapter library, not served): row clicks.
package com.github.library.listener;

import android.view.View;

public interface OnRecyclerItemClickListener {
    void onItemClick(View v, int position);
}
