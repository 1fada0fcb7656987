/*
 * Groups recommendation records by the string TimeUtil.timeFormat returns for each record's
 * creation time, and returns one CustomData per distinct string. Each CustomData holds that
 * group's records in input order. An empty input list gives an empty result, and a null list
 * throws NullPointerException in the loop.
 */
package com.telneria.core.utils;

import com.telneria.core.model.enterprise.recommend.CustomData;
import com.telneria.core.model.enterprise.recommend.MineRecommend;
import com.telneria.core.widget.wheelpicker.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HandlerDataHelper {
    public static List<CustomData> change(List<MineRecommend> arrays){
        List<CustomData> customDataList = new ArrayList<>();

        Map<String,List<MineRecommend>> dataMap = new HashMap<>();
        for(MineRecommend mineRecommend : arrays){
            // Records whose creation times format to the same string share one list, so how fine
            // the grouping is depends on TimeUtil.timeFormat.
            if(dataMap.containsKey(TimeUtil.timeFormat(mineRecommend.getCreateTime()))){
                dataMap.get(TimeUtil.timeFormat(mineRecommend.getCreateTime())).add(mineRecommend);
            }else{
                List<MineRecommend> arrayList = new ArrayList<>();
                arrayList.add(mineRecommend);
                dataMap.put(TimeUtil.timeFormat(mineRecommend.getCreateTime()),arrayList);
            }
        }

        // HashMap iteration order is unspecified, so the groups do not come out in input order or
        // in time order.
        for(Map.Entry<String,List<MineRecommend>> entry : dataMap.entrySet()){
            CustomData customData = new CustomData();
            customData.setTime(entry.getKey());
            customData.setRows(entry.getValue());
            customDataList.add(customData);
        }
        return customDataList;
    }
}
