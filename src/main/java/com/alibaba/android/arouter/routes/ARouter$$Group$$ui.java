/*
 * Fills the router's table for group ui with the recruiting screens and one JSON provider, each
 * keyed by the path that callers navigate with. The router calls loadInto the first time a path in
 * group ui is used, after the core root index has mapped ui to this class. Each entry holds the
 * path, the target class, the same path in lower case, the group name, the extras the target
 * reads, and the fixed values -1 and -2147483648 (Integer.MIN_VALUE), which the other indexes pass
 * too.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.core.base.around.JsonServiceImpl;
import com.telneria.core.ui.enterprise.activity.RecruitHomeMainActivity;
import com.telneria.core.ui.enterprise.mine.activity.SwitchRecruitActivity;
import com.telneria.core.ui.enterprise.mine.activity.UserInfoActivity;
import com.telneria.core.ui.enterprise.personnel.activity.ResumeDetailsActivity;
import com.telneria.core.ui.enterprise.mine.activity.SMSPreviewActivity;
import com.telneria.core.ui.enterprise.mine.activity.SelectPeopleActivity;
import com.telneria.core.ui.enterprise.mine.activity.SmsDetailActivity;
import com.telneria.core.ui.enterprise.mine.activity.SmsInviteHistoryActivity;
import com.telneria.core.ui.enterprise.mine.activity.FilterPeopleActivity;
import com.telneria.core.ui.enterprise.mine.activity.IndustryActivity;
import com.telneria.core.ui.enterprise.mine.activity.InteractionActivity;
import com.telneria.core.ui.job.activity.me.ResumeActivity;
import com.telneria.core.ui.job.activity.job.JobDetailActivity;
import com.telneria.core.ui.job.activity.job.JobMainActivity;
import com.telneria.core.ui.job.activity.job.JobMapActivity;
import com.telneria.core.ui.job.activity.me.SwitchIdentityActivity;
import com.telneria.core.ui.job.activity.me.OpenPositionsActivity;
import com.telneria.core.ui.job.activity.me.InteractiveActivity;
import com.telneria.core.ui.job.activity.me.RecommendPrizeActivity;
import com.telneria.core.ui.job.activity.job.CityActivity;
import com.telneria.core.ui.enterprise.personnel.activity.BatchPersonnelActivity;
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionChoosePositionActivity;
import com.telneria.core.ui.enterprise.mine.activity.RecruitActivity;
import com.telneria.core.ui.enterprise.mine.activity.RecruitSearchActivity;
import com.telneria.core.ui.enterprise.position.activity.ReleasePositionActivity;
import com.telneria.core.ui.enterprise.position.activity.UpdatePositionActivity;
import com.telneria.core.ui.enterprise.position.activity.PositionDetailsActivity;
import com.telneria.core.ui.enterprise.position.activity.PositionDetailsActivity2;
import com.telneria.core.ui.enterprise.position.activity.SelectAddressActivity;
import com.telneria.core.ui.enterprise.position.activity.SelectCityActivity;
import com.telneria.core.ui.enterprise.mine.activity.PositionActivity;
import com.telneria.core.ui.enterprise.mine.activity.SelectPositionActivity;
import com.telneria.core.ui.job.activity.job.AllPositionActivity;
import com.telneria.core.ui.enterprise.mine.activity.RecommendedPrizeActivity;
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionCompleteActivity;
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionDetailsActivity;
import com.telneria.core.ui.enterprise.recommend.activity.ExtensionSettingActivity;
import com.telneria.core.ui.enterprise.recommend.activity.MyRecommendHistory;
import com.telneria.core.ui.enterprise.position.share.ShareMainActivity;
import com.telneria.core.ui.job.activity.WelActivity;

import java.util.Map;

/** Route group "ui" of module "core" (recruiting): the recruiting screens by the paths the code navigates to. */
public class ARouter$$Group$$ui implements IRouteGroup {
  /**
   * Every key starts with /ui/ so that it falls in this group, and a key with another first
   * segment would never be looked up here. Keys keep their case, while the third argument repeats
   * the path in lower case, for example /ui/activity/WelActivity and /ui/activity/welactivity.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths need not follow the target's package: this job path opens a class from the job me
    // package, and the next route's personnel path opens a class from the mine package.
    atlas.put("/ui/activity/job/SwitchIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchIdentityActivity.class, "/ui/activity/job/switchidentityactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/SwitchRecruitActivity", RouteMeta.build(RouteType.ACTIVITY, SwitchRecruitActivity.class, "/ui/enterprise/personnel/activity/switchrecruitactivity", "ui", null, -1, -2147483648));
    // The same class, path and group are listed in the core provider index under the
    // SerializationService name, so the JSON provider can be reached either by this path or by
    // that interface name.
    atlas.put("/ui/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/ui/service/json", "ui", null, -1, -2147483648));
    // The map names the extras that the target's injected fields read, with a type code for each
    // name. page_position carries the same code 3 on the interaction, recruit and interactive
    // routes.
    atlas.put("/ui/activity/enterPriseMainActivity", RouteMeta.build(RouteType.ACTIVITY, RecruitHomeMainActivity.class, "/ui/activity/enterprisemainactivity", "ui", new java.util.HashMap<String, Integer>() {{put("page_position", 3); }}, -1, -2147483648));
    atlas.put("/ui/activity/me/ResumeActivity", RouteMeta.build(RouteType.ACTIVITY, ResumeActivity.class, "/ui/activity/me/resumeactivity", "ui", null, -1, -2147483648));
    // IndustryActivity sits in the enterprise mine package but is reached through a job path.
    atlas.put("/ui/activity/job/IndustryActivity", RouteMeta.build(RouteType.ACTIVITY, IndustryActivity.class, "/ui/activity/job/industryactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/InteractionActivity", RouteMeta.build(RouteType.ACTIVITY, InteractionActivity.class, "/ui/enterprise/personnel/activity/interactionactivity", "ui", new java.util.HashMap<String, Integer>() {{put("page_position", 3); }}, -1, -2147483648));
    // position_id has code 4 here, while the select-people route gives the same name code 8, so
    // each target must read the extra in the form that its own route declares.
    atlas.put("/ui/enterprise/mine/activity/FilterPeopleActivity", RouteMeta.build(RouteType.ACTIVITY, FilterPeopleActivity.class, "/ui/enterprise/mine/activity/filterpeopleactivity", "ui", new java.util.HashMap<String, Integer>() {{put("position_id", 4); put("position_data", 9); }}, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/SelectPeopleActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPeopleActivity.class, "/ui/enterprise/personnel/activity/selectpeopleactivity", "ui", new java.util.HashMap<String, Integer>() {{put("position_id", 8); put("position_data", 9); }}, -1, -2147483648));
    // The preview screen receives the list of people and the position together, and both extras
    // use code 9.
    atlas.put("/ui/enterprise/personnel/activity/SMSPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, SMSPreviewActivity.class, "/ui/enterprise/personnel/activity/smspreviewactivity", "ui", new java.util.HashMap<String, Integer>() {{put("people_list", 9); put("position_data", 9); }}, -1, -2147483648));
    // The path says SMSHistoryActivity but the class is SmsInviteHistoryActivity. Callers depend
    // only on the path, so the class can be renamed without touching them, but the key cannot.
    atlas.put("/ui/enterprise/personnel/activity/SMSHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, SmsInviteHistoryActivity.class, "/ui/enterprise/personnel/activity/smshistoryactivity", "ui", null, -1, -2147483648));
    // In the same way, the SendSmsDetailActivity path is served by SmsDetailActivity.
    atlas.put("/ui/enterprise/personnel/activity/SendSmsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SmsDetailActivity.class, "/ui/enterprise/personnel/activity/sendsmsdetailactivity", "ui", new java.util.HashMap<String, Integer>() {{put("sms_data", 9); }}, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/ui/enterprise/personnel/activity/userinfoactivity", "ui", null, -1, -2147483648));
    // Both extras, id and position_id, use code 4 on this route.
    atlas.put("/ui/activity/ResumeDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ResumeDetailsActivity.class, "/ui/activity/resumedetailsactivity", "ui", new java.util.HashMap<String, Integer>() {{put("id", 4); put("position_id", 4); }}, -1, -2147483648));
    atlas.put("/ui/activity/jobMainActivity", RouteMeta.build(RouteType.ACTIVITY, JobMainActivity.class, "/ui/activity/jobmainactivity", "ui", new java.util.HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/ui/activity/JobDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JobDetailActivity.class, "/ui/activity/jobdetailactivity", "ui", new java.util.HashMap<String, Integer>() {{put("id", 4); put("type", 3); }}, -1, -2147483648));
    // latitude and longitude share one code and address has another, so the map screen receives
    // the coordinates and the address text as separate extras.
    atlas.put("/ui/activity/JobMapActivity", RouteMeta.build(RouteType.ACTIVITY, JobMapActivity.class, "/ui/activity/jobmapactivity", "ui", new java.util.HashMap<String, Integer>() {{put("latitude", 7); put("longitude", 7); put("address", 8); }}, -1, -2147483648));
    atlas.put("/ui/activity/me/OpenPositionsActivity", RouteMeta.build(RouteType.ACTIVITY, OpenPositionsActivity.class, "/ui/activity/me/openpositionsactivity", "ui", null, -1, -2147483648));
    // This me path opens CityActivity from the job package.
    atlas.put("/ui/activity/me/CityActivity", RouteMeta.build(RouteType.ACTIVITY, CityActivity.class, "/ui/activity/me/cityactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/job/activity/job/AllPositionActivity", RouteMeta.build(RouteType.ACTIVITY, AllPositionActivity.class, "/ui/job/activity/job/allpositionactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/activity/me/InteractiveActivity", RouteMeta.build(RouteType.ACTIVITY, InteractiveActivity.class, "/ui/activity/me/interactiveactivity", "ui", new java.util.HashMap<String, Integer>() {{put("page_position", 3); }}, -1, -2147483648));
    atlas.put("/ui/activity/me/RecommendPrizeActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendPrizeActivity.class, "/ui/activity/me/recommendprizeactivity", "ui", null, -1, -2147483648));
    // filter has code 10, as do model, object and position_model on other routes in this group.
    atlas.put("/ui/activity/BatchPersonnelActivity", RouteMeta.build(RouteType.ACTIVITY, BatchPersonnelActivity.class, "/ui/activity/batchpersonnelactivity", "ui", new java.util.HashMap<String, Integer>() {{put("filter", 10); }}, -1, -2147483648));
    atlas.put("/ui/activity/ExtensionChoosePositionActivity", RouteMeta.build(RouteType.ACTIVITY, ExtensionChoosePositionActivity.class, "/ui/activity/extensionchoosepositionactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/RecruitActivity", RouteMeta.build(RouteType.ACTIVITY, RecruitActivity.class, "/ui/enterprise/personnel/activity/recruitactivity", "ui", new java.util.HashMap<String, Integer>() {{put("page_position", 3); }}, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/RecruitSearchActivity", RouteMeta.build(RouteType.ACTIVITY, RecruitSearchActivity.class, "/ui/enterprise/personnel/activity/recruitsearchactivity", "ui", new java.util.HashMap<String, Integer>() {{put("model", 10); put("category", 3); }}, -1, -2147483648));
    // ChoosePositionActivity exists only as a path; the route opens ReleasePositionActivity.
    atlas.put("/ui/activity/ChoosePositionActivity", RouteMeta.build(RouteType.ACTIVITY, ReleasePositionActivity.class, "/ui/activity/choosepositionactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/activity/UpdatePositionActivity", RouteMeta.build(RouteType.ACTIVITY, UpdatePositionActivity.class, "/ui/activity/updatepositionactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/activity/PositionDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PositionDetailsActivity.class, "/ui/activity/positiondetailsactivity", "ui", null, -1, -2147483648));
    // The second details screen has its own path and its own class, separate from the first.
    atlas.put("/ui/activity/PositionDetailsActivity2", RouteMeta.build(RouteType.ACTIVITY, PositionDetailsActivity2.class, "/ui/activity/positiondetailsactivity2", "ui", null, -1, -2147483648));
    atlas.put("/ui/activity/SelectAddressActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAddressActivity.class, "/ui/activity/selectaddressactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/activity/SelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/ui/activity/selectcityactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/enterprise/mine/activity/PositionActivity", RouteMeta.build(RouteType.ACTIVITY, PositionActivity.class, "/ui/enterprise/mine/activity/positionactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/enterprise/personnel/activity/SelectPositionActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPositionActivity.class, "/ui/enterprise/personnel/activity/selectpositionactivity", "ui", null, -1, -2147483648));
    // RecommendRewardActivity resolves to RecommendedPrizeActivity, which is a different class
    // from the RecommendPrizeActivity on the me path.
    atlas.put("/ui/activity/RecommendRewardActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendedPrizeActivity.class, "/ui/activity/recommendrewardactivity", "ui", null, -1, -2147483648));
    atlas.put("/ui/activity/ExtensionDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ExtensionDetailsActivity.class, "/ui/activity/extensiondetailsactivity", "ui", new java.util.HashMap<String, Integer>() {{put("id", 4); }}, -1, -2147483648));
    // The completion and settings routes declare the same three extras with the same codes.
    // Double-brace initialisation makes each such map an anonymous HashMap subclass, built when
    // loadInto runs.
    atlas.put("/ui/activity/ExtensionCompleteActivity", RouteMeta.build(RouteType.ACTIVITY, ExtensionCompleteActivity.class, "/ui/activity/extensioncompleteactivity", "ui", new java.util.HashMap<String, Integer>() {{put("object", 10); put("position_model", 10); put("flag", 3); }}, -1, -2147483648));
    atlas.put("/ui/activity/ExtensionSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ExtensionSettingActivity.class, "/ui/activity/extensionsettingactivity", "ui", new java.util.HashMap<String, Integer>() {{put("object", 10); put("position_model", 10); put("flag", 3); }}, -1, -2147483648));
    atlas.put("/ui/activity/MyRecommendHistory", RouteMeta.build(RouteType.ACTIVITY, MyRecommendHistory.class, "/ui/activity/myrecommendhistory", "ui", null, -1, -2147483648));
    // position_model has code 9 here but code 10 on the extension routes, so the share screen
    // reads it in a different form.
    atlas.put("/ui/activity/ShareMainActivity", RouteMeta.build(RouteType.ACTIVITY, ShareMainActivity.class, "/ui/activity/sharemainactivity", "ui", new java.util.HashMap<String, Integer>() {{put("id", 4); put("position_model", 9); }}, -1, -2147483648));
    // WelActivity takes two extras, from and jobMeInto, which share code 3.
    atlas.put("/ui/activity/WelActivity", RouteMeta.build(RouteType.ACTIVITY, WelActivity.class, "/ui/activity/welactivity", "ui", new java.util.HashMap<String, Integer>() {{put("from", 3); put("jobMeInto", 3); }}, -1, -2147483648));
  }
}
