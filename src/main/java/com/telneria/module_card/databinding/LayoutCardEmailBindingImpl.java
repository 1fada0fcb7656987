/*
 * Binds a CardListModel to the email card by copying its card name, two button labels and the
 * message fields of moduleInfoDate into six text views and one avatar image. The setters and
 * executeBindings share a single dirty-flag word under a lock on the binding. invalidateAll and
 * setItem set bits and request a rebind, and executeBindings snapshots and clears them, then reads
 * the model with a null check at each level. A null item, list or moduleInfoDate therefore binds
 * null values instead of throwing. Views registered only in sViewsWithIds are located by id and
 * get no data.
 */
package com.telneria.module_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telneria.common.binding.bindingadapter.imageview.ViewAdapterKt;
import com.telneria.module_card.BR;
import com.telneria.module_card.R;
import com.telneria.module_card.model.ButtonList;
import com.telneria.module_card.model.CardListModel;
import com.telneria.module_card.model.ModuleInfo;

import java.util.List;

public class LayoutCardEmailBindingImpl extends LayoutCardEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 8 to 14; slots 0 to 7 hold the root and the seven views tagged
        // for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_email_icon, 8);
        sViewsWithIds.put(R.id.tv_card_email_more, 9);
        sViewsWithIds.put(R.id.iv_email_emergency, 10);
        sViewsWithIds.put(R.id.tv_email_time, 11);
        sViewsWithIds.put(R.id.iv_show_more_email, 12);
        sViewsWithIds.put(R.id.view_card_email_line, 13);
        sViewsWithIds.put(R.id.tv_card_email_share, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCardEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots in total. For example, slot 2 becomes ivCardEmailAvatar and slot 14 becomes
        // tvCardEmailShare in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutCardEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telneria.common.view.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            );
        this.ivCardEmailAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.tvCardEmailContent.setTag(null);
        this.tvCardEmailForward.setTag(null);
        this.tvCardEmailReply.setTag(null);
        this.tvCardEmailTheme.setTag(null);
        this.tvCardEmailTitle.setTag(null);
        this.tvEmailName.setTag(null);
        setRootTag(root);
        // If no item has been set by the time the scheduled pass runs, the views are bound with
        // null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because executeBindings treats either bit of 0x3 as
                // a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.item; any other id returns false, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.telneria.module_card.model.CardListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telneria.module_card.model.CardListModel Item) {
        // Stored before the flag is raised, so the pending rebind reads this model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed per field, which matches the local field count of 0, so no field
        // change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so a setItem during the
            // bind raises new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        String itemModuleInfoDateSenderName = null;
        String itemModuleInfoDatePicture = null;
        String itemButtonList0ButtonName = null;
        String itemCardName = null;
        String itemModuleInfoDateMsgContent = null;
        String itemModuleInfoDateMsgTitle = null;
        String itemButtonList1ButtonName = null;
        List<ButtonList> itemButtonList = null;
        CardListModel item = mItem;
        ButtonList itemButtonList1 = null;
        ModuleInfo itemModuleInfoDate = null;
        ButtonList itemButtonList0 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.cardName
                    itemCardName = item.getCardName();
                    // read item.buttonList
                    itemButtonList = item.getButtonList();
                    // read item.moduleInfoDate
                    itemModuleInfoDate = item.getModuleInfoDate();
                }
                // A label whose entry is missing from buttonList is bound with null.
                if (itemButtonList != null) {
                    // read item.buttonList[1]
                    if (itemButtonList.size() > 1) itemButtonList1 = itemButtonList.get(1);
                    // read item.buttonList[0]
                    if (itemButtonList.size() > 0) itemButtonList0 = itemButtonList.get(0);
                }
                // senderName is used twice below: as the name text and, together with picture, as
                // an argument to the avatar loader.
                if (itemModuleInfoDate != null) {
                    // read item.moduleInfoDate.senderName
                    itemModuleInfoDateSenderName = itemModuleInfoDate.getSenderName();
                    // read item.moduleInfoDate.msgContent
                    itemModuleInfoDateMsgContent = itemModuleInfoDate.getMsgContent();
                    // read item.moduleInfoDate.picture
                    itemModuleInfoDatePicture = itemModuleInfoDate.getPicture();
                    // read item.moduleInfoDate.msgTitle
                    itemModuleInfoDateMsgTitle = itemModuleInfoDate.getMsgTitle();
                }
                // Index 1 feeds the reply label and index 0 the forward label. For example, a
                // one-entry list fills only the forward text.
                if (itemButtonList1 != null) {
                    // read item.buttonList[1].buttonName
                    itemButtonList1ButtonName = itemButtonList1.getButtonName();
                }
                if (itemButtonList0 != null) {
                    // read item.buttonList[0].buttonName
                    itemButtonList0ButtonName = itemButtonList0.getButtonName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Called even when picture and senderName are null; how that case is drawn is up to
            // loadFilletAvatar.
            ViewAdapterKt.loadFilletAvatar(this.ivCardEmailAvatar, itemModuleInfoDatePicture, 36f, 36f, 12f, itemModuleInfoDateSenderName, 4);
            TextViewBindingAdapter.setText(this.tvCardEmailContent, itemModuleInfoDateMsgContent);
            TextViewBindingAdapter.setText(this.tvCardEmailForward, itemButtonList0ButtonName);
            TextViewBindingAdapter.setText(this.tvCardEmailReply, itemButtonList1ButtonName);
            TextViewBindingAdapter.setText(this.tvCardEmailTheme, itemModuleInfoDateMsgTitle);
            // The card title comes from item.cardName, not from moduleInfoDate.
            TextViewBindingAdapter.setText(this.tvCardEmailTitle, itemCardName);
            TextViewBindingAdapter.setText(this.tvEmailName, itemModuleInfoDateSenderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
