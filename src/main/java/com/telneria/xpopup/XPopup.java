/*
 * Each Builder owns one PopupInfo; its setters write into it and return the Builder for chaining.
 * Every as*() method builds or takes a popup view and gives it that very PopupInfo object,
 * replacing the popup's own. So a setter called after as*() still reaches the popup, and two
 * popups from one Builder share one settings object. Nothing is shown here; the caller calls
 * show() on the returned view.
 */
package com.telneria.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telneria.xpopup.animator.TranslateAnimator;
import com.telneria.xpopup.core.BasePopupView;
import com.telneria.xpopup.core.PopupInfo;
import com.telneria.xpopup.enums.PopupPosition;
import com.telneria.xpopup.impl.AttachListPopupView;
import com.telneria.xpopup.impl.ConfirmPopupView;
import com.telneria.xpopup.impl.ImageViewerPopupView;
import com.telneria.xpopup.interfaces.OnCancelListener;
import com.telneria.xpopup.interfaces.OnConfirmListener;
import com.telneria.xpopup.interfaces.OnSelectListener;
import com.telneria.xpopup.interfaces.OnSrcViewUpdateListener;
import com.telneria.xpopup.interfaces.XPopupCallback;
import com.telneria.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/** Entry point: a Builder collects the settings, then as*() makes the popup that carries them. */
public class XPopup {

    public static class Builder {
        private final Context context;
        /**
         * Created with the Builder and never replaced, so every as*() call of this Builder hands
         * out the same object.
         */
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Boxed so null can be stored; BasePopupView dismisses on an outside touch only for TRUE.
         */
        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        /**
         * BasePopupView keeps the popup on back only for FALSE; null or TRUE dismisses it, unless
         * the callback's onBackPressed returns true first.
         */
        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        /**
         * BasePopupView turns the dim off only for FALSE, so null keeps the shadow colour.
         */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /**
         * When true, dismiss drops the popup's window, so the next show builds a new one.
         */
        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        /**
         * BasePopupView.belowAnchor reads this view's screen position when it is called, not here.
         */
        public Builder atView(View view) {
            popupInfo.atView = view;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        /**
         * In pixels; 0 means no limit, and taller content is measured to exactly this height.
         */
        public Builder maxHeight(int maxHeight) {
            popupInfo.maxHeight = maxHeight;
            return this;
        }

        /** A blurred background is drawn as the shadow background. */
        public Builder hasBlurBg(boolean hasBlurBg) {
            // false changes nothing, so it cannot turn off a shadow that was set before.
            if (hasBlurBg) popupInfo.hasShadowBg = true;
            return this;
        }

        /** Whether the content moves up above the soft keyboard. */
        public Builder moveUpToKeyboard(Boolean moveUp) {
            popupInfo.isMoveUpToKeyboard = moveUp;
            return this;
        }

        /** Whether an input of the popup takes the focus when it shows. */
        public Builder autoFocusEditText(boolean autoFocus) {
            popupInfo.autoFocusEditText = autoFocus;
            return this;
        }

        /** Whether a bottom popup can be dragged down to close. */
        public Builder enableDrag(boolean enableDrag) {
            popupInfo.enableDrag = enableDrag;
            return this;
        }

        /** The animation the content comes in with, in place of the popup's own. */
        public Builder customAnimator(TranslateAnimator animator) {
            // BasePopupView.show points it at the content container and starts it once the window
            // is shown.
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // The popup's own PopupInfo is replaced, so anything set on that object before is
            // dropped.
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            // The listener is set before the PopupInfo is attached, so it does not depend on any
            // Builder setting.
            AttachListPopupView popupView = new AttachListPopupView(context, data, iconIds)
                    .setOnSelectListener(selectListener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            // bindLayoutId 0 is what the shorter overload passes; the view's handling of 0 is its
            // own.
            ConfirmPopupView popupView = new ConfirmPopupView(context, bindLayoutId)
                    .setTitleContent(title, content)
                    .setCancelText(cancelBtnText)
                    .setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener)
                    .hideCancel(isHideCancel);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            // Same as the full form with bindLayoutId 0.
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader) {
            // currentPosition is the index into urls of the picture that srcView shows.
            ImageViewerPopupView popupView = new ImageViewerPopupView(context)
                    .setSrcView(srcView, currentPosition)
                    .setImageUrls(urls)
                    .setSrcViewUpdateListener(srcViewUpdateListener)
                    .setXPopupImageLoader(imageLoader);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
