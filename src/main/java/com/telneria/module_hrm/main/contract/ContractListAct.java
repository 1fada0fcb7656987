/*
 * Lists e-signature contracts for the signed-in user and hands a chosen contract to SignSDK.
 * onCreate binds the views, styles the status bar and title, then sets up the list. initAdapter
 * attaches the adapter and starts a two-step load: first the user center info for its user code,
 * then the contracts for that code. When the adapter's listener reports a contract number, gotoXqy
 * trades it for a token and opens signing, and a successful signing rebuilds the adapter and loads
 * again.
 */
package com.telneria.module_hrm.main.contract;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.commonHrm.bean.user.DataGetUserCenterInfo;
import com.telneria.commonHrm.model.AfterLoginModel;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.telneria.commonHrm.utils.ScreenUtils;
import com.telneria.module_hrm.R;
import com.telneria.module_training.comm.basemodule.utils.statusbar.StatusBarAdapter;
import com.telneria.attendance.statusbar.StatusBarUtils;
import com.telneria.xqy.Result;
import com.telneria.xqy.SignSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ContractListAct extends Activity {

    private View fake_status_bar;
    private ImageView iv_close;
    private TextView tv_title;
    private ConstraintLayout cl_title;
    private RecyclerView recyclerView;
    private View view;
    private View view_green;

    private ContractListAdapter adapter;
    /**
     * Running total updated by the scroll listener and passed to updateHeaderColor; nothing resets
     * it, including a reload.
     */
    private int scrollDistance = 0;
    /**
     * Backing list given to each new adapter. queryData clears it before every load, and fillData
     * points it at the server's list, which the next initAdapter then wraps.
     */
    private List<XqyModel.ContractDetail> listData = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);

        // Must run first, because every later step uses the view fields it fills.
        initView();
        StatusBarUtils.setStatusBar(this,false,false);
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        iv_close.setOnClickListener(v -> finish());
        tv_title.setText("HRM");
        cl_title.setBackgroundColor(ContextCompat.getColor(this, R.color.c_2EC7B8));
        initRecyclerView();
        initAdapter();
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new ContractListAdapter(listData, new ContractListAdapter.GetContractNumberListener() {
            @Override
            public void onSuccess(String xqyContractNo) {
                gotoXqy(xqyContractNo);
            }
            @Override
            public void onFail() {}
        });

        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter exists, because showEmptyView and fillData both
        // call into it.
        queryData();
    }

    /**
     * 跳转到电子签
     * @param xqyContractNo 电子签合同号
     */
    private void gotoXqy(String xqyContractNo) {
        XqyModel.getTokenByContractNo(xqyContractNo, new RxCallBack<XqyModel.GetTokenByContractNoResult>() {
            @Override
            public void onSucessed(XqyModel.GetTokenByContractNoResult msg) throws JSONException {
                // Only a non-null result with code 200 reaches SignSDK, and its data string is the
                // token. Any other code ends here with no message.
                if (msg != null && msg.code == 200) {
                    SignSDK.startSign(ContractListAct.this, msg.data, new Result() {
                        @Override
                        public void onSuccess() {
                            // On success, the initAdapter call below builds a fresh adapter and
                            // reruns queryData, so the list is fetched again.
                            Log.d("合同","@@...xqf...result 操作合同 ------成功");
                            
                            // 更新合同列表数据
                            initAdapter();
                        }

                        @Override
                        public void onCancel() {
                            Log.d("合同","@@...xqf...result 操作合同 ------取消返回");
                        }
                    });
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable msg) {
                Toast.makeText(ContractListAct.this, "获取合同失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     *  查询数据
     */
    private void queryData() {
        // initAdapter wraps this same list, so clearing it empties the adapter's data before the
        // fetch, and a failed load then shows no earlier rows.
        listData.clear();
        new AfterLoginModel().getUserCenterInfo(new RxCallBack<DataGetUserCenterInfo>() {
            @Override
            public void onSucessed(DataGetUserCenterInfo bean) throws JSONException {
                 // The contract query needs the user code, so it runs only after this call
                 // succeeds.
                 getContractDataByUserCode(bean.getUserCode());
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable msg) {
                showEmptyView();
            }
        });
    }

    private void getContractDataByUserCode(String userCode) {
        XqyModel.getContractDataByUserCode(userCode, new RxCallBack<XqyModel.GetContractDataByUserCodeResult>() {
            @Override
            public void onSucessed(XqyModel.GetContractDataByUserCodeResult msg) throws JSONException {
                // 绑定数据
                if (msg != null) {
                    // A null response leaves the list as queryData cleared it. The list scrolls
                    // back to position 0 either way.
                    fillData(msg.data);
                }
                //滚动到顶部
                recyclerView.smoothScrollToPosition(0);
            }
            
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable msg) {
                showEmptyView();
            }
        });
    }
    
    /**
     * 显示数据为空
     */
    private void showEmptyView() {
        // Refreshes first so the adapter redraws the list cleared in queryData, then sets the
        // "暂无数据" placeholder.
        adapter.notifyDataSetChanged();
        adapter.setEmptyView("暂无数据");
    }

    private void fillData(ArrayList<XqyModel.ContractDetail> result) {
        // A null list and a list of 0 contracts both go to the empty view instead of replacing the
        // data.
        if (result != null && result.size() > 0) {
            listData = result;
            adapter.setNewInstance(listData);
        } else {
            showEmptyView();
        }
        // Runs after every fill, but setOnScrollChangeListener keeps only the last listener, so
        // reloads do not stack callbacks.
        initScrollListener();
    }

    private void initScrollListener() {
        // View.setOnScrollChangeListener exists only from API 23 (M); below that, no scroll
        // listener is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    scrollDistance += oldScrollY;
                    updateHeaderColor((float) scrollDistance);
                }
            });
        }
    }

    private void updateHeaderColor(float y) {
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The only gap is 15dp below each item; dp2px converts dp to pixels for the screen
                // density.
                outRect.left = ScreenUtils.dp2px(0);
                outRect.right = ScreenUtils.dp2px(0);
                outRect.top = ScreenUtils.dp2px(0);
                outRect.bottom = ScreenUtils.dp2px(15);
            }
        });



    }

    private void initView() {
        fake_status_bar = findViewById(R.id.fake_status_bar);
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        cl_title = findViewById(R.id.cl_title);
        recyclerView = findViewById(R.id.recyclerView);
        view = findViewById(R.id.view);
        view_green = findViewById(R.id.view_green);
    }
}
