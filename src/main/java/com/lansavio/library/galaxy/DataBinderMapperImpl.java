/*
 * Maps Android layout resource IDs to the data-binding classes for this module's layouts, acting
 * as a DataBinderMapper that the androidx data binding runtime calls. A static table turns each
 * known R.layout value into a small private number from 1 to 33. The single-view getDataBinder
 * switches on that number, checks that the root view's tag names the same layout, and wraps the
 * view in the matching binding class. getLayoutId runs the other way, from such a tag string back
 * to the R.layout value, using a second table built from the same set of layouts. All tables are
 * static, filled once during class initialization and afterwards only read.
 */
package com.lansavio.library.galaxy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.galaxy.databinding.ActivityAccountProtocolPinganBindingImpl;
import com.lansavio.library.galaxy.databinding.ActivityMeUserMessageBindingImpl;
import com.lansavio.library.galaxy.databinding.ActivityNetWorkAttentionBindingImpl;
import com.lansavio.library.galaxy.databinding.DialogLoadingBindingImpl;
import com.lansavio.library.galaxy.databinding.FragmentBaseCardFrameBindingImpl;
import com.lansavio.library.galaxy.databinding.FragmentCardWalletBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyAmountTipsDialogViewBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyBillItemBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardCoinPurseBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardCreditLiveBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardDefaultViewBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardIncomeBillBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardIncomeLinechartBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardIouAccountBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardIousBillBarchartBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardLivingExpensesBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardRecyclerHeaderBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardRecyclerListBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCardSalarySignBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCreditLiveBackItemBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCreditLiveFrontItemBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyCreditLiveItemBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyDayDaySalaryItemBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyMessageViewBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyRefreshHeaderBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyViewAccountItemBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyViewIouAccountNotOpenBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyViewIouAccountNotOpenHasAvailableAmtBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyViewIouAccountOpenBindingImpl;
import com.lansavio.library.galaxy.databinding.FuliGalaxyViewMessageItemBindingImpl;
import com.lansavio.library.galaxy.databinding.ItemCardBannerBindingImpl;
import com.lansavio.library.galaxy.databinding.ItemCardViewBindingImpl;
import com.lansavio.library.galaxy.databinding.ViewSmsEditPinganBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here must appear in four places kept in step: a constant below, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and its tag in
 * InnerLayoutIdLookup. If a layout appears in only some of them, getDataBinder returns null for it
 * or getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 33. SparseIntArray.get answers 0 for an
   * absent key, and getDataBinder treats any value not above 0 as an unknown layout, so a constant
   * of 0 could never be matched.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTPROTOCOLPINGAN = 1;

  private static final int LAYOUT_ACTIVITYMEUSERMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYNETWORKATTENTION = 3;

  private static final int LAYOUT_DIALOGLOADING = 4;

  private static final int LAYOUT_FRAGMENTBASECARDFRAME = 5;

  private static final int LAYOUT_FRAGMENTCARDWALLET = 6;

  private static final int LAYOUT_FULIGALAXYAMOUNTTIPSDIALOGVIEW = 7;

  private static final int LAYOUT_FULIGALAXYBILLITEM = 8;

  private static final int LAYOUT_FULIGALAXYCARDCOINPURSE = 9;

  private static final int LAYOUT_FULIGALAXYCARDCREDITLIVE = 10;

  private static final int LAYOUT_FULIGALAXYCARDDEFAULTVIEW = 11;

  private static final int LAYOUT_FULIGALAXYCARDINCOMEBILL = 12;

  private static final int LAYOUT_FULIGALAXYCARDINCOMELINECHART = 13;

  private static final int LAYOUT_FULIGALAXYCARDIOUACCOUNT = 14;

  private static final int LAYOUT_FULIGALAXYCARDIOUSBILLBARCHART = 15;

  private static final int LAYOUT_FULIGALAXYCARDLIVINGEXPENSES = 16;

  private static final int LAYOUT_FULIGALAXYCARDRECYCLERHEADER = 17;

  private static final int LAYOUT_FULIGALAXYCARDRECYCLERLIST = 18;

  private static final int LAYOUT_FULIGALAXYCARDSALARYSIGN = 19;

  private static final int LAYOUT_FULIGALAXYCREDITLIVEBACKITEM = 20;

  private static final int LAYOUT_FULIGALAXYCREDITLIVEFRONTITEM = 21;

  private static final int LAYOUT_FULIGALAXYCREDITLIVEITEM = 22;

  private static final int LAYOUT_FULIGALAXYDAYDAYSALARYITEM = 23;

  private static final int LAYOUT_FULIGALAXYMESSAGEVIEW = 24;

  private static final int LAYOUT_FULIGALAXYREFRESHHEADER = 25;

  private static final int LAYOUT_FULIGALAXYVIEWACCOUNTITEM = 26;

  private static final int LAYOUT_FULIGALAXYVIEWIOUACCOUNTNOTOPEN = 27;

  private static final int LAYOUT_FULIGALAXYVIEWIOUACCOUNTNOTOPENHASAVAILABLEAMT = 28;

  private static final int LAYOUT_FULIGALAXYVIEWIOUACCOUNTOPEN = 29;

  private static final int LAYOUT_FULIGALAXYVIEWMESSAGEITEM = 30;

  private static final int LAYOUT_ITEMCARDBANNER = 31;

  private static final int LAYOUT_ITEMCARDVIEW = 32;

  /**
   * The highest number, 33, equals the entry count and the initial capacity given to both lookup
   * tables.
   */
  private static final int LAYOUT_VIEWSMSEDITPINGAN = 33;

  /**
   * Keyed by the R.layout resource ID and valued by the local numbers above. Lookups use the
   * one-argument get, whose default for a missing key is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled when the class is initialized, which Java completes before either getDataBinder
    // overload can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_protocol_pingan, LAYOUT_ACTIVITYACCOUNTPROTOCOLPINGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_user_message, LAYOUT_ACTIVITYMEUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_attention, LAYOUT_ACTIVITYNETWORKATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_card_frame, LAYOUT_FRAGMENTBASECARDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_wallet, LAYOUT_FRAGMENTCARDWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_amount_tips_dialog_view, LAYOUT_FULIGALAXYAMOUNTTIPSDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_bill_item, LAYOUT_FULIGALAXYBILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_coin_purse, LAYOUT_FULIGALAXYCARDCOINPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_credit_live, LAYOUT_FULIGALAXYCARDCREDITLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_default_view, LAYOUT_FULIGALAXYCARDDEFAULTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_income_bill, LAYOUT_FULIGALAXYCARDINCOMEBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_income_linechart, LAYOUT_FULIGALAXYCARDINCOMELINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_iou_account, LAYOUT_FULIGALAXYCARDIOUACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_ious_bill_barchart, LAYOUT_FULIGALAXYCARDIOUSBILLBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_living_expenses, LAYOUT_FULIGALAXYCARDLIVINGEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_recycler_header, LAYOUT_FULIGALAXYCARDRECYCLERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_recycler_list, LAYOUT_FULIGALAXYCARDRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_card_salary_sign, LAYOUT_FULIGALAXYCARDSALARYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_credit_live_back_item, LAYOUT_FULIGALAXYCREDITLIVEBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_credit_live_front_item, LAYOUT_FULIGALAXYCREDITLIVEFRONTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_credit_live_item, LAYOUT_FULIGALAXYCREDITLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_day_day_salary_item, LAYOUT_FULIGALAXYDAYDAYSALARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_message_view, LAYOUT_FULIGALAXYMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_refresh_header, LAYOUT_FULIGALAXYREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_view_account_item, LAYOUT_FULIGALAXYVIEWACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_view_iou_account_not_open, LAYOUT_FULIGALAXYVIEWIOUACCOUNTNOTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_view_iou_account_not_open_has_available_amt, LAYOUT_FULIGALAXYVIEWIOUACCOUNTNOTOPENHASAVAILABLEAMT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_view_iou_account_open, LAYOUT_FULIGALAXYVIEWIOUACCOUNTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_galaxy_view_message_item, LAYOUT_FULIGALAXYVIEWMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_banner, LAYOUT_ITEMCARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_view, LAYOUT_ITEMCARDVIEW);
    // This is the 33rd put, matching the capacity passed to the SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_edit_pingan, LAYOUT_VIEWSMSEDITPINGAN);
  }

  /**
   * Builds the binding for a single inflated root view. For example, R.layout.dialog_loading reads
   * 4 from the table, the view's tag must equal "layout/dialog_loading_0", and a new
   * DialogLoadingBindingImpl wrapping component and view is returned. A layoutId that is not in
   * the table returns null without the view being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown IDs come back as 0 here rather than raising an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table. It is the value each case compares against
      // its one fixed string ending in _0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here with a RuntimeException, before any
        // case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact, case-sensitive equals against the expected tag,
      // returning a new binding on a match and throwing otherwise. Because equals is called on the
      // string literal, a tag that is not a String, such as an Integer, fails the match and leads
      // to the IllegalArgumentException, not a ClassCastException.
      switch(localizedLayoutId) {
        // In this case and those below, the exception message quotes the expected layout name and
        // the received tag. This shows when a view was passed together with another layout's ID.
        case  LAYOUT_ACTIVITYACCOUNTPROTOCOLPINGAN: {
          if ("layout/activity_account_protocol_pingan_0".equals(tag)) {
            return new ActivityAccountProtocolPinganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_protocol_pingan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEUSERMESSAGE: {
          if ("layout/activity_me_user_message_0".equals(tag)) {
            return new ActivityMeUserMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKATTENTION: {
          if ("layout/activity_net_work_attention_0".equals(tag)) {
            return new ActivityNetWorkAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_work_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASECARDFRAME: {
          if ("layout/fragment_base_card_frame_0".equals(tag)) {
            return new FragmentBaseCardFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_card_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDWALLET: {
          if ("layout/fragment_card_wallet_0".equals(tag)) {
            return new FragmentCardWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYAMOUNTTIPSDIALOGVIEW: {
          if ("layout/fuli_galaxy_amount_tips_dialog_view_0".equals(tag)) {
            return new FuliGalaxyAmountTipsDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_amount_tips_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYBILLITEM: {
          if ("layout/fuli_galaxy_bill_item_0".equals(tag)) {
            return new FuliGalaxyBillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_bill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDCOINPURSE: {
          if ("layout/fuli_galaxy_card_coin_purse_0".equals(tag)) {
            return new FuliGalaxyCardCoinPurseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_coin_purse is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDCREDITLIVE: {
          if ("layout/fuli_galaxy_card_credit_live_0".equals(tag)) {
            return new FuliGalaxyCardCreditLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_credit_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDDEFAULTVIEW: {
          if ("layout/fuli_galaxy_card_default_view_0".equals(tag)) {
            return new FuliGalaxyCardDefaultViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_default_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDINCOMEBILL: {
          if ("layout/fuli_galaxy_card_income_bill_0".equals(tag)) {
            return new FuliGalaxyCardIncomeBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_income_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDINCOMELINECHART: {
          if ("layout/fuli_galaxy_card_income_linechart_0".equals(tag)) {
            return new FuliGalaxyCardIncomeLinechartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_income_linechart is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDIOUACCOUNT: {
          if ("layout/fuli_galaxy_card_iou_account_0".equals(tag)) {
            // This case expects iou_account, while the next case expects ious_bill_barchart. The
            // two tags differ, so neither can match the other's view.
            return new FuliGalaxyCardIouAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_iou_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDIOUSBILLBARCHART: {
          if ("layout/fuli_galaxy_card_ious_bill_barchart_0".equals(tag)) {
            return new FuliGalaxyCardIousBillBarchartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_ious_bill_barchart is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDLIVINGEXPENSES: {
          if ("layout/fuli_galaxy_card_living_expenses_0".equals(tag)) {
            return new FuliGalaxyCardLivingExpensesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_living_expenses is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDRECYCLERHEADER: {
          if ("layout/fuli_galaxy_card_recycler_header_0".equals(tag)) {
            return new FuliGalaxyCardRecyclerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_recycler_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDRECYCLERLIST: {
          if ("layout/fuli_galaxy_card_recycler_list_0".equals(tag)) {
            return new FuliGalaxyCardRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCARDSALARYSIGN: {
          if ("layout/fuli_galaxy_card_salary_sign_0".equals(tag)) {
            return new FuliGalaxyCardSalarySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_card_salary_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCREDITLIVEBACKITEM: {
          if ("layout/fuli_galaxy_credit_live_back_item_0".equals(tag)) {
            return new FuliGalaxyCreditLiveBackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_credit_live_back_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCREDITLIVEFRONTITEM: {
          if ("layout/fuli_galaxy_credit_live_front_item_0".equals(tag)) {
            return new FuliGalaxyCreditLiveFrontItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_credit_live_front_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYCREDITLIVEITEM: {
          if ("layout/fuli_galaxy_credit_live_item_0".equals(tag)) {
            return new FuliGalaxyCreditLiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_credit_live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYDAYDAYSALARYITEM: {
          if ("layout/fuli_galaxy_day_day_salary_item_0".equals(tag)) {
            return new FuliGalaxyDayDaySalaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_day_day_salary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYMESSAGEVIEW: {
          if ("layout/fuli_galaxy_message_view_0".equals(tag)) {
            return new FuliGalaxyMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYREFRESHHEADER: {
          if ("layout/fuli_galaxy_refresh_header_0".equals(tag)) {
            return new FuliGalaxyRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYVIEWACCOUNTITEM: {
          if ("layout/fuli_galaxy_view_account_item_0".equals(tag)) {
            return new FuliGalaxyViewAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_view_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYVIEWIOUACCOUNTNOTOPEN: {
          if ("layout/fuli_galaxy_view_iou_account_not_open_0".equals(tag)) {
            return new FuliGalaxyViewIouAccountNotOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_view_iou_account_not_open is invalid. Received: " + tag);
        }
        // The match is on the whole string, so the tag of fuli_galaxy_view_iou_account_not_open,
        // although it is a prefix of this one, does not match here and is handled by the case
        // above.
        case  LAYOUT_FULIGALAXYVIEWIOUACCOUNTNOTOPENHASAVAILABLEAMT: {
          if ("layout/fuli_galaxy_view_iou_account_not_open_has_available_amt_0".equals(tag)) {
            return new FuliGalaxyViewIouAccountNotOpenHasAvailableAmtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_view_iou_account_not_open_has_available_amt is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYVIEWIOUACCOUNTOPEN: {
          if ("layout/fuli_galaxy_view_iou_account_open_0".equals(tag)) {
            return new FuliGalaxyViewIouAccountOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_view_iou_account_open is invalid. Received: " + tag);
        }
        case  LAYOUT_FULIGALAXYVIEWMESSAGEITEM: {
          if ("layout/fuli_galaxy_view_message_item_0".equals(tag)) {
            return new FuliGalaxyViewMessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fuli_galaxy_view_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDBANNER: {
          if ("layout/item_card_banner_0".equals(tag)) {
            return new ItemCardBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDVIEW: {
          if ("layout/item_card_view_0".equals(tag)) {
            return new ItemCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_view is invalid. Received: " + tag);
        }
        // This last case covers local number 33. A number in the table with no case here would
        // drop out of the switch and reach the null return.
        case  LAYOUT_VIEWSMSEDITPINGAN: {
          if ("layout/view_sms_edit_pingan_0".equals(tag)) {
            return new ViewSmsEditPinganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sms_edit_pingan is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts that are not in the table. Every table entry has a case above, so a
    // known layout either returns a binding or throws.
    return null;
  }

  /**
   * Overload taking an array of root views for one layout. A null or empty array returns null
   * before the table is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; 0 means the layout is not in this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here or at the empty-array return with null, including
    // for layouts that are in the table.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout resource ID; for example,
   * "layout/item_card_view_0" gives R.layout.item_card_view. A null tag, or one not in
   * InnerLayoutIdLookup, gives 0, the same value the single-view getDataBinder reads as no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early on null so that HashMap.get never receives a null key; no null key is stored,
    // so the lookup would only give null anyway.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the missing case is turned
    // into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a local BR ID. SparseArray.get returns null for any ID
   * without an entry, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the further mappers the runtime is given, in a fixed order: the androidx base-adapters
   * mapper first, then four mappers from other packages of the program. Each call builds a fresh
   * list holding fresh mapper instances. The initial capacity of 5 matches the number added, so
   * the list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each added class shares the simple name DataBinderMapperImpl with this one, which is why
    // fully qualified names are used.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.library.red.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding-variable table in a nested class. Java initializes it the first time
   * convertBrIdToString touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so convertBrIdToString(0) gives "_all" and every other ID gives
      // null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table read only by getLayoutId. As a nested class, it is initialized on the
   * first read of sKeys, separately from the outer class's static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Asking for 33 makes HashMap round its table up to 64 buckets with a resize threshold of 48.
     * All 33 entries therefore fit without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must match, character for character, the string the single-view getDataBinder
      // compares for the same layout. Otherwise getLayoutId would report a layout whose tag
      // getDataBinder then rejects with an IllegalArgumentException.
      sKeys.put("layout/activity_account_protocol_pingan_0", com.lansavio.library.galaxy.R.layout.activity_account_protocol_pingan);
      sKeys.put("layout/activity_me_user_message_0", com.lansavio.library.galaxy.R.layout.activity_me_user_message);
      sKeys.put("layout/activity_net_work_attention_0", com.lansavio.library.galaxy.R.layout.activity_net_work_attention);
      sKeys.put("layout/dialog_loading_0", com.lansavio.library.galaxy.R.layout.dialog_loading);
      sKeys.put("layout/fragment_base_card_frame_0", com.lansavio.library.galaxy.R.layout.fragment_base_card_frame);
      sKeys.put("layout/fragment_card_wallet_0", com.lansavio.library.galaxy.R.layout.fragment_card_wallet);
      sKeys.put("layout/fuli_galaxy_amount_tips_dialog_view_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_amount_tips_dialog_view);
      sKeys.put("layout/fuli_galaxy_bill_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_bill_item);
      sKeys.put("layout/fuli_galaxy_card_coin_purse_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_coin_purse);
      sKeys.put("layout/fuli_galaxy_card_credit_live_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_credit_live);
      sKeys.put("layout/fuli_galaxy_card_default_view_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_default_view);
      sKeys.put("layout/fuli_galaxy_card_income_bill_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_income_bill);
      sKeys.put("layout/fuli_galaxy_card_income_linechart_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_income_linechart);
      sKeys.put("layout/fuli_galaxy_card_iou_account_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_iou_account);
      sKeys.put("layout/fuli_galaxy_card_ious_bill_barchart_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_ious_bill_barchart);
      sKeys.put("layout/fuli_galaxy_card_living_expenses_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_living_expenses);
      sKeys.put("layout/fuli_galaxy_card_recycler_header_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_recycler_header);
      sKeys.put("layout/fuli_galaxy_card_recycler_list_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_recycler_list);
      sKeys.put("layout/fuli_galaxy_card_salary_sign_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_card_salary_sign);
      sKeys.put("layout/fuli_galaxy_credit_live_back_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_credit_live_back_item);
      sKeys.put("layout/fuli_galaxy_credit_live_front_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_credit_live_front_item);
      sKeys.put("layout/fuli_galaxy_credit_live_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_credit_live_item);
      sKeys.put("layout/fuli_galaxy_day_day_salary_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_day_day_salary_item);
      sKeys.put("layout/fuli_galaxy_message_view_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_message_view);
      sKeys.put("layout/fuli_galaxy_refresh_header_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_refresh_header);
      sKeys.put("layout/fuli_galaxy_view_account_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_view_account_item);
      sKeys.put("layout/fuli_galaxy_view_iou_account_not_open_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_view_iou_account_not_open);
      // Both iou_account_not_open keys are stored separately. HashMap compares whole strings, so
      // the shorter key being a prefix of the longer one causes no overlap.
      sKeys.put("layout/fuli_galaxy_view_iou_account_not_open_has_available_amt_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_view_iou_account_not_open_has_available_amt);
      sKeys.put("layout/fuli_galaxy_view_iou_account_open_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_view_iou_account_open);
      sKeys.put("layout/fuli_galaxy_view_message_item_0", com.lansavio.library.galaxy.R.layout.fuli_galaxy_view_message_item);
      sKeys.put("layout/item_card_banner_0", com.lansavio.library.galaxy.R.layout.item_card_banner);
      sKeys.put("layout/item_card_view_0", com.lansavio.library.galaxy.R.layout.item_card_view);
      // This is the 33rd entry, one for each layout constant in the outer class.
      sKeys.put("layout/view_sms_edit_pingan_0", com.lansavio.library.galaxy.R.layout.view_sms_edit_pingan);
    }
  }
}
