/*
 * Robolectric shadows that answer the AMap SDK's search classes and fill in the location client's
 * addresses from an HTTP server named by the system property galaxy.backend. Each search shadow
 * keeps the listener it was given, turns the SDK query into form fields, and hands them to
 * askAmap. askAmap posts them on a background thread, parses the JSON, and calls back on the main
 * looper with the reply or null. The shadow then builds the SDK's result objects and reports
 * success, or CODE_AMAP_CLIENT_NETWORK_EXCEPTION when the reply is null. The location shadow wraps
 * each listener so that a successful fix with no address is reverse geocoded the same way before
 * the listener sees it.
 */
package com.telneria.xxp

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.AoiItem
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiSearch
import com.amap.api.services.route.DistanceItem
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * AMap's place search service as the search SDK's callers see it, asked of the stand-in (stubs/backend
 * AmapSearch) at the server that the setting `galaxy.backend` names: the SDK itself calls its own host
 * over HTTPS, which can't be had here. The answer comes back on the main thread, as the SDK's does;
 * without the setting the network fails. Registered for every run in robolectric.properties.
 */
private fun askAmap(path: String, vararg form: Pair<String, String>, then: (JsonObject?) -> Unit) {
    // The request runs on its own thread, so the calling Asyn method returns at once, as the SDK's
    // does.
    Thread {
        val reply = try {
            val connection = URL((System.getProperty("galaxy.backend") ?: error("no server")) + "restsdk.amap.com/v3/" + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Only the values are URL-encoded, and pairs are joined with "&". For example,
            // "keywords" to "a b" and "city" to "" give "keywords=a+b&city=".
            connection.outputStream.use { out -> out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray()) }
            // Only a body whose "status" is "1" counts as an answer; any other status gives null.
            JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject.takeIf { it["status"].asString == "1" }
        } catch (e: Exception) {
            // Any failure, whether connection, HTTP, parse or missing status, is logged and
            // becomes a null reply rather than an exception.
            System.err.println("AMap search $path: $e")
            null
        }
        // The callback always runs on the main looper, even when the reply is null.
        Handler(Looper.getMainLooper()).post { then(reply) }
    }.start()
}

/**
 * AMap writes "longitude,latitude", but LatLonPoint takes latitude first, so the parts are
 * swapped. For example, "116.4,39.9" becomes LatLonPoint(39.9, 116.4).
 */
private fun point(lngLat: String) = lngLat.split(',').map { it.toDouble() }.let { LatLonPoint(it[1], it[0]) }

/** Input tips: the places whose name or address holds a keyword. */
@Implements(Inputtips::class)
class ShadowInputtips {

    /**
     * The query comes from the constructor or from setQuery, whichever ran last.
     */
    private var query: InputtipsQuery? = null
    private var listener: Inputtips.InputtipsListener? = null

    @Implementation
    fun __constructor__(context: Context, query: InputtipsQuery?) {
        this.query = query
    }

    @Implementation
    fun setQuery(query: InputtipsQuery?) {
        this.query = query
    }

    @Implementation
    fun setInputtipsListener(listener: Inputtips.InputtipsListener?) {
        this.listener = listener
    }

    @Implementation
    fun requestInputtipsAsyn() {
        // A query must have been given before the request; a null one throws here, on the caller's
        // thread.
        val asked = query!!
        // The listener is captured now, so the answer goes to the listener set when the request
        // was made, not to one set later.
        val answer = listener
        // A null city is sent as an empty value.
        val form = mutableListOf("keywords" to asked.keyword, "city" to (asked.city ?: ""))
        // The location field is added only when the query has one, in longitude,latitude order.
        asked.location?.let { form += "location" to "${it.longitude},${it.latitude}" }
        askAmap("assistant/inputtips", *form.toTypedArray()) { reply ->
            val tips = reply?.getAsJsonArray("tips")?.mapTo(ArrayList()) { e ->
                val o = e.asJsonObject
                Tip().apply {
                    setID(o["id"].asString)
                    name = o["name"].asString
                    district = o["district"].asString
                    adcode = o["adcode"].asString
                    address = o["address"].asString
                    typeCode = o["typecode"].asString
                    // setPostion is the SDK's own spelling.
                    setPostion(point(o["location"].asString))
                }
            }
            // A null reply gives the listener an empty list with the network error code.
            answer?.onGetInputtips(tips ?: ArrayList(), if (tips == null) AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION else AMapException.CODE_AMAP_SUCCESS)
        }
    }
}

