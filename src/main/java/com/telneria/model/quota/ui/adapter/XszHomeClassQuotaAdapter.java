/*
 * Renders a home-screen list that mixes four row kinds by view type: 1 is the total-quota card, 4
 * is the per-subject quota card, 2 is the pending-order hint and 3 is a nested list of order
 * cards. convert dispatches each row to its own binder. Clicks are forwarded to a single
 * OnItemClickCallBack with the clicked view id and, where present, the row's data. The shared
 * isOpenEye flag masks amounts as "****" on both quota cards. totalView and subjectView keep the
 * last-bound views of the two quota cards, so the switch button on one card can animate a flip of
 * the other. The public notify helpers find rows with indexOf, so equals on XszHomeClassQuotaBean
 * decides which row they act on.
 */
package com.telneria.model.quota.ui.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telneria.lib.common.module_base.bean.response.XszQueryQuotaTypeResponse;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeInvoice;
import com.telneria.lib.common.module_base.otherbusiness.EmployeeOrder;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache;
import com.telneria.model.quota.R;
import com.telneria.model.quota.bean.XszHomeClassQuotaBean;
import com.telneria.model.quota.bean.XszQuotaHomeBean;
import com.telneria.model.quota.bean.response.XszQuotaQueryPageByEmpCodeResponse;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   XszHomeClassQuotaAdapter
 * <p>
 * Description: 首页多种数据类型适配器
 *
 */
public class XszHomeClassQuotaAdapter extends BaseMultiItemQuickAdapter<XszHomeClassQuotaBean, BaseViewHolder> {

    /* 1表示总额度的item、4表示按科目分类的item、2表示订单提示、3表示卡片 */
    private OnItemClickCallBack onItemClickCallBack;
    /**
     * Eye state shared by the total and subject cards; false means every amount is shown as
     * "****", and the adapter starts masked.
     */
    private boolean isOpenEye = false;
    /* 卡片旋转 */
    private View totalView;
    /**
     * Together with totalView, holds the item view bound most recently for a quota card. It stays
     * null until a type-4 row has been bound, and until then the flip animation on the total
     * card's switch button is skipped.
     */
    private View subjectView;

    /**
     * Maps each item type to its layout. The adapter starts with an empty mutable list, so
     * notifyItemChangedIfNotInAdd and notifyItemRemoved can insert into and remove from getData()
     * directly.
     */
    public XszHomeClassQuotaAdapter() {
        super(new ArrayList<>());
        addItemType(1, R.layout.xsz_quota_item_home_class_quota_details);
        addItemType(4, R.layout.xsz_quota_item_home_class_quota_subjects_details);
        addItemType(2, R.layout.xsz_quota_item_home_class_quota_order_hint);
        addItemType(3, R.layout.xsz_quota_item_home_class_quota_recyclerview_card);
    }

