package com.telneria.gwyc.sdk.utils.pinyin;

import com.telneria.gwyc.sdk.entity.bean.CityAddressBean;

import java.util.Comparator;

/** Orders cities by their index letter; those without a letter go last. */
public class PinyinComparator implements Comparator<CityAddressBean> {

    @Override
    public int compare(CityAddressBean o1, CityAddressBean o2) {
        String l1 = o1.getLetters();
        String l2 = o2.getLetters();
        if (l1 == null || l2 == null) {
            return l1 == null ? (l2 == null ? 0 : 1) : -1;
        }
        return l1.compareTo(l2);
    }
}
