/*
 * Wraps an OptionsPickerView over three linked lists: provinces, cities per province and areas per
 * city, all indexed the same way. On confirm, the picker's three indexes are turned back into
 * names and passed to the callback, and a city or area index with no entry yields an empty string.
 */
package com.telneria.gwyc.sdk.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/** Province, city and district picker; a confirmed pick goes to the callback by name. */
public class AreaPick {

    public interface AreaPickCallBack {
        void result(String province, String city, String area);
    }

    private final OptionsPickerView<String> picker;

    @SuppressWarnings("unchecked")
    public AreaPick(Context context, ArrayList<String> provinces, ArrayList<ArrayList<String>> cities,
                    ArrayList<ArrayList<ArrayList<String>>> areas, AreaPickCallBack callBack) {
        // Example: with provinces [A], cities [[A1]] and areas [[]], a pick of (0, 0, 0) reports
        // A, A1 and an empty area, because the area list of A has no entries.
        picker = new OptionsPickerBuilder(context, (p, c, a, v) -> callBack.result(provinces.get(p),
                pick(cities, p, c), areas.size() > p && areas.get(p).size() > c ? pick(areas.get(p), c, a) : ""))
                .setTitleText("选择城市")
                .build();
        // The raw casts let the nested city and area lists fit the picker's generic parameters.
        picker.setPicker(provinces, (List) cities, (List) areas);
    }

    private static String pick(List<? extends List<String>> lists, int i, int j) {
        return lists.size() > i && lists.get(i).size() > j ? lists.get(i).get(j) : "";
    }

    public void show(View view) {
        picker.show();
    }
}
