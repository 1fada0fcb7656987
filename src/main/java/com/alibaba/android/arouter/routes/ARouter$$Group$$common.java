/*
 * Registers nine routes of the "common" group into the given map: seven activities, one fragment
 * and one provider. The RouteType passed first marks what kind of class each entry names. Only
 * H5ChannelActivity declares parameters; the rest pass null. All nine share the group "common",
 * priority -1 and Integer.MIN_VALUE as the final argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telneria.common.CommonService;
import com.telneria.common.h5.H5ChannelActivity;
import com.telneria.common.h5.H5WebKtActivity;
import com.telneria.common.h5.H5WebKtFragment;
import com.telneria.common.share.ShareDetailActivity;
import com.telneria.common.share.ShareHistoryActivity;
import com.telneria.common.share.ShareVisitorActivity;
import com.telneria.common.utils.floatwin.FloatWebViewActivity;
import com.telneria.common.videoplayer.activity.PreviewVideoActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/FloatWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, FloatWebViewActivity.class, "/common/floatwebviewactivity", "common", null, -1, Integer.MIN_VALUE));
    // Parameters: "ticket_type" with type code 3 and "model" with type code 8. The anonymous
    // HashMap is created anew on each loadInto call.
    atlas.put("/common/H5ChannelActivity", RouteMeta.build(RouteType.ACTIVITY, H5ChannelActivity.class, "/common/h5channelactivity", "common", new java.util.HashMap<String, Integer>() {{put("ticket_type", 3); put("model", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/H5WebKtActivity", RouteMeta.build(RouteType.ACTIVITY, H5WebKtActivity.class, "/common/h5webktactivity", "common", null, -1, Integer.MIN_VALUE));
    // Typed FRAGMENT rather than ACTIVITY, so this path names a fragment class and not a screen to
    // start.
    atlas.put("/common/H5WebKtFragment", RouteMeta.build(RouteType.FRAGMENT, H5WebKtFragment.class, "/common/h5webktfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/PreviewVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewVideoActivity.class, "/common/previewvideoactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/ShareDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShareDetailActivity.class, "/common/sharedetailactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/ShareHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, ShareHistoryActivity.class, "/common/sharehistoryactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/ShareVisitorActivity", RouteMeta.build(RouteType.ACTIVITY, ShareVisitorActivity.class, "/common/sharevisitoractivity", "common", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER entry. Its key is already lowercase, so the key and the stored path are
    // the same string. It registers CommonService as a service reachable by path, not as a screen.
    atlas.put("/common/service", RouteMeta.build(RouteType.PROVIDER, CommonService.class, "/common/service", "common", null, -1, Integer.MIN_VALUE));
  }
}
