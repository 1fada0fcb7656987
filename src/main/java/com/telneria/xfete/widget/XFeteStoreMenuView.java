/*
 * Builds a bar of four equal-width labels whose order matches the TYPE_ constants, and keeps the
 * current search choices: category and tags, area, sort, price, services and activities.
 * initBySelf must run before any menu can open, because it creates the four popups. It also wires
 * each popup's callback to store the choice, update its label where it has one, and call refresh.
 * refresh rebuilds the whole request with getRequestParams and hands it to the listener, so every
 * choice yields a complete request rather than only the change.
 */
package com.telneria.xfete.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.telneria.base.CommonCityBean;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.request.XFeteCommonSearchReqItem;
import com.telneria.xfete.shop_menu.model.StoreContract;
import com.telneria.xfete.shop_menu.model.javabean.Category;
import com.telneria.xfete.shop_menu.model.javabean.District;
import com.telneria.xfete.shop_menu.model.javabean.LeftBean;
import com.telneria.xfete.shop_menu.model.javabean.NearbyBean;
import com.telneria.xfete.shop_menu.model.javabean.Tag;
import com.telneria.xfete.shop_menu.view.CategoryMenu;
import com.telneria.xfete.shop_menu.view.FilterMenu;
import com.telneria.xfete.shop_menu.view.NearbyMenu;
import com.telneria.xfete.shop_menu.view.SortMenu;
import com.telneria.xpopup.XPopup;
import com.telneria.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop list's menu bar: category, area, sort and filter. A tap opens that menu under the bar
 * (on the home page, index mode, the page first moves the bar to the top and then calls
 * showMenuByType). A choice in a menu changes the search (getRequestParams) and asks the page to
 * search again (onRefreshDataByParam).
 */
public class XFeteStoreMenuView extends LinearLayout {
    /**
     * Indices into items, and the type codes passed to onMenuClick and showMenuByType.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_NEARBY = 1;
    public static final int TYPE_SORT = 2;
    public static final int TYPE_FILTER = 3;

    public interface OnMenuClickListener {
        void onRefreshDataByParam(XFeteCommonSearchReqItem requestParam);

        void onMenuClick(int type);
    }

    public OnMenuClickListener listener;
    public boolean isIndex;
    public boolean isOther;
    /**
     * True selects industry code "1", false selects "2", both for the category menu and for the
     * request's module type.
     */
    public boolean isMscy = true;
    public LifecycleOwner lifecycleOwner;
    /**
     * One label per menu, indexed by the TYPE_ constants; callbacks rewrite these texts to show
     * the choice.
     */
    public final TextView[] items = new TextView[4];

    public Category category;
    public final List<Tag> tags = new ArrayList<>();
    public LeftBean leftBean;
    public District district;
    public NearbyBean nearbyBean;
    /**
     * Sort and price start at StoreContract.NONE and are sent in every request even if never
     * changed.
     */
    public String sortType = StoreContract.NONE;
    public final List<String> services = new ArrayList<>();
    public String price = StoreContract.NONE;
    public final List<String> activities = new ArrayList<>();

    public CategoryMenu categoryMenu;
    public NearbyMenu nearbyMenu;
    public SortMenu sortMenu;
    public FilterMenu filterMenu;

    public XFeteStoreMenuView(Context context) {
        this(context, null);
    }

    public XFeteStoreMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = {"全部", "全城", "智能排序", "筛选"};
        for (int i = 0; i < names.length; i++) {
            final int type = i;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> {
                // In index mode with a listener the page handles the tap and calls showMenuByType
                // itself; otherwise the menu opens here.
                if (isIndex && listener != null) {
                    listener.onMenuClick(type);
                } else {
                    showMenuByType(type);
                }
            });
            items[i] = item;
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    /** Builds the menus for owner's page, started on the given category, tags and district (null for none). */
    public void initBySelf(LifecycleOwner owner, Category category, List<Tag> tags, District district) {
        lifecycleOwner = owner;
        this.category = category;
        this.tags.clear();
        // Null tags leave the list empty; the menu is still given the caller's original argument.
        if (tags != null) this.tags.addAll(tags);
        this.district = district;
        Context context = getContext();
        categoryMenu = new CategoryMenu(context, category, tags, owner).setOnItemSelectedListener((c, t) -> {
            this.category = c;
            this.tags.clear();
            if (t != null) this.tags.addAll(t);
            // Falls back to the default label when there is no category or its name is empty.
            items[TYPE_CATEGORY].setText(c == null || TextUtils.isEmpty(c.getCategory_name()) ? "全部" : c.getCategory_name());
            refresh();
        });
        categoryMenu.setOperateIndustry(isMscy ? "1" : "2");
        nearbyMenu = new NearbyMenu(context, district, owner).setOnNearbyMenuItemSelectedListener((left, d, nearby) -> {
            leftBean = left;
            this.district = d;
            nearbyBean = nearby;
            // The label prefers the district name, then the nearby range, then the left-hand
            // choice, else the default; for example, choosing a distance with no district shows
            // the distance's name.
            items[TYPE_NEARBY].setText(d != null ? d.getFullName() : nearby != null ? nearby.getName() : left != null ? left.getName() : "全城");
            refresh();
        });
        sortMenu = new SortMenu(context).setSelectedChangedListener(type -> {
            sortType = type;
            refresh();
        });
        filterMenu = new FilterMenu(context, owner).setOnClickListener((selectedServices, selectedPrice, selectedActivity) -> {
            services.clear();
            if (selectedServices != null) services.addAll(selectedServices);
            // A null price is stored as NONE, so the request always carries a price value.
            price = selectedPrice == null ? StoreContract.NONE : selectedPrice;
            activities.clear();
            if (selectedActivity != null) activities.addAll(selectedActivity);
            refresh();
        });
    }