/** Reverse geocoding: the address of a point, with the place it lies in. */
@Implements(GeocodeSearch::class)
class ShadowGeocodeSearch {

    private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

    @Implementation
    fun __constructor__(context: Context) {
    }

    @Implementation
    fun setOnGeocodeSearchListener(listener: GeocodeSearch.OnGeocodeSearchListener?) {
        this.listener = listener
    }

    @Implementation
    fun getFromLocationAsyn(query: RegeocodeQuery) {
        // As with input tips, the listener is captured when the request is made.
        val answer = listener
        // The radius is truncated to whole metres, so 200.7 is sent as "200".
        askAmap("geocode/regeo", "location" to "${query.point.longitude},${query.point.latitude}", "radius" to query.radius.toInt().toString()) { reply ->
            val found = reply?.getAsJsonObject("regeocode")
            val address = found?.let { r ->
                RegeocodeAddress().apply {
                    formatAddress = r["formatted_address"].asString
                    val part = r.getAsJsonObject("addressComponent")
                    province = part["province"].asString
                    city = part["city"].asString
                    district = part["district"].asString
                    adCode = part["adcode"].asString
                    aois = r.getAsJsonArray("aois").map { a ->
                        AoiItem().apply {
                            setId(a.asJsonObject["id"].asString)
                            setName(a.asJsonObject["name"].asString)
                            // Each AoiItem is given the address's adcode, not one of its own.
                            setAdcode(part["adcode"].asString)
                            setLocation(point(a.asJsonObject["location"].asString))
                        }
                    }
                }
            }
            // The result wraps the original query; with no parsed address, the listener gets null
            // and the network error code.
            answer?.onRegeocodeSearched(address?.let { RegeocodeResult(query, it) }, if (address == null) AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION else AMapException.CODE_AMAP_SUCCESS)
        }
    }
}

/** A place's detail by its id; the other searches stay the SDK's own. */
@Implements(PoiSearch::class)
class ShadowPoiSearch {

    /**
     * This is the real PoiSearch, needed so that the SDK's own listener setter still runs.
     */
    @RealObject
    private lateinit var search: PoiSearch
    private var listener: PoiSearch.OnPoiSearchListener? = null

    @ForType(PoiSearch::class)
    interface Search {
        @Direct
        fun setOnPoiSearchListener(listener: PoiSearch.OnPoiSearchListener?)
    }

    @Implementation
    fun setOnPoiSearchListener(listener: PoiSearch.OnPoiSearchListener?) {
        this.listener = listener
        // The listener is also handed to the SDK, so the searches that are not shadowed still
        // report to it.
        reflector(Search::class.java, search).setOnPoiSearchListener(listener)
    }

    @Implementation
    fun searchPOIIdAsyn(id: String?) {
        val answer = listener
        // A null id is sent as an empty value.
        askAmap("place/detail", "id" to (id ?: "")) { reply ->
            val item = reply?.getAsJsonArray("pois")?.firstOrNull()?.asJsonObject?.let { o ->
                PoiItem(o["id"].asString, point(o["location"].asString), o["name"].asString, o["address"].asString).apply {
                    typeDes = o["type"].asString
                    provinceName = o["pname"].asString
                    cityName = o["cityname"].asString
                    adName = o["adname"].asString
                    adCode = o["adcode"].asString
                    cityCode = o["citycode"].asString
                }
            }
            answer?.onPoiItemSearched(item, if (item == null) AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION else AMapException.CODE_AMAP_SUCCESS)
        }
    }
}

/** The distance from each origin to the destination. */
@Implements(DistanceSearch::class)
class ShadowDistanceSearch {

    private var listener: DistanceSearch.OnDistanceSearchListener? = null

    @Implementation
    fun __constructor__(context: Context) {
    }

    @Implementation
    fun setDistanceSearchListener(listener: DistanceSearch.OnDistanceSearchListener?) {
        this.listener = listener
    }

