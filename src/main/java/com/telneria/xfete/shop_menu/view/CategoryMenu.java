/*
 * Shows a popup with two panes: a left list of categories fetched for an industry and a right
 * three-column grid of tags fetched for each category. show() starts the category request when the
 * list is still empty. Picking a category calls getTagListByCategory, which serves tags from the
 * per-category cache or requests them, and records which categories have a request pending so a
 * late response for a category no longer shown only fills the cache. Tag taps edit a selection
 * that belongs to mSelectCategory, and the confirm button passes that category and its tags to
 * mListener. Loading flags are kept so that onCreate can restore the spinners when the views are
 * created after a request has started.
 */
package com.telneria.xfete.shop_menu.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.GetRequest;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slutils.PixUtils;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.R;
import com.telneria.xfete.ViewUtils;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.shop_menu.adapter.CategoryAdapter;
import com.telneria.xfete.shop_menu.adapter.TagAdapter;
import com.telneria.xfete.shop_menu.model.javabean.Category;
import com.telneria.xfete.shop_menu.model.javabean.Tag;
import com.telneria.xfete.shop_menu.model.jsondata.DataCategory;
import com.telneria.xfete.shop_menu.model.jsondata.DataTag;
import com.telneria.xpopup.core.BasePopupView;
import com.telneria.xpopup.impl.PartShadowPopupView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CategoryMenu extends PartShadowPopupView {
    //callback
    public OnItemSelectedListener mListener;
    /**
     * Called from queryCategoryList when the preselected category is found in fresh results and no
     * tags were preselected, always with null tags.
     */
    public OnDefaultCategoryListener categoryListener;

    //views
    public RecyclerView mRvLeft, mRvRight;
    public TextView cancelTv;
    public TextView sureTv;
    public ImageView mIvMainProgress, mIvTagProgress;

    //adapters
    public CategoryAdapter mCategoryAdapter;
    public TagAdapter mTagAdapter;

    //cancel && select confirm
    public Category mSelectCategory;

    //data
    public Category mCurrentCategory;
    /**
     * Set and cleared only by showMainProgress/hideMainProgress; show() skips a new request while
     * it is true, and onCreate uses it to restore the spinner.
     */
    public boolean mLoadingCategory = false;
    /**
     * Tracks only the category currently shown; the per-category state lives in mTagLoadingStatus.
     */
    public boolean mLoadingTag = false;
    public final List<Category> mCategoryDataList = new ArrayList<>();


    /**
     * The TagAdapter is built over this list instance, so it is refilled in place with
     * clear/addAll and never reassigned.
     */
    public final List<Tag> mTagDataList = new ArrayList<>();
    /**
     * Tag cache keyed by category id; each fetched list has mDefaultTag at index 0, and "all" maps
     * to an empty list. It is cleared whenever categories reload.
     */
    public final Map<String, List<Tag>> mTagListMap = new HashMap<>();
    /**
     * True while a tag request for that id is pending, so picking the same category again only
     * shows the spinner instead of sending a second request.
     */
    public final Map<String, Boolean> mTagLoadingStatus = new HashMap<>();
    /**
     * Tags picked under mSelectCategory. Tapping a tag while another category is shown clears the
     * list first, so selections never mix categories.
     */
    public final List<Tag> mCurrentSelectedTagList = new ArrayList<>();
    //Category_id = "all" 的标签
    public final Category mDefaultCategory = new Category("全部", "all");
    //tag_id = "all"的标签
    public final Tag mDefaultTag = new Tag("all", "全部");

    public LifecycleOwner lifecycleOwner;
    /**
     * show() requests categories only while this is true and the category list is empty.
     */
    public boolean isChangeIndustry = true;
    /**
     * Sent as the "operateIndustry" parameter of the category request.
     */
    public String operateIndustry = "1";
    public void setOperateIndustry(String operateIndustry) {
        this.operateIndustry = operateIndustry;
        this.isChangeIndustry = true;
    }

    /**
     * 如果要初始化数据，就调用这个构造函数
     */
    public CategoryMenu(@NonNull Context context, Category selectedCategory, List<Tag> selectedTagList,
                        LifecycleOwner lifecycleOwner) {
        super(context);
        // A null category leaves mCurrentCategory unset, so nothing is preselected or scrolled to.
        if (selectedCategory != null) {
            this.mCurrentCategory = selectedCategory;
        }
        // The list field is final, so the caller's tags are copied into it rather than replacing
        // it.
        if (selectedTagList != null && !selectedTagList.isEmpty()) {
            mCurrentSelectedTagList.clear();
            mCurrentSelectedTagList.addAll(selectedTagList);
        }
        this.lifecycleOwner = lifecycleOwner;
        // Only creates the adapters here; the views are not inflated until onCreate, which
        // attaches these adapters.
        initAll(context);
    }


    /**
     * This constructor leaves lifecycleOwner null, and that null is what the response callbacks
     * later receive.
     */
    public CategoryMenu(@NonNull Context context) {
        super(context);
        initAll(context);
    }

    /**
     * Removes every entry with the same tag id rather than only the same object. Removal goes
     * through the iterator, which avoids a ConcurrentModificationException during the loop.
     */
    private void removeTag(Tag tag) {
        if (tag == null)
            return;
        synchronized (mCurrentSelectedTagList) {
            Iterator<Tag> tagIterator = mCurrentSelectedTagList.iterator();
            while (tagIterator.hasNext()) {
                Tag tagOld = tagIterator.next();
                if (TextUtils.equals(tag.getTagId(), tagOld.getTagId())) {
                    tagIterator.remove();
                }
            }
        }
    }


    private void initAll(Context context) {
        // With a null context both adapters stay null, which is why later code checks them before
        // use.
        if (context == null) return;

        mCategoryAdapter = new CategoryAdapter(mCategoryDataList)
                .setOnItemSelectedListener(new CategoryAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(Category category, int position) {
                        // Set before loading tags so that getTagListByCategory works on the
                        // category just clicked.
                        mCurrentCategory = category;
                        getTagListByCategory();
                        // The "all" category ends the picker at once: the grid is emptied, the
                        // listener gets null tags, and the confirm button is not needed.
                        if (category != null && TextUtils.equals("all", category.getId())) {
                            if (mTagAdapter != null) {
                                mTagAdapter.changeDataList(mTagDataList, null);
                            }
                            if (mListener != null) {
                                mListener.onItemSelected(mCurrentCategory, null);
                            }
                            dismiss();
                        }
                    }
                });

        mTagAdapter = new TagAdapter(mTagDataList).setOnItemSelectedListener(new TagAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Tag tag, boolean isSelected) {
                // A tap under a category other than the one owning the selection discards the
                // earlier picks and moves ownership to the shown category.
                if (mCurrentCategory == null || mSelectCategory == null ||
                        !TextUtils.equals(mCurrentCategory.getId(), mSelectCategory.getId())) {
                    mCurrentSelectedTagList.clear();
                    mSelectCategory = mCurrentCategory;
                }
                // "all" is exclusive: it replaces any specific picks.
                if (TextUtils.equals(tag.getTagId(), "all")) {
                    mCurrentSelectedTagList.clear();
                    mCurrentSelectedTagList.add(tag);

                } else {
                    // A specific tag first drops "all". For example, a selection of [all] after
                    // tapping A (selected) becomes [A], and tapping A again (unselected) leaves
                    // [].
                    removeTag(mDefaultTag);
                    if (isSelected) {
                        mCurrentSelectedTagList.add(tag);
                    } else {
                        removeTag(tag);
                    }
                }


            }
        });
    }

    /**
     * Replaces the current category and selection from the caller and passes isFromNext through to
     * the adapter. Tags may be asked for twice, once from the scroll helper and once below; the
     * second call finds the request pending and only shows the spinner.
     */
    public CategoryMenu setSelectedParams(Category category, List<Tag> selectedTag, boolean isFromNext) {
        mCurrentCategory = category;

        mCurrentSelectedTagList.clear();
        if (selectedTag != null) {
            mCurrentSelectedTagList.addAll(selectedTag);
        }
        if (mCategoryAdapter != null) {
            mCategoryAdapter.setSelectedCategory(mCurrentCategory, isFromNext);
            setLeftRvSmoothScrollToSelectedPosition();
        }

        if (mTagAdapter != null) {
            getTagListByCategory();
        }
        return this;
    }


    @Override
    public void onCreate() {
        // The views looked up below exist only after super.onCreate has inflated getImplLayoutId.
        super.onCreate();

        cancelTv = findViewById(R.id.xfete_menu_category_cancel);
        sureTv = findViewById(R.id.xfete_menu_category_sure);

        if (cancelTv != null) {
            cancelTv.setOnClickListener(v -> dismiss());
        }
        if (sureTv != null) {
            sureTv.setOnClickListener(v -> {
                // Confirming under the "all" category sends an empty tag list, not null.
                if (mSelectCategory != null && TextUtils.equals("all", mSelectCategory.getId())) {
                    mCurrentSelectedTagList.clear();
                }
                if (mListener != null) {
                    // Passes the live selection list itself, so the listener sees later changes
                    // unless it copies the list.
                    mListener.onItemSelected(mSelectCategory, mCurrentSelectedTagList);
                }
                dismiss();
            });
        }

        mRvLeft = findViewById(R.id.xfete_menu_category_rv_left);
        mRvRight = findViewById(R.id.xfete_menu_category_rv_right);
        mIvMainProgress = findViewById(R.id.xfete_menu_category_iv_progress_main);
        mIvTagProgress = findViewById(R.id.xfete_menu_category_iv_progress_right);

        LinearLayoutManager llmManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        if (mRvLeft != null && mCategoryAdapter != null) {
            mRvLeft.setLayoutManager(llmManager);
            mRvLeft.setAdapter(mCategoryAdapter);
        }

        // Three tags per row.
        GridLayoutManager glmManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        if (mRvRight != null && mTagAdapter != null) {
            mRvRight.setLayoutManager(glmManager);
            mRvRight.setAdapter(mTagAdapter);

            mRvRight.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each cell gets 8dp on its left and right and 12dp on its top and bottom, so
                    // neighbouring tags end up 16dp apart horizontally and 24dp apart vertically.
                    outRect.left = PixUtils.dp2px(8);
                    outRect.top = PixUtils.dp2px(12);
                    outRect.right = PixUtils.dp2px(8);
                    outRect.bottom = PixUtils.dp2px(12);
                }
            });
        }

        // show() can start a request before the views exist, when the progress helpers cannot
        // touch them, so the visible state is rebuilt here from the flags.
        if (mLoadingCategory) {//恢复加载中的状态
            showMainProgress();
        } else {
            hideMainProgress();
        }
        if(mCurrentCategory!=null){
            if (mLoadingTag) {//恢复加载中的状态
                // The id-taking variants also update mTagLoadingStatus and change the views only
                // if the id is the current category.
                showTagProgress(mCurrentCategory.getId());
            } else {
                hideTagProgress(mCurrentCategory.getId());
            }
        }else {
            hideTagProgress();
        }


    }

    /**
     * 网络请求<行业list>
     */
    public void queryCategoryList(String operateIndustry) {
        // Hides both lists until the result or a failure arrives.
        showMainProgress();
        getCategoryList(operateIndustry, new ResponseCallbackOnUiThread<DataCategory>(lifecycleOwner) {
            @Override
            public void onFailure(HttpResponse<DataCategory> response) {
                hideMainProgress();
            }

            @Override
            public void onSuccess(Object view, HttpResponse<DataCategory> response) {
                // A missing body or missing data list goes through onFailure, which only hides the
                // spinner and keeps the old lists.
                if (response == null || response.body == null) {
                    //fail
                    onFailure(null);
                    return;
                }

                List<Category> resultList = response.body.getData();
                if (resultList == null) {
                    //fail
                    onFailure(null);
                    return;
                }
                // The tag cache is dropped together with the categories, so tags are fetched again
                // for the new list.
                mTagDataList.clear();
                mCategoryDataList.clear();
                mTagListMap.clear();
                // The synthetic "all" entry always sits at index 0, ahead of the server
                // categories.
                mCategoryDataList.add(mDefaultCategory);
                mCategoryDataList.addAll(resultList);
                mTagListMap.put("all", new ArrayList<>());

                // Swaps the preselected category for the matching fresh object by id, so indexOf
                // in the scroll helper finds it. The loop checks only the server results, so a
                // preselected "all" category becomes null here.
                if (mCurrentCategory != null) {//change current Category to latest
                    boolean isValid = false;
                    for (Category category : resultList) {
                        if (category != null && category != null &&
                                TextUtils.equals(mCurrentCategory.getId(), category.getId())) {
                            isValid = true;
                            mCurrentCategory = category;

                            // The default-category callback fires only when no tags were
                            // preselected.
                            if (categoryListener != null && (mCurrentSelectedTagList == null || mCurrentSelectedTagList.isEmpty())) {

                                categoryListener.onCategorySend(mCurrentCategory, null);
                            }
                            break;
                        }
                    }
                    if (!isValid) {
                        mCurrentCategory = null;
                    }
                }
                if (mCategoryAdapter != null) {
                    mCategoryAdapter.changeDataList(mCategoryDataList);
                    // The adapter receives null when the preselected id was not in the results.
                    mCategoryAdapter.setSelectedCategory(mCurrentCategory, false);
                }
                hideMainProgress();

                //prepare tag
                setLeftRvSmoothScrollToSelectedPosition();
            }
        });
    }

    /**
     * 请网络求<标签list>
     */
    private void getTagListByCategory() {
        // Does nothing until a category is chosen.
        if (mCurrentCategory == null) return;
        String categoryId = mCurrentCategory.getId();

        List<Tag> tagList = mTagListMap.get(categoryId);
        // The "all" category has no tags: the grid is cleared and shown with no selection.
        if (TextUtils.equals(categoryId, "all")) {
            mTagDataList.clear();
            mTagAdapter.changeDataList(mTagDataList, null);
            hideTagProgress();
            setRightRvSmoothScrollToSelectedPosition();
            return;
        }
        // An empty cached list counts as missing, so that category is fetched again.
        if (tagList == null || tagList.isEmpty()) {//Tag_List 不存在
            // A request for this id is already pending; only the spinner is shown.
            if (getTagLoadingStatusById(categoryId)) {
                showTagProgress(categoryId);
                return;
            }
            getTagByCategoryId(categoryId, new ResponseCallbackOnUiThread<DataTag>(lifecycleOwner) {
                @Override
                public void onFailure(HttpResponse<DataTag> response) {
                    hideTagProgress(categoryId);
                }

                @Override
                public void onSuccess(Object view, HttpResponse<DataTag> response) {
                    if (response == null || response.body == null) {
                        //fail
                        onFailure(null);
                        return;
                    }

                    List<Tag> resultList = response.body.getData();
                    if (resultList == null) {
                        //fail
                        onFailure(null);
                        return;
                    }

                    //获取标签成功
                    resultList.add(0, mDefaultTag);
                    // Cached even when the user has moved on, so returning to that category needs
                    // no new request.
                    mTagListMap.put(categoryId, resultList);
                    // A stale response only clears the pending flag for its id; the views belong
                    // to another category.
                    if (mCurrentCategory == null || !TextUtils.equals(categoryId, mCurrentCategory.getId())) {
                        hideTagProgress(categoryId);
                        return;
                    }

                    mTagDataList.clear();
                    mTagDataList.addAll(resultList);
                    if (mTagAdapter != null) {
                        // When these tags do not belong to the category that owns the selection,
                        // the adapter gets null so old picks are not marked in this grid.
                        boolean isChanged = false;
                        if (mSelectCategory != null) {
                            isChanged = !TextUtils.equals(categoryId, mSelectCategory.getId());
                        }
                        mTagAdapter.changeDataList(mTagDataList, isChanged ? null : mCurrentSelectedTagList);
                    }
                    setRightRvSmoothScrollToSelectedPosition();

                    hideTagProgress(categoryId);
                }
            });
            // Marks this id as pending so that repeat picks wait for this request.
            showTagProgress(categoryId);
        } else {//Tag_List 存在
            // Cache hit: the grid is filled with no request and no spinner.
            mTagDataList.clear();
            mTagDataList.addAll(tagList);
            if (mTagAdapter != null) {
                boolean isChanged = false;
                if (mSelectCategory != null) {
                    isChanged = !TextUtils.equals(categoryId, mSelectCategory.getId());
                }
                mTagAdapter.changeDataList(mTagDataList, isChanged ? null : mCurrentSelectedTagList);

            }
            hideTagProgress();
            setRightRvSmoothScrollToSelectedPosition();
        }
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_shop_menu_category;
    }

    /**
     * 选择结果回调
     */
    public CategoryMenu setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 默认分类回调
     */
    public CategoryMenu setCategoryListener(OnDefaultCategoryListener listener) {
        this.categoryListener = listener;
        return this;
    }

    @Override
    public BasePopupView show() {
        // Reuses the already-loaded categories; a fetch happens only while the list is empty and
        // nothing is loading.
        if(isChangeIndustry&&!mLoadingCategory && !mLoadingTag&&mCategoryDataList!=null&&mCategoryDataList.isEmpty()){
            queryCategoryList(operateIndustry);
        }
        return super.show();
    }

    /**
     * Category indexes can be read as 0 for "all" and 1 onward for server categories.
     */
    public void setLeftRvSmoothScrollToSelectedPosition() {
        if (mRvLeft == null || mCategoryDataList == null || mCurrentCategory == null) return;

        int selectedPosition = mCategoryDataList.indexOf(mCurrentCategory);
        // Index 0 ("all") and -1 (not found) both return early, so nothing scrolls and no tags are
        // loaded.
        if (selectedPosition >= mCategoryDataList.size() || selectedPosition <= 0) return;
        mRvLeft.smoothScrollToPosition(selectedPosition);
        // Reloads tags only when the shown category differs from the one owning the selection;
        // when mSelectCategory is null, nothing is reloaded.
        if (mCurrentCategory != null && mSelectCategory != null && !TextUtils.equals(mCurrentCategory.getId(), mSelectCategory.getId())) {
            getTagListByCategory();
        }
    }

    /**
     * Scrolls only to the first selected tag, and does nothing when nothing is selected.
     */
    public void setRightRvSmoothScrollToSelectedPosition() {
        if (mRvRight == null || mTagDataList == null || mCurrentSelectedTagList == null
                || mCurrentSelectedTagList.size() <= 0 || mCurrentSelectedTagList.get(0) == null)
            return;

        int selectedPosition = mTagDataList.indexOf(mCurrentSelectedTagList.get(0));

        if (selectedPosition >= mTagDataList.size() || selectedPosition < 0) return;
        mRvRight.smoothScrollToPosition(selectedPosition);
    }

    /**
     * While categories load, both lists and the tag spinner are hidden, leaving only the main
     * spinner.
     */
    private void showMainProgress() {
        mLoadingCategory = true;
        if (mIvMainProgress != null) {
            mIvMainProgress.setVisibility(View.VISIBLE);
            mIvMainProgress.startAnimation(ViewUtils.getRoteAnim());
        }
        if (mIvTagProgress != null) {
            mIvTagProgress.setVisibility(View.GONE);
            mIvTagProgress.clearAnimation();
        }
        if (mRvLeft != null) {
            mRvLeft.setVisibility(View.INVISIBLE);
        }
        if (mRvRight != null) {
            mRvRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes only the left list visible again; the right list stays invisible until a tag progress
     * helper shows it.
     */
    private void hideMainProgress() {
        mLoadingCategory = false;
        if (mIvMainProgress != null) {
            mIvMainProgress.setVisibility(View.GONE);
            mIvMainProgress.clearAnimation();
        }
        if (mRvLeft != null) {
            mRvLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no current category the call is ignored entirely, so the pending flag is not recorded
     * either.
     */
    private void showTagProgress(String categoryId) {
        if (mCurrentCategory == null || TextUtils.isEmpty(categoryId)) {
            return;
        }
        if (mTagLoadingStatus != null) {
            mTagLoadingStatus.put(categoryId, true);
        }
        // Views change only for the category on screen, while the flag is kept for any id.
        if (TextUtils.equals(categoryId, mCurrentCategory.getId())) {
            showTagProgress();
        }
    }

    private void showTagProgress() {
        mLoadingTag = true;
        if (mIvTagProgress != null) {
            mIvTagProgress.setVisibility(View.VISIBLE);
            mIvTagProgress.startAnimation(ViewUtils.getRoteAnim());
        }
        if (mRvRight != null) {
            mRvRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the flag for any id but restores the grid only if it is the current category.
     */
    private void hideTagProgress(String categoryId) {
        if (mCurrentCategory == null || TextUtils.isEmpty(categoryId)) {
            return;
        }
        if (mTagLoadingStatus != null) {
            mTagLoadingStatus.put(categoryId, false);
        }
        if (TextUtils.equals(categoryId, mCurrentCategory.getId())) {
            hideTagProgress();
        }
    }

    private void hideTagProgress() {
        mLoadingTag = false;
        if (mIvTagProgress != null) {
            mIvTagProgress.setVisibility(View.GONE);
            mIvTagProgress.clearAnimation();
        }
        if (mRvRight != null) {
            mRvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An id with no entry or a null entry counts as not loading.
     */
    private boolean getTagLoadingStatusById(String categoryId) {
        boolean result = false;
        if (mTagLoadingStatus == null || TextUtils.isEmpty(categoryId)
                || !mTagLoadingStatus.containsKey(categoryId)
                || mTagLoadingStatus.get(categoryId) == null) {

            return result;
        } else {
            result = mTagLoadingStatus.get(categoryId);
        }
        return result;
    }

    /**
     * Gets null tags when the "all" category is tapped, and the selection list when confirm is
     * pressed.
     */
    public interface OnItemSelectedListener {
        /**
         * 回调
         */
        void onItemSelected(Category category, List<Tag> tags);
    }

    public interface OnDefaultCategoryListener {
        /**
         * 回调
         */
        void onCategorySend(Category category, List<Tag> tags);
    }

    //region 请求网络
    //1 行业分类
    private void getCategoryList(String operateIndustry, ResponseCallbackOnUiThread<DataCategory> callback) {
        // Categories are fetched with a JSON POST to a full URL, carrying the user token in
        // Authorization and the industry as a parameter, and the body is parsed with Gson into the
        // callback's type.
        PostJsonRequest request = HttpManager.getInstance().postJson(HttpUrlRouter.Router.queryXfeteCategoryList())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String rawData, Type type) {
                        return new Gson().fromJson(rawData, type);
                    }
                });
        request.useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("operateIndustry",operateIndustry)
                .execute(callback);
    }

    //2 标签分类
    private void getTagByCategoryId(String categoryId, ResponseCallbackOnUiThread<DataTag> callback) {
        // Tags are fetched with a GET whose URL includes the category id; the response is parsed
        // with Gson and sent with the same token header.
        GetRequest request = HttpManager.getInstance().get(HttpUrlRouter.Router.getXfeteRelatedTagByCategoryId(categoryId))
                .cacheStrategy(3);
        request.setConverter(new Convert() {
                    @Override
                    public Object convert(String rawData, Type type) {
                        return new Gson().fromJson(rawData, type);
                    }
                })
                .useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .execute(callback);
    }
    //endregion
}
