/*
 * Shows the class quota page as two cards in a RecyclerView, one for the total and one by subject.
 * init adds both cards with null data and asks the presenter for the quota types. onResponse
 * parses the reply into an XszQueryQuotaTypeResponse and gives the same object to both cards,
 * which are then redrawn. The adapter must therefore draw each card with null data until the reply
 * arrives.
 */
package com.telneria.model.quota.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.lib.common.module_base.annotation.CreatePresenter;
import com.telneria.lib.common.module_base.annotation.PresenterVariable;
import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.mvp.view.XszBaseMvpUrlTabFragment;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.common.module_base.utils.ToastUtils;
import com.telneria.lib.network.xxp.network.ResponseBean;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszHomeClassQuotaBean;
import com.telneria.model.quota.bean.request.XszQueryQuotaTypeRequest;
import com.telneria.model.quota.ui.adapter.XszHomeClassQuotaAdapter;
import com.telneria.model.quota.ui.presenter.XszQuotaCommonPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class quota page (grid code sdk:59): the user's quota this month, in total and by subject,
 * from the company's quota types.
 */
@CreatePresenter(XszQuotaCommonPresenter.class)
public class XszClassQuotaFragment extends XszBaseMvpUrlTabFragment {

    @PresenterVariable
    XszQuotaCommonPresenter quotaPresenter;

    private final XszHomeClassQuotaAdapter adapter = new XszHomeClassQuotaAdapter();
    /**
     * The cards are fields, with item types 1 and 4, so that onResponse changes the very objects
     * the adapter already holds.
     */
    private final XszHomeClassQuotaBean total = new XszHomeClassQuotaBean(1, "可用额度", null);
    private final XszHomeClassQuotaBean subjects = new XszHomeClassQuotaBean(4, "按科目分类", null);

    @Override
    protected int getLayoutId() {
        return R.layout.xsz_quota_fragment_class_quota;
    }

    @Override
    protected void init() {
        RecyclerView list = getView().findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getCtx()));
        list.setAdapter(adapter);
        List<XszHomeClassQuotaBean> cards = new ArrayList<>();
        cards.add(total);
        cards.add(subjects);
        adapter.setNewInstance(cards);
        // The cards go to the adapter before the request is sent, so the page renders at once and
        // fills in later.
        quotaPresenter.queryQuotaType(1);
    }

    @Override
    public void onResponse(boolean success, Class<?> requestCls, ResponseBean<?> responseBean) {
        // On failure the server message is shown as a toast and both cards keep whatever data they
        // had.
        if (!success) {
            ToastUtils.showToast(responseBean.getErrMsg());
            return;
        }
        // Only replies to the quota-type request are handled; any other request class falls
        // through and is ignored.
        if (requestCls == XszQueryQuotaTypeRequest.class) {
            // The data is turned to a string and parsed again as JSON, so its toString output must
            // be the JSON form of the response.
            XszQueryQuotaTypeResponse quota = JsonUitls.toModel(String.valueOf(responseBean.getData()), XszQueryQuotaTypeResponse.class);
            total.setData(quota);
            subjects.setData(quota);
            // Only the two changed cards are refreshed, instead of the whole list being reset.
            adapter.notifyItemChanged(total);
            adapter.notifyItemChanged(subjects);
        }
    }
}
