/*
 * Shows a list of usable cars and reports the one the user picks. getInstance puts the list into
 * the fragment arguments. initData reads it back into a DriveCarAdapter on a vertical
 * RecyclerView. The confirm button asks the adapter for the selection and hands it to the listener
 * set with setAffirmClickListener.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.utils.dialog.adapter.DriveCarAdapter;

import java.io.Serializable;
import java.util.List;

public class DriveCarDialog extends BaseDialogFragment {
    public static final String BUNDLE_CAR = "car";
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.bt_affair)
    Button btAffair;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private DriveCarAdapter driveCarAdapter;

    private AffirmClickListener mAffirmClickListener;

    public static DriveCarDialog getInstance(List<UsableCarBean.UsableCar> listCar){
        Bundle bundle = new Bundle();
        // The cast needs a list type that is Serializable, such as ArrayList; any other type fails
        // here with a ClassCastException.
        bundle.putSerializable(BUNDLE_CAR, (Serializable) listCar);
        DriveCarDialog fragment = new DriveCarDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gwycsdk_dialog_drive_car;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Without arguments there is nothing to list, so the dialog closes at once instead of
        // showing an empty list.
        if(arguments==null){
            dismiss();
            return;
        }
        List<UsableCarBean.UsableCar> listCar = (List<UsableCarBean.UsableCar>) arguments.getSerializable(BUNDLE_CAR);
        driveCarAdapter = new DriveCarAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(driveCarAdapter);
        driveCarAdapter.setData(listCar);
    }

    @OnClick({R2.id.bt_affair})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_affair) {
            // The dialog closes before the selection is checked, so pressing with nothing selected
            // just dismisses. A selected car goes to the listener, which must have been set by
            // then.
            UsableCarBean.UsableCar car = driveCarAdapter.getSelectPosition();
            dismiss();
            if(car==null)return;
            mAffirmClickListener.affirmClick(car);
        }
    }

    @Override
    public void initView(View view) {
        setCancelable(true);
    }

    public void setAffirmClickListener(AffirmClickListener affirmClickListener) {
        this.mAffirmClickListener = affirmClickListener;
    }
    public interface AffirmClickListener{
        void affirmClick(UsableCarBean.UsableCar car);
    }
}
