/*
 * A dialog fragment that shows the companies as a multi-choice list. It must be opened with the
 * three-argument show, which supplies the list, a new unchecked state array of the same size, and
 * the callback. Every dismissal, whether by the OK button, back, or an outside tap, reports the
 * ticked companies in list order, which may be an empty list.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telneria.gwyc.sdk.entity.bean.CarCompanyBean;

import java.util.ArrayList;
import java.util.List;

/** Lets the driver tick the companies whose cars to use; closing it hands the ticked ones on. */
public class ChangeCompanyCarDialog extends DialogFragment {

    public interface Action {
        void dissmiss(List<CarCompanyBean> data);
    }

    private List<CarCompanyBean> companies = new ArrayList<>();
    private boolean[] checked = new boolean[0];
    private Action action;

    public void show(FragmentManager manager, List<CarCompanyBean> companies, Action action) {
        this.companies = companies;
        this.checked = new boolean[companies.size()];
        this.action = action;
        show(manager, "ChangeCompanyCarDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[companies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = companies.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择车辆")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton("确定", null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (action != null) {
            List<CarCompanyBean> chosen = new ArrayList<>();
            for (int i = 0; i < checked.length; i++) {
                if (checked[i]) {
                    chosen.add(companies.get(i));
                }
            }
            action.dissmiss(chosen);
        }
    }
}
