/*
 * Maps Android layout resource ids and view tags to data-binding classes for the 82 xfh layouts
 * registered below. getDataBinder turns an R.layout id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, rejects a root view without a tag, and hands off to one of two switch
 * methods, holding 50 and 32 cases, which check the tag and construct the matching BindingImpl.
 * getLayoutId runs the reverse path, from a tag string to an R.layout id, through a map held in a
 * nested class that is loaded on first use. convertBrIdToString resolves binding-variable ids, and
 * collectDependencies names two further mappers. All tables are static, filled once during class
 * initialization, and only read afterwards in this code.
 */
package com.telneria.xfh;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telneria.xfh.databinding.XfhAcitvityWebviewBindingImpl;
import com.telneria.xfh.databinding.XfhAcitvityWriteoffBindingImpl;
import com.telneria.xfh.databinding.XfhAcitvityWriteoffResultBindingImpl;
import com.telneria.xfh.databinding.XfhActivityAddMemberBindingImpl;
import com.telneria.xfh.databinding.XfhActivityAudioPlayerBindingImpl;
import com.telneria.xfh.databinding.XfhActivityBannerBindingImpl;
import com.telneria.xfh.databinding.XfhActivityBusinessBindingImpl;
import com.telneria.xfh.databinding.XfhActivityChenglanBindingImpl;
import com.telneria.xfh.databinding.XfhActivityCommonListBindingImpl;
import com.telneria.xfh.databinding.XfhActivityCompanyBindingImpl;
import com.telneria.xfh.databinding.XfhActivityContractBaseBindingImpl;
import com.telneria.xfh.databinding.XfhActivityCqappGuideBindingImpl;
import com.telneria.xfh.databinding.XfhActivityFaceCheckBindingImpl;
import com.telneria.xfh.databinding.XfhActivityFileInvoiceBindingImpl;
import com.telneria.xfh.databinding.XfhActivityFileScanResultBindingImpl;
import com.telneria.xfh.databinding.XfhActivityForFaceLivingBindingImpl;
import com.telneria.xfh.databinding.XfhActivityH5MainBindingImpl;
import com.telneria.xfh.databinding.XfhActivityInvoiceBindingImpl;
import com.telneria.xfh.databinding.XfhActivityInvoiceDetailBindingImpl;
import com.telneria.xfh.databinding.XfhActivityInvoiceInfoBindingImpl;
import com.telneria.xfh.databinding.XfhActivityMemberManagerBindingImpl;
import com.telneria.xfh.databinding.XfhActivityMineAutographBindingImpl;
import com.telneria.xfh.databinding.XfhActivityMineContractBindingImpl;
import com.telneria.xfh.databinding.XfhActivityMineContractDetailBindingImpl;
import com.telneria.xfh.databinding.XfhActivityMyInfoBindingImpl;
import com.telneria.xfh.databinding.XfhActivityOrderDetailBindingImpl;
import com.telneria.xfh.databinding.XfhActivityPreviewImageBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProdDetailBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProdListBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProdMainBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProjectListBindingImpl;
import com.telneria.xfh.databinding.XfhActivityRecordBindingImpl;
import com.telneria.xfh.databinding.XfhActivityRecordTopBindingImpl;
import com.telneria.xfh.databinding.XfhActivityRelationOrderBindingImpl;
import com.telneria.xfh.databinding.XfhActivityScanHouseFileLandBindingImpl;
import com.telneria.xfh.databinding.XfhActivityScanHouseFilePortBindingImpl;
import com.telneria.xfh.databinding.XfhActivityScanInvoice2BindingImpl;
import com.telneria.xfh.databinding.XfhActivitySettingBindingImpl;
import com.telneria.xfh.databinding.XfhActivityShopCarListBindingImpl;
import com.telneria.xfh.databinding.XfhActivitySignBindingImpl;
import com.telneria.xfh.databinding.XfhActivityTakephotoChangeAccountBindingImpl;
import com.telneria.xfh.databinding.XfhActivityTestBindingImpl;
import com.telneria.xfh.databinding.XfhActivityTtBindingImpl;
import com.telneria.xfh.databinding.XfhActivityUpdateAccountBindingImpl;
import com.telneria.xfh.databinding.XfhActivityUpdateTelBindingImpl;
import com.telneria.xfh.databinding.XfhActivityUploadImageBindingImpl;
import com.telneria.xfh.databinding.XfhActivityZhuxiaoBindingImpl;
import com.telneria.xfh.databinding.XfhChangeAccountDialogLayoutBindingImpl;
import com.telneria.xfh.databinding.XfhCommonHeaderBindingImpl;
import com.telneria.xfh.databinding.XfhCustomDialogLayoutBindingImpl;
import com.telneria.xfh.databinding.XfhDialogFileUploadBindingImpl;
import com.telneria.xfh.databinding.XfhDialogRgSerLayoutBindingImpl;
import com.telneria.xfh.databinding.XfhDialogSerLayoutBindingImpl;
import com.telneria.xfh.databinding.XfhDialogShopCarLayoutBindingImpl;
import com.telneria.xfh.databinding.XfhDialogSwBindingImpl;
import com.telneria.xfh.databinding.XfhDialogUpdateLayoutBindingImpl;
import com.telneria.xfh.databinding.XfhDialogUploadBindingImpl;
import com.telneria.xfh.databinding.XfhDialogWriteoffApplyBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentCommonListBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentHomeSdkBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentMineNewBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentPreviewNoticeFileBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentProdListRightBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentRgthreePreBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentRightBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentWriteoffResultBindingImpl;
import com.telneria.xfh.databinding.XfhItemCertifyBindingImpl;
import com.telneria.xfh.databinding.XfhItemCompanyBindingImpl;
import com.telneria.xfh.databinding.XfhItemContractImageSigneBindingImpl;
import com.telneria.xfh.databinding.XfhItemErrorBindingImpl;
import com.telneria.xfh.databinding.XfhItemOrderSubBindingImpl;
import com.telneria.xfh.databinding.XfhItemProdBindingImpl;
import com.telneria.xfh.databinding.XfhItemProdImageBindingImpl;
import com.telneria.xfh.databinding.XfhItemSOrderBindingImpl;
import com.telneria.xfh.databinding.XfhItemShimingBgBindingImpl;
import com.telneria.xfh.databinding.XfhItemShimingBgXBindingImpl;
import com.telneria.xfh.databinding.XfhItemShopCarBindingImpl;
import com.telneria.xfh.databinding.XfhItemSignAgreeContractImageBindingImpl;
import com.telneria.xfh.databinding.XfhLayoutFaceBindingImpl;
import com.telneria.xfh.databinding.XfhLayoutSelectTimeBindingImpl;
import com.telneria.xfh.databinding.XfhLayoutVideoBindingImpl;
import com.telneria.xfh.databinding.XfhProdImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract: callers pass a layout id, views or a tag and
 * get back a binding, an id, or null when this mapper has no entry. The class declares no instance
 * fields, so every instance reads the same static tables and creating several costs nothing beyond
 * the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Internal layout numbers run from 1 to 82 with no gaps and no zero. Zero stays free because
   * SparseIntArray.get returns 0 for an absent key, so getDataBinder reads any value above 0 as a
   * known layout. The number also picks the switch method: (n - 1) / 50 gives 0 for 1 through 50
   * and 1 for 51 through 82, so a new layout must take the next free number and its case must go
   * into the method its bucket names.
   */
  private static final int LAYOUT_XFHLAYOUTFACE = 1;

  private static final int LAYOUT_XFHLAYOUTVIDEO = 2;

  /**
   * Constants containing ACITVITY follow the resource names xfh_acitvity_* as they stand; the
   * constant, the tag literal, the R.layout field and the BindingImpl class must all spell the
   * name identically for the lookup and the case to line up.
   */
  private static final int LAYOUT_XFHACITVITYWEBVIEW = 3;

  private static final int LAYOUT_XFHACITVITYWRITEOFF = 4;

  private static final int LAYOUT_XFHACITVITYWRITEOFFRESULT = 5;

  private static final int LAYOUT_XFHACTIVITYADDMEMBER = 6;

  private static final int LAYOUT_XFHACTIVITYAUDIOPLAYER = 7;

  private static final int LAYOUT_XFHACTIVITYBANNER = 8;

  private static final int LAYOUT_XFHACTIVITYBUSINESS = 9;

  private static final int LAYOUT_XFHACTIVITYCHENGLAN = 10;

  private static final int LAYOUT_XFHACTIVITYCOMMONLIST = 11;

  private static final int LAYOUT_XFHACTIVITYCOMPANY = 12;

  private static final int LAYOUT_XFHACTIVITYCONTRACTBASE = 13;

  private static final int LAYOUT_XFHACTIVITYCQAPPGUIDE = 14;

  private static final int LAYOUT_XFHACTIVITYFACECHECK = 15;

  private static final int LAYOUT_XFHACTIVITYFILEINVOICE = 16;

  private static final int LAYOUT_XFHACTIVITYFILESCANRESULT = 17;

  private static final int LAYOUT_XFHACTIVITYFORFACELIVING = 18;

  private static final int LAYOUT_XFHACTIVITYH5MAIN = 19;

  private static final int LAYOUT_XFHACTIVITYINVOICE = 20;

  private static final int LAYOUT_XFHACTIVITYINVOICEDETAIL = 21;

  private static final int LAYOUT_XFHACTIVITYINVOICEINFO = 22;

  private static final int LAYOUT_XFHACTIVITYMEMBERMANAGER = 23;

  private static final int LAYOUT_XFHACTIVITYMINEAUTOGRAPH = 24;

  private static final int LAYOUT_XFHACTIVITYMINECONTRACT = 25;

  private static final int LAYOUT_XFHACTIVITYMINECONTRACTDETAIL = 26;

  private static final int LAYOUT_XFHACTIVITYMYINFO = 27;

  private static final int LAYOUT_XFHACTIVITYORDERDETAIL = 28;

  private static final int LAYOUT_XFHACTIVITYPREVIEWIMAGE = 29;

  private static final int LAYOUT_XFHACTIVITYPRODDETAIL = 30;

  private static final int LAYOUT_XFHACTIVITYPRODLIST = 31;

  private static final int LAYOUT_XFHACTIVITYPRODMAIN = 32;

  private static final int LAYOUT_XFHACTIVITYPROJECTLIST = 33;

  private static final int LAYOUT_XFHACTIVITYRECORD = 34;

  private static final int LAYOUT_XFHACTIVITYRECORDTOP = 35;

  private static final int LAYOUT_XFHACTIVITYRELATIONORDER = 36;

  private static final int LAYOUT_XFHACTIVITYSCANHOUSEFILELAND = 37;

  private static final int LAYOUT_XFHACTIVITYSCANHOUSEFILEPORT = 38;

  private static final int LAYOUT_XFHACTIVITYSCANINVOICE2 = 39;

  private static final int LAYOUT_XFHACTIVITYSETTING = 40;

  private static final int LAYOUT_XFHACTIVITYSHOPCARLIST = 41;

  private static final int LAYOUT_XFHACTIVITYSIGN = 42;

  private static final int LAYOUT_XFHACTIVITYTAKEPHOTOCHANGEACCOUNT = 43;

  private static final int LAYOUT_XFHACTIVITYTEST = 44;

  private static final int LAYOUT_XFHACTIVITYTT = 45;

  private static final int LAYOUT_XFHACTIVITYUPDATEACCOUNT = 46;

  private static final int LAYOUT_XFHACTIVITYUPDATETEL = 47;

  private static final int LAYOUT_XFHACTIVITYUPLOADIMAGE = 48;

  private static final int LAYOUT_XFHACTIVITYZHUXIAO = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_XFHCHANGEACCOUNTDIALOGLAYOUT = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_XFHCOMMONHEADER = 51;

  private static final int LAYOUT_XFHCUSTOMDIALOGLAYOUT = 52;

  private static final int LAYOUT_XFHDIALOGFILEUPLOAD = 53;

  private static final int LAYOUT_XFHDIALOGRGSERLAYOUT = 54;

  private static final int LAYOUT_XFHDIALOGSERLAYOUT = 55;

  private static final int LAYOUT_XFHDIALOGSHOPCARLAYOUT = 56;

  private static final int LAYOUT_XFHDIALOGSW = 57;

  private static final int LAYOUT_XFHDIALOGUPDATELAYOUT = 58;

  private static final int LAYOUT_XFHDIALOGUPLOAD = 59;

  private static final int LAYOUT_XFHDIALOGWRITEOFFAPPLY = 60;

  private static final int LAYOUT_XFHFRAGMENTCOMMONLIST = 61;

  private static final int LAYOUT_XFHFRAGMENTHOMESDK = 62;

  private static final int LAYOUT_XFHFRAGMENTMINENEW = 63;

  private static final int LAYOUT_XFHFRAGMENTPREVIEWNOTICEFILE = 64;

  private static final int LAYOUT_XFHFRAGMENTPRODLISTRIGHT = 65;

  private static final int LAYOUT_XFHFRAGMENTRGTHREEPRE = 66;

  private static final int LAYOUT_XFHFRAGMENTRIGHT = 67;

  private static final int LAYOUT_XFHFRAGMENTWRITEOFFRESULT = 68;

  private static final int LAYOUT_XFHITEMCERTIFY = 69;

  private static final int LAYOUT_XFHITEMCOMPANY = 70;

  private static final int LAYOUT_XFHITEMCONTRACTIMAGESIGNE = 71;

  private static final int LAYOUT_XFHITEMERROR = 72;

  private static final int LAYOUT_XFHITEMORDERSUB = 73;

  private static final int LAYOUT_XFHITEMPROD = 74;

  private static final int LAYOUT_XFHITEMPRODIMAGE = 75;

  private static final int LAYOUT_XFHITEMSORDER = 76;

  private static final int LAYOUT_XFHITEMSHIMINGBG = 77;

  private static final int LAYOUT_XFHITEMSHIMINGBGX = 78;

  private static final int LAYOUT_XFHITEMSHOPCAR = 79;

  private static final int LAYOUT_XFHITEMSIGNAGREECONTRACTIMAGE = 80;

  private static final int LAYOUT_XFHLAYOUTSELECTTIME = 81;

  /**
   * 82 is the highest number in use and (82 - 1) / 50 = 1. Numbers 83 through 100 would still land
   * in bucket 1, while 101 gives (101 - 1) / 50 = 2, a bucket for which the dispatch switch in
   * getDataBinder has no case, so such a layout would get null back.
   */
  private static final int LAYOUT_XFHPRODIMAGE = 82;

  /**
   * Keys are R.layout resource ids, values the internal numbers above. The capacity of 82 equals
   * the number of puts in the static block, so the array does not grow while filling. A layout
   * absent from this table is never bound by getDataBinder, even if a case for its number exists
   * in a switch method.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(82);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each R.layout id is paired with exactly one internal number; if two puts used the same
    // resource id, the later would overwrite the earlier and that layout would be sent to the
    // later case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh__layout_face, LAYOUT_XFHLAYOUTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh__layout_video, LAYOUT_XFHLAYOUTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_acitvity_webview, LAYOUT_XFHACITVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_acitvity_writeoff, LAYOUT_XFHACITVITYWRITEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_acitvity_writeoff_result, LAYOUT_XFHACITVITYWRITEOFFRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_add_member, LAYOUT_XFHACTIVITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_audio_player, LAYOUT_XFHACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_banner, LAYOUT_XFHACTIVITYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_business, LAYOUT_XFHACTIVITYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_chenglan, LAYOUT_XFHACTIVITYCHENGLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_common_list, LAYOUT_XFHACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_company, LAYOUT_XFHACTIVITYCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_contract_base, LAYOUT_XFHACTIVITYCONTRACTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_cqapp_guide, LAYOUT_XFHACTIVITYCQAPPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_face_check, LAYOUT_XFHACTIVITYFACECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_file_invoice, LAYOUT_XFHACTIVITYFILEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_file_scan_result, LAYOUT_XFHACTIVITYFILESCANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_for_face_living, LAYOUT_XFHACTIVITYFORFACELIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_h5_main, LAYOUT_XFHACTIVITYH5MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_invoice, LAYOUT_XFHACTIVITYINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_invoice_detail, LAYOUT_XFHACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_invoice_info, LAYOUT_XFHACTIVITYINVOICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_member_manager, LAYOUT_XFHACTIVITYMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_mine_autograph, LAYOUT_XFHACTIVITYMINEAUTOGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_mine_contract, LAYOUT_XFHACTIVITYMINECONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_mine_contract_detail, LAYOUT_XFHACTIVITYMINECONTRACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_my_info, LAYOUT_XFHACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_order_detail, LAYOUT_XFHACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_preview_image, LAYOUT_XFHACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_prod_detail, LAYOUT_XFHACTIVITYPRODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_prod_list, LAYOUT_XFHACTIVITYPRODLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_prod_main, LAYOUT_XFHACTIVITYPRODMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_project_list, LAYOUT_XFHACTIVITYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_record, LAYOUT_XFHACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_record_top, LAYOUT_XFHACTIVITYRECORDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_relation_order, LAYOUT_XFHACTIVITYRELATIONORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_scan_house_file_land, LAYOUT_XFHACTIVITYSCANHOUSEFILELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_scan_house_file_port, LAYOUT_XFHACTIVITYSCANHOUSEFILEPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_scan_invoice2, LAYOUT_XFHACTIVITYSCANINVOICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_setting, LAYOUT_XFHACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_shop_car_list, LAYOUT_XFHACTIVITYSHOPCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_sign, LAYOUT_XFHACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_takephoto_change_account, LAYOUT_XFHACTIVITYTAKEPHOTOCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_test, LAYOUT_XFHACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_tt, LAYOUT_XFHACTIVITYTT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_update_account, LAYOUT_XFHACTIVITYUPDATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_update_tel, LAYOUT_XFHACTIVITYUPDATETEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_upload_image, LAYOUT_XFHACTIVITYUPLOADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_activity_zhuxiao, LAYOUT_XFHACTIVITYZHUXIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_change_account_dialog_layout, LAYOUT_XFHCHANGEACCOUNTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_common_header, LAYOUT_XFHCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_custom_dialog_layout, LAYOUT_XFHCUSTOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_file_upload, LAYOUT_XFHDIALOGFILEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_rg_ser_layout, LAYOUT_XFHDIALOGRGSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_ser_layout, LAYOUT_XFHDIALOGSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_shop_car_layout, LAYOUT_XFHDIALOGSHOPCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_sw, LAYOUT_XFHDIALOGSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_update_layout, LAYOUT_XFHDIALOGUPDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_upload, LAYOUT_XFHDIALOGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_dialog_writeoff_apply, LAYOUT_XFHDIALOGWRITEOFFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_common_list, LAYOUT_XFHFRAGMENTCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_home_sdk, LAYOUT_XFHFRAGMENTHOMESDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_mine_new, LAYOUT_XFHFRAGMENTMINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_preview_notice_file, LAYOUT_XFHFRAGMENTPREVIEWNOTICEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_prod_list_right, LAYOUT_XFHFRAGMENTPRODLISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_rgthree_pre, LAYOUT_XFHFRAGMENTRGTHREEPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_right, LAYOUT_XFHFRAGMENTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_fragment_writeoff_result, LAYOUT_XFHFRAGMENTWRITEOFFRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_certify, LAYOUT_XFHITEMCERTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_company, LAYOUT_XFHITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_contract_image_signe, LAYOUT_XFHITEMCONTRACTIMAGESIGNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_error, LAYOUT_XFHITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_order_sub, LAYOUT_XFHITEMORDERSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_prod, LAYOUT_XFHITEMPROD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_prod_image, LAYOUT_XFHITEMPRODIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_s_order, LAYOUT_XFHITEMSORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_shiming_bg, LAYOUT_XFHITEMSHIMINGBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_shiming_bg_x, LAYOUT_XFHITEMSHIMINGBGX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_shop_car, LAYOUT_XFHITEMSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_item_sign_agree_contract_image, LAYOUT_XFHITEMSIGNAGREECONTRACTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_layout_select_time, LAYOUT_XFHLAYOUTSELECTTIME);
    // Final put, pairing xfh_prod_image with 82. Every constant from 1 to 82 appears exactly once
    // in this block, so each case in the two switch methods can be reached from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telneria.xfh.R.layout.xfh_prod_image, LAYOUT_XFHPRODIMAGE);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. Each case accepts the view only when its
   * tag equals the exact string recorded for that layout, so the binding class matches the layout
   * the tag names. The comparison calls String.equals on the literal, so a tag of another type
   * simply fails the test and reaches the throw rather than causing a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Reaching this switch implies a non-null tag, since getDataBinder checked it first. A number
    // outside 1 through 50 matches no case and falls to the null return at the end.
    switch(internalId) {
      case  LAYOUT_XFHLAYOUTFACE: {
        // Example: a root view tagged "layout/xfh__layout_face_0" arriving with internal number 1
        // yields a new XfhLayoutFaceBindingImpl built from the given component and view; the same
        // number with any other tag string throws.
        if ("layout/xfh__layout_face_0".equals(tag)) {
          return new XfhLayoutFaceBindingImpl(component, view);
        }
        // The message includes the received tag, so a mismatch between the layout id passed in and
        // the view actually supplied shows in the stack trace. The exception is not caught here or
        // in getDataBinder, so it reaches the caller unchanged.
        throw new IllegalArgumentException("The tag for xfh__layout_face is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHLAYOUTVIDEO: {
        if ("layout/xfh__layout_video_0".equals(tag)) {
          return new XfhLayoutVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh__layout_video is invalid. Received: " + tag);
      }
      // Tag literals repeat the layout resource name exactly, so renaming a layout file means
      // changing this literal, the R.layout reference in INTERNAL_LAYOUT_ID_LOOKUP, and the
      // matching key in InnerLayoutIdLookup together; changing only some of them makes
      // getDataBinder throw or getLayoutId return 0.
      case  LAYOUT_XFHACITVITYWEBVIEW: {
        if ("layout/xfh_acitvity_webview_0".equals(tag)) {
          return new XfhAcitvityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_acitvity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACITVITYWRITEOFF: {
        if ("layout/xfh_acitvity_writeoff_0".equals(tag)) {
          return new XfhAcitvityWriteoffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_acitvity_writeoff is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACITVITYWRITEOFFRESULT: {
        if ("layout/xfh_acitvity_writeoff_result_0".equals(tag)) {
          return new XfhAcitvityWriteoffResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_acitvity_writeoff_result is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYADDMEMBER: {
        if ("layout/xfh_activity_add_member_0".equals(tag)) {
          return new XfhActivityAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_add_member is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYAUDIOPLAYER: {
        if ("layout/xfh_activity_audio_player_0".equals(tag)) {
          return new XfhActivityAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYBANNER: {
        if ("layout/xfh_activity_banner_0".equals(tag)) {
          return new XfhActivityBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYBUSINESS: {
        if ("layout/xfh_activity_business_0".equals(tag)) {
          return new XfhActivityBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_business is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYCHENGLAN: {
        if ("layout/xfh_activity_chenglan_0".equals(tag)) {
          return new XfhActivityChenglanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_chenglan is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYCOMMONLIST: {
        if ("layout/xfh_activity_common_list_0".equals(tag)) {
          return new XfhActivityCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYCOMPANY: {
        if ("layout/xfh_activity_company_0".equals(tag)) {
          return new XfhActivityCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_company is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYCONTRACTBASE: {
        if ("layout/xfh_activity_contract_base_0".equals(tag)) {
          return new XfhActivityContractBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_contract_base is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYCQAPPGUIDE: {
        if ("layout/xfh_activity_cqapp_guide_0".equals(tag)) {
          return new XfhActivityCqappGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_cqapp_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYFACECHECK: {
        if ("layout/xfh_activity_face_check_0".equals(tag)) {
          return new XfhActivityFaceCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_face_check is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYFILEINVOICE: {
        if ("layout/xfh_activity_file_invoice_0".equals(tag)) {
          return new XfhActivityFileInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_file_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYFILESCANRESULT: {
        if ("layout/xfh_activity_file_scan_result_0".equals(tag)) {
          return new XfhActivityFileScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_file_scan_result is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYFORFACELIVING: {
        if ("layout/xfh_activity_for_face_living_0".equals(tag)) {
          return new XfhActivityForFaceLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_for_face_living is invalid. Received: " + tag);
      }
      // Example trace: the R.layout id for xfh_activity_h5_main maps to 19, (19 - 1) / 50 = 0
      // sends it to this method, and the view must carry the tag "layout/xfh_activity_h5_main_0"
      // to get an XfhActivityH5MainBindingImpl.
      case  LAYOUT_XFHACTIVITYH5MAIN: {
        if ("layout/xfh_activity_h5_main_0".equals(tag)) {
          return new XfhActivityH5MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_h5_main is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYINVOICE: {
        if ("layout/xfh_activity_invoice_0".equals(tag)) {
          return new XfhActivityInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYINVOICEDETAIL: {
        if ("layout/xfh_activity_invoice_detail_0".equals(tag)) {
          return new XfhActivityInvoiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_invoice_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYINVOICEINFO: {
        if ("layout/xfh_activity_invoice_info_0".equals(tag)) {
          return new XfhActivityInvoiceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_invoice_info is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYMEMBERMANAGER: {
        if ("layout/xfh_activity_member_manager_0".equals(tag)) {
          return new XfhActivityMemberManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_member_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYMINEAUTOGRAPH: {
        if ("layout/xfh_activity_mine_autograph_0".equals(tag)) {
          return new XfhActivityMineAutographBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_mine_autograph is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYMINECONTRACT: {
        if ("layout/xfh_activity_mine_contract_0".equals(tag)) {
          return new XfhActivityMineContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_mine_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYMINECONTRACTDETAIL: {
        if ("layout/xfh_activity_mine_contract_detail_0".equals(tag)) {
          return new XfhActivityMineContractDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_mine_contract_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYMYINFO: {
        if ("layout/xfh_activity_my_info_0".equals(tag)) {
          return new XfhActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYORDERDETAIL: {
        if ("layout/xfh_activity_order_detail_0".equals(tag)) {
          return new XfhActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYPREVIEWIMAGE: {
        if ("layout/xfh_activity_preview_image_0".equals(tag)) {
          return new XfhActivityPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYPRODDETAIL: {
        if ("layout/xfh_activity_prod_detail_0".equals(tag)) {
          return new XfhActivityProdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_prod_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYPRODLIST: {
        if ("layout/xfh_activity_prod_list_0".equals(tag)) {
          return new XfhActivityProdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_prod_list is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYPRODMAIN: {
        if ("layout/xfh_activity_prod_main_0".equals(tag)) {
          return new XfhActivityProdMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_prod_main is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYPROJECTLIST: {
        if ("layout/xfh_activity_project_list_0".equals(tag)) {
          return new XfhActivityProjectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_project_list is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYRECORD: {
        if ("layout/xfh_activity_record_0".equals(tag)) {
          return new XfhActivityRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYRECORDTOP: {
        if ("layout/xfh_activity_record_top_0".equals(tag)) {
          return new XfhActivityRecordTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_record_top is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYRELATIONORDER: {
        if ("layout/xfh_activity_relation_order_0".equals(tag)) {
          return new XfhActivityRelationOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_relation_order is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYSCANHOUSEFILELAND: {
        if ("layout/xfh_activity_scan_house_file_land_0".equals(tag)) {
          return new XfhActivityScanHouseFileLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_scan_house_file_land is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYSCANHOUSEFILEPORT: {
        if ("layout/xfh_activity_scan_house_file_port_0".equals(tag)) {
          return new XfhActivityScanHouseFilePortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_scan_house_file_port is invalid. Received: " + tag);
      }
      // The digit in scan_invoice2 is part of the layout name, so both the tag literal and the
      // class name carry it; a view reaching this case with the name written without the digit is
      // rejected by the throw below.
      case  LAYOUT_XFHACTIVITYSCANINVOICE2: {
        if ("layout/xfh_activity_scan_invoice2_0".equals(tag)) {
          return new XfhActivityScanInvoice2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_scan_invoice2 is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYSETTING: {
        if ("layout/xfh_activity_setting_0".equals(tag)) {
          return new XfhActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYSHOPCARLIST: {
        if ("layout/xfh_activity_shop_car_list_0".equals(tag)) {
          return new XfhActivityShopCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_shop_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYSIGN: {
        if ("layout/xfh_activity_sign_0".equals(tag)) {
          return new XfhActivitySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYTAKEPHOTOCHANGEACCOUNT: {
        if ("layout/xfh_activity_takephoto_change_account_0".equals(tag)) {
          return new XfhActivityTakephotoChangeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_takephoto_change_account is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYTEST: {
        if ("layout/xfh_activity_test_0".equals(tag)) {
          return new XfhActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYTT: {
        if ("layout/xfh_activity_tt_0".equals(tag)) {
          return new XfhActivityTtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_tt is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYUPDATEACCOUNT: {
        if ("layout/xfh_activity_update_account_0".equals(tag)) {
          return new XfhActivityUpdateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_update_account is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYUPDATETEL: {
        if ("layout/xfh_activity_update_tel_0".equals(tag)) {
          return new XfhActivityUpdateTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_update_tel is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYUPLOADIMAGE: {
        if ("layout/xfh_activity_upload_image_0".equals(tag)) {
          return new XfhActivityUploadImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_upload_image is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHACTIVITYZHUXIAO: {
        if ("layout/xfh_activity_zhuxiao_0".equals(tag)) {
          return new XfhActivityZhuxiaoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_activity_zhuxiao is invalid. Received: " + tag);
      }
      // Last case of the first bucket, number 50; the next number, 51, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_XFHCHANGEACCOUNTDIALOGLAYOUT: {
        if ("layout/xfh_change_account_dialog_layout_0".equals(tag)) {
          return new XfhChangeAccountDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_change_account_dialog_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. While the constants and the bucket
    // formula in getDataBinder stay aligned, no number from 1 to 50 ends up here, and the caller
    // passes the null on to its own caller.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal numbers 51 through 82, with the same
   * exact tag test and the same exception on mismatch. getDataBinder calls it only when (n - 1) /
   * 50 equals 1, so a case for a number below 51 placed here would never run.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: getDataBinder receives the R.layout id for xfh_common_header, looks up 51,
      // computes (51 - 1) / 50 = 1 and arrives at this case, which then requires the tag
      // "layout/xfh_common_header_0".
      case  LAYOUT_XFHCOMMONHEADER: {
        if ("layout/xfh_common_header_0".equals(tag)) {
          return new XfhCommonHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_common_header is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHCUSTOMDIALOGLAYOUT: {
        if ("layout/xfh_custom_dialog_layout_0".equals(tag)) {
          return new XfhCustomDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_custom_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGFILEUPLOAD: {
        if ("layout/xfh_dialog_file_upload_0".equals(tag)) {
          return new XfhDialogFileUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_file_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGRGSERLAYOUT: {
        if ("layout/xfh_dialog_rg_ser_layout_0".equals(tag)) {
          return new XfhDialogRgSerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_rg_ser_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGSERLAYOUT: {
        if ("layout/xfh_dialog_ser_layout_0".equals(tag)) {
          return new XfhDialogSerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_ser_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGSHOPCARLAYOUT: {
        if ("layout/xfh_dialog_shop_car_layout_0".equals(tag)) {
          return new XfhDialogShopCarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_shop_car_layout is invalid. Received: " + tag);
      }
      // A binding object is constructed on each call; nothing in this mapper keeps or reuses an
      // earlier instance for the same view, so caching, if any, is up to the caller.
      case  LAYOUT_XFHDIALOGSW: {
        if ("layout/xfh_dialog_sw_0".equals(tag)) {
          return new XfhDialogSwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_sw is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGUPDATELAYOUT: {
        if ("layout/xfh_dialog_update_layout_0".equals(tag)) {
          return new XfhDialogUpdateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_update_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGUPLOAD: {
        if ("layout/xfh_dialog_upload_0".equals(tag)) {
          return new XfhDialogUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHDIALOGWRITEOFFAPPLY: {
        if ("layout/xfh_dialog_writeoff_apply_0".equals(tag)) {
          return new XfhDialogWriteoffApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_dialog_writeoff_apply is invalid. Received: " + tag);
      }
      // Numbers 61 through 68 cover the xfh_fragment_* layouts; each is above 50, so all of them
      // are served by this second method.
      case  LAYOUT_XFHFRAGMENTCOMMONLIST: {
        if ("layout/xfh_fragment_common_list_0".equals(tag)) {
          return new XfhFragmentCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTHOMESDK: {
        if ("layout/xfh_fragment_home_sdk_0".equals(tag)) {
          return new XfhFragmentHomeSdkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_home_sdk is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTMINENEW: {
        if ("layout/xfh_fragment_mine_new_0".equals(tag)) {
          return new XfhFragmentMineNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_mine_new is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTPREVIEWNOTICEFILE: {
        if ("layout/xfh_fragment_preview_notice_file_0".equals(tag)) {
          return new XfhFragmentPreviewNoticeFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_preview_notice_file is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTPRODLISTRIGHT: {
        if ("layout/xfh_fragment_prod_list_right_0".equals(tag)) {
          return new XfhFragmentProdListRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_prod_list_right is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTRGTHREEPRE: {
        if ("layout/xfh_fragment_rgthree_pre_0".equals(tag)) {
          return new XfhFragmentRgthreePreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_rgthree_pre is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTRIGHT: {
        if ("layout/xfh_fragment_right_0".equals(tag)) {
          return new XfhFragmentRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_right is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHFRAGMENTWRITEOFFRESULT: {
        if ("layout/xfh_fragment_writeoff_result_0".equals(tag)) {
          return new XfhFragmentWriteoffResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_fragment_writeoff_result is invalid. Received: " + tag);
      }
      // Numbers 69 through 80 cover the xfh_item_* layouts, which by their range also fall into
      // this second bucket.
      case  LAYOUT_XFHITEMCERTIFY: {
        if ("layout/xfh_item_certify_0".equals(tag)) {
          return new XfhItemCertifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_certify is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMCOMPANY: {
        if ("layout/xfh_item_company_0".equals(tag)) {
          return new XfhItemCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_company is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMCONTRACTIMAGESIGNE: {
        if ("layout/xfh_item_contract_image_signe_0".equals(tag)) {
          return new XfhItemContractImageSigneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_contract_image_signe is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMERROR: {
        if ("layout/xfh_item_error_0".equals(tag)) {
          return new XfhItemErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_error is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMORDERSUB: {
        if ("layout/xfh_item_order_sub_0".equals(tag)) {
          return new XfhItemOrderSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_order_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMPROD: {
        if ("layout/xfh_item_prod_0".equals(tag)) {
          return new XfhItemProdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_prod is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMPRODIMAGE: {
        if ("layout/xfh_item_prod_image_0".equals(tag)) {
          return new XfhItemProdImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_prod_image is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMSORDER: {
        if ("layout/xfh_item_s_order_0".equals(tag)) {
          return new XfhItemSOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_s_order is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMSHIMINGBG: {
        if ("layout/xfh_item_shiming_bg_0".equals(tag)) {
          return new XfhItemShimingBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_shiming_bg is invalid. Received: " + tag);
      }
      // xfh_item_shiming_bg and xfh_item_shiming_bg_x are separate layouts with separate numbers
      // 77 and 78. The tag comparison is exact, so a view tagged for one is rejected by the
      // other's case instead of matching on a shared prefix.
      case  LAYOUT_XFHITEMSHIMINGBGX: {
        if ("layout/xfh_item_shiming_bg_x_0".equals(tag)) {
          return new XfhItemShimingBgXBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_shiming_bg_x is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMSHOPCAR: {
        if ("layout/xfh_item_shop_car_0".equals(tag)) {
          return new XfhItemShopCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_shop_car is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHITEMSIGNAGREECONTRACTIMAGE: {
        if ("layout/xfh_item_sign_agree_contract_image_0".equals(tag)) {
          return new XfhItemSignAgreeContractImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_item_sign_agree_contract_image is invalid. Received: " + tag);
      }
      case  LAYOUT_XFHLAYOUTSELECTTIME: {
        if ("layout/xfh_layout_select_time_0".equals(tag)) {
          return new XfhLayoutSelectTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_layout_select_time is invalid. Received: " + tag);
      }
      // Number 82, the highest in use. Adding a layout after it means a new constant 83, a put in
      // both lookup tables, and a case in this method, since (83 - 1) / 50 = 1.
      case  LAYOUT_XFHPRODIMAGE: {
        if ("layout/xfh_prod_image_0".equals(tag)) {
          return new XfhProdImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xfh_prod_image is invalid. Received: " + tag);
      }
    }
    // As in the first bucket, null here means the number had no case in this method; it is
    // returned as is by getDataBinder.
    return null;
  }

  /**
   * Entry point for a single root view. The lookup returns 0 for a layout id this mapper does not
   * know, which skips every check and returns null without reading the view, so an untagged or
   * even null view passes through in that case; for a known layout a null view fails at getTag
   * with a NullPointerException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense 1-to-82 numbering; for example the id of
    // xfh_item_error becomes 72.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the bucket method compares the same value that
      // was null-checked here.
      final Object tag = view.getTag();
      // A missing tag is rejected before bucket dispatch, so the switch methods never see null and
      // their own exceptions concern only a tag of the wrong value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket: 72 gives (72 - 1) / 50 = 1 and goes to
      // internalGetViewDataBinding1, while 50 gives 0 and goes to internalGetViewDataBinding0.
      // There is no case for 2 or above, so a number beyond 100 falls through to the null return.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null covers an unknown layout id and any number without a case; problems with the tag of a
    // known layout never reach this line, because they throw instead.
    return null;
  }

  /**
   * Variant for a layout whose root consists of several views. This method returns null on every
   * path: null or empty input returns at once, a known layout id only checks that the first view
   * carries a tag, and no binding is built for any of the 82 layouts registered here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], which would otherwise throw NullPointerException on a null
    // array or ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view path; an unknown id skips the tag check entirely and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining elements are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding path: maps a root-view tag string back to its R.layout resource id, or
   * 0 when the tag is null or unrecognized. Example: "layout/xfh_item_prod_0" returns
   * R.layout.xfh_item_prod, whereas "layout/xfh_item_prod" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for a null tag also means InnerLayoutIdLookup is not touched, so its class is
    // not initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and fills its map; later calls
    // reuse it. The lookup uses exact, case-sensitive string equality.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag gives 0 instead of a
    // NullPointerException; 0 is the same no-match value that INTERNAL_LAYOUT_ID_LOOKUP uses for
    // unknown resource ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is registered, mapping to "_all"; any
   * other id yields null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys initializes InnerBrLookup on first use; the value is returned without a null
    // check, so callers receive null for unregistered ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers of two dependent libraries, one from
   * androidx.databinding.library.baseAdapters and one from com.chad.library, for the data binding
   * runtime to consult alongside this one. A new list holding new mapper instances is built on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two mappers added below, so the list does not grow while
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a nested static class it is initialized only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry, so convertBrIdToString answers "_all" for 0 and null for
      // everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId, loaded on first use. Its keys must
   * stay identical to the tag literals in the two switch methods, or a tag accepted by
   * getDataBinder would map to 0 here, or a tag found here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 82 up to a table of 128 buckets, whose resize threshold of 96
     * at the default load factor of 0.75 exceeds the 82 entries, so filling the map never triggers
     * a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Each key is the exact tag the matching case demands, and each value is the same R.layout
      // id used in INTERNAL_LAYOUT_ID_LOOKUP; for any layout here, passing getLayoutId(tag) to
      // getDataBinder with a view bearing that tag reaches the case that accepts it.
      sKeys.put("layout/xfh__layout_face_0", com.telneria.xfh.R.layout.xfh__layout_face);
      sKeys.put("layout/xfh__layout_video_0", com.telneria.xfh.R.layout.xfh__layout_video);
      sKeys.put("layout/xfh_acitvity_webview_0", com.telneria.xfh.R.layout.xfh_acitvity_webview);
      sKeys.put("layout/xfh_acitvity_writeoff_0", com.telneria.xfh.R.layout.xfh_acitvity_writeoff);
      sKeys.put("layout/xfh_acitvity_writeoff_result_0", com.telneria.xfh.R.layout.xfh_acitvity_writeoff_result);
      sKeys.put("layout/xfh_activity_add_member_0", com.telneria.xfh.R.layout.xfh_activity_add_member);
      sKeys.put("layout/xfh_activity_audio_player_0", com.telneria.xfh.R.layout.xfh_activity_audio_player);
      sKeys.put("layout/xfh_activity_banner_0", com.telneria.xfh.R.layout.xfh_activity_banner);
      sKeys.put("layout/xfh_activity_business_0", com.telneria.xfh.R.layout.xfh_activity_business);
      sKeys.put("layout/xfh_activity_chenglan_0", com.telneria.xfh.R.layout.xfh_activity_chenglan);
      sKeys.put("layout/xfh_activity_common_list_0", com.telneria.xfh.R.layout.xfh_activity_common_list);
      sKeys.put("layout/xfh_activity_company_0", com.telneria.xfh.R.layout.xfh_activity_company);
      sKeys.put("layout/xfh_activity_contract_base_0", com.telneria.xfh.R.layout.xfh_activity_contract_base);
      sKeys.put("layout/xfh_activity_cqapp_guide_0", com.telneria.xfh.R.layout.xfh_activity_cqapp_guide);
      sKeys.put("layout/xfh_activity_face_check_0", com.telneria.xfh.R.layout.xfh_activity_face_check);
      sKeys.put("layout/xfh_activity_file_invoice_0", com.telneria.xfh.R.layout.xfh_activity_file_invoice);
      sKeys.put("layout/xfh_activity_file_scan_result_0", com.telneria.xfh.R.layout.xfh_activity_file_scan_result);
      sKeys.put("layout/xfh_activity_for_face_living_0", com.telneria.xfh.R.layout.xfh_activity_for_face_living);
      sKeys.put("layout/xfh_activity_h5_main_0", com.telneria.xfh.R.layout.xfh_activity_h5_main);
      sKeys.put("layout/xfh_activity_invoice_0", com.telneria.xfh.R.layout.xfh_activity_invoice);
      sKeys.put("layout/xfh_activity_invoice_detail_0", com.telneria.xfh.R.layout.xfh_activity_invoice_detail);
      sKeys.put("layout/xfh_activity_invoice_info_0", com.telneria.xfh.R.layout.xfh_activity_invoice_info);
      sKeys.put("layout/xfh_activity_member_manager_0", com.telneria.xfh.R.layout.xfh_activity_member_manager);
      sKeys.put("layout/xfh_activity_mine_autograph_0", com.telneria.xfh.R.layout.xfh_activity_mine_autograph);
      sKeys.put("layout/xfh_activity_mine_contract_0", com.telneria.xfh.R.layout.xfh_activity_mine_contract);
      sKeys.put("layout/xfh_activity_mine_contract_detail_0", com.telneria.xfh.R.layout.xfh_activity_mine_contract_detail);
      sKeys.put("layout/xfh_activity_my_info_0", com.telneria.xfh.R.layout.xfh_activity_my_info);
      sKeys.put("layout/xfh_activity_order_detail_0", com.telneria.xfh.R.layout.xfh_activity_order_detail);
      sKeys.put("layout/xfh_activity_preview_image_0", com.telneria.xfh.R.layout.xfh_activity_preview_image);
      sKeys.put("layout/xfh_activity_prod_detail_0", com.telneria.xfh.R.layout.xfh_activity_prod_detail);
      sKeys.put("layout/xfh_activity_prod_list_0", com.telneria.xfh.R.layout.xfh_activity_prod_list);
      sKeys.put("layout/xfh_activity_prod_main_0", com.telneria.xfh.R.layout.xfh_activity_prod_main);
      sKeys.put("layout/xfh_activity_project_list_0", com.telneria.xfh.R.layout.xfh_activity_project_list);
      sKeys.put("layout/xfh_activity_record_0", com.telneria.xfh.R.layout.xfh_activity_record);
      sKeys.put("layout/xfh_activity_record_top_0", com.telneria.xfh.R.layout.xfh_activity_record_top);
      sKeys.put("layout/xfh_activity_relation_order_0", com.telneria.xfh.R.layout.xfh_activity_relation_order);
      sKeys.put("layout/xfh_activity_scan_house_file_land_0", com.telneria.xfh.R.layout.xfh_activity_scan_house_file_land);
      sKeys.put("layout/xfh_activity_scan_house_file_port_0", com.telneria.xfh.R.layout.xfh_activity_scan_house_file_port);
      sKeys.put("layout/xfh_activity_scan_invoice2_0", com.telneria.xfh.R.layout.xfh_activity_scan_invoice2);
      sKeys.put("layout/xfh_activity_setting_0", com.telneria.xfh.R.layout.xfh_activity_setting);
      sKeys.put("layout/xfh_activity_shop_car_list_0", com.telneria.xfh.R.layout.xfh_activity_shop_car_list);
      sKeys.put("layout/xfh_activity_sign_0", com.telneria.xfh.R.layout.xfh_activity_sign);
      sKeys.put("layout/xfh_activity_takephoto_change_account_0", com.telneria.xfh.R.layout.xfh_activity_takephoto_change_account);
      sKeys.put("layout/xfh_activity_test_0", com.telneria.xfh.R.layout.xfh_activity_test);
      sKeys.put("layout/xfh_activity_tt_0", com.telneria.xfh.R.layout.xfh_activity_tt);
      sKeys.put("layout/xfh_activity_update_account_0", com.telneria.xfh.R.layout.xfh_activity_update_account);
      sKeys.put("layout/xfh_activity_update_tel_0", com.telneria.xfh.R.layout.xfh_activity_update_tel);
      sKeys.put("layout/xfh_activity_upload_image_0", com.telneria.xfh.R.layout.xfh_activity_upload_image);
      sKeys.put("layout/xfh_activity_zhuxiao_0", com.telneria.xfh.R.layout.xfh_activity_zhuxiao);
      sKeys.put("layout/xfh_change_account_dialog_layout_0", com.telneria.xfh.R.layout.xfh_change_account_dialog_layout);
      sKeys.put("layout/xfh_common_header_0", com.telneria.xfh.R.layout.xfh_common_header);
      sKeys.put("layout/xfh_custom_dialog_layout_0", com.telneria.xfh.R.layout.xfh_custom_dialog_layout);
      sKeys.put("layout/xfh_dialog_file_upload_0", com.telneria.xfh.R.layout.xfh_dialog_file_upload);
      sKeys.put("layout/xfh_dialog_rg_ser_layout_0", com.telneria.xfh.R.layout.xfh_dialog_rg_ser_layout);
      sKeys.put("layout/xfh_dialog_ser_layout_0", com.telneria.xfh.R.layout.xfh_dialog_ser_layout);
      sKeys.put("layout/xfh_dialog_shop_car_layout_0", com.telneria.xfh.R.layout.xfh_dialog_shop_car_layout);
      sKeys.put("layout/xfh_dialog_sw_0", com.telneria.xfh.R.layout.xfh_dialog_sw);
      sKeys.put("layout/xfh_dialog_update_layout_0", com.telneria.xfh.R.layout.xfh_dialog_update_layout);
      sKeys.put("layout/xfh_dialog_upload_0", com.telneria.xfh.R.layout.xfh_dialog_upload);
      sKeys.put("layout/xfh_dialog_writeoff_apply_0", com.telneria.xfh.R.layout.xfh_dialog_writeoff_apply);
      sKeys.put("layout/xfh_fragment_common_list_0", com.telneria.xfh.R.layout.xfh_fragment_common_list);
      sKeys.put("layout/xfh_fragment_home_sdk_0", com.telneria.xfh.R.layout.xfh_fragment_home_sdk);
      sKeys.put("layout/xfh_fragment_mine_new_0", com.telneria.xfh.R.layout.xfh_fragment_mine_new);
      sKeys.put("layout/xfh_fragment_preview_notice_file_0", com.telneria.xfh.R.layout.xfh_fragment_preview_notice_file);
      sKeys.put("layout/xfh_fragment_prod_list_right_0", com.telneria.xfh.R.layout.xfh_fragment_prod_list_right);
      sKeys.put("layout/xfh_fragment_rgthree_pre_0", com.telneria.xfh.R.layout.xfh_fragment_rgthree_pre);
      sKeys.put("layout/xfh_fragment_right_0", com.telneria.xfh.R.layout.xfh_fragment_right);
      sKeys.put("layout/xfh_fragment_writeoff_result_0", com.telneria.xfh.R.layout.xfh_fragment_writeoff_result);
      sKeys.put("layout/xfh_item_certify_0", com.telneria.xfh.R.layout.xfh_item_certify);
      sKeys.put("layout/xfh_item_company_0", com.telneria.xfh.R.layout.xfh_item_company);
      sKeys.put("layout/xfh_item_contract_image_signe_0", com.telneria.xfh.R.layout.xfh_item_contract_image_signe);
      sKeys.put("layout/xfh_item_error_0", com.telneria.xfh.R.layout.xfh_item_error);
      sKeys.put("layout/xfh_item_order_sub_0", com.telneria.xfh.R.layout.xfh_item_order_sub);
      sKeys.put("layout/xfh_item_prod_0", com.telneria.xfh.R.layout.xfh_item_prod);
      sKeys.put("layout/xfh_item_prod_image_0", com.telneria.xfh.R.layout.xfh_item_prod_image);
      sKeys.put("layout/xfh_item_s_order_0", com.telneria.xfh.R.layout.xfh_item_s_order);
      sKeys.put("layout/xfh_item_shiming_bg_0", com.telneria.xfh.R.layout.xfh_item_shiming_bg);
      sKeys.put("layout/xfh_item_shiming_bg_x_0", com.telneria.xfh.R.layout.xfh_item_shiming_bg_x);
      sKeys.put("layout/xfh_item_shop_car_0", com.telneria.xfh.R.layout.xfh_item_shop_car);
      sKeys.put("layout/xfh_item_sign_agree_contract_image_0", com.telneria.xfh.R.layout.xfh_item_sign_agree_contract_image);
      sKeys.put("layout/xfh_layout_select_time_0", com.telneria.xfh.R.layout.xfh_layout_select_time);
      // Last of the 82 entries, pointing to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP pairs
      // with internal number 82.
      sKeys.put("layout/xfh_prod_image_0", com.telneria.xfh.R.layout.xfh_prod_image);
    }
  }
}
