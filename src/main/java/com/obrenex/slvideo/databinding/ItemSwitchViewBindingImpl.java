/*
 * Shows one message. executeBindings writes the message's comment text into one view and the
 * sender's nick name followed by a colon into the other. setMessage stores the value, sets bit 0x1
 * in mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2. The setter, invalidateAll and
 * executeBindings touch the mask only under this object's lock, and executeBindings consumes it.
 */
package com.obrenex.slvideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrenex.slvideo.BR;
import com.obrenex.slvideo.model.Video;

public class ItemSwitchViewBindingImpl extends ItemSwitchViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ItemSwitchViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root LinearLayout at 0, the user name at 1 and the message text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemSwitchViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The message view is at slot 2 and the user name at slot 1, the reverse of the parameter
    // order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMsg.setTag(null);
    this.tvMsgUsername.setTag(null);
    setRootTag(root);
    // Sets the rebind-everything bit so the first pass fills both views even while message is
    // still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    // Any other id returns false, so a caller can tell the value was not taken.
    if (BR.message == variableId) {
      setMessage((com.obrenex.slvideo.model.Video.Message) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable Video.Message Message) {
    this.message = Message;
    synchronized(this) {
        // Setting bit 0x1 before the rebind request makes the next executeBindings pass the 0x3
        // test.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers no observable fields, so every notification returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obrenex.slvideo.model.Video.Message message = this.message;
    java.lang.String messageNickName = null;
    java.lang.String messageCommentContent = null;
    java.lang.String messageNickNameJavaLangString = null;

    // 0x3 covers the message bit and the rebind-everything bit.
    if ((dirtyFlags & 0x3L) != 0) {



        // A nick name of "reader" shows as "reader:". With a null message the comment text is
        // null, and the user name becomes the text null followed by a colon, because string
        // concatenation turns null into that text.
        if (message != null) {
          // read message.nickName
          messageNickName = message.nickName;
          // read message.commentContent
          messageCommentContent = message.commentContent;
        }


        // read (message.nickName) + (":")
        messageNickNameJavaLangString = (messageNickName) + (":");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, messageCommentContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgUsername, messageNickNameJavaLangString);
    }
  }
  // dirty flags: 0x1L message changed, 0x2L rebind everything
  public long mDirtyFlags = 0xffffffffffffffffL;
}
