/*
 * A compound view that inflates the rescue detail layout into itself, shows an expected price and
 * an optional mileage row, and gates the apply button behind an agreement checkbox. The owner
 * fills the labels with setDetailViewData and registers a listener with setOnTouchChange. Tapping
 * the apply button with the box ticked calls that listener's OnAffirm, and tapping the agreement
 * text opens the rescue service screen through mContext.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class RescueDetailView extends RelativeLayout {

    @BindView(R2.id.ll_view)
    LinearLayout llView;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.rl_rescue_money)
    RelativeLayout rlRescueMoney;
    @BindView(R2.id.cb_register_agree)
    CheckBox cbRegisterAgree;
    @BindView(R2.id.tv_register_agree)
    TextView tvRegisterAgree;
    @BindView(R2.id.bt_apply_for)
    Button btApplyFor;
    @BindView(R2.id.ll_mileage)
    LinearLayout llMileage;
    @BindView(R2.id.tv_mileage)
    TextView tvMileage;

    private Context mContext;
    private OnTouchChange mOnTouchChange;

    public RescueDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and attached by addView below, and the annotated
        // fields are bound from this inflated tree first, so they are usable once the constructor
        // returns.
        View view = LayoutInflater.from(context).inflate(R.layout.gwycsdk_view_rescue_detail, null);
        ButterKnife.bind(this, view);
        this.mContext = context;
        addView(view);
    }

    @OnClick({R2.id.rl_rescue_money, R2.id.tv_register_agree, R2.id.bt_apply_for})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_rescue_money) {

        } else if (id == R.id.tv_register_agree) {
             ActivityLauncher.viewRescueServiceActivity(mContext);
        } else if (id == R.id.bt_apply_for) {
            // An unticked box shows the agreement toast and returns early, so the listener is
            // reached only after the user has agreed.
            if (!cbRegisterAgree.isChecked()) {
                ToastUtils.showLocalToast(R.string.gwycsdk_rescure_agreement);
                return;
            }
            mOnTouchChange.OnAffirm();
        }
    }


    public void setDetailViewData(PredictMoneyBean.MoneyData moneyData, String mileage, String type) {
        // 类型为 "01" 时显示里程控件
        if (type != null && type.equals("01")) {
            llMileage.setVisibility(VISIBLE);
        } else {
            llMileage.setVisibility(GONE);
        }


        // A null mileage or price leaves that label's current text unchanged; otherwise a mileage
        // of "12" shows as "12 km" and a price of "50" shows as "￥50".
        if (mileage != null) {
            tvMileage.setText(mileage + " km");
        }


        if (moneyData.getExpectPrice() != null) {
            tvPrice.setText("￥" + moneyData.getExpectPrice());
        }

    }

    public void setOnTouchChange(OnTouchChange changeListener) {
        this.mOnTouchChange = changeListener;
    }

    public interface OnTouchChange {
        void OnAffirm();
    }


}
