package com.telneria.module_training.comm.basemodule.utils;

import java.util.List;

public class UserTrainUtil {

    /** The items joined by the separator, e.g. [3, 7] and ',' give "3,7"; an empty list gives "". */
    public static String listToString(List<?> list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