    /**
     * 点击回调
     *
     * @param onItemClickCallBack 接口
     */
    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, XszHomeClassQuotaBean item) {
        // The view type comes from each item's own type, so a row with a type outside 1 to 4 is
        // bound to nothing.
        switch (helper.getItemViewType()) {
            case 1:
                // The view is recorded before binding so that the subject card's switch listener
                // animates whatever view currently shows the total card.
                totalView = helper.itemView;
                convertDetails(helper, item);
                break;
            case 4:
                subjectView = helper.itemView;
                convertSubjectDetails(helper, item);
                break;
            case 2:
                helper.getView(R.id.tv_quota_scan).setSelected(true);
                XszQuotaHomeBean.NoUsageOrderListBean noUsageOrderListBean = null;
                if (item != null || item.getData() != null) {
                    noUsageOrderListBean = (XszQuotaHomeBean.NoUsageOrderListBean) item.getData();
                }
                // total stays 0 when the row has no NoUsageOrderListBean, which selects the
                // scan-prompt branch below.
                int total = 0;
                if (noUsageOrderListBean != null) {
                    total = noUsageOrderListBean.total;
                }
                //根据待核销订单数切换提示
                helper.setGone(R.id.rl_no_order, total > 0)
                        .setGone(R.id.rl_has_order, total == 0);
                // setGone(id, true) hides the view. For example, total 3 hides rl_no_order, shows
                // rl_has_order and sets text naming 3 orders, while total 0 shows only
                // rl_no_order.
                if (total > 0) {
                    helper.setText(R.id.tv_verification_count, String.format("当前还有%s笔订单待核销", total));
                    helper.getView(R.id.rl_has_order).setOnClickListener(view -> {
                        if (onItemClickCallBack != null) {
                            // Only the view id identifies this click; no data is passed.
                            onItemClickCallBack.onItemClick(R.id.rl_has_order, null);
                        }
                    });
                } else {
                    helper.getView(R.id.tv_quota_scan).setSelected(true);
                    helper.getView(R.id.tv_quota_scan).setOnClickListener(view -> {
                        if (onItemClickCallBack != null) {
                            onItemClickCallBack.onItemClick(R.id.tv_quota_scan, null);
                        }
                    });
                }
                break;
            case 3:
                convertCard(helper, item);
                break;
            default:
                break;
        }
    }

    //总额度Item
    private void convertDetails(BaseViewHolder helper, XszHomeClassQuotaBean item) {
        // The data may be null before the network result arrives, so the placeholder values are
        // written first and then overwritten only when data.data is present.
        XszQueryQuotaTypeResponse data = (XszQueryQuotaTypeResponse) item.getData();
        //初始先显示固定，等网络请求成功回来再显示
        helper.setText(R.id.tv_quota_remain, item.getTitle())
                .setText(R.id.tv_remain_amount, isOpenEye ? "0.00" : "****")
                .setText(R.id.tv_success_money, isOpenEye ? "0.00" : "****")
                .setText(R.id.tv_verifing_money, isOpenEye ? "0.00" : "****")
                .setGone(R.id.tvFrozen, RunMemoryCache.getInstance().isFreezeQuota == 0);
        if (data != null && data.data != null) {
            helper.setText(R.id.tv_quota_remain, item.getTitle())
                    .setText(R.id.tv_remain_amount, isOpenEye ? StringUtils.formatDecimal(data.totalAvailable) : "****")
                    .setText(R.id.tv_success_money, isOpenEye ? StringUtils.formatDecimal(data.totalUsed - data.totalFreeze) : "****")
                    .setText(R.id.tv_verifing_money, isOpenEye ? StringUtils.formatDecimal(data.totalFreeze) : "****")
                    .setGone(R.id.tvFrozen, data.status == 0);
        }
        // The eye icon reflects isOpenEye on every bind, so it stays in step with the masked or
        // unmasked amounts.
        helper.setImageResource(R.id.ivWhiteEye, isOpenEye ? R.mipmap.xsz_icon_white_eye_open : R.mipmap.xsz_icon_white_eye_close);
        helper.getView(R.id.ivWhiteDoubt).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                // data is captured at bind time and may be null if the response has not arrived
                // yet.
                onItemClickCallBack.onItemClick(R.id.ivWhiteDoubt, data);
            }
        });
        helper.getView(R.id.tvFrozen).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tvFrozen, data);
            }
        });
        helper.getView(R.id.ivWhiteEye).setOnClickListener(v -> {
            // The flag is shared, but only this row is rebound here; the subject card picks up the
            // new state the next time it is bound.
            isOpenEye = !isOpenEye;
            notifyItemChanged(helper.getAdapterPosition());
        });
        //卡片切换
        helper.getView(R.id.tv_switch).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                // This uses the three-argument form of the callback, which also passes the adapter
                // position, so the receiver can tell which card was switched.
                onItemClickCallBack.onItemClick(R.id.tv_switch, data, helper.getAdapterPosition());
            }
            if (subjectView != null) {
                //卡片旋转
                ObjectAnimator.ofFloat(subjectView, "rotationY", 180, 360).setDuration(800).start();
                ObjectAnimator.ofFloat(subjectView, "alpha", 0, 1).setDuration(800).start();
            }
        });


    }

    //按科目分类
    private void convertSubjectDetails(BaseViewHolder helper, XszHomeClassQuotaBean item) {
        // Before any data arrives, only the title and the frozen tag are set, and the tag follows
        // the cached isFreezeQuota flag.
        XszQueryQuotaTypeResponse data = (XszQueryQuotaTypeResponse) item.getData();
        //初始先显示固定，等网络请求成功回来再显示
        helper.setText(R.id.tv_quota_remain, item.getTitle())
                .setGone(R.id.tvFrozen, RunMemoryCache.getInstance().isFreezeQuota == 0);
        if (data != null && data.data != null) {
            List<XszQueryQuotaTypeResponse.DataBean> data1 = data.data;
            RecyclerView rvTotalSubjects = helper.getView(R.id.recyclerView_home_subjects);
            ((SimpleItemAnimator) rvTotalSubjects.getItemAnimator()).setSupportsChangeAnimations(false);
            // Every bind with data installs a new two-column grid and a new adapter, so no state
            // from an earlier bind is carried over to the inner list.
            rvTotalSubjects.setLayoutManager(new GridLayoutManager(getContext(), 2));
            XszHomeQuotaSubjectsAdapter xszHomeSubScribeSubjectsAdapter = new XszHomeQuotaSubjectsAdapter();
            rvTotalSubjects.setAdapter(xszHomeSubScribeSubjectsAdapter);
            xszHomeSubScribeSubjectsAdapter.setNewInstance(data1);
            // The eye state is pushed after the list is set, so the first draw already masks or
            // shows the amounts correctly.
            xszHomeSubScribeSubjectsAdapter.notifyData(isOpenEye);
            helper.setText(R.id.tv_quota_remain, item.getTitle())
                    .setGone(R.id.tvFrozen, data.status == 0)
                    .setGone(R.id.tv_none, !CommonUtils.isListEmpty(data1));
        }
        helper.setImageResource(R.id.ivWhiteEye, isOpenEye ? R.mipmap.xsz_icon_white_eye_open : R.mipmap.xsz_icon_white_eye_close);
        helper.getView(R.id.tvFrozen).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                onItemClickCallBack.onItemClick(R.id.tvFrozen, data);
            }
        });
        helper.getView(R.id.ivWhiteEye).setOnClickListener(v -> {
            isOpenEye = !isOpenEye;
            notifyItemChanged(helper.getAdapterPosition());
        });
        //卡片切换
        helper.getView(R.id.tv_subject_switch).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                // This mirrors the total card's switch: the callback is notified first, then the
                // total card's view is flipped if it has been bound.
                onItemClickCallBack.onItemClick(R.id.tv_subject_switch, data, helper.getAdapterPosition());
            }
            if (totalView != null) {
                //卡片旋转
                ObjectAnimator.ofFloat(totalView, "rotationY", 180, 360).setDuration(800).start();
                ObjectAnimator.ofFloat(totalView, "alpha", 0, 1).setDuration(800).start();
            }
        });

    }

    //订单
    private void convertCard(BaseViewHolder helper, XszHomeClassQuotaBean item) {
        // The first bind of a recycled row creates the card adapter. Later binds reuse the adapter
        // already attached to the inner RecyclerView and either replace its data or append to it.
        XszQuotaHomeBean.RecyclerViewBean recyclerViewBean = (XszQuotaHomeBean.RecyclerViewBean) item.getData();
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        if (recyclerView.getAdapter() == null) {
            //新建订单卡片适配器
            XszQuotaHomeCardAdapter xszQuotaHomeCardAdapter =
                    new XszQuotaHomeCardAdapter(recyclerViewBean != null ? recyclerViewBean.recordsBean : null);
            // Nested scrolling is turned off so that the inner list does not scroll on its own
            // inside the outer home list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(xszQuotaHomeCardAdapter);
            xszQuotaHomeCardAdapter.setEmptyView(R.layout.xsz_empty_view);
            //设置订单子项点击回调
            xszQuotaHomeCardAdapter.setOnItemClickCallBack((viewId, object, position) -> {
                if (onItemClickCallBack != null) {
                    // The inner position is dropped, and only the view id and the clicked object
                    // reach the outer callback.
                    onItemClickCallBack.onItemClick(viewId, object);
                }
            });
        } else {
            XszQuotaHomeCardAdapter adapter1 = (XszQuotaHomeCardAdapter) recyclerView.getAdapter();
            if (recyclerViewBean == null) {
                // With no bean, judgeRecordsBean(false, null) returns null, and that null is
                // passed to setNewInstance.
                adapter1.setNewInstance(judgeRecordsBean(false, null));
            } else {
                // isSetNewData replaces the list, with optional sample data when it is empty.
                // Otherwise the new records are appended, as for a further page.
                if (recyclerViewBean.isSetNewData) {
                    adapter1.setNewInstance(judgeRecordsBean(recyclerViewBean.isSetFalseData, recyclerViewBean.recordsBean));
                } else {
                    adapter1.addData(recyclerViewBean.recordsBean);
                }
            }
        }
    }


    /**
     * 判断是否显示假数据
     *
     * @param isSetFalseData 是否需要假数据
     * @param recordsBean    订单卡片数据
     */
    private List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> judgeRecordsBean(boolean isSetFalseData, List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> recordsBean) {
        // A non-empty list is returned unchanged. An empty or null list is also returned unchanged
        // unless isSetFalseData is true, in which case a one-element list holding a built-in
        // example record is returned instead.
        if (!CommonUtils.isListEmpty(recordsBean)) {
            return recordsBean;
        }
        if (!isSetFalseData) {
            return recordsBean;
        }
        List<XszQuotaQueryPageByEmpCodeResponse.RecordsBean> records = new ArrayList<>(1);
        //模拟数据
        XszQuotaQueryPageByEmpCodeResponse.RecordsBean gift = new XszQuotaQueryPageByEmpCodeResponse.RecordsBean();
        gift.quotaTypeName = "办公用品";
        gift.orderTitle = "活页纸a4可拆卸替芯外壳定制...";
        gift.keepAccountsAmount = 100D;
        gift.orderCount = 1;
        gift.updateTime = "2019-10-24 15:11";
        gift.status = 3;
        gift.verifyStatus = 0;
        // This flag lets code reading the record tell the built-in example apart from records that
        // came from the list data.
        gift.isCustomFalseData = true;
        //模拟数据-订单列表
        List<EmployeeOrder> orderList = new ArrayList<>(1);
        EmployeeOrder employeeOrder1 = new EmployeeOrder();
        employeeOrder1.dataType = "1";
        employeeOrder1.orderTypeName = gift.quotaTypeName;
        employeeOrder1.orderTitle = gift.orderTitle;
        employeeOrder1.payAmount = gift.keepAccountsAmount;
        employeeOrder1.sellerName = "薪收支";
        employeeOrder1.isUsed = 1;
        employeeOrder1.payTimeView = gift.updateTime;
        orderList.add(employeeOrder1);
        gift.orderList = orderList;
        //模拟数据-发票列表
        List<EmployeeInvoice> invoiceList = new ArrayList<>(1);
        EmployeeInvoice invoice1 = new EmployeeInvoice();
        invoice1.consumeType = "其他";
        invoice1.typeCn = "增值税电子普通发票";
        invoice1.isUsed = 1;
        invoice1.invoiceNum = "77651223";
        invoice1.invoiceContent = "*餐饮服务*餐费";
        invoice1.invoiceDate = "2019-10-24 15:11";
        invoice1.taxTotalAmount = 99.00;
        invoice1.purchaser = "示例商贸企业";
        invoiceList.add(invoice1);
        gift.invoiceList = invoiceList;
        records.add(gift);
        return records;
    }


    /**
     * 刷新指定数据
     */
    public void notifyItemChanged(XszHomeClassQuotaBean item) {
        // equals decides the match; an item that is not in the list is ignored.
        int position = getData().indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /**
     * 已存在则刷新指定位置，否则插入到指定位置
     */
    public void notifyItemChangedIfNotInAdd(XszHomeClassQuotaBean data, int newAddPosition) {
        List<XszHomeClassQuotaBean> list = getData();
        int position = list.indexOf(data);
        if (position < 0) {
            // Insertion happens only when 0 <= newAddPosition <= size. For example, with 2 rows,
            // position 2 appends and position 3 does nothing. A negative position passes this
            // check but makes add throw.
            if (list.size() >= newAddPosition) {
                list.add(newAddPosition, data);
                notifyItemInserted(newAddPosition);
            }
        } else {
            notifyItemChanged(position);
        }
    }


    /**
     * 移除指定数据
     */
    public void notifyItemRemoved(XszHomeClassQuotaBean item) {
        // The item is removed from the backing list before notifying, so the RecyclerView sees a
        // count that matches its data.
        int position = getData().indexOf(item);
        if (position >= 0) {
            getData().remove(position);
            notifyItemRemoved(position);
        }
    }

}
