/*
 * Maps this module's layout resource ids to view-binding objects, and answers the other lookups a
 * DataBinderMapper must support. A static SparseIntArray turns each R.layout id into a local id
 * from 1 to 73. getDataBinder uses that local id to pick one of two switch methods, checks that
 * the root view's tag is the exact string expected for that layout, and builds the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to an R.layout id, through a
 * HashMap that is built on first use. convertBrIdToString and collectDependencies answer from
 * fixed data, and all tables are filled in static initializers and only read afterwards.
 */
package com.lansavio.library.red;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lansavio.library.red.databinding.ActivityAccountHomeBindingImpl;
import com.lansavio.library.red.databinding.ActivityAccountListBindingImpl;
import com.lansavio.library.red.databinding.ActivityAccountOpenMideaBindingImpl;
import com.lansavio.library.red.databinding.ActivityAccountOpenTipsIcbcBindingImpl;
import com.lansavio.library.red.databinding.ActivityAccountOpenTipsPinganBindingImpl;
import com.lansavio.library.red.databinding.ActivityAccountOpenTipsPufaBindingImpl;
import com.lansavio.library.red.databinding.ActivityAccountProtocolPinganNewBindingImpl;
import com.lansavio.library.red.databinding.ActivityAddressListDialogBindingImpl;
import com.lansavio.library.red.databinding.ActivityBankListBindingImpl;
import com.lansavio.library.red.databinding.ActivityBindBankCardPinganBindingImpl;
import com.lansavio.library.red.databinding.ActivityBindZfbMybankBindingImpl;
import com.lansavio.library.red.databinding.ActivityFuliPwdDialogBindingImpl;
import com.lansavio.library.red.databinding.ActivityHylInputDialogBindingImpl;
import com.lansavio.library.red.databinding.ActivityHylInputPwdBindingImpl;
import com.lansavio.library.red.databinding.ActivityIcbcAccountSetPayPwdBindingImpl;
import com.lansavio.library.red.databinding.ActivityIcbcBindBankCardBindingImpl;
import com.lansavio.library.red.databinding.ActivityIdentityResultyBindingImpl;
import com.lansavio.library.red.databinding.ActivityIncomeBillListBindingImpl;
import com.lansavio.library.red.databinding.ActivityIncomeBillScreenBindingImpl;
import com.lansavio.library.red.databinding.ActivityMessageListBindingImpl;
import com.lansavio.library.red.databinding.ActivityNetWorkAttentionBindingImpl;
import com.lansavio.library.red.databinding.ActivityPayPwdForgetBindingImpl;
import com.lansavio.library.red.databinding.ActivityPayPwdResetBindingImpl;
import com.lansavio.library.red.databinding.ActivityPinganAccountOpenResultBindingImpl;
import com.lansavio.library.red.databinding.ActivityRealIdentityBindingImpl;
import com.lansavio.library.red.databinding.ActivityUnbindBankcardPufaBindingImpl;
import com.lansavio.library.red.databinding.ActivityWalletBindBankCardBindingImpl;
import com.lansavio.library.red.databinding.ActivityWalletBindBankCardZfbBindingImpl;
import com.lansavio.library.red.databinding.ActivityWalletBindResultBindingImpl;
import com.lansavio.library.red.databinding.ActivityWalletDetailListBindingImpl;
import com.lansavio.library.red.databinding.ActivityWithdrawalBindingImpl;
import com.lansavio.library.red.databinding.ActivityWithdrawalResultBindingImpl;
import com.lansavio.library.red.databinding.ActivityWithdrawalTypeMybankBindingImpl;
import com.lansavio.library.red.databinding.CompanyListDialogViewBindingImpl;
import com.lansavio.library.red.databinding.DialogContentWithdrawTipBindingImpl;
import com.lansavio.library.red.databinding.DialogSalarySignTimeFilterBindingImpl;
import com.lansavio.library.red.databinding.DialogSupportBankcardLayoutBindingImpl;
import com.lansavio.library.red.databinding.FuliAdvertingDialogViewBindingImpl;
import com.lansavio.library.red.databinding.FuliAmountTipsDialogViewBindingImpl;
import com.lansavio.library.red.databinding.FuliOpenAccountFailLayoutBindingImpl;
import com.lansavio.library.red.databinding.ItemAddressSelectBindingImpl;
import com.lansavio.library.red.databinding.ItemBankSwitchBindingImpl;
import com.lansavio.library.red.databinding.ItemBankViewBindingImpl;
import com.lansavio.library.red.databinding.ItemBannerBindingImpl;
import com.lansavio.library.red.databinding.ItemCompanyBindingImpl;
import com.lansavio.library.red.databinding.ItemIncomeBillChildBindingImpl;
import com.lansavio.library.red.databinding.ItemIncomeBillParentBindingImpl;
import com.lansavio.library.red.databinding.ItemIncomeBillScreenBindingImpl;
import com.lansavio.library.red.databinding.ItemMessageViewBindingImpl;
import com.lansavio.library.red.databinding.ItemTransTypeViewBindingImpl;
import com.lansavio.library.red.databinding.ItemWalletDetailLayoutBindingImpl;
import com.lansavio.library.red.databinding.ItemWalletPaymentTypeBindingImpl;
import com.lansavio.library.red.databinding.ItemWealthAccountOpenedBindingImpl;
import com.lansavio.library.red.databinding.ViewAccountItemBindingImpl;
import com.lansavio.library.red.databinding.ViewBankAddBindingImpl;
import com.lansavio.library.red.databinding.ViewChooseBankTypeBindingImpl;
import com.lansavio.library.red.databinding.ViewMessagePopupBindingImpl;
import com.lansavio.library.red.databinding.ViewNumberKeyboardBindingImpl;
import com.lansavio.library.red.databinding.ViewPickerBankDialogBindingImpl;
import com.lansavio.library.red.databinding.ViewProgressStateBindingImpl;
import com.lansavio.library.red.databinding.ViewSmsEditPinganNewBindingImpl;
import com.lansavio.library.red.databinding.ViewTransTypeSelectDialogBindingImpl;
import com.lansavio.library.red.databinding.ViewWithdrawalResultCancelBindingImpl;
import com.lansavio.library.red.databinding.ViewWithdrawalResultFailedBindingImpl;
import com.lansavio.library.red.databinding.ViewWithdrawalResultSucBindingImpl;
import com.lansavio.library.red.databinding.ViewZfbRechargeDialogBindingImpl;
import com.lansavio.library.red.databinding.WalletCommonContainerLayoutBindingImpl;
import com.lansavio.library.red.databinding.WalletFmtWalletDetailItemInfoBindingImpl;
import com.lansavio.library.red.databinding.WalletFmtWalletRedpacketDetailItemInfoBindingImpl;
import com.lansavio.library.red.databinding.WalletLayoutDetailItemInfoBindingImpl;
import com.lansavio.library.red.databinding.WalletLayoutRedpacketDetailItemInfoBindingImpl;
import com.lansavio.library.red.databinding.WalletPaymentListDialogBindingImpl;
import com.lansavio.library.red.databinding.WalletRedpacketDetailInfoTopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Each override returns 0 or null for anything that is not one of this module's layouts, so a
  * miss is signalled by a value and not by an exception. Exceptions are thrown only when a layout
  * is recognised but its root view has no tag or the wrong tag.
  */
 public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 73 with no gaps, in the same order as the static block and the switch
   * cases. 0 is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of ours". Starting at 1 keeps that signal unambiguous.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTHOME = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTLIST = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTOPENMIDEA = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTOPENTIPSICBC = 4;

  private static final int LAYOUT_ACTIVITYACCOUNTOPENTIPSPINGAN = 5;

  private static final int LAYOUT_ACTIVITYACCOUNTOPENTIPSPUFA = 6;

  private static final int LAYOUT_ACTIVITYACCOUNTPROTOCOLPINGANNEW = 7;

  private static final int LAYOUT_ACTIVITYADDRESSLISTDIALOG = 8;

  private static final int LAYOUT_ACTIVITYBANKLIST = 9;

  private static final int LAYOUT_ACTIVITYBINDBANKCARDPINGAN = 10;

  private static final int LAYOUT_ACTIVITYBINDZFBMYBANK = 11;

  private static final int LAYOUT_ACTIVITYFULIPWDDIALOG = 12;

  private static final int LAYOUT_ACTIVITYHYLINPUTDIALOG = 13;

  private static final int LAYOUT_ACTIVITYHYLINPUTPWD = 14;

  private static final int LAYOUT_ACTIVITYICBCACCOUNTSETPAYPWD = 15;

  private static final int LAYOUT_ACTIVITYICBCBINDBANKCARD = 16;

  private static final int LAYOUT_ACTIVITYIDENTITYRESULTY = 17;

  private static final int LAYOUT_ACTIVITYINCOMEBILLLIST = 18;

  private static final int LAYOUT_ACTIVITYINCOMEBILLSCREEN = 19;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 20;

  private static final int LAYOUT_ACTIVITYNETWORKATTENTION = 21;

  private static final int LAYOUT_ACTIVITYPAYPWDFORGET = 22;

  private static final int LAYOUT_ACTIVITYPAYPWDRESET = 23;

  private static final int LAYOUT_ACTIVITYPINGANACCOUNTOPENRESULT = 24;

  private static final int LAYOUT_ACTIVITYREALIDENTITY = 25;

  private static final int LAYOUT_ACTIVITYUNBINDBANKCARDPUFA = 26;

  private static final int LAYOUT_ACTIVITYWALLETBINDBANKCARD = 27;

  private static final int LAYOUT_ACTIVITYWALLETBINDBANKCARDZFB = 28;

  private static final int LAYOUT_ACTIVITYWALLETBINDRESULT = 29;

  private static final int LAYOUT_ACTIVITYWALLETDETAILLIST = 30;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 31;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRESULT = 32;

  private static final int LAYOUT_ACTIVITYWITHDRAWALTYPEMYBANK = 33;

  private static final int LAYOUT_COMPANYLISTDIALOGVIEW = 34;

  private static final int LAYOUT_DIALOGCONTENTWITHDRAWTIP = 35;

  private static final int LAYOUT_DIALOGSALARYSIGNTIMEFILTER = 36;

  private static final int LAYOUT_DIALOGSUPPORTBANKCARDLAYOUT = 37;

  private static final int LAYOUT_FULIADVERTINGDIALOGVIEW = 38;

  private static final int LAYOUT_FULIAMOUNTTIPSDIALOGVIEW = 39;

  private static final int LAYOUT_FULIOPENACCOUNTFAILLAYOUT = 40;

  private static final int LAYOUT_ITEMADDRESSSELECT = 41;

  private static final int LAYOUT_ITEMBANKSWITCH = 42;

  private static final int LAYOUT_ITEMBANKVIEW = 43;

  private static final int LAYOUT_ITEMBANNER = 44;

  private static final int LAYOUT_ITEMCOMPANY = 45;

  private static final int LAYOUT_ITEMINCOMEBILLCHILD = 46;

  private static final int LAYOUT_ITEMINCOMEBILLPARENT = 47;

  private static final int LAYOUT_ITEMINCOMEBILLSCREEN = 48;

  private static final int LAYOUT_ITEMMESSAGEVIEW = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. If a
   * constant is renumbered across this boundary, its switch case must move to the other method
   * too, or getDataBinder will route it to a switch that lacks it.
   */
  private static final int LAYOUT_ITEMTRANSTYPEVIEW = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMWALLETDETAILLAYOUT = 51;

  private static final int LAYOUT_ITEMWALLETPAYMENTTYPE = 52;

  private static final int LAYOUT_ITEMWEALTHACCOUNTOPENED = 53;

  private static final int LAYOUT_VIEWACCOUNTITEM = 54;

  private static final int LAYOUT_VIEWBANKADD = 55;

  private static final int LAYOUT_VIEWCHOOSEBANKTYPE = 56;

  private static final int LAYOUT_VIEWMESSAGEPOPUP = 57;

  private static final int LAYOUT_VIEWNUMBERKEYBOARD = 58;

  private static final int LAYOUT_VIEWPICKERBANKDIALOG = 59;

  private static final int LAYOUT_VIEWPROGRESSSTATE = 60;

  private static final int LAYOUT_VIEWSMSEDITPINGANNEW = 61;

  private static final int LAYOUT_VIEWTRANSTYPESELECTDIALOG = 62;

  private static final int LAYOUT_VIEWWITHDRAWALRESULTCANCEL = 63;

  private static final int LAYOUT_VIEWWITHDRAWALRESULTFAILED = 64;

  private static final int LAYOUT_VIEWWITHDRAWALRESULTSUC = 65;

  private static final int LAYOUT_VIEWZFBRECHARGEDIALOG = 66;

  private static final int LAYOUT_WALLETCOMMONCONTAINERLAYOUT = 67;

  private static final int LAYOUT_WALLETFMTWALLETDETAILITEMINFO = 68;

  private static final int LAYOUT_WALLETFMTWALLETREDPACKETDETAILITEMINFO = 69;

  private static final int LAYOUT_WALLETLAYOUTDETAILITEMINFO = 70;

  private static final int LAYOUT_WALLETLAYOUTREDPACKETDETAILITEMINFO = 71;

  private static final int LAYOUT_WALLETPAYMENTLISTDIALOG = 72;

  /**
   * 73 is the highest id and equals the capacity given to both lookup tables. Since (73 - 1) / 50
   * = 1, new ids up to 100 would still land in the second method.
   */
  private static final int LAYOUT_WALLETREDPACKETDETAILINFOTOPLAYOUT = 73;

  /**
   * Keys are R.layout resource ids and values are the local ids above. An initial capacity of 73
   * matches the number of puts, so filling the table needs no growth. Asking for any other layout
   * id returns SparseIntArray's default of 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once, when the class is initialised and before any method can use the table.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. A second put with the same R.layout id would silently replace
    // the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_home, LAYOUT_ACTIVITYACCOUNTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_list, LAYOUT_ACTIVITYACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_open_midea, LAYOUT_ACTIVITYACCOUNTOPENMIDEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_open_tips_icbc, LAYOUT_ACTIVITYACCOUNTOPENTIPSICBC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_open_tips_pingan, LAYOUT_ACTIVITYACCOUNTOPENTIPSPINGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_open_tips_pufa, LAYOUT_ACTIVITYACCOUNTOPENTIPSPUFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_protocol_pingan_new, LAYOUT_ACTIVITYACCOUNTPROTOCOLPINGANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list_dialog, LAYOUT_ACTIVITYADDRESSLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank_card_pingan, LAYOUT_ACTIVITYBINDBANKCARDPINGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_zfb_mybank, LAYOUT_ACTIVITYBINDZFBMYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuli_pwd_dialog, LAYOUT_ACTIVITYFULIPWDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hyl_input_dialog, LAYOUT_ACTIVITYHYLINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hyl_input_pwd, LAYOUT_ACTIVITYHYLINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icbc_account_set_pay_pwd, LAYOUT_ACTIVITYICBCACCOUNTSETPAYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_icbc_bind_bank_card, LAYOUT_ACTIVITYICBCBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_resulty, LAYOUT_ACTIVITYIDENTITYRESULTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_bill_list, LAYOUT_ACTIVITYINCOMEBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_bill_screen, LAYOUT_ACTIVITYINCOMEBILLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_work_attention, LAYOUT_ACTIVITYNETWORKATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pwd_forget, LAYOUT_ACTIVITYPAYPWDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_pwd_reset, LAYOUT_ACTIVITYPAYPWDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pingan_account_open_result, LAYOUT_ACTIVITYPINGANACCOUNTOPENRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_identity, LAYOUT_ACTIVITYREALIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_bankcard_pufa, LAYOUT_ACTIVITYUNBINDBANKCARDPUFA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_bind_bank_card, LAYOUT_ACTIVITYWALLETBINDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_bind_bank_card_zfb, LAYOUT_ACTIVITYWALLETBINDBANKCARDZFB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_bind_result, LAYOUT_ACTIVITYWALLETBINDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_detail_list, LAYOUT_ACTIVITYWALLETDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_result, LAYOUT_ACTIVITYWITHDRAWALRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_type_mybank, LAYOUT_ACTIVITYWITHDRAWALTYPEMYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_list_dialog_view, LAYOUT_COMPANYLISTDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_content_withdraw_tip, LAYOUT_DIALOGCONTENTWITHDRAWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_salary_sign_time_filter, LAYOUT_DIALOGSALARYSIGNTIMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_support_bankcard_layout, LAYOUT_DIALOGSUPPORTBANKCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_adverting_dialog_view, LAYOUT_FULIADVERTINGDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_amount_tips_dialog_view, LAYOUT_FULIAMOUNTTIPSDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuli_open_account_fail_layout, LAYOUT_FULIOPENACCOUNTFAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_select, LAYOUT_ITEMADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_switch, LAYOUT_ITEMBANKSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_view, LAYOUT_ITEMBANKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company, LAYOUT_ITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_bill_child, LAYOUT_ITEMINCOMEBILLCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_bill_parent, LAYOUT_ITEMINCOMEBILLPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income_bill_screen, LAYOUT_ITEMINCOMEBILLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_view, LAYOUT_ITEMMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trans_type_view, LAYOUT_ITEMTRANSTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_detail_layout, LAYOUT_ITEMWALLETDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_payment_type, LAYOUT_ITEMWALLETPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wealth_account_opened, LAYOUT_ITEMWEALTHACCOUNTOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_item, LAYOUT_VIEWACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bank_add, LAYOUT_VIEWBANKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choose_bank_type, LAYOUT_VIEWCHOOSEBANKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_popup, LAYOUT_VIEWMESSAGEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number_keyboard, LAYOUT_VIEWNUMBERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_picker_bank_dialog, LAYOUT_VIEWPICKERBANKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progress_state, LAYOUT_VIEWPROGRESSSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_edit_pingan_new, LAYOUT_VIEWSMSEDITPINGANNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_trans_type_select_dialog, LAYOUT_VIEWTRANSTYPESELECTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdrawal_result_cancel, LAYOUT_VIEWWITHDRAWALRESULTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdrawal_result_failed, LAYOUT_VIEWWITHDRAWALRESULTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdrawal_result_suc, LAYOUT_VIEWWITHDRAWALRESULTSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_zfb_recharge_dialog, LAYOUT_VIEWZFBRECHARGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_common_container_layout, LAYOUT_WALLETCOMMONCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fmt_wallet_detail_item_info, LAYOUT_WALLETFMTWALLETDETAILITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fmt_wallet_redpacket_detail_item_info, LAYOUT_WALLETFMTWALLETREDPACKETDETAILITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_layout_detail_item_info, LAYOUT_WALLETLAYOUTDETAILITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_layout_redpacket_detail_item_info, LAYOUT_WALLETLAYOUTREDPACKETDETAILITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_payment_list_dialog, LAYOUT_WALLETPAYMENTLISTDIALOG);
    // Each constant from 1 to 73 has exactly one put here. A constant without a put could never
    // reach a switch case, because getDataBinder would get 0 for its layout and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpacket_detail_info_top_layout, LAYOUT_WALLETREDPACKETDETAILINFOTOPLAYOUT);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the view's tag with the one
   * string its layout may carry, then either returns a new BindingImpl wrapping the view or
   * throws, so a mismatched view is reported instead of being bound to the wrong class.
   * getDataBinder is the only caller, and it has already ensured the tag is non-null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Every case follows this pattern. The literal sits on the left of equals, so a tag of
      // another type, such as an Integer, compares false without a cast and leads to the
      // exception. Only the exact string with the _0 suffix is accepted; the same name with any
      // other suffix is rejected.
      case  LAYOUT_ACTIVITYACCOUNTHOME: {
        if ("layout/activity_account_home_0".equals(tag)) {
          // component and view are passed on unchanged, so the binding wraps the same root view
          // whose tag was just matched.
          return new ActivityAccountHomeBindingImpl(component, view);
        }
        // Thrown when the local id is known but the tag differs, for example when a view inflated
        // from one layout is passed with another layout's id. The received tag is joined with
        // string concatenation, so a non-String tag shows its toString value in the message.
        throw new IllegalArgumentException("The tag for activity_account_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTLIST: {
        if ("layout/activity_account_list_0".equals(tag)) {
          return new ActivityAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTOPENMIDEA: {
        if ("layout/activity_account_open_midea_0".equals(tag)) {
          return new ActivityAccountOpenMideaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_open_midea is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTOPENTIPSICBC: {
        if ("layout/activity_account_open_tips_icbc_0".equals(tag)) {
          return new ActivityAccountOpenTipsIcbcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_open_tips_icbc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTOPENTIPSPINGAN: {
        if ("layout/activity_account_open_tips_pingan_0".equals(tag)) {
          return new ActivityAccountOpenTipsPinganBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_open_tips_pingan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTOPENTIPSPUFA: {
        if ("layout/activity_account_open_tips_pufa_0".equals(tag)) {
          return new ActivityAccountOpenTipsPufaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_open_tips_pufa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTPROTOCOLPINGANNEW: {
        if ("layout/activity_account_protocol_pingan_new_0".equals(tag)) {
          return new ActivityAccountProtocolPinganNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_protocol_pingan_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLISTDIALOG: {
        if ("layout/activity_address_list_dialog_0".equals(tag)) {
          return new ActivityAddressListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKLIST: {
        if ("layout/activity_bank_list_0".equals(tag)) {
          return new ActivityBankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDBANKCARDPINGAN: {
        if ("layout/activity_bind_bank_card_pingan_0".equals(tag)) {
          return new ActivityBindBankCardPinganBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_bank_card_pingan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDZFBMYBANK: {
        if ("layout/activity_bind_zfb_mybank_0".equals(tag)) {
          return new ActivityBindZfbMybankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_zfb_mybank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFULIPWDDIALOG: {
        if ("layout/activity_fuli_pwd_dialog_0".equals(tag)) {
          return new ActivityFuliPwdDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuli_pwd_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHYLINPUTDIALOG: {
        if ("layout/activity_hyl_input_dialog_0".equals(tag)) {
          return new ActivityHylInputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hyl_input_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHYLINPUTPWD: {
        if ("layout/activity_hyl_input_pwd_0".equals(tag)) {
          return new ActivityHylInputPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hyl_input_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICBCACCOUNTSETPAYPWD: {
        if ("layout/activity_icbc_account_set_pay_pwd_0".equals(tag)) {
          return new ActivityIcbcAccountSetPayPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icbc_account_set_pay_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYICBCBINDBANKCARD: {
        if ("layout/activity_icbc_bind_bank_card_0".equals(tag)) {
          return new ActivityIcbcBindBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_icbc_bind_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITYRESULTY: {
        if ("layout/activity_identity_resulty_0".equals(tag)) {
          return new ActivityIdentityResultyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_resulty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMEBILLLIST: {
        if ("layout/activity_income_bill_list_0".equals(tag)) {
          return new ActivityIncomeBillListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_bill_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCOMEBILLSCREEN: {
        if ("layout/activity_income_bill_screen_0".equals(tag)) {
          return new ActivityIncomeBillScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_income_bill_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORKATTENTION: {
        if ("layout/activity_net_work_attention_0".equals(tag)) {
          return new ActivityNetWorkAttentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_net_work_attention is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYPWDFORGET: {
        if ("layout/activity_pay_pwd_forget_0".equals(tag)) {
          return new ActivityPayPwdForgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pwd_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYPWDRESET: {
        if ("layout/activity_pay_pwd_reset_0".equals(tag)) {
          return new ActivityPayPwdResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_pwd_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINGANACCOUNTOPENRESULT: {
        if ("layout/activity_pingan_account_open_result_0".equals(tag)) {
          return new ActivityPinganAccountOpenResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pingan_account_open_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALIDENTITY: {
        if ("layout/activity_real_identity_0".equals(tag)) {
          return new ActivityRealIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNBINDBANKCARDPUFA: {
        if ("layout/activity_unbind_bankcard_pufa_0".equals(tag)) {
          return new ActivityUnbindBankcardPufaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_bankcard_pufa is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETBINDBANKCARD: {
        if ("layout/activity_wallet_bind_bank_card_0".equals(tag)) {
          return new ActivityWalletBindBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_bind_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETBINDBANKCARDZFB: {
        if ("layout/activity_wallet_bind_bank_card_zfb_0".equals(tag)) {
          return new ActivityWalletBindBankCardZfbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_bind_bank_card_zfb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETBINDRESULT: {
        if ("layout/activity_wallet_bind_result_0".equals(tag)) {
          return new ActivityWalletBindResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_bind_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLETDETAILLIST: {
        if ("layout/activity_wallet_detail_list_0".equals(tag)) {
          return new ActivityWalletDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_detail_list is invalid. Received: " + tag);
      }
      // Like every other case, this one holds no state. A call builds a new binding each time, and
      // two calls with the same view give two separate binding objects.
      case  LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALRESULT: {
        if ("layout/activity_withdrawal_result_0".equals(tag)) {
          return new ActivityWithdrawalResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWALTYPEMYBANK: {
        if ("layout/activity_withdrawal_type_mybank_0".equals(tag)) {
          return new ActivityWithdrawalTypeMybankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal_type_mybank is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYLISTDIALOGVIEW: {
        if ("layout/company_list_dialog_view_0".equals(tag)) {
          return new CompanyListDialogViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company_list_dialog_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONTENTWITHDRAWTIP: {
        if ("layout/dialog_content_withdraw_tip_0".equals(tag)) {
          return new DialogContentWithdrawTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_content_withdraw_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSALARYSIGNTIMEFILTER: {
        if ("layout/dialog_salary_sign_time_filter_0".equals(tag)) {
          return new DialogSalarySignTimeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_salary_sign_time_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPPORTBANKCARDLAYOUT: {
        if ("layout/dialog_support_bankcard_layout_0".equals(tag)) {
          return new DialogSupportBankcardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_support_bankcard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FULIADVERTINGDIALOGVIEW: {
        if ("layout/fuli_adverting_dialog_view_0".equals(tag)) {
          return new FuliAdvertingDialogViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuli_adverting_dialog_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FULIAMOUNTTIPSDIALOGVIEW: {
        if ("layout/fuli_amount_tips_dialog_view_0".equals(tag)) {
          return new FuliAmountTipsDialogViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuli_amount_tips_dialog_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FULIOPENACCOUNTFAILLAYOUT: {
        if ("layout/fuli_open_account_fail_layout_0".equals(tag)) {
          return new FuliOpenAccountFailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuli_open_account_fail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSSELECT: {
        if ("layout/item_address_select_0".equals(tag)) {
          return new ItemAddressSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKSWITCH: {
        if ("layout/item_bank_switch_0".equals(tag)) {
          return new ItemBankSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKVIEW: {
        if ("layout/item_bank_view_0".equals(tag)) {
          return new ItemBankViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bank_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPANY: {
        if ("layout/item_company_0".equals(tag)) {
          return new ItemCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOMEBILLCHILD: {
        if ("layout/item_income_bill_child_0".equals(tag)) {
          return new ItemIncomeBillChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income_bill_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOMEBILLPARENT: {
        if ("layout/item_income_bill_parent_0".equals(tag)) {
          return new ItemIncomeBillParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income_bill_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOMEBILLSCREEN: {
        if ("layout/item_income_bill_screen_0".equals(tag)) {
          return new ItemIncomeBillScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income_bill_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEVIEW: {
        if ("layout/item_message_view_0".equals(tag)) {
          return new ItemMessageViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_view is invalid. Received: " + tag);
      }
      // LAYOUT_ITEMTRANSTYPEVIEW is 50, the last case in this method; ids from 51 upward are
      // handled by internalGetViewDataBinding1.
      case  LAYOUT_ITEMTRANSTYPEVIEW: {
        if ("layout/item_trans_type_view_0".equals(tag)) {
          return new ItemTransTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trans_type_view is invalid. Received: " + tag);
      }
    }
    // Returned for a local id with no case in this switch. getDataBinder passes this null back to
    // its own caller unchanged.
    return null;
  }

  /**
   * Uses the same check-then-construct pattern as internalGetViewDataBinding0 for local ids 51 to
   * 73. Splitting the cases by (id - 1) / 50 keeps each switch to at most 50 cases and each method
   * correspondingly smaller.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id in this half. The cases are listed in numeric order, but the switch
      // does not depend on that order.
      case  LAYOUT_ITEMWALLETDETAILLAYOUT: {
        if ("layout/item_wallet_detail_layout_0".equals(tag)) {
          return new ItemWalletDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLETPAYMENTTYPE: {
        if ("layout/item_wallet_payment_type_0".equals(tag)) {
          return new ItemWalletPaymentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_payment_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEALTHACCOUNTOPENED: {
        if ("layout/item_wealth_account_opened_0".equals(tag)) {
          return new ItemWealthAccountOpenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wealth_account_opened is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACCOUNTITEM: {
        if ("layout/view_account_item_0".equals(tag)) {
          return new ViewAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_account_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBANKADD: {
        if ("layout/view_bank_add_0".equals(tag)) {
          return new ViewBankAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bank_add is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHOOSEBANKTYPE: {
        if ("layout/view_choose_bank_type_0".equals(tag)) {
          return new ViewChooseBankTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_choose_bank_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEPOPUP: {
        if ("layout/view_message_popup_0".equals(tag)) {
          return new ViewMessagePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNUMBERKEYBOARD: {
        if ("layout/view_number_keyboard_0".equals(tag)) {
          return new ViewNumberKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_number_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPICKERBANKDIALOG: {
        if ("layout/view_picker_bank_dialog_0".equals(tag)) {
          return new ViewPickerBankDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_picker_bank_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROGRESSSTATE: {
        if ("layout/view_progress_state_0".equals(tag)) {
          return new ViewProgressStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_state is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSMSEDITPINGANNEW: {
        if ("layout/view_sms_edit_pingan_new_0".equals(tag)) {
          return new ViewSmsEditPinganNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sms_edit_pingan_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRANSTYPESELECTDIALOG: {
        if ("layout/view_trans_type_select_dialog_0".equals(tag)) {
          return new ViewTransTypeSelectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trans_type_select_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWITHDRAWALRESULTCANCEL: {
        if ("layout/view_withdrawal_result_cancel_0".equals(tag)) {
          return new ViewWithdrawalResultCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_withdrawal_result_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWITHDRAWALRESULTFAILED: {
        if ("layout/view_withdrawal_result_failed_0".equals(tag)) {
          return new ViewWithdrawalResultFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_withdrawal_result_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWITHDRAWALRESULTSUC: {
        if ("layout/view_withdrawal_result_suc_0".equals(tag)) {
          return new ViewWithdrawalResultSucBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_withdrawal_result_suc is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWZFBRECHARGEDIALOG: {
        if ("layout/view_zfb_recharge_dialog_0".equals(tag)) {
          return new ViewZfbRechargeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_zfb_recharge_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETCOMMONCONTAINERLAYOUT: {
        if ("layout/wallet_common_container_layout_0".equals(tag)) {
          return new WalletCommonContainerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_common_container_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETFMTWALLETDETAILITEMINFO: {
        if ("layout/wallet_fmt_wallet_detail_item_info_0".equals(tag)) {
          return new WalletFmtWalletDetailItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_fmt_wallet_detail_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETFMTWALLETREDPACKETDETAILITEMINFO: {
        if ("layout/wallet_fmt_wallet_redpacket_detail_item_info_0".equals(tag)) {
          return new WalletFmtWalletRedpacketDetailItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_fmt_wallet_redpacket_detail_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETLAYOUTDETAILITEMINFO: {
        if ("layout/wallet_layout_detail_item_info_0".equals(tag)) {
          return new WalletLayoutDetailItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_layout_detail_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETLAYOUTREDPACKETDETAILITEMINFO: {
        if ("layout/wallet_layout_redpacket_detail_item_info_0".equals(tag)) {
          return new WalletLayoutRedpacketDetailItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_layout_redpacket_detail_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETPAYMENTLISTDIALOG: {
        if ("layout/wallet_payment_list_dialog_0".equals(tag)) {
          return new WalletPaymentListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_payment_list_dialog is invalid. Received: " + tag);
      }
      // 73 is the last id. A layout numbered 74 would also belong in this switch, because (74 - 1)
      // / 50 is still 1.
      case  LAYOUT_WALLETREDPACKETDETAILINFOTOPLAYOUT: {
        if ("layout/wallet_redpacket_detail_info_top_layout_0".equals(tag)) {
          return new WalletRedpacketDetailInfoTopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallet_redpacket_detail_info_top_layout is invalid. Received: " + tag);
      }
    }
    // Returned for a local id with no case here, which getDataBinder then returns as is.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. The R.layout id is turned into a local id,
   * and 0 means the layout belongs elsewhere, so null is returned without reading the view.
   * Otherwise the tag must exist, and the local id picks the half: id 37 gives (37 - 1) / 50 = 0,
   * the first method; id 60 gives (60 - 1) / 50 = 1, the second.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This lookup cannot throw. Any layout id that was never put into the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the values 1 to 73 are ever stored, so this test simply asks whether the layout is one
    // of the 73 known here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the inner method compares the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is a hard error, not a miss. It is thrown before any tag
      // string is compared, which is why the inner methods never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of 50: 1 to 50 give 0 and 51 to 73 give 1. A
      // result of 2 or more would need ids above 100, and would fall past both cases to the null
      // return below.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts this mapper does not know, and for any bucket without a case above.
    return null;
  }

  /**
   * Overload that takes an array of root views. A null or empty array returns null at once, so
   * views[0] is never read out of bounds. For a known layout id it still requires a tag on the
   * first view, but every path then ends in null, so none of this module's 73 layouts gets a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned after a successful tag check as well as for unknown layouts, so a non-null tag
    // alone never produces a binding here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, for example "layout/item_banner_0"
   * gives R.layout.item_banner. A null tag and an unknown tag both give 0, the same value the
   * forward table uses for "no match".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early answers a null tag without touching InnerLayoutIdLookup, so that holder
    // class is not initialised just to answer a null query.
    if (tag == null) {
      return 0;
    }
    // The first access here runs the holder class's static block, so the 73-entry map is built on
    // first use and not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only on the non-null branch, so an unknown tag returns 0 and cannot
    // raise a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is known, mapped to "_all".
   * SparseArray.get returns null for any other id, and that null is returned unchanged, so callers
   * must allow for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup, and later calls read the map already built.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules next to this one. Each call creates new instances and a new
   * list, and this class keeps no reference to either, so the caller owns the result. A capacity
   * of 4 matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx baseAdapters mapper is added first. The other three are mappers of the same
    // class name from other packages, each covering its own module's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lansavio.base.DataBinderMapperImpl());
    result.add(new com.lansavio.library.h5.DataBinderMapperImpl());
    result.add(new com.lansavio.ocr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initialises a nested static class on its first use, so sKeys is built only
   * when convertBrIdToString is first called. A capacity of 1 fits the single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, so every other id yields null from convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId, built on first use in the same way. Each
   * key must equal the tag literal in the matching switch case; otherwise getLayoutId and
   * getDataBinder would disagree about which tag belongs to a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys have the form "layout/<layout name>_0", the same strings the switch cases accept.
      // Values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP maps to local ids. Chaining the
      // two tables gives, for example, "layout/activity_account_home_0" to
      // R.layout.activity_account_home to local id 1.
      sKeys.put("layout/activity_account_home_0", R.layout.activity_account_home);
      sKeys.put("layout/activity_account_list_0", R.layout.activity_account_list);
      sKeys.put("layout/activity_account_open_midea_0", R.layout.activity_account_open_midea);
      sKeys.put("layout/activity_account_open_tips_icbc_0", R.layout.activity_account_open_tips_icbc);
      sKeys.put("layout/activity_account_open_tips_pingan_0", R.layout.activity_account_open_tips_pingan);
      sKeys.put("layout/activity_account_open_tips_pufa_0", R.layout.activity_account_open_tips_pufa);
      sKeys.put("layout/activity_account_protocol_pingan_new_0", R.layout.activity_account_protocol_pingan_new);
      sKeys.put("layout/activity_address_list_dialog_0", R.layout.activity_address_list_dialog);
      sKeys.put("layout/activity_bank_list_0", R.layout.activity_bank_list);
      sKeys.put("layout/activity_bind_bank_card_pingan_0", R.layout.activity_bind_bank_card_pingan);
      sKeys.put("layout/activity_bind_zfb_mybank_0", R.layout.activity_bind_zfb_mybank);
      sKeys.put("layout/activity_fuli_pwd_dialog_0", R.layout.activity_fuli_pwd_dialog);
      sKeys.put("layout/activity_hyl_input_dialog_0", R.layout.activity_hyl_input_dialog);
      sKeys.put("layout/activity_hyl_input_pwd_0", R.layout.activity_hyl_input_pwd);
      sKeys.put("layout/activity_icbc_account_set_pay_pwd_0", R.layout.activity_icbc_account_set_pay_pwd);
      sKeys.put("layout/activity_icbc_bind_bank_card_0", R.layout.activity_icbc_bind_bank_card);
      sKeys.put("layout/activity_identity_resulty_0", R.layout.activity_identity_resulty);
      sKeys.put("layout/activity_income_bill_list_0", R.layout.activity_income_bill_list);
      sKeys.put("layout/activity_income_bill_screen_0", R.layout.activity_income_bill_screen);
      sKeys.put("layout/activity_message_list_0", R.layout.activity_message_list);
      sKeys.put("layout/activity_net_work_attention_0", R.layout.activity_net_work_attention);
      sKeys.put("layout/activity_pay_pwd_forget_0", R.layout.activity_pay_pwd_forget);
      sKeys.put("layout/activity_pay_pwd_reset_0", R.layout.activity_pay_pwd_reset);
      sKeys.put("layout/activity_pingan_account_open_result_0", R.layout.activity_pingan_account_open_result);
      sKeys.put("layout/activity_real_identity_0", R.layout.activity_real_identity);
      sKeys.put("layout/activity_unbind_bankcard_pufa_0", R.layout.activity_unbind_bankcard_pufa);
      sKeys.put("layout/activity_wallet_bind_bank_card_0", R.layout.activity_wallet_bind_bank_card);
      sKeys.put("layout/activity_wallet_bind_bank_card_zfb_0", R.layout.activity_wallet_bind_bank_card_zfb);
      sKeys.put("layout/activity_wallet_bind_result_0", R.layout.activity_wallet_bind_result);
      sKeys.put("layout/activity_wallet_detail_list_0", R.layout.activity_wallet_detail_list);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_result_0", R.layout.activity_withdrawal_result);
      sKeys.put("layout/activity_withdrawal_type_mybank_0", R.layout.activity_withdrawal_type_mybank);
      sKeys.put("layout/company_list_dialog_view_0", R.layout.company_list_dialog_view);
      sKeys.put("layout/dialog_content_withdraw_tip_0", R.layout.dialog_content_withdraw_tip);
      sKeys.put("layout/dialog_salary_sign_time_filter_0", R.layout.dialog_salary_sign_time_filter);
      sKeys.put("layout/dialog_support_bankcard_layout_0", R.layout.dialog_support_bankcard_layout);
      sKeys.put("layout/fuli_adverting_dialog_view_0", R.layout.fuli_adverting_dialog_view);
      sKeys.put("layout/fuli_amount_tips_dialog_view_0", R.layout.fuli_amount_tips_dialog_view);
      sKeys.put("layout/fuli_open_account_fail_layout_0", R.layout.fuli_open_account_fail_layout);
      sKeys.put("layout/item_address_select_0", R.layout.item_address_select);
      sKeys.put("layout/item_bank_switch_0", R.layout.item_bank_switch);
      sKeys.put("layout/item_bank_view_0", R.layout.item_bank_view);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_company_0", R.layout.item_company);
      sKeys.put("layout/item_income_bill_child_0", R.layout.item_income_bill_child);
      sKeys.put("layout/item_income_bill_parent_0", R.layout.item_income_bill_parent);
      sKeys.put("layout/item_income_bill_screen_0", R.layout.item_income_bill_screen);
      sKeys.put("layout/item_message_view_0", R.layout.item_message_view);
      sKeys.put("layout/item_trans_type_view_0", R.layout.item_trans_type_view);
      sKeys.put("layout/item_wallet_detail_layout_0", R.layout.item_wallet_detail_layout);
      sKeys.put("layout/item_wallet_payment_type_0", R.layout.item_wallet_payment_type);
      sKeys.put("layout/item_wealth_account_opened_0", R.layout.item_wealth_account_opened);
      sKeys.put("layout/view_account_item_0", R.layout.view_account_item);
      sKeys.put("layout/view_bank_add_0", R.layout.view_bank_add);
      sKeys.put("layout/view_choose_bank_type_0", R.layout.view_choose_bank_type);
      sKeys.put("layout/view_message_popup_0", R.layout.view_message_popup);
      sKeys.put("layout/view_number_keyboard_0", R.layout.view_number_keyboard);
      sKeys.put("layout/view_picker_bank_dialog_0", R.layout.view_picker_bank_dialog);
      sKeys.put("layout/view_progress_state_0", R.layout.view_progress_state);
      sKeys.put("layout/view_sms_edit_pingan_new_0", R.layout.view_sms_edit_pingan_new);
      sKeys.put("layout/view_trans_type_select_dialog_0", R.layout.view_trans_type_select_dialog);
      sKeys.put("layout/view_withdrawal_result_cancel_0", R.layout.view_withdrawal_result_cancel);
      sKeys.put("layout/view_withdrawal_result_failed_0", R.layout.view_withdrawal_result_failed);
      sKeys.put("layout/view_withdrawal_result_suc_0", R.layout.view_withdrawal_result_suc);
      sKeys.put("layout/view_zfb_recharge_dialog_0", R.layout.view_zfb_recharge_dialog);
      sKeys.put("layout/wallet_common_container_layout_0", R.layout.wallet_common_container_layout);
      sKeys.put("layout/wallet_fmt_wallet_detail_item_info_0", R.layout.wallet_fmt_wallet_detail_item_info);
      sKeys.put("layout/wallet_fmt_wallet_redpacket_detail_item_info_0", R.layout.wallet_fmt_wallet_redpacket_detail_item_info);
      sKeys.put("layout/wallet_layout_detail_item_info_0", R.layout.wallet_layout_detail_item_info);
      sKeys.put("layout/wallet_layout_redpacket_detail_item_info_0", R.layout.wallet_layout_redpacket_detail_item_info);
      sKeys.put("layout/wallet_payment_list_dialog_0", R.layout.wallet_payment_list_dialog);
      // This is the last of 73 entries, one per local id. Adding a layout needs a new entry here,
      // plus a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and a switch case in the half that (id
      // - 1) / 50 selects.
      sKeys.put("layout/wallet_redpacket_detail_info_top_layout_0", R.layout.wallet_redpacket_detail_info_top_layout);
    }
  }
}
