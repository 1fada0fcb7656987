/*
 * Holds direct references to the views of the xy_chat_component_2 layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both finish in bind, or hand an already inflated root to bind themselves. bind
 * resolves every required id below the root, wraps the transpond_bottom_tab subtree in its own
 * XyMultipleBottomOptionsBinding, and passes everything to the private constructor. An instance
 * therefore exists only when every view was found. Once built, the binding keeps no state beyond
 * these final references and performs no further lookups.
 */
package com.telneria.xinyou.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyou.uikit.ui.im.voice.VoiceRecorderView;
import com.telneria.xinyou.uikit.ui.im.widget.ChatRecyclerView;
import com.telneria.xinyou.uikit.ui.im.widget.EmojSupportEditText;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Every field is final and set once in the private constructor, so the references always point
 * into the tree given to bind. If that tree is replaced, a new binding has to be built through
 * bind.
 */
public final class XyChatComponent2Binding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. It is known to be a LinearLayout
   * because bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final CommonTitleBar allChoseTopBar;

  @NonNull
  public final ConstraintLayout bottomInputBar;

  @NonNull
  public final ImageView btnModeVoice;

  @NonNull
  public final QMUIRoundButton btnSign;

  @NonNull
  public final RelativeContentContainer contentView;

  @NonNull
  public final EmojSupportEditText editText;

  @NonNull
  public final ImageView emotionBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRoundLinearLayout llAfficheRemind;

  @NonNull
  public final LinearLayout llInputArea;

  @NonNull
  public final PanelView panelAddition;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final ChatRecyclerView recyclerView;

  @NonNull
  public final QMUIRoundRelativeLayout replayTips;

  @NonNull
  public final FrameLayout replyContentShow;

  @NonNull
  public final View replyDivider;

  @NonNull
  public final AppCompatImageView replyIndicatorClose;

  @NonNull
  public final AppCompatTextView replyIndicatorContent;

  @NonNull
  public final AppCompatTextView replyIndicatorName;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView send;

  @NonNull
  public final CommonTitleBar topBar;

  /**
   * Not a view but the binding of the included transpond_bottom_tab subtree. Its child views are
   * reached through this object's own fields.
   */
  @NonNull
  public final XyMultipleBottomOptionsBinding transpondBottomTab;

  @NonNull
  public final QMUIRoundFrameLayout unreadBar;

  @NonNull
  public final AppCompatTextView unreadBarTips;

  @NonNull
  public final VoiceRecorderView voiceRecordView;

  @NonNull
  public final AppCompatTextView voiceTalk;

  /**
   * Private, so an instance can only come from bind, directly or via inflate, and bind has already
   * checked every argument for null.
   */
  private XyChatComponent2Binding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
      @NonNull CommonTitleBar allChoseTopBar, @NonNull ConstraintLayout bottomInputBar,
      @NonNull ImageView btnModeVoice, @NonNull QMUIRoundButton btnSign,
      @NonNull RelativeContentContainer contentView, @NonNull EmojSupportEditText editText,
      @NonNull ImageView emotionBtn, @NonNull ImageView ivClose,
      @NonNull QMUIRoundLinearLayout llAfficheRemind, @NonNull LinearLayout llInputArea,
      @NonNull PanelView panelAddition, @NonNull PanelContainer panelContainer,
      @NonNull PanelView panelEmotion, @NonNull PanelSwitchLayout panelSwitchLayout,
      @NonNull ChatRecyclerView recyclerView, @NonNull QMUIRoundRelativeLayout replayTips,
      @NonNull FrameLayout replyContentShow, @NonNull View replyDivider,
      @NonNull AppCompatImageView replyIndicatorClose,
      @NonNull AppCompatTextView replyIndicatorContent,
      @NonNull AppCompatTextView replyIndicatorName, @NonNull RelativeLayout rlSign,
      @NonNull RelativeLayout rlTopBar, @NonNull TextView send, @NonNull CommonTitleBar topBar,
      @NonNull XyMultipleBottomOptionsBinding transpondBottomTab,
      @NonNull QMUIRoundFrameLayout unreadBar, @NonNull AppCompatTextView unreadBarTips,
      @NonNull VoiceRecorderView voiceRecordView, @NonNull AppCompatTextView voiceTalk) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.allChoseTopBar = allChoseTopBar;
    this.bottomInputBar = bottomInputBar;
    this.btnModeVoice = btnModeVoice;
    this.btnSign = btnSign;
    this.contentView = contentView;
    this.editText = editText;
    this.emotionBtn = emotionBtn;
    this.ivClose = ivClose;
    this.llAfficheRemind = llAfficheRemind;
    this.llInputArea = llInputArea;
    this.panelAddition = panelAddition;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelSwitchLayout = panelSwitchLayout;
    this.recyclerView = recyclerView;
    this.replayTips = replayTips;
    this.replyContentShow = replyContentShow;
    this.replyDivider = replyDivider;
    this.replyIndicatorClose = replyIndicatorClose;
    this.replyIndicatorContent = replyIndicatorContent;
    this.replyIndicatorName = replyIndicatorName;
    this.rlSign = rlSign;
    this.rlTopBar = rlTopBar;
    this.send = send;
    this.topBar = topBar;
    this.transpondBottomTab = transpondBottomTab;
    this.unreadBar = unreadBar;
    this.unreadBarTips = unreadBarTips;
    this.voiceRecordView = voiceRecordView;
    this.voiceTalk = voiceTalk;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The XML root's layout attributes are therefore not
   * turned into LayoutParams, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static XyChatComponent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XyChatComponent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root from it.
    // attachToRoot is always false so that attaching happens explicitly below and the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.xy_chat_component_2, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root is already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, and findViewById also checks the view
   * itself. If an id occurs more than once, the first match in its depth-first search is bound.
   * Each assignment casts to the field's type, so a view of the wrong class under the right id
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static XyChatComponent2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Success returns from inside the block, so the statements after it run only when a break left
    // the block.
    missingId: {
      // id is assigned before each lookup, so at any break it names exactly the view that was not
      // found. Example: if add_btn is present but all_chose_top_bar is absent, id equals
      // R.id.all_chose_top_bar when the block is left.
      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.all_chose_top_bar;
      CommonTitleBar allChoseTopBar = rootView.findViewById(id);
      if (allChoseTopBar == null) {
        break missingId;
      }

      id = R.id.bottom_input_bar;
      ConstraintLayout bottomInputBar = rootView.findViewById(id);
      if (bottomInputBar == null) {
        break missingId;
      }

      id = R.id.btn_mode_voice;
      ImageView btnModeVoice = rootView.findViewById(id);
      if (btnModeVoice == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      QMUIRoundButton btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeContentContainer contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EmojSupportEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emotion_btn;
      ImageView emotionBtn = rootView.findViewById(id);
      if (emotionBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_affiche_remind;
      QMUIRoundLinearLayout llAfficheRemind = rootView.findViewById(id);
      if (llAfficheRemind == null) {
        break missingId;
      }

      id = R.id.ll_input_area;
      LinearLayout llInputArea = rootView.findViewById(id);
      if (llInputArea == null) {
        break missingId;
      }

      id = R.id.panel_addition;
      PanelView panelAddition = rootView.findViewById(id);
      if (panelAddition == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = rootView.findViewById(id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = rootView.findViewById(id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = rootView.findViewById(id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ChatRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay_tips;
      QMUIRoundRelativeLayout replayTips = rootView.findViewById(id);
      if (replayTips == null) {
        break missingId;
      }

      id = R.id.reply_content_show;
      FrameLayout replyContentShow = rootView.findViewById(id);
      if (replyContentShow == null) {
        break missingId;
      }

      id = R.id.reply_divider;
      View replyDivider = rootView.findViewById(id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.reply_indicator_close;
      AppCompatImageView replyIndicatorClose = rootView.findViewById(id);
      if (replyIndicatorClose == null) {
        break missingId;
      }

      id = R.id.reply_indicator_content;
      AppCompatTextView replyIndicatorContent = rootView.findViewById(id);
      if (replyIndicatorContent == null) {
        break missingId;
      }

      id = R.id.reply_indicator_name;
      AppCompatTextView replyIndicatorName = rootView.findViewById(id);
      if (replyIndicatorName == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTitleBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.transpond_bottom_tab;
      // Looked up as a plain View because the included layout is bound separately just after.
      View transpondBottomTab = rootView.findViewById(id);
      if (transpondBottomTab == null) {
        break missingId;
      }
      // The included subtree is bound here, before the remaining lookups. Any exception raised
      // inside XyMultipleBottomOptionsBinding.bind therefore surfaces ahead of a missing
      // unread_bar or any later id.
      XyMultipleBottomOptionsBinding binding_transpondBottomTab = XyMultipleBottomOptionsBinding.bind(transpondBottomTab);

      id = R.id.unread_bar;
      QMUIRoundFrameLayout unreadBar = rootView.findViewById(id);
      if (unreadBar == null) {
        break missingId;
      }

      id = R.id.unread_bar_tips;
      AppCompatTextView unreadBarTips = rootView.findViewById(id);
      if (unreadBarTips == null) {
        break missingId;
      }

      id = R.id.voice_record_view;
      VoiceRecorderView voiceRecordView = rootView.findViewById(id);
      if (voiceRecordView == null) {
        break missingId;
      }

      id = R.id.voice_talk;
      AppCompatTextView voiceTalk = rootView.findViewById(id);
      if (voiceTalk == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast still throws ClassCastException if
      // rootView is not a LinearLayout, even when all children were found.
      return new XyChatComponent2Binding((LinearLayout) rootView, addBtn, allChoseTopBar,
          bottomInputBar, btnModeVoice, btnSign, contentView, editText, emotionBtn, ivClose,
          llAfficheRemind, llInputArea, panelAddition, panelContainer, panelEmotion,
          panelSwitchLayout, recyclerView, replayTips, replyContentShow, replyDivider,
          replyIndicatorClose, replyIndicatorContent, replyIndicatorName, rlSign, rlTopBar, send,
          topBar, binding_transpondBottomTab, unreadBar, unreadBarTips, voiceRecordView, voiceTalk);
    }
    // The local variable shares its name with the block label, which Java allows because labels
    // have their own namespace. It holds the resource name in package:type/entry form, resolved
    // from the numeric id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the resource name makes a layout variant that lacks a required view fail at bind
    // time, not at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
