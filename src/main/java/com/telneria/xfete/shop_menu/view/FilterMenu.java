/*
 * Shows a drop-down filter panel with three groups: a four-column grid of services loaded from the
 * network, a single-choice price row and a multi-choice row of activity toggles. The selections
 * live in mServiceList with the adapter's own selection, mSelectedPrice and mYouhuiList. The
 * panel's TextViews' selected state is what the toggle logic reads. setSelectedParams may run
 * before onCreate has bound the views, in which case the raw values are stored and onCreate
 * applies them to the views afterwards. show() starts the service request when the list is empty
 * and no request is running, and Confirm hands the current selections to the registered listener
 * before dismissing.
 */
package com.telneria.xfete.shop_menu.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slutils.PixUtils;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.R;
import com.telneria.xfete.ViewUtils;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.shop_menu.adapter.ServiceAdapter;
import com.telneria.xfete.shop_menu.model.jsondata.DataService;
import com.telneria.xpopup.core.BasePopupView;
import com.telneria.xpopup.impl.PartShadowPopupView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterMenu extends PartShadowPopupView implements View.OnClickListener {

    /**
     * Backing list for the service grid, handed to the adapter in the two-argument constructor;
     * initData clears and refills it in place rather than replacing it.
     */
    public final List<String> mServiceList = new ArrayList<>();
    /**
     * Selected activity codes "1", "2" or "3", kept in step with the selected state of the three
     * activity TextViews.
     */
    public final List<String> mYouhuiList = new ArrayList<>();

    public RecyclerView mRvService;
    public TextView mTv50;
    public TextView mTv50_100;
    public TextView mTv100_200;
    public TextView mTv200_500;
    public TextView mTv500P;
    public TextView mTvMan;
    public TextView mTvZhe;
    public TextView mTvZeng;
    public TextView mNoDataTv;
    public View mDiver;
    public ImageView mIvProgress;

    /**
     * Either "" for no price or one of the five price codes used in onClick; before onCreate it
     * may hold whatever setSelectedPrice received, including null.
     */
    public String mSelectedPrice;
    public OnClickListener mListener;
    public LifecycleOwner lifecycleOwner;
    /**
     * True between showProgress and hideProgress; onCreate uses it to restore the spinner and
     * show() uses it to avoid starting a second request.
     */
    public boolean mLoadingService = false;
    public ServiceAdapter mServiceAdapter;

    /**
     * Leaves mServiceAdapter and lifecycleOwner null, so onCreate skips the grid setup and Confirm
     * reports an empty service list.
     */
    public FilterMenu(@NonNull Context context) {
        super(context);
    }

    public FilterMenu(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        mServiceAdapter = new ServiceAdapter(mServiceList);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_shop_menu_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRvService = findViewById(R.id.xfete_menu_filter_rv_service);
        mIvProgress = findViewById(R.id.xfete_menu_filter_iv_progress);
        mTv50 = findViewById(R.id.xfete_menu_filter_tv_50);
        mTv50_100 = findViewById(R.id.xfete_menu_filter_tv_50_100);
        mTv100_200 = findViewById(R.id.xfete_menu_filter_tv_100_200);
        mTv200_500 = findViewById(R.id.xfete_menu_filter_tv_200_500);
        mTv500P = findViewById(R.id.xfete_menu_filter_tv_500p);
        mTvMan = findViewById(R.id.xfete_menu_filter_tv_man);
        mTvZhe = findViewById(R.id.xfete_menu_filter_tv_zhe);
        mTvZeng = findViewById(R.id.xfete_menu_filter_tv_zeng);
        mNoDataTv = findViewById(R.id.rv_service_nodata);
        // findViewById may return null, so every optional view is checked before use; the cancel
        // and confirm buttons below are not checked and must exist in the layout.
        if (mNoDataTv != null) {
            mNoDataTv.setOnClickListener(this);
        }
        mDiver = findViewById(R.id.rv_service_diver);


        if (Objects.nonNull(mTv50)) {
            mTv50.setOnClickListener(this);
        }
        if (Objects.nonNull(mTv50_100)) {
            mTv50_100.setOnClickListener(this);
        }
        if (Objects.nonNull(mTv100_200)) {
            mTv100_200.setOnClickListener(this);
        }
        if (Objects.nonNull(mTv200_500)) {
            mTv200_500.setOnClickListener(this);
        }
        if (Objects.nonNull(mTv500P)) {
            mTv500P.setOnClickListener(this);
        }
        if (Objects.nonNull(mTvMan)) {
            mTvMan.setOnClickListener(this);
        }
        if (Objects.nonNull(mTvZhe)) {
            mTvZhe.setOnClickListener(this);
        }
        if (Objects.nonNull(mTvZeng)) {
            mTvZeng.setOnClickListener(this);
        }
        findViewById(R.id.xfete_menu_filter_tv_cancel).setOnClickListener(this);
        findViewById(R.id.xfete_menu_filter_tv_confirm).setOnClickListener(this);

        // Shows the grid only when services are already loaded; while a load is running the "no
        // data" text is INVISIBLE, keeping its space, rather than VISIBLE.
        if (mServiceList == null || mServiceList.isEmpty()) {
            if (mRvService != null) {
                mRvService.setVisibility(View.GONE);
            }
            if (mDiver != null) {
                mDiver.setVisibility(View.GONE);
            }
            if (mNoDataTv != null) {
                if (mLoadingService) {
                    mNoDataTv.setVisibility(View.INVISIBLE);
                } else {
                    mNoDataTv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mRvService != null) {
                mRvService.setVisibility(View.VISIBLE);
            }
            if (mDiver != null) {
                mDiver.setVisibility(View.VISIBLE);
            }
            if (mNoDataTv != null)
            mNoDataTv.setVisibility(View.GONE);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false);
        if (mRvService != null && mServiceAdapter != null) {
            mRvService.setLayoutManager(layoutManager);
            mRvService.setAdapter(mServiceAdapter);
            mRvService.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // Each item spans one column, so the layout position modulo 4 is its column;
                    // position 6 gives column 2 with 5dp on both sides, while columns 0 and 3 get
                    // no outer margin so the grid sits flush with the panel edges.
                    int spanIndex = parent.getChildLayoutPosition(view) % 4;
                    if (spanIndex == 0) {
                        outRect.left = 0;
                        outRect.right = PixUtils.dp2px(5);
                    } else if (spanIndex == 1) {
                        outRect.left = PixUtils.dp2px(5);
                        outRect.right = PixUtils.dp2px(5);

                    } else if (spanIndex == 2) {
                        outRect.left = PixUtils.dp2px(5);
                        outRect.right = PixUtils.dp2px(5);
                    } else if (spanIndex == 3) {
                        outRect.left = PixUtils.dp2px(5);
                        outRect.right = 0;
                    }

                    // Top and bottom padding of 5dp each puts 10dp between rows.
                    outRect.top = PixUtils.dp2px(5);
                    outRect.bottom = PixUtils.dp2px(5);
                }
            });
            // Turning off change animations means items updated through notifyItemChanged are
            // rebound in place without the cross-fade.
            SimpleItemAnimator animator = (SimpleItemAnimator) mRvService.getItemAnimator();
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }
        }
        // Reapplies selections stored before the views existed; setSelectedActivity gets a copy
        // because it clears mYouhuiList before iterating, which would otherwise empty its own
        // input.
        setSelectedPrice(mSelectedPrice);
        setSelectedActivity(new ArrayList<>(mYouhuiList));
        if (mLoadingService) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Issues a GET to an absolute URL (base URL disabled), parses the body with Gson into
     * DataService and sends the user's token as the Authorization header; the callback gets the
     * result.
     */
    public void queryBaseService(ResponseCallbackOnUiThread<DataService> callBack) {
        HttpManager.getInstance().get(
                HttpUrlRouter.Router.queryXfeteBaseService()).cacheStrategy(3)
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String s, Type typeOfT) {
                        return new Gson().fromJson(s, typeOfT);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callBack);
    }


    /**
     * Starts the spinner and loads the service names; every outcome ends in hideProgress, and the
     * grid and "no data" text are toggled to match whether any names came back.
     */
    public void initData() {
        showProgress();
        queryBaseService(new ResponseCallbackOnUiThread<DataService>(lifecycleOwner) {
            @Override
            public void onFailure(HttpResponse<DataService> response) {
                if (mRvService != null) {
                    mRvService.setVisibility(View.GONE);
                }
                if (mDiver != null) {
                    mDiver.setVisibility(View.GONE);
                }
                if (mNoDataTv != null) {
                    mNoDataTv.setVisibility(View.VISIBLE);
                }
                hideProgress();
            }

            @Override
            public void onSuccess(@Nullable Object object, HttpResponse<DataService> response) {
                if (response != null && response.body != null) {
                    List<String> data = response.body.getData();
                    if (data != null && !data.isEmpty()) {
                        if (mRvService != null) {
                            mRvService.setVisibility(View.VISIBLE);
                        }
                        if (mDiver != null) {
                            mDiver.setVisibility(View.VISIBLE);
                        }
                        if (mNoDataTv != null) {
                            mNoDataTv.setVisibility(View.GONE);
                        }
                        // Clearing and refilling keeps the same list instance the adapter was
                        // built with before notifying it through changeDataList.
                        mServiceList.clear();
                        mServiceList.addAll(data);
                        if (mServiceAdapter != null) {
                            mServiceAdapter.changeDataList(mServiceList);
                        }
                    } else {
                        if (mRvService != null) {
                            mRvService.setVisibility(View.GONE);
                        }
                        if (mDiver != null) {
                            mDiver.setVisibility(View.GONE);
                        }
                        if (mNoDataTv != null) {
                            mNoDataTv.setVisibility(View.VISIBLE);
                        }
                    }
                    hideProgress();
                } else {
                    // A missing response or body is handled as a failure; onFailure never reads
                    // its argument, so passing null is fine.
                    onFailure(null);
                }
            }
        });
    }

    /**
     * Chainable; works both before and after onCreate, because the price and activity setters
     * store raw values when their views are not yet bound.
     */
    public FilterMenu setSelectedParams(List<String> selectedService, String selectedPrice, List<String> selectedActivity) {
        setSelectedServices(selectedService);
        setSelectedPrice(selectedPrice);
        setSelectedActivity(selectedActivity);

        return this;
    }

    /**
     * Takes the nested OnClickListener declared at the bottom, not View's, so this overloads
     * rather than overrides View.setOnClickListener; returns this for chaining.
     */
    public FilterMenu setOnClickListener(OnClickListener listener) {
        this.mListener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        // Price views map to the codes "50", "50-100", "100-200", "200_500" and "500P"; activity
        // views map to "1", "2" and "3".
        if (v.getId() == R.id.xfete_menu_filter_tv_50) {
            switchSelectedPrice("50");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_50_100) {
            switchSelectedPrice("50-100");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_100_200) {
            switchSelectedPrice("100-200");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_200_500) {
            switchSelectedPrice("200_500");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_500p) {
            switchSelectedPrice("500P");

        } else if (v.getId() == R.id.xfete_menu_filter_tv_man) {
            switchSelectedActivity("1");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_zhe) {
            switchSelectedActivity("2");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_zeng) {
            switchSelectedActivity("3");
        } else if (v.getId() == R.id.xfete_menu_filter_tv_cancel) {
            dismiss();

        } else if (v.getId() == R.id.xfete_menu_filter_tv_confirm) {
            if (Objects.nonNull(mListener)) {
                // mYouhuiList is passed as the live list, so later toggles in this panel also
                // change what the listener received.
                mListener.onConfirmClick(mServiceAdapter != null ? mServiceAdapter.getSelectedServices() : new ArrayList<String>(), mSelectedPrice, mYouhuiList);
            }
            dismiss();
        } else if (v.getId() == R.id.rv_service_nodata) {
            if (mNoDataTv != null) {
                // Hides the retry text while keeping its space, then reloads; initData shows the
                // spinner.
                mNoDataTv.setVisibility(View.INVISIBLE);
            }
            initData();
        }
    }

    private void setSelectedServices(List<String> selectedServices) {
        if (this.mServiceAdapter != null) {
            this.mServiceAdapter.setSelectedServices(selectedServices);
        }
    }


    /**
     * Toggles one activity: the code is removed or added based on the view's state before the
     * flip, then the view is flipped. Unknown codes do nothing. A repeated code toggles twice, so
     * ["1","1"] leaves "1" unselected and absent from mYouhuiList.
     */
    private void switchSelectedActivity(String type) {
        boolean isMan = "1".equals(type);
        boolean isZhe = "2".equals(type);
        boolean isZeng = "3".equals(type);
        if (isMan) {
            if (mTvMan.isSelected()) {
                mYouhuiList.remove("1");
            } else {
                mYouhuiList.add("1");
            }
            if (Objects.nonNull(mTvMan)) {
                mTvMan.setSelected(!mTvMan.isSelected());
            }
        }
        if (isZhe) {
            if (mTvZhe.isSelected()) {
                mYouhuiList.remove("2");
            } else {
                mYouhuiList.add("2");
            }
            if (Objects.nonNull(mTvZhe)) {
                mTvZhe.setSelected(!mTvZhe.isSelected());
            }
        }
        if (isZeng) {
            if (mTvZeng.isSelected()) {
                mYouhuiList.remove("3");
            } else {
                mYouhuiList.add("3");
            }
            if (Objects.nonNull(mTvZeng)) {
                mTvZeng.setSelected(!mTvZeng.isSelected());
            }
        }
    }

    /**
     * Radio behaviour with deselect: each view becomes selected only if it is the target and was
     * not already selected. With "50" selected, tapping "50-100" selects only "50-100"; tapping it
     * again clears all and sets mSelectedPrice to "". An unknown code clears every view and
     * returns without touching mSelectedPrice.
     */
    private void switchSelectedPrice(String price) {
        if (Objects.nonNull(mTv50)) {
            mTv50.setSelected("50".equals(price) && !mTv50.isSelected());
        }
        if (Objects.nonNull(mTv50_100)) {
            mTv50_100.setSelected("50-100".equals(price) && !mTv50_100.isSelected());
        }
        if (Objects.nonNull(mTv100_200)) {
            mTv100_200.setSelected("100-200".equals(price) && !mTv100_200.isSelected());
        }
        if (Objects.nonNull(mTv200_500)) {
            mTv200_500.setSelected("200_500".equals(price) && !mTv200_500.isSelected());
        }
        if (Objects.nonNull(mTv500P)) {
            mTv500P.setSelected("500P".equals(price) && !mTv500P.isSelected());
        }
        TextView tv;
        if ("50".equals(price))
            tv = mTv50;
        else if ("50-100".equals(price))
            tv = mTv50_100;
        else if ("100-200".equals(price))
            tv = mTv100_200;
        else if ("200_500".equals(price))
            tv = mTv200_500;
        else if ("500P".equals(price))
            tv = mTv500P;
        else
            return;
        if (Objects.nonNull(tv) && tv.isSelected()) {
            mSelectedPrice = price;
        } else {
            mSelectedPrice = "";
        }
    }

    /**
     * If any price view is missing the raw value is kept for onCreate; otherwise all views are
     * cleared first so switchSelectedPrice always selects the target, and an unknown code leaves
     * mSelectedPrice at "".
     */
    private void setSelectedPrice(String price) {
        mSelectedPrice = "";
        if (Objects.isNull(mTv50) || Objects.isNull(mTv50_100) || Objects.isNull(mTv100_200) || Objects.isNull(mTv200_500) || Objects.isNull(mTv500P)) {
            mSelectedPrice = price;
            return;
        }
        mTv50.setSelected(false);
        mTv50_100.setSelected(false);
        mTv100_200.setSelected(false);
        mTv200_500.setSelected(false);
        mTv500P.setSelected(false);
        switchSelectedPrice(price);
    }

    /**
     * Same pattern as setSelectedPrice: stores the raw list when views are missing, otherwise
     * clears every view and replays each code through switchSelectedActivity, which rebuilds
     * mYouhuiList.
     */
    private void setSelectedActivity(List<String> selectedActivity) {
        mYouhuiList.clear();
        if (Objects.isNull(mTvMan) || Objects.isNull(mTvZhe) || Objects.isNull(mTvZeng)) {
            if (selectedActivity != null) {
                mYouhuiList.addAll(selectedActivity);
            }

            return;
        }
        mTvMan.setSelected(false);
        mTvZhe.setSelected(false);
        mTvZeng.setSelected(false);
        if (selectedActivity != null) {
            for (String activity : selectedActivity
                    ) {
                switchSelectedActivity(activity);
            }
        }
    }

    /**
     * The flag is set even without a view so onCreate can start the spinner once the panel is
     * built.
     */
    private void showProgress() {
        mLoadingService = true;
        if (mIvProgress != null) {
            mIvProgress.setVisibility(View.VISIBLE);
            mIvProgress.startAnimation(ViewUtils.getRoteAnim());
        }
    }

    private void hideProgress() {
        mLoadingService = false;
        if (mIvProgress != null) {
            mIvProgress.setVisibility(View.GONE);
            mIvProgress.clearAnimation();
        }
    }

    /**
     * Clears the price and the adapter's service selection; activity toggles and mYouhuiList stay
     * as they are.
     */
    private void resetSelected() {
        mSelectedPrice = "";
        setSelectedServices(new ArrayList<>());

        if (Objects.isNull(mTv50) || Objects.isNull(mTv50_100) || Objects.isNull(mTv100_200) || Objects.isNull(mTv200_500) || Objects.isNull(mTv500P)) {
            return;
        }
        mTv50.setSelected(false);
        mTv50_100.setSelected(false);
        mTv100_200.setSelected(false);
        mTv200_500.setSelected(false);
        mTv500P.setSelected(false);
    }

    @Override
    public BasePopupView show() {
        if (!mLoadingService && mServiceList != null && mServiceList.isEmpty()) {
            initData();
        }
        return super.show();
    }

    /**
     * Receives the selected services, the price code ("" for none) and the activity codes when
     * Confirm is tapped.
     */
    public interface OnClickListener {
        void onConfirmClick(List<String> selectedServices, String selectedPrice, List<String> selectedActivity);
    }
}
