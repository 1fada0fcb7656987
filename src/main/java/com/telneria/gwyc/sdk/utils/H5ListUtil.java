/*
 * Builds paths to H5 bundles kept under a "www/" directory of the download path, and reads a
 * bundle's config.json into one string. Reading runs getJsonPath, then getConfigJsonPath, then
 * readH5DataFile, then readFile. Path segments go through FileCopeUtil.obtainSeparator before they
 * are joined. The class also merges two JSON arrays of objects and builds a demo entry that points
 * into the app assets.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.config.Const;
import com.telneria.gwyc.sdk.db.h5.DynamicsAppSample;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5ListUtil {

    public static final String LOCAL_WWW = "www/";
    private static final String INDEX_HTML = "index.html";

	/**
	 * The result joins the download path, the separator-processed "www/", the bundle name and the
	 * separator-processed "index.html".
	 */
	public static String getH5Path(String bundleLocal) {
        return Const.getDownloadPath() + FileCopeUtil.obtainSeparator(H5ListUtil.getLocalWww())
                + bundleLocal + getIndexHtml(true);
	}

	public static String getIndexHtml(boolean hasSlash) {
		// hasSlash decides whether "index.html" goes through obtainSeparator, for appending it
		// after a directory.
		return hasSlash ? FileCopeUtil.obtainSeparator(INDEX_HTML) : INDEX_HTML;
	}

	public static String getJsonPath(String bundleLocalName) {
		// An empty name yields "". readH5DataFile then builds File(""), which does not exist, so
		// it returns null.
		if(TextUtils.isEmpty(bundleLocalName)) {
			return "";
		}
		return getConfigJsonPath(bundleLocalName);
	}

	public static String getConfigJsonPath(String fileName) {
		return getConfigJsonPath(Const.getDownloadPath(), fileName);
	}

	public static String getConfigJsonPath(String prefixPath, String fileName) {
		// Without a prefix, the path is relative and starts with a literal "www/". With a prefix,
		// "www/" also goes through obtainSeparator.
		return TextUtils.isEmpty(prefixPath) ? "www/" + fileName
				+ FileCopeUtil.obtainSeparator("config.json")
				: prefixPath + FileCopeUtil.obtainSeparator("www/")
						+ fileName + FileCopeUtil.obtainSeparator("config.json");
	}

	public static String getLocalWww() {
        return LOCAL_WWW;
	}

    public static String readH5DataFile(String bundleLocalName) throws IOException {
        String jsonPath = H5ListUtil.getJsonPath(bundleLocalName);
        File file_json = new File(jsonPath);
        InputStream in_json = null;
        // A missing file gives null, while an existing empty file gives "" from readFile, so
        // callers can tell the two apart.
        if(!file_json.exists()) {
            return null;
        } else {
            // The stream is closed by readFile, not here.
            in_json = new FileInputStream(file_json);
        }
        String jsonString = H5ListUtil.readFile(in_json);
        return jsonString;
    }

	public static String readFile(InputStream in) throws IOException {
		if (in != null) {
			String content = null;
			InputStreamReader isr = null;
			BufferedReader reader = null;
			try {
				isr = new InputStreamReader(in);
				reader = new BufferedReader(isr);

				StringBuffer sb = new StringBuffer();
				String line;
				// readLine strips line terminators, so the lines are joined with no newline
				// between them. This is harmless for JSON, but it merges line breaks inside the
				// text.
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				content = sb.toString();
			} catch (final FileNotFoundException e) {
				e.printStackTrace();
				// Read errors are logged and rethrown; the finally block still runs, so the
				// streams are closed either way.
				throw e;
			} catch (final IOException e) {
				// 文件读取异常
				e.printStackTrace();
				throw e;
			} finally {
				try {
					// Errors raised while closing are only printed and never reach the caller.
					if (in != null) {
						in.close();
					}
					if (isr != null) {
						isr.close();
					}
					if (reader != null) {
						reader.close();
					}
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
			return content;
		}
		// A null stream gives null rather than "".
		return null;
	}

	/**
	 * Rebuilds the JSON text "[a...,b...]" and parses it again, so [{"a":1}] and [{"b":2}] give
	 * [{"a":1},{"b":2}]. An element that is not a JSONObject, or a null array, ends in the catch
	 * and the method returns null.
	 */
	public static JSONArray joinJSONArray(JSONArray datas, JSONArray mList) {
		// JSONObject 拼接成JSONArray
		StringBuffer sb = new StringBuffer();
		JSONArray permDataArr = new JSONArray();
		try {
			int dataCnt = datas.length();
			for (int i = 0; i < dataCnt; i++) {
				JSONObject obj = (JSONObject) datas.get(i);
				if (i == dataCnt - 1) {
					sb.append(obj.toString());
				} else {
					sb.append(obj.toString()).append(",");
				}
			}
			int listCnt = mList.length();
			// The joining comma is added only when both arrays are non-empty; two empty arrays
			// give "[]".
			if (dataCnt > 0 && listCnt > 0) {
				sb.append(",");
			}
			for (int i = 0; i < listCnt; i++) {
				JSONObject obj = (JSONObject) mList.get(i);
				if (i == listCnt - 1) {
					sb.append(obj.toString());
				} else {
					sb.append(obj.toString()).append(",");
				}
			}
			sb.insert(0, "[").append("]");
			permDataArr = new JSONArray(sb.toString());
		} catch (Exception e) {
			return null;
		}
		return permDataArr;
	}

    /**
     * This is an instance method, unlike the rest of the class. Only name and url are set, and all
     * other fields are null.
     */
    public DynamicsAppSample getDemoBean() {
        String localPathName = "com.telneria.h5.demo";
        String configUrl = null;
        String name = StringUtils.intToString(R.string.gwycsdk_h5_demo);
        // getLocalWww already supplies "www/", so the asset path has "www/" twice before the
        // package-style folder name.
        String url = "file:///android_asset/" + H5ListUtil.getLocalWww() + "www/" + localPathName + H5ListUtil.getIndexHtml(true);
        String iconUrl = null;
        String configCode = null;
        String bundleLocalName = null;
        String comId = null;
        DynamicsAppSample demoBean = new DynamicsAppSample(name, iconUrl,
                url, configCode, bundleLocalName, configUrl, comId);
        return demoBean;
    }
}
