/*
 * Shows a place-search list for the route screen. An empty keyword fills it from stored address
 * history, and any other keyword runs an asynchronous AMap input-tips query limited to one fixed
 * city. Both sources write into the shared tips list and bind a SearchResultAdapter to the
 * ListView, and the showHistory flag decides which asynchronous answer may still write to it.
 * Tapping a row posts a NaviEvent with the row position on the default EventBus, then saves the
 * chosen place back into history. Making the view visible reloads history and reports the new
 * visibility to an optional listener.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.callback.Callback;
import com.telneria.gwyc.sdk.db.SearchAddressHistoryUtils;
import com.telneria.gwyc.sdk.db.tables.AdressLocal;
import com.telneria.gwyc.sdk.entity.event.NaviEvent;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchView extends RelativeLayout implements AdapterView.OnItemClickListener, Inputtips.InputtipsListener {

    /**
     * City limit sent with every input-tips query; nothing in this class changes it.
     */
    private String city = "佛山市";
    /**
     * Rows currently shown. Each history load and each successful search replaces this list, so
     * getTip reads whichever list was set last.
     */
    private List<Tip> tips;
    private ListView lv;
    private SearchResultAdapter resultAdapter;
    private VisibilityListener visibilityListener;
    /**
     * True while the last setTips call had an empty keyword. Each asynchronous callback checks it
     * and drops its result when the other mode is now active. A slow search reply therefore cannot
     * overwrite history, and a slow history reply cannot overwrite search results.
     */
    private boolean showHistory = false;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and added below with MATCH_PARENT width and WRAP_CONTENT
        // height, so the view grows only as tall as its rows.
        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_resetroute_search, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        lv =  view.findViewById(R.id.rest_route_lv);
        lv.setOnItemClickListener(this);
        addView(view);
        initSearch();
    }

    /**
     * Entry point for new input: null or empty switches to history mode, and anything else
     * switches to search mode. The rows arrive later through a callback, not when this method
     * returns.
     */
    public void setTips(String keyword){
        if(TextUtils.isEmpty(keyword)){
            showHistory = true;
            tips = new ArrayList<>();
            SearchAddressHistoryUtils.queryAllAddressHistories(1,false,new Callback<List<AdressLocal>>(){

                @Override
                public void onSuccess(List<AdressLocal> data) {
                    if(!showHistory){
                        return;
                    }
                    tips.clear();
                    // Each history record becomes a Tip whose position is built from the stored
                    // latitude and longitude, so every history Tip has a non-null point.
                    for(AdressLocal local: data){
                        Tip tip = new Tip();
                        tip.setID(local.getId());
                        tip.setAddress(local.getAdress());
                        tip.setName(local.getName());
                        tip.setPostion(new LatLonPoint(local.getLat(),local.getLng()));
                        tips.add(tip);
                    }
                    resultAdapter = new SearchResultAdapter(getContext(), tips);
                    lv.setVisibility(VISIBLE);
                    lv.setAdapter(new SearchResultAdapter(getContext(), tips));
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {

                }
            });

        }else {
            showHistory = false;
            search(keyword);
        }

    }

    public List<Tip> getTips() {
        return tips;
    }

    /**
     * Returns null rather than throwing when nothing is loaded or the position is past the end;
     * for example, with three tips, position 3 gives null because 2 < 3.
     */
    public Tip getTip(int position){
        if(tips == null){
            return null;
        }
        if(tips.size()-1<position){
            return null;
        }
        return tips.get(position);
    }

    private void initSearch() {
    }

    private void search(String keyword){
        InputtipsQuery inputquery = new InputtipsQuery(keyword, city);
        Inputtips inputTips = new Inputtips(getContext(), inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The event goes out before the history write and carries only the row position, not the
        // place itself.
        NaviEvent naviEvent = new NaviEvent(8);
        naviEvent.setPosition(position);
        EventBus.getDefault().post(naviEvent);

        // The point is non-null from both sources: history tips get one from stored coordinates,
        // and onGetInputtips drops search results that have none.
        Tip tip = (Tip) adapterView.getItemAtPosition(position);
        AdressLocal adress = new AdressLocal();
        adress.setId(tip.getPoiID());
        adress.setPoiId(tip.getPoiID());
        adress.setName(tip.getName());
        adress.setDistrict(tip.getDistrict());
        adress.setAdress(tip.getAddress());
        adress.setLat(tip.getPoint().getLatitude());
        adress.setLng(tip.getPoint().getLongitude());
        // Saved with the poi id as both id and poi id and with data type 1, through insertOrUpdate
        // with no completion callback.
        adress.setDataType(1);
        SearchAddressHistoryUtils.insertOrUpdate(adress,null);
    }

    public interface VisibilityListener{
        void visibilityCallback(boolean visiable);
    }
    public void setVisibilityListener(VisibilityListener listener){
        this.visibilityListener = listener;
    }
    public boolean isShowing (){
        return getVisibility()==View.VISIBLE?true:false;
    }

    /**
     * Becoming VISIBLE also calls setTips(null), which TextUtils.isEmpty treats as empty, so every
     * showing starts from history. The listener hears about every visibility change, hides
     * included.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if(visibility==View.VISIBLE){
            setTips(null);
        }
        if(visibilityListener!=null){
            visibilityListener.visibilityCallback(visibility==View.VISIBLE?true:false);
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
            if(showHistory){
                return;
            }
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                try {
                    tips = new ArrayList<>();
                    for (Tip tip : tipList) {
                        // Tips without coordinates are dropped, so a reply in which no tip has a
                        // point hides the list instead of showing rows.
                        if (tip.getPoint() == null) {
                            continue;
                        }
                        tips.add(tip);
                    }
                    if (tips != null && !tips.isEmpty()) {
                        lv.setVisibility(VISIBLE);
                        lv.setOnItemClickListener(this);
                        resultAdapter = new SearchResultAdapter(getContext(), tips);
                        lv.setAdapter(resultAdapter);
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        lv.setVisibility(GONE);
                    }
                } catch (Throwable e) {
                }
            }
        }
}
