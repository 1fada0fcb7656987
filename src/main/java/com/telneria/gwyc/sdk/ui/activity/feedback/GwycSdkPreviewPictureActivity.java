/*
 * Image preview pager. startImagePagerActivity puts the URL list and start index into an intent,
 * and initData reads them back, builds an ImageAdapter, shows a 1-based "n/total" title, and adds
 * one dot per image. On each page change the title and the highlighted dot follow the page index.
 * Each page is a zoomable PhotoView that Glide loads from a URL.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telneria.gwyc.comm.lib.photoview.PhotoView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.mvp.IBasePresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class GwycSdkPreviewPictureActivity extends BaseMvpActivity {

	@BindView(R2.id.pager)
	ViewPager pager;
	@BindView(R2.id.guideGroup)
	LinearLayout guideGroup;

	/**
	 * Dot views whose index matches the page index; cleared in addGuideView and onDestroy.
	 */
	private List<View> guideViewList = new ArrayList<>();

	private int startPos;

	private ArrayList<String> imgUrls;

	public static final String INTENT_IMGURLS = "imgurls";

	public static final String INTENT_POSITION = "position";

	public static final String INTENT_IMAGESIZE = "imagesize";

	public static void startImagePagerActivity(Context context, List<String> imgUrls,
			int position) {
		Intent intent = new Intent(context, GwycSdkPreviewPictureActivity.class);
		// Copied into an ArrayList because putStringArrayListExtra requires one.
		intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<String>(imgUrls));
		intent.putExtra(INTENT_POSITION, position);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.gwycsdk_activity_preview_picture;
	}

	@Override
	protected void configToolBar(View rootView, TextView tvTitle) {
	}

	@Override
	protected void initData(Bundle savedInstanceState, Intent intent) {
		getIntentData();
		ImageAdapter imageAdapter = new ImageAdapter(this);
		imageAdapter.setDatas(imgUrls);
		pager.setAdapter(imageAdapter);
		// startPos is 0-based, so start index 2 of 5 images shows "3/5".
		getTitlebarTvTitle().setText((startPos + 1 + "/" + imgUrls.size()));
		getTitlebarTvTitle().setTextColor(getResources().getColor(R.color.gwycsdk_color_111a34));
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				getTitlebarTvTitle().setText((position + 1 + "/" + imgUrls.size()));
				for(int i = 0 ; i < guideViewList.size() ; i++){
					guideViewList.get(i).setSelected(i == position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The dots are built after this with startPos preselected, because guideViewList is still
		// empty if this selection triggers onPageSelected.
		pager.setCurrentItem(startPos);
		// 15dp converted to pixels using the screen density.
		pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
		addGuideView(guideGroup, startPos, imgUrls);
	}



	private void getIntentData() {
		startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
		imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
	}

	private void addGuideView(LinearLayout guideGroup, int startPos, ArrayList<String> dishImgFileList) {
		// For a null or empty list no dots are added.
		if(dishImgFileList == null || dishImgFileList.size() <= 0 ){
			return;
		}
		guideViewList.clear();
		for(int i = 0 ; i < dishImgFileList.size() ; i++){
			View v = new View(this);
			v.setBackgroundResource(R.drawable.gwycsdk_selector_guide_bg);
			v.setSelected(i == startPos);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					getResources().getDimensionPixelSize(R.dimen.gwycsdk_d_6), getResources().getDimensionPixelSize(R.dimen.gwycsdk_d_6));

			// A 10-pixel left gap in raw pixels, not dp.
			lp.setMargins(10, 0, 0, 0);
			guideGroup.addView(v, lp);
			guideViewList.add(v);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Exceptions thrown during touch dispatch are printed and the event is reported as not
		// consumed.
		try {
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}


	@Override
	protected void onDestroy() {
		guideViewList.clear();
		super.onDestroy();
	}

	private class ImageAdapter extends PagerAdapter {

		private List<String> datas = new ArrayList<>();
		private LayoutInflater inflater;
		private Context context;
		private ImageView smallImageView = null;

		public ImageAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * A null list is ignored and the empty list is kept, so getCount stays 0.
		 */
		public void setDatas(List<String> datas) {
			if(datas!=null){
				this.datas=datas;
			}
		}

		@Override
		public int getCount() {
			return datas == null ? 0 : datas.size();
		}

		/**
		 * A PhotoView is created for each position, but it is only loaded and added to the
		 * container when the list is non-empty. The placeholder, fallback and error images are the
		 * same, and a 10%-size thumbnail shows first.
		 */
		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			PhotoView photoView =new PhotoView(GwycSdkPreviewPictureActivity.this);
			if(datas.size()!=0){
				String imgUrl=datas.get(position);
				RequestOptions options = new RequestOptions()
						.placeholder(R.mipmap.gwycsdk_route_list_no_data)
						.fallback(R.mipmap.gwycsdk_route_list_no_data)
						.error(R.mipmap.gwycsdk_route_list_no_data)
						.diskCacheStrategy(DiskCacheStrategy.ALL);
				photoView.enable();
				photoView.setScaleType( ImageView.ScaleType.FIT_CENTER);
				Glide.with(context).load(imgUrl).apply(options).thumbnail(0.1f).into(photoView);
				view.addView(photoView);
			}

			return photoView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its PhotoView, so identity matches the view.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved or restored.
			return null;
		}

		@Override
		public void destroyItem(ViewGroup view, int position, Object object) {
			view.removeView((View) object);
		}
	}

	@Override
	protected IBasePresenter createPresenter() {
		return null;
	}
}