    @Implementation
    fun calculateRouteDistanceAsyn(query: DistanceSearch.DistanceQuery) {
        val answer = listener
        // Points are formatted as longitude,latitude.
        fun at(p: LatLonPoint) = "${p.longitude},${p.latitude}"
        // Origins are joined with "|", for example "116.1,39.1|116.2,39.2", and the type is sent
        // as its number.
        askAmap("distance", "origins" to query.origins.joinToString("|") { at(it) }, "destination" to at(query.destination), "type" to "${query.type}") { reply ->
            val items = reply?.getAsJsonArray("results")?.map { e ->
                DistanceItem().apply {
                    originId = e.asJsonObject["origin_id"].asInt
                    destId = e.asJsonObject["dest_id"].asInt
                    distance = e.asJsonObject["distance"].asFloat
                }
            }
            // The result carries the original query and the items in reply order.
            answer?.onDistanceSearched(items?.let { DistanceResult().apply { distanceQuery = query; distanceResults = it } }, if (items == null) AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION else AMapException.CODE_AMAP_SUCCESS)
        }
    }
}

/**
 * AMap location's address of a fix, with its POI and AOI names: the location SDK asks it of AMap's reverse geocoding online
 * (restsdk.amap.com, from its own service); here a fix without one gets it from the same stand-in
 * before the client's listener hears of it, when the client's option asks for addresses (the
 * default). Without an answer the fix goes on without an address.
 */
@Implements(AMapLocationClient::class)
class ShadowAmapLocationAddress {

    @RealObject
    private lateinit var client: AMapLocationClient
    /**
     * This starts true, so addresses are filled in until an option turns them off.
     */
    private var needAddress = true
    /**
     * This maps each caller's listener to its wrapper. Setting the same listener again reuses the
     * wrapper, and unregistering can find it.
     */
    private val listeners = HashMap<AMapLocationListener, AMapLocationListener>()

    @ForType(AMapLocationClient::class)
    interface Client {
        @Direct
        fun setLocationOption(option: AMapLocationClientOption?)

        @Direct
        fun setLocationListener(listener: AMapLocationListener?)

        @Direct
        fun unRegisterLocationListener(listener: AMapLocationListener?)
    }

    @Implementation
    fun setLocationOption(option: AMapLocationClientOption?) {
        // A null option leaves needAddress as it was.
        option?.let { needAddress = it.isNeedAddress }
        reflector(Client::class.java, client).setLocationOption(option)
    }

    @Implementation
    fun setLocationListener(listener: AMapLocationListener?) {
        // The SDK stores the wrapper, not the caller's listener, so every fix passes through
        // addressed first.
        reflector(Client::class.java, client).setLocationListener(listener?.let { heard -> listeners.getOrPut(heard) { AMapLocationListener { fix -> addressed(fix) { heard.onLocationChanged(it) } } } })
    }

    @Implementation
    fun unRegisterLocationListener(listener: AMapLocationListener?) {
        // An unknown listener is passed on as given, so listeners the map never saw can still be
        // unregistered.
        reflector(Client::class.java, client).unRegisterLocationListener(listeners.remove(listener) ?: listener)
    }

    private fun addressed(fix: AMapLocation?, then: (AMapLocation?) -> Unit) {
        // Fixes that are null, failed, already addressed, or not meant to have an address go to
        // the listener at once, on the same call.
        if (fix == null || fix.errorCode != AMapLocation.LOCATION_SUCCESS || !fix.address.isNullOrEmpty() || !needAddress) return then(fix)
        // The fix is looked up with a fixed 1000 m radius.
        askAmap("geocode/regeo", "location" to "${fix.longitude},${fix.latitude}", "radius" to "1000") { reply ->
            reply?.getAsJsonObject("regeocode")?.let { r ->
                val part = r.getAsJsonObject("addressComponent")
                fix.address = r["formatted_address"].asString
                fix.province = part["province"].asString
                fix.city = part["city"].asString
                fix.district = part["district"].asString
                fix.adCode = part["adcode"].asString
                // Only the first AOI and the first POI supply names; an empty array leaves those
                // names as they were.
                r.getAsJsonArray("aois").firstOrNull()?.let { fix.aoiName = it.asJsonObject["name"].asString }
                r.getAsJsonArray("pois").firstOrNull()?.let { fix.poiName = it.asJsonObject["name"].asString }
            }
            // This runs whether or not there was a reply, so the listener always hears the fix,
            // addressed or not, on the main looper.
            then(fix)
        }
    }
}