    /** Banquet (true) or leisure shops: the search's module and the industry of the categories; the category chosen goes. */
    public void changeMscyState(boolean mscy) {
        isMscy = mscy;
        category = null;
        tags.clear();
        items[TYPE_CATEGORY].setText("全部");
        // Before initBySelf the menus are null, and only the fields and the label are reset.
        if (categoryMenu != null) {
            categoryMenu.setOperateIndustry(mscy ? "1" : "2");
            // Drops the old industry's categories and the menu's selection; no refresh is sent
            // from this method.
            categoryMenu.mCategoryDataList.clear();
            categoryMenu.setSelectedParams(null, null, false);
        }
    }

    public void showMenuByType(int type) {
        // An unknown type maps to null and nothing opens, as does any menu not yet built by
        // initBySelf.
        BasePopupView menu = type == TYPE_CATEGORY ? categoryMenu : type == TYPE_NEARBY ? nearbyMenu
                : type == TYPE_SORT ? sortMenu : type == TYPE_FILTER ? filterMenu : null;
        if (menu == null) return;
        if (menu == nearbyMenu) {
            CommonCityBean city = XSCInitUtil.getInstance().getCurrentCity();
            // The area menu is told it may offer nearby distances only when the current city has
            // both latitude and longitude.
            nearbyMenu.hasNearbyDistrict(city != null && !TextUtils.isEmpty(city.getLatitude()) && !TextUtils.isEmpty(city.getLongitude()));
        }
        // A new popup builder is made each time, anchored to this bar.
        new XPopup.Builder(getContext()).atView(this).asCustom(menu).show();
    }

    /** The search as the menus stand, in the current city. */
    public XFeteCommonSearchReqItem getRequestParams() {
        XFeteCommonSearchReqItem rq = new XFeteCommonSearchReqItem();
        // City, province and coordinates are read fresh from the app's current city on each call.
        CommonCityBean city = XSCInitUtil.getInstance().getCurrentCity();
        if (city != null) {
            rq.setProvinceName(city.getProvinceName());
            rq.setCityName(city.getCityName());
            if (!TextUtils.isEmpty(city.getLatitude()) && !TextUtils.isEmpty(city.getLongitude())) {
                rq.setUserLatitude(city.getLatitude());
                rq.setUserLongitude(city.getLongitude());
            }
        }
        if (district != null) rq.setDistrictName(district.getFullName());
        if (nearbyBean != null) rq.setDistance(nearbyBean.getDistance().trim());
        // A category whose id is "all" means no category filter, so neither it nor its tags are
        // sent. Null tags and tags with id "all" are skipped; for example, tags [all, 12, null]
        // give tagIds [12].
        if (category != null && !"all".equals(category.getId())) {
            rq.setCategoryId(category.getId());
            List<String> tagIds = new ArrayList<>();
            for (Tag tag : tags) {
                if (tag != null && !"all".equals(tag.getTagId())) tagIds.add(tag.getTagId());
            }
            rq.setTagIds(tagIds);
        }
        rq.setSortType(sortType);
        rq.setPerMonetary(price);
        // New lists, so later menu choices do not change a request already handed out.
        rq.setActivityTypes(new ArrayList<>(activities));
        rq.setBaseServiceIds(new ArrayList<>(services));
        rq.setModuleType(isMscy ? "1" : "2");
        return rq;
    }

    private void refresh() {
        if (listener != null) listener.onRefreshDataByParam(getRequestParams());
    }
}
