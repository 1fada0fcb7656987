/*
 * Turns a weather XML response held in a byte array into a WeatherData in a single pull-parser
 * pass. Start tags either create a builder object (yesterday, day_1, night_1, weather, day, night,
 * zhishu, or the forecast and zhishus lists), kept in a local variable, or copy text into
 * whichever builder is open. End tags attach a finished builder to its parent and reset its
 * variable to null, so the next sibling starts fresh. The result is returned when resp closes;
 * otherwise null is returned.
 */
package com.telneria.gwyc.sdk.utils;

import com.telneria.gwyc.sdk.entity.bean.WeatherData;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class XMLParseUtils {

	private static final String TAG="XMLParseUtils";

	/**
	 * A null array makes the ByteArrayInputStream constructor throw; the catch below then returns
	 * null.
	 */
	public static  WeatherData parseWeather(byte[] content){

		WeatherData weatherData = null;
		WeatherData.YesterdayInfo yesterdayInfo = null;
		WeatherData.YesterdayInfo.DayInfo yesterdayDay = null;
		WeatherData.YesterdayInfo.DayInfo yesterdayNight = null;
		List<WeatherData.WeatherInfo> infos = null;
		WeatherData.WeatherInfo weatherInfo =null;
		WeatherData.Day day = null;
		WeatherData.Day night = null;
		List<WeatherData.Zhishu> zhishus = null;
		WeatherData.Zhishu zhishu = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			ByteArrayInputStream bais=new ByteArrayInputStream(content);
			parser.setInput(bais, "UTF_8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG:
						// Text fields are read with nextText, which also consumes the matching end
						// tag. Fields met before resp has opened are dropped, because weatherData
						// is still null.
						if ("resp".equals(parser.getName())) {
							weatherData =new WeatherData();
						} else if ("city".equals(parser.getName())) {
							if (null != weatherData) {
								weatherData.city =parser.nextText();
							}
						} else if ("updatetime".equals(parser.getName())) {
							if (null != weatherData) {
								weatherData.updatetime =parser.nextText();
							}
						} else if ("wendu".equals(parser.getName())) {
							if (null != weatherData) {
								weatherData.wendu =parser.nextText();
							}
						} else if ("shidu".equals(parser.getName())) {
							if (null != weatherData) {
								weatherData.shidu =parser.nextText();
							}
						} else if ("sunrise_1".equals(parser.getName())) {
							if (null != weatherData) {
								weatherData.sunrise_1 =parser.nextText();
							}
						} else if ("sunset_1".equals(parser.getName())) {
							if (null != weatherData) {
								weatherData.sunset_1 =parser.nextText();
							}
						} else if ("yesterday".equals(parser.getName())) {
							yesterdayInfo =new WeatherData.YesterdayInfo();
						} else if ("date_1".equals(parser.getName())) {
							if (null != yesterdayInfo) {
								yesterdayInfo.date_1 =parser.nextText();
							}
						} else if ("high_1".equals(parser.getName())) {
							if (null != yesterdayInfo) {
								yesterdayInfo.high_1 =parser.nextText();
							}
						} else if ("low_1".equals(parser.getName())) {
							if (null != yesterdayInfo) {
								yesterdayInfo.low_1 =parser.nextText();
							}
						} else if ("day_1".equals(parser.getName())) {
							yesterdayDay = new WeatherData.YesterdayInfo.DayInfo();
						} else if ("type_1".equals(parser.getName())) {
							// The day builder takes precedence. At the end of day_1 the
							// yesterdayDay variable is reset to null, so a type_1 inside the
							// following night_1 lands in yesterdayNight instead. The same applies
							// to fx_1 and fl_1.
							if (null != yesterdayDay) {
								yesterdayDay.type_1 =parser.nextText();
							}else if(null!=yesterdayNight){
								yesterdayNight.type_1 =parser.nextText();
							}
						} else if ("fx_1".equals(parser.getName())) {
							if (null != yesterdayDay) {
								yesterdayDay.fx_1 =parser.nextText();
							}else if(null!=yesterdayNight){
								yesterdayNight.fx_1 =parser.nextText();
							}
						} else if ("fl_1".equals(parser.getName())) {
							if (null != yesterdayDay) {
								yesterdayDay.fl_1 =parser.nextText();
							}else if(null!=yesterdayNight){
								yesterdayNight.fl_1 =parser.nextText();
							}
						} else if ("night_1".equals(parser.getName())) {
							yesterdayNight= new WeatherData.YesterdayInfo.DayInfo();
						} else if ("forecast".equals(parser.getName())) {
							infos=new ArrayList<>();
						} else if ("weather".equals(parser.getName())) {
							weatherInfo = new WeatherData.WeatherInfo();
						} else if ("date".equals(parser.getName())) {
							if (null != weatherInfo) {
								weatherInfo.date =parser.nextText();
							}
						} else if ("high".equals(parser.getName())) {
							if (null != weatherInfo) {
								weatherInfo.high =parser.nextText();
							}
						} else if ("low".equals(parser.getName())) {
							if (null != weatherInfo) {
								weatherInfo.low =parser.nextText();
							}
						} else if ("day".equals(parser.getName())) {
							day= new WeatherData.Day();
						} else if ("night".equals(parser.getName())) {
							night= new WeatherData.Day();
						} else if ("type".equals(parser.getName())) {
							// Works like the yesterday fields: inside day the text goes to day.
							// After the end of day clears it, a type inside night goes to night.
							if (null != day) {
								day.type =parser.nextText();
							}else if(null!=night){
								night.type =parser.nextText();
							}
						} else if ("fengxiang".equals(parser.getName())) {
							// With neither day nor night open, fengxiang falls through to the
							// top-level field on weatherData; fengli below does the same.
							if (null != day) {
								day.fengxiang =parser.nextText();
							}else if(null!=night){
								night.fengxiang =parser.nextText();
							}else if(null!=weatherData){
								weatherData.fengxiang =parser.nextText();
							}
						} else if ("fengli".equals(parser.getName())) {
							if (null != day) {
								day.fengli =parser.nextText();
							}else if(null!=night){
								night.fengli =parser.nextText();
							}else if(null!=weatherData){
								weatherData.fengli =parser.nextText();
							}
						} else if ("zhishus".equals(parser.getName())) {
							zhishus = new ArrayList<>();
						} else if ("zhishu".equals(parser.getName())) {
							zhishu =new WeatherData.Zhishu();
						} else if ("name".equals(parser.getName())) {
							// name, value and detail are kept only while a zhishu element is open;
							// text outside one is skipped.
							if (null != zhishu) {
								zhishu.name =parser.nextText();
							}
						} else if ("value".equals(parser.getName())) {
							if (null != zhishu) {
								zhishu.value =parser.nextText();
							}
						} else if ("detail".equals(parser.getName())) {
							if (null != zhishu) {
								zhishu.detail =parser.nextText();
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if("day_1".equals(parser.getName())){
							// A child is attached only when its parent builder exists; only then
							// is the child variable cleared.
							if(null!=yesterdayInfo){
								if(null!=yesterdayDay) {
									yesterdayInfo.day_1 = yesterdayDay;
									yesterdayDay=null;
								}
							}
						}else if("night_1".equals(parser.getName())){
							if(null!=yesterdayInfo){
								if(null!=yesterdayNight) {
									yesterdayInfo.night_1 = yesterdayNight;
									yesterdayNight=null;
								}
							}
						}else if("yesterday".equals(parser.getName())){
							if(null!=weatherData){
								if(null!=yesterdayInfo) {
									weatherData.yesterday = yesterdayInfo;
									yesterdayInfo=null;
								}
							}
						}else if("weather".equals(parser.getName())){
							// Each finished weather entry is appended in document order, so
							// forecast keeps the order of the XML.
							if(null!=infos){
								if(null!=weatherInfo) {
									infos.add(weatherInfo);
									weatherInfo=null;
								}
							}
						}else if("day".equals(parser.getName())){
							if(null!=weatherInfo){
								if(null!=day) {
									weatherInfo.day = day;
									day=null;
								}
							}
						}else if("night".equals(parser.getName())){
							if(null!=weatherInfo){
								if(null!=night) {
									weatherInfo.night = night;
									night=null;
								}
							}
						}else if("forecast".equals(parser.getName())){
							weatherData.forecast = infos;
							infos=null;
						}else if("zhishu".equals(parser.getName())){
							if(null!=zhishus){
								if(null!=zhishu) {
									zhishus.add(zhishu);
									zhishu=null;
								}
							}
						}else if("zhishus".equals(parser.getName())){
							if(null!=weatherData){
								if(null!=zhishus) {
									weatherData.zhishus = zhishus;
									zhishus=null;
								}
							}
						}else if("resp".equals(parser.getName())){
							// Parsing stops at the closing resp tag, so anything after it in the
							// input is never read.
							return weatherData;
						}
						break;
					default:
						break;
				}
				// Advances to the next event. Fields already read through nextText have consumed
				// their own end tags, so those end tags never reach the switch.
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when an exception was caught, or when the document ends without a closing resp
		// tag.
		return null;
	}
}
