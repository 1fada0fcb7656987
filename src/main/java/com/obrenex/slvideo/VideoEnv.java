/*
 * Holds static settings for the video module and chooses its server. baseUrl starts from a system
 * property with any trailing slashes stripped, and init(env) may overwrite it with one of five
 * fixed hosts. preload builds its request URL from whatever baseUrl holds at the moment it is
 * called, then fetches the first page of released videos and hands their URLs to the preload
 * manager inside a UI-thread callback.
 */
package com.obrenex.slvideo;

import com.alibaba.fastjson.JSON;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slvideo.exoplayer.PreloadVideoManager;
import com.obrenex.slvideo.model.Video;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoEnv {

  // 默认使用发布环境
  public static int type;

  // 发布环境
  public static final int RELEASE = 0;

  // 测试环境
  public static final int TEST = 1;

  // 开发环境
  public static final int DEVELOP = 2;

  public static final int BETA = 3;

  public static final int DEMO = 4;

  // 线上地址和测试地址; the setting "galaxy.backend" (the backend stand-in sets it) points it at that server
  public static String baseUrl = System.getProperty("galaxy.backend", "https://release.video.example").replaceAll("/+$", "");

  /**
   * An env outside 0 to 4 leaves baseUrl unchanged, so the value from the property stays; init has
   * to run before preload because preload reads baseUrl when it is called.
   */
  public static void init(int env) {
    if (env == RELEASE) {
      baseUrl = "https://release.video.example";
    } else if (env == TEST) {
      baseUrl = "https://test.video.example";
    } else if (env == DEVELOP) {
      baseUrl = "https://dev.video.example";
    } else if (env == BETA) {
      baseUrl = "https://beta.video.example";
    } else if (env == DEMO) {
      baseUrl = "https://demo.video.example";
    }
  }

  // 默认缓存上限
  public static long maxStoreUsage = 200 * 1024 * 1024;

    public static boolean hasShowNetUsageTip = false;

  // 默认封面
  public static int defaultHolderIcon = 0;

  /**
   * count becomes the page size for page 1, so count 5 asks for at most five records.
   */
  public static void preload(int count, String businessLineId) {

    String url = baseUrl + "/bnd-video/v1/queryReleaseSuccessList";
    // useBaseUrl(false) is set because url is already absolute, built from baseUrl.
    HttpManager.getInstance().postJson(url).useBaseUrl(false)
        .addParam("current", 1)
        .addParam("size", count)
        .addParam("businessLineId", businessLineId)
        .execute(new ResponseCallbackOnUiThread<JSONObject>(null) {

          @Override
          public void onSuccess(Object tag, HttpResponse<JSONObject> response) {

            JSONObject data = response.body.optJSONObject("data");

            // If data or records is missing, the method returns quietly and nothing is preloaded.
            if (data == null) {
              return;
            }

            JSONArray arr = data.optJSONArray("records");
            if (arr == null) {
              return;
            }

            // The org.json array is turned back into text so that fastjson can map it onto Video
            // objects.
            List<Video> list = JSON.parseArray(arr.toString(), Video.class);
            Map<String, Double> map = Video.getUrls(list);
            PreloadVideoManager.getInstance().preload(0, map, true, 0L);
          }

          @Override
          public void onFailure(HttpResponse<JSONObject> response) {

          }
        });
  }
}
