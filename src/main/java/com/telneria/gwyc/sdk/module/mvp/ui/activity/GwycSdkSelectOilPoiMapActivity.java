/*
 * Lets the user pick a place on a map and hands its coordinates and name back to the caller as an
 * activity result. generateIntent builds the launch intent with an optional title. initData places
 * SelectPoiWithMapFragment in the container and finishes with RESULT_OK on the first selection. A
 * global layout listener keeps the container's height matched to the visible window area, for
 * example while the keyboard is open.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectPoiWithMapFragment;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.permissions.BasePermissionsActivity;
import com.telneria.gwyc.sdk.ui.map.model.Poi;

public class GwycSdkSelectOilPoiMapActivity extends BasePermissionsActivity<IBasePresenter> {

	private static final String KEY_TITLE = "title";

	public static final String RESULT_lAT = "result_lat";

	public static final String RESULT_LNG = "result_lng";

	public static final String RESULT_ADDRESS = "result_address";


	public static Intent generateIntent(Context context, String selectPoiTitle) {
		Intent intent = new Intent(context, GwycSdkSelectOilPoiMapActivity.class);
		intent.putExtra(KEY_TITLE, selectPoiTitle);
		return intent;
	}

	@Override
	protected void configToolBar(View toolbar, TextView mTitleTv) {
		String title = getIntent().getStringExtra(KEY_TITLE);
		// A null or empty title falls back to the fixed default text.
		mTitleTv.setText(TextUtils.isEmpty(title) ? "选择地点" : title);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gwycsdk_activity_fragment_container;
	}

	@Override
	protected void initData(Bundle savedInstanceState, Intent intent) {
		super.initData(savedInstanceState, intent);
		ImmersionBar.with(this).fitsSystemWindows(true)
				.statusBarDarkFont(true)
				.statusBarColor(R.color.gwycsdk_color_ffffff)
				.init();

		SelectPoiWithMapFragment fragment = SelectPoiWithMapFragment.newInstance();
		fragment.setOnItemSelectedChangedListener(new SelectPoiWithMapFragment.OnItemSelectedChangedListener() {
			@Override
			public void onSelected(int index, Poi poi) {
				// The result extras are written onto the intent passed to initData, and that
				// intent is returned as the result.
				intent.putExtra(RESULT_lAT, poi.getLatitude());
				intent.putExtra(RESULT_LNG, poi.getLongitude());
				intent.putExtra(RESULT_ADDRESS, poi.getName());
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, fragment).commit();

		final View container = findViewById(R.id.rl_container);
		// This listener is never removed, so it runs on every layout pass of the window for as
		// long as the activity lives.
		container.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				//获取当前界面可视部分
				getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

				Rect rootRect = new Rect();
				container.getGlobalVisibleRect(rootRect);

				// 让容器高度随可视区域（如键盘弹出时）调整
				ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
				// Example: the visible frame ends at y=1200 with the keyboard up and the container
				// starts at y=200, which gives a height of 1000.
				int height = r.bottom - rootRect.top;
				// setLayoutParams triggers another layout pass; the equality check stops that pass
				// from resizing again. Non-positive heights are ignored.
				if (height > 0 && layoutParams.height != height) {
					layoutParams.height = height;
					container.setLayoutParams(layoutParams);
				}
			}
		});
	}

}
