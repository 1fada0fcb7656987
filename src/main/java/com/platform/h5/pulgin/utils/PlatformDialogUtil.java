package com.platform.h5.pulgin.utils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/** The H5 plug-in's choice dialogs. */
public class PlatformDialogUtil {

    public interface IDialogContract {

        interface toNavigationSelectBack {
            /** 0 Baidu map, 1 AMap. */
            void success(int select);
        }
    }

    /** Asks which map app to navigate with. */
    public static void toNavigationSelect(FragmentActivity activity, IDialogContract.toNavigationSelectBack back) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"百度地图", "高德地图"}, (dialog, which) -> back.success(which))
                .setNegativeButton("取消", null)
                .show();
    }
}
