/*
 * Binds the main welfare home screen's views to a home-data bean, a calendar item, a navigation
 * helper and a context, and passes work on to six included child layouts. Setters and child-change
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, derives texts and visibilities from the bean
 * with null checks at every level, and pushes the results into views and child bindings. Four view
 * clicks reach _internalCallbackOnClick through callback objects created with ids 1 to 4, and that
 * method reads the current helper, context and bean at click time. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach every child binding.
 */
package com.telneria.xwelfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.xwelfare.BR;

public class XwelfareFragmentMainBindingImpl extends XwelfareFragmentMainBinding implements com.telneria.xwelfare.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 27 slots that mapBindings fills. Slot 1 is the view whose layout holds the six
     * included layouts, and each included layout's binding lands in slots 13 to 18, in the same
     * order as the layout names and resource ids.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 27 must match the count passed to mapBindings in the first constructor, and it
        // equals the highest slot used, 26, plus one.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(
                        27);
        // The three arrays line up by position: the i-th name, slot and layout resource describe
        // the same include. For example, the calendar layout is fifth, so it goes to slot 17,
        // which the second constructor casts to XwelfareHomeCalendarBinding.
        sIncludes.setIncludes(
                1,
                new String[] {"xwelfare_home_gift_exchange", "xwelfare_home_holiday_seasons", "xwelfare_home_birthday", "xwelfare_item_home_weather", "xwelfare_home_calendar", "xwelfare_layout_home_goodsproduct"},
                new int[] {13, 14, 15, 16, 17, 18},
                new int[] {com.telneria.xwelfare.R.layout.xwelfare_home_gift_exchange, com.telneria.xwelfare.R.layout.xwelfare_home_holiday_seasons, com.telneria.xwelfare.R.layout.xwelfare_home_birthday, com.telneria.xwelfare.R.layout.xwelfare_item_home_weather, com.telneria.xwelfare.R.layout.xwelfare_home_calendar, com.telneria.xwelfare.R.layout.xwelfare_layout_home_goodsproduct});
        // Maps view ids to slots 19 to 26 so the constructor can pick those views out of the
        // bindings array. Slots 0 to 12 are filled from the views that the constructor later
        // clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_index_enterprise_image, 19);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_index_play, 20);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.view, 21);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_recyclerview_holiday_greetings, 22);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_index_guidelines_banner, 23);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_index_linearLayout, 24);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_index_frameLayout, 25);
        sViewsWithIds.put(com.telneria.xwelfare.R.id.xwelfare_voting_recyclerview, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    /**
     * The mboundView fields hold views that this class binds itself but does not pass to the
     * superclass. The number in each name is the slot the view was read from in the bindings
     * array.
     */
    @NonNull
    public final android.widget.ImageView mboundView11;
    @NonNull
    public final android.widget.ImageView mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.RelativeLayout mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * There are four click callbacks, each created in the constructor with an id from 1 to 4.
     * Every click on a view that holds one comes back to _internalCallbackOnClick with that id,
     * and the id picks the action.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * On inflation, mapBindings walks root once and returns an array of 27 entries. The entries
     * are views and included bindings, indexed as set up in sIncludes and sViewsWithIds, and the
     * second constructor unpacks that array.
     */
    public XwelfareFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public XwelfareFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, which are the six included bindings. Their
        // ids 0 to 5 match the cases in onFieldChange and the flag bits 0x1 to 0x20. The order of
        // the slot arguments must match the superclass constructor's parameter order.
        super(bindingComponent, root, 6
            , (com.telneria.xwelfare.databinding.XwelfareHomeCalendarBinding) bindings[17]
            , (com.telneria.xwelfare.databinding.XwelfareLayoutHomeGoodsproductBinding) bindings[18]
            , (com.telneria.xwelfare.databinding.XwelfareHomeBirthdayBinding) bindings[15]
            , (com.telneria.xwelfare.databinding.XwelfareHomeGiftExchangeBinding) bindings[13]
            , (com.telneria.xwelfare.databinding.XwelfareHomeHolidaySeasonsBinding) bindings[14]
            , (com.telneria.xwelfare.databinding.XwelfareItemHomeWeatherBinding) bindings[16]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.telneria.xwelfare.view.XWelfareFrameLayout) bindings[25]
            , (com.youth.banner.Banner) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            );
        // Each view's tag is cleared right after the view is read from the array. This removes the
        // marker mapBindings used to find the view, so the tag is free for other use.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        // These views are superclass fields filled from the same array, so their tags are cleared
        // here the same way.
        this.xwelfareBirthdayLine.setTag(null);
        this.xwelfareIndexEnterpriseContentTv.setTag(null);
        this.xwelfareIndexEnterpriseIv.setTag(null);
        this.xwelfareIndexEnterpriseTimeTv.setTag(null);
        this.xwelfareIndexEnterpriseTitleTv.setTag(null);
        this.xwelfareIndexRelativelayout.setTag(null);
        this.xwelfareScrollview.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.telneria.xwelfare.generated.callback.OnClickListener(this, 2);
        // The callback ids must match the case labels in _internalCallbackOnClick. The fields are
        // final, so the same listener objects are reused on every rebind.
        mCallback1 = new com.telneria.xwelfare.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.telneria.xwelfare.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.telneria.xwelfare.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty and schedules the first pass, so views get filled and listeners
        // attached before any setter is called. It must run after the callback fields are set,
        // because the 0x800 part of the pass attaches them.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x800 alone instead of OR-ing it in, then invalidates every
     * child. Bit 0x800 lies inside each fixed mask executeBindings tests (0xa00, 0x800, 0x880), so
     * the next pass recomputes every local binding. The child calls make executeBindingsOn redo
     * each child as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write is done under the same lock that setters and executeBindings use, so
                // it cannot interleave with a snapshot of the flags.
                mDirtyFlags = 0x800L;
        }
        layoutHomeGiftExchange.invalidateAll();
        layoutHomeHolidaySeasons.invalidateAll();
        layoutHomeBirthday.invalidateAll();
        layoutWeather.invalidateAll();
        layoutCalender.invalidateAll();
        layoutGoodsProduct.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made before the
        // pass are handled in one pass.
        requestRebind();
    }

    /**
     * Returns true if this binding or any child still has bits waiting. It checks its own flags
     * under the lock first, then each child in turn, and stops at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHomeGiftExchange.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeHolidaySeasons.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeBirthday.hasPendingBindings()) {
            return true;
        }
        if (layoutWeather.hasPendingBindings()) {
            return true;
        }
        if (layoutCalender.hasPendingBindings()) {
            return true;
        }
        if (layoutGoodsProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter, and returns false for ids this
     * layout does not declare. A value of the wrong type fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.calendar == variableId) {
            setCalendar((com.telneria.xwelfare.bean.XWefareHomeDataBean.CalendarBean.DataBean) variable);
        }
        else if (BR.commonJump == variableId) {
            setCommonJump((com.telneria.xwelfare.model.XWelfareCommonMethod) variable);
        }
        else if (BR.xWefareHomeDataBean == variableId) {
            setXWefareHomeDataBean((com.telneria.xwelfare.bean.XWefareHomeDataBean) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            // Unknown ids leave every field and flag unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no flag bit is set, no property change is sent and no rebind is
     * requested. executeBindings never reads mIsVisible.
     */
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    /**
     * The four setters below follow one pattern: store the field, set this variable's bit under
     * the lock, notify observers, then request a rebind. Bit 0x80 reaches the calendar child
     * through the 0x880 check in executeBindings.
     */
    public void setCalendar(@Nullable com.telneria.xwelfare.bean.XWefareHomeDataBean.CalendarBean.DataBean Calendar) {
        this.mCalendar = Calendar;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies before requesting the rebind, so observers of this binding hear of the change
        // even though the views update later.
        notifyPropertyChanged(BR.calendar);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is tested by no check in executeBindings. The click handler reads mCommonJump each
     * time a click arrives, so a new helper takes effect on the next click even before any rebind
     * runs.
     */
    public void setCommonJump(@Nullable com.telneria.xwelfare.model.XWelfareCommonMethod CommonJump) {
        this.mCommonJump = CommonJump;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.commonJump);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of mask 0xa00. A new bean, or null, therefore recomputes the notice texts,
     * every derived visibility and the product child's data on the next pass.
     */
    public void setXWefareHomeDataBean(@Nullable com.telneria.xwelfare.bean.XWefareHomeDataBean XWefareHomeDataBean) {
        this.mXWefareHomeDataBean = XWefareHomeDataBean;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.xWefareHomeDataBean);
        super.requestRebind();
    }
    /**
     * As with setCommonJump, bit 0x400 drives no view update; mContext is read when a click is
     * handled.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    /**
     * Passes the owner to every child so their observers follow the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHomeGiftExchange.setLifecycleOwner(lifecycleOwner);
        layoutHomeHolidaySeasons.setLifecycleOwner(lifecycleOwner);
        layoutHomeBirthday.setLifecycleOwner(lifecycleOwner);
        layoutWeather.setLifecycleOwner(lifecycleOwner);
        layoutCalender.setLifecycleOwner(lifecycleOwner);
        layoutGoodsProduct.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered child binding reports a change. localFieldId is the slot order
     * given to the superclass constructor, and each case sets that child's own bit. An unknown id
     * returns false, meaning nothing was marked.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWeather((com.telneria.xwelfare.databinding.XwelfareItemHomeWeatherBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCalender((com.telneria.xwelfare.databinding.XwelfareHomeCalendarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutHomeGiftExchange((com.telneria.xwelfare.databinding.XwelfareHomeGiftExchangeBinding) object, fieldId);
            case 3 :
                return onChangeLayoutGoodsProduct((com.telneria.xwelfare.databinding.XwelfareLayoutHomeGoodsproductBinding) object, fieldId);
            case 4 :
                return onChangeLayoutHomeBirthday((com.telneria.xwelfare.databinding.XwelfareHomeBirthdayBinding) object, fieldId);
            case 5 :
                return onChangeLayoutHomeHolidaySeasons((com.telneria.xwelfare.databinding.XwelfareHomeHolidaySeasonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; any other field id returns false and is
     * ignored. The five handlers below follow the same rule with bits 0x2 to 0x20. None of the
     * masks executeBindings tests includes bits 0x1 to 0x20, so the child does its own work
     * through executeBindingsOn.
     */
    private boolean onChangeLayoutWeather(com.telneria.xwelfare.databinding.XwelfareItemHomeWeatherBinding LayoutWeather, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCalender(com.telneria.xwelfare.databinding.XwelfareHomeCalendarBinding LayoutCalender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHomeGiftExchange(com.telneria.xwelfare.databinding.XwelfareHomeGiftExchangeBinding LayoutHomeGiftExchange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutGoodsProduct(com.telneria.xwelfare.databinding.XwelfareLayoutHomeGoodsproductBinding LayoutGoodsProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHomeBirthday(com.telneria.xwelfare.databinding.XwelfareHomeBirthdayBinding LayoutHomeBirthday, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHomeHolidaySeasons(com.telneria.xwelfare.databinding.XwelfareHomeHolidaySeasonsBinding LayoutHomeHolidaySeasons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. A setter that runs during this
     * pass then sets fresh bits for a later pass instead of having them wiped. The local copy
     * later gains derived bits, 0x1000 to 0x80000, that record which way each condition went.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one set of values
        // even if a setter replaces a field meanwhile.
        com.telneria.xwelfare.bean.XWefareHomeDataBean.CalendarBean.DataBean calendar = mCalendar;
        com.telneria.xwelfare.bean.XWefareHomeDataBean XWefareHomeDataBean = mXWefareHomeDataBean;
        com.telneria.xwelfare.bean.XWefareHomeDataBean.EnterpriseInformation xWefareHomeDataBeanEnterpriseInformation = null;
        com.telneria.xwelfare.bean.XWefareHomeDataBean.EnterpriseInformation.DataBean xWefareHomeDataBeanEnterpriseInformationData = null;
        com.telneria.xwelfare.bean.XWefareHomeDataBean.GoodiesProducts xWefareHomeDataBeanGoodiesProducts = null;
        com.telneria.xwelfare.bean.XWefareHomeDataBean.GreetingCardBean xWefareHomeDataBeanGreetingCardBean = null;
        java.util.List<com.telneria.xwelfare.bean.XWefareHomeDataBean.GreetingCardBean.DataBean> xWefareHomeDataBeanGreetingCardBeanData = null;
        java.lang.String xWefareHomeDataBeanEnterpriseInformationDataTitle = null;
        java.lang.String xWefareHomeDataBeanEnterpriseInformationDataContent = null;
        java.lang.String xWefareHomeDataBeanEnterpriseInformationDataPublishDate = null;
        int xWefareHomeDataBeanEnterpriseInformationDataType = 0;
        boolean xWefareHomeDataBeanEnterpriseInformationDataIsNull = false;
        boolean xWefareHomeDataBeanGreetingCardBeanDataIsNull = false;
        boolean xWefareHomeDataBeanEnterpriseInformationDataTypeIsOne = false;
        int xWefareHomeDataBeanGreetingCardBeanDataSize = 0;
        boolean xWefareHomeDataBeanGreetingCardBeanDataIsEmpty = false;
        boolean xWefareHomeDataBeanGreetingCardBeanDataIsNullOrEmpty = false;
        int enterpriseInformationVisibility = 0;
        int enterpriseInformationTypeVisibility = 0;
        int greetingCardVisibility = 0;

        // Mask 0xa00 means bit 0x200 (new bean) or bit 0x800 (full invalidate). When the block is
        // skipped, the locals keep their defaults: null texts, type 0 and View.VISIBLE (0) for the
        // three visibilities. The later apply step uses the same mask, so those defaults are never
        // written to views.
        if ((dirtyFlags & 0xa00L) != 0) {
                // Each level of the bean is read only when its parent is non-null. A missing level
                // leaves every value below it null, or 0 for type. For example, a bean whose
                // enterpriseInformation is null yields a null title, content and date, and type 0.
                if (XWefareHomeDataBean != null) {
                    // read xWefareHomeDataBean.enterpriseInformation
                    xWefareHomeDataBeanEnterpriseInformation = XWefareHomeDataBean.getEnterpriseInformation();
                    // read xWefareHomeDataBean.goodiesProducts
                    xWefareHomeDataBeanGoodiesProducts = XWefareHomeDataBean.getGoodiesProducts();
                    // read xWefareHomeDataBean.greetingCardBean
                    xWefareHomeDataBeanGreetingCardBean = XWefareHomeDataBean.getGreetingCardBean();
                }


                // The notice data and the card list are read independently, so a missing notice
                // does not stop the card list from being read.
                if (xWefareHomeDataBeanEnterpriseInformation != null) {
                    // read xWefareHomeDataBean.enterpriseInformation.data
                    xWefareHomeDataBeanEnterpriseInformationData = xWefareHomeDataBeanEnterpriseInformation.getData();
                }
                if (xWefareHomeDataBeanGreetingCardBean != null) {
                    // read xWefareHomeDataBean.greetingCardBean.data
                    xWefareHomeDataBeanGreetingCardBeanData = xWefareHomeDataBeanGreetingCardBean.getData();
                }


                // All four notice values come from one data object read in a single step, so the
                // title, content, date and type always belong to the same notice.
                if (xWefareHomeDataBeanEnterpriseInformationData != null) {
                    // read xWefareHomeDataBean.enterpriseInformation.data.title
                    xWefareHomeDataBeanEnterpriseInformationDataTitle = xWefareHomeDataBeanEnterpriseInformationData.getTitle();
                    // read xWefareHomeDataBean.enterpriseInformation.data.content
                    xWefareHomeDataBeanEnterpriseInformationDataContent = xWefareHomeDataBeanEnterpriseInformationData.getContent();
                    // read xWefareHomeDataBean.enterpriseInformation.data.publishDate
                    xWefareHomeDataBeanEnterpriseInformationDataPublishDate = xWefareHomeDataBeanEnterpriseInformationData.getPublishDate();
                    // read xWefareHomeDataBean.enterpriseInformation.data.type
                    xWefareHomeDataBeanEnterpriseInformationDataType = xWefareHomeDataBeanEnterpriseInformationData.getType();
                }


                // read xWefareHomeDataBean.enterpriseInformation.data == null
                xWefareHomeDataBeanEnterpriseInformationDataIsNull = (xWefareHomeDataBeanEnterpriseInformationData) == (null);
                // read xWefareHomeDataBean.greetingCardBean.data == null
                xWefareHomeDataBeanGreetingCardBeanDataIsNull = (xWefareHomeDataBeanGreetingCardBeanData) == (null);
            // The same mask was tested just above, so this always runs inside the block. It
            // records the null check as bit 0x8000 when the data is null, or 0x4000 otherwise.
            if((dirtyFlags & 0xa00L) != 0) {
                if(xWefareHomeDataBeanEnterpriseInformationDataIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // Bit 0x10000 (list non-null) is what lets the size block below run; bit 0x20000 marks
            // a null list.
            if((dirtyFlags & 0xa00L) != 0) {
                if(xWefareHomeDataBeanGreetingCardBeanDataIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read xWefareHomeDataBean.enterpriseInformation.data.type == 1
                xWefareHomeDataBeanEnterpriseInformationDataTypeIsOne = (xWefareHomeDataBeanEnterpriseInformationDataType) == (1);
                // read xWefareHomeDataBean.enterpriseInformation.data == null ? View.GONE : View.VISIBLE
                enterpriseInformationVisibility = (xWefareHomeDataBeanEnterpriseInformationDataIsNull) ? android.view.View.GONE : android.view.View.VISIBLE;
            // Records type == 1 as bit 0x80000, otherwise 0x40000. With no data the type stays 0,
            // so the notice image and its row resolve to VISIBLE; a type of 1 hides both.
            if((dirtyFlags & 0xa00L) != 0) {
                if(xWefareHomeDataBeanEnterpriseInformationDataTypeIsOne) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read xWefareHomeDataBean.enterpriseInformation.data.type == 1 ? View.GONE : View.VISIBLE
                enterpriseInformationTypeVisibility = (xWefareHomeDataBeanEnterpriseInformationDataTypeIsOne) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // only evaluated when xWefareHomeDataBean.greetingCardBean.data != null
        if ((dirtyFlags & 0x10000L) != 0) {

                // Runs only when the list was non-null, so size() is never called on null. For
                // example, an empty list gives size 0 and isEmpty true, and a list of three cards
                // gives 3 and false.
                if (xWefareHomeDataBeanGreetingCardBeanData != null) {
                    // read xWefareHomeDataBean.greetingCardBean.data.size()
                    xWefareHomeDataBeanGreetingCardBeanDataSize = xWefareHomeDataBeanGreetingCardBeanData.size();
                }


                // read xWefareHomeDataBean.greetingCardBean.data.size() == 0
                xWefareHomeDataBeanGreetingCardBeanDataIsEmpty = (xWefareHomeDataBeanGreetingCardBeanDataSize) == (0);
        }

        // Combines both checks, and a null list counts as empty without its size being read. A
        // null or empty list gives GONE for the card section, and a list with cards gives VISIBLE.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read xWefareHomeDataBean.greetingCardBean.data == null ? true : xWefareHomeDataBean.greetingCardBean.data.size() == 0
                xWefareHomeDataBeanGreetingCardBeanDataIsNullOrEmpty = ((xWefareHomeDataBeanGreetingCardBeanDataIsNull) ? (true) : (xWefareHomeDataBeanGreetingCardBeanDataIsEmpty));
            if((dirtyFlags & 0xa00L) != 0) {
                if(xWefareHomeDataBeanGreetingCardBeanDataIsNullOrEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read xWefareHomeDataBean.greetingCardBean.data == null ? true : xWefareHomeDataBean.greetingCardBean.data.size() == 0 ? View.GONE : View.VISIBLE
                greetingCardVisibility = (xWefareHomeDataBeanGreetingCardBeanDataIsNullOrEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Applies every bean-derived value. With a null bean, the product child gets null, the
        // card and notice sections both go GONE and the three texts are set to null.
        if ((dirtyFlags & 0xa00L) != 0) {

            // The product data is handed to the child before the executeBindingsOn calls at the
            // end of this method, so the child applies it in this same pass.
            this.layoutGoodsProduct.setGoodsProduct(xWefareHomeDataBeanGoodiesProducts);
            this.mboundView10.setVisibility(greetingCardVisibility);
            this.mboundView2.setVisibility(enterpriseInformationVisibility);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, so repeating a pass with the same bean does not reset the text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xwelfareIndexEnterpriseContentTv, xWefareHomeDataBeanEnterpriseInformationDataContent);
            this.xwelfareIndexEnterpriseIv.setVisibility(enterpriseInformationTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xwelfareIndexEnterpriseTimeTv, xWefareHomeDataBeanEnterpriseInformationDataPublishDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xwelfareIndexEnterpriseTitleTv, xWefareHomeDataBeanEnterpriseInformationDataTitle);
            this.xwelfareIndexRelativelayout.setVisibility(enterpriseInformationTypeVisibility);
        }
        // The listeners depend on no variable, so they are attached only on a full invalidation
        // (bit 0x800), which the constructor's invalidateAll triggers. The mapping is mboundView3
        // to id 1, mboundView4 to id 2, mboundView11 to id 3 and mboundView12 to id 4.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView11.setOnClickListener(mCallback3);
            this.mboundView12.setOnClickListener(mCallback4);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        // Mask 0x880 means bit 0x80 from setCalendar or bit 0x800 from a full invalidate. A null
        // calendar is passed to the child as it is.
        if ((dirtyFlags & 0x880L) != 0) {

            this.layoutCalender.setCalendar(calendar);
        }
        // batch finished
        executeBindingsOn(layoutHomeGiftExchange);
        // The children run in a fixed order after this binding has handed them its values, and
        // each child's own dirty bits decide what it updates.
        executeBindingsOn(layoutHomeHolidaySeasons);
        executeBindingsOn(layoutHomeBirthday);
        executeBindingsOn(layoutWeather);
        executeBindingsOn(layoutCalender);
        executeBindingsOn(layoutGoodsProduct);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // commonJump
        com.telneria.xwelfare.model.XWelfareCommonMethod commonJump = mCommonJump;
        // context
        android.content.Context context = mContext;
        // commonJump != null
        boolean commonJumpJavaLangObjectNull = false;
        // XWefareHomeDataBean
        com.telneria.xwelfare.bean.XWefareHomeDataBean XWefareHomeDataBean = mXWefareHomeDataBean;



        // Switches on the id given when the callback was created. Every case first requires a
        // non-null helper and otherwise does nothing, and the context is passed on as read, even
        // when null. The values used are those current at click time, not those of the last
        // binding pass.
        switch(sourceId) {
            // Opens the information list page through launchLocalWeb, using the route returned by
            // H5RouteConfig.getInfomationListHome.
            case 1: {
                // commonJump != null
                commonJumpJavaLangObjectNull = (commonJump) != (null);
                if (commonJumpJavaLangObjectNull) {


                    com.telneria.base.H5RouteConfig.getInfomationListHome();
                    commonJump.launchLocalWeb(context, com.telneria.base.H5RouteConfig.getInfomationListHome());
                }
                break;
            }
            // Needs the helper, the bean, its enterpriseInformation and that object's data all to
            // be non-null; a gap at any level makes the click do nothing. When all are present, it
            // opens the details route built from the data's id.
            case 2: {
                // commonJump != null
                commonJumpJavaLangObjectNull = (commonJump) != (null);
                // XWefareHomeDataBean != null
                boolean xWefareHomeDataBeanJavaLangObjectNull1 = (XWefareHomeDataBean) != (null);
                // commonJump != null && xWefareHomeDataBean != null
                boolean commonJumpJavaLangObjectNullXWefareHomeDataBeanJavaLangObjectNull1 = (commonJumpJavaLangObjectNull) && (xWefareHomeDataBeanJavaLangObjectNull1);
                // xWefareHomeDataBean.enterpriseInformation
                com.telneria.xwelfare.bean.XWefareHomeDataBean.EnterpriseInformation xWefareHomeDataBeanEnterpriseInformation = null;
                // xWefareHomeDataBean.enterpriseInformation != null
                boolean xWefareHomeDataBeanEnterpriseInformationJavaLangObjectNull = false;
                // xWefareHomeDataBean.enterpriseInformation.data
                com.telneria.xwelfare.bean.XWefareHomeDataBean.EnterpriseInformation.DataBean xWefareHomeDataBeanDataEnterpriseInformationData = null;
                // xWefareHomeDataBean.enterpriseInformation.data != null
                boolean xWefareHomeDataBeanDataEnterpriseInformationDataJavaLangObjectNull = false;



                // The bean is the field's value at click time, so a bean set after the last rebind
                // is the one whose notice is opened.
                if (commonJumpJavaLangObjectNullXWefareHomeDataBeanJavaLangObjectNull1) {


                    xWefareHomeDataBeanEnterpriseInformation = XWefareHomeDataBean.getEnterpriseInformation();

                    xWefareHomeDataBeanEnterpriseInformationJavaLangObjectNull = (xWefareHomeDataBeanEnterpriseInformation) != (null);
                    if (xWefareHomeDataBeanEnterpriseInformationJavaLangObjectNull) {


                        xWefareHomeDataBeanDataEnterpriseInformationData = xWefareHomeDataBeanEnterpriseInformation.getData();

                        xWefareHomeDataBeanDataEnterpriseInformationDataJavaLangObjectNull = (xWefareHomeDataBeanDataEnterpriseInformationData) != (null);
                        if (xWefareHomeDataBeanDataEnterpriseInformationDataJavaLangObjectNull) {



                            // The id is read only after the data was checked non-null, so getId is
                            // never called on null.
                            commonJump.launchLocalWeb(context, com.telneria.base.H5RouteConfig.getInfomationDetails(xWefareHomeDataBeanDataEnterpriseInformationData.getId()));
                        }
                    }
                }
                break;
            }
            // Checks only the helper, then calls jumptoRecharge with the context and the fixed
            // value 1.
            case 3: {
                // commonJump != null
                commonJumpJavaLangObjectNull = (commonJump) != (null);
                if (commonJumpJavaLangObjectNull) {


                    commonJump.jumptoRecharge(context, 1);
                }
                break;
            }
            // Like case 3, this checks only the helper, then calls toElm with the context and a
            // fixed second argument.
            case 4: {
                // commonJump != null
                commonJumpJavaLangObjectNull = (commonJump) != (null);
                if (commonJumpJavaLangObjectNull) {

                    commonJump.toElm(context, "");
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWeather
        flag 1 (0x2L): layoutCalender
        flag 2 (0x4L): layoutHomeGiftExchange
        flag 3 (0x8L): layoutGoodsProduct
        flag 4 (0x10L): layoutHomeBirthday
        flag 5 (0x20L): layoutHomeHolidaySeasons
        flag 7 (0x80L): calendar
        flag 8 (0x100L): commonJump
        flag 9 (0x200L): xWefareHomeDataBean
        flag 10 (0x400L): context
        flag 11 (0x800L): null
        flag 12 (0x1000L): xWefareHomeDataBean.greetingCardBean.data == null ? true : xWefareHomeDataBean.greetingCardBean.data.size() == 0 ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): xWefareHomeDataBean.greetingCardBean.data == null ? true : xWefareHomeDataBean.greetingCardBean.data.size() == 0 ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): xWefareHomeDataBean.enterpriseInformation.data == null ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): xWefareHomeDataBean.enterpriseInformation.data == null ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): xWefareHomeDataBean.greetingCardBean.data == null ? true : xWefareHomeDataBean.greetingCardBean.data.size() == 0
        flag 17 (0x20000L): xWefareHomeDataBean.greetingCardBean.data == null ? true : xWefareHomeDataBean.greetingCardBean.data.size() == 0
        flag 18 (0x40000L): xWefareHomeDataBean.enterpriseInformation.data.type == 1 ? View.GONE : View.VISIBLE
        flag 19 (0x80000L): xWefareHomeDataBean.enterpriseInformation.data.type == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
