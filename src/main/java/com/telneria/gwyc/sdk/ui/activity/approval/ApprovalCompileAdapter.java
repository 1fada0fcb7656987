/*
 * Shows route records as selectable cards, each with a time span, start and end addresses, a
 * distance, a route-type title, optional purpose and vehicle rows, and either an approval icon or
 * a status text in the top-right corner. Selection is held in mIsAllChose and choseList:
 * setAllChose() sets both and redraws, and onBindViewHolder reads them to check each row's box.
 * onBindViewHolder first picks the times, addresses and distance by route status. It then sets the
 * title and detail rows by route type, picks an icon by apply status, and finally sets top-right
 * text by route status and then by expense status. Because showTopRight hides the icon, any text
 * set in the last two steps wins over the icon.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCompileAdapter extends BaseRecyclerAdapter<ApprovalCompileAdapter.ItemViewHolder, ApprovalRouteBean.ApprovalBean.RouteData> {
    private Context mContext;
    /**
     * 全选
     */
    public boolean mIsAllChose = false;
    /**
     * Records counted as checked. setAllChose fills or empties it, and onBindViewHolder tests
     * membership with contains, so RouteData's equals decides which rows match.
     */
    public List<ApprovalRouteBean.ApprovalBean.RouteData> choseList = new ArrayList<>();

    /**
     * mListener is stored before setData so that every holder later built by obtainViewHolder gets
     * the same listener.
     */
    public ApprovalCompileAdapter(Context context, List<ApprovalRouteBean.ApprovalBean.RouteData> routeDataList, BaseViewHolder.IViewHolderListener listener) {
        this.mContext = context;
        this.mListener = listener;
        setData(routeDataList);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every position uses this one layout, whatever the viewType.
        return R.layout.gwycsdk_item_approval_compile;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        // The holder binds its view fields in its own constructor, so the returned holder is ready
        // for onBindViewHolder.
        return new ItemViewHolder(itemView, mListener);
    }

    /**
     * Every branch sets the checkbox, texts and visibilities explicitly, because holders are
     * recycled and would otherwise keep values from an earlier row.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {

        ApprovalRouteBean.ApprovalBean.RouteData routeData = getItem(position);
        // These start as null and some branches leave them that way, for example route status "1"
        // with an empty expected start time.
        String startTime = null;
        String stopTime = null;
        String startAddress = null;
        String endAddress = null;
        String runRoad = null;
        // While mIsAllChose is true, every row shows as checked whatever choseList holds;
        // otherwise the row's membership in choseList decides.
        if (mIsAllChose) {
            itemViewHolder.cbChose.setChecked(true);
        } else {
            if (choseList.contains(getItem(position))) {
                itemViewHolder.cbChose.setChecked(true);
            } else {
                itemViewHolder.cbChose.setChecked(false);
            }
        }
        // A row with no route type or no route status stops here. Its checkbox is rebound,
        // and its other fields are cleared.
        if (TextUtils.isEmpty(routeData.getRouteType()) || TextUtils.isEmpty(routeData.getRouteStatus())) {
            itemViewHolder.itemListApprovalTitleType.setText("");
            itemViewHolder.itemListApprovalCardTime.setText("");
            itemViewHolder.itemListApprovalCardStartLocation.setText("");
            itemViewHolder.itemListApprovalCardEndLocation.setText("");
            itemViewHolder.itemListApprovalCardDistance.setText("");
            itemViewHolder.tvLlMileage.setText("");
            itemViewHolder.itemListApprovalCardReason.setText("");
            itemViewHolder.itemListApprovalCardType.setText("");
            itemViewHolder.itemListApprovalItem1.setVisibility(View.GONE);
            itemViewHolder.itemListApprovalItem2.setVisibility(View.GONE);
            itemViewHolder.itemListApprovalIv.setVisibility(View.GONE);
            // INVISIBLE hides the top-right text but keeps its space in the layout, unlike GONE
            // used for the icon and detail rows.
            itemViewHolder.itemListApprovalTvTopRight.setVisibility(View.INVISIBLE);
            return;
        }
        // For status "1" the mileage label set here lasts only for route type 2, because the
        // route-type block below overwrites it for types 1, 3 and all others.
        if (routeData.getRouteStatus().equals("1")) {
            //预计走的
            if (!TextUtils.isEmpty(routeData.getExpectStartTime())) {
                startTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectStartTime());
            }
            if (!TextUtils.isEmpty(routeData.getExpectEndTime())) {
                stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectEndTime());
            }
            startAddress = routeData.getExpectStartAddress();
            endAddress = routeData.getExpectEndAddress();
            runRoad = routeData.getExpectPredis();
            itemViewHolder.tvLlMileage.setText("预计里程:");
        } else if (routeData.getRouteStatus().equals("5")) {
            //已作废
            if (routeData.getRouteType().equals("4")) {
                startAddress = routeData.getExpectStartAddress();
                endAddress = routeData.getExpectEndAddress();
                startTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectStartTime());
                stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectEndTime());
            } else {
                if (!TextUtils.isEmpty(routeData.getStartAddress()) && !TextUtils.isEmpty(routeData.getEndAddress())) {
                    startAddress = routeData.getStartAddress();
                    endAddress = routeData.getEndAddress();
                    startTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getStartTime());
                    stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getEndTime());
                } else {
                    startAddress = routeData.getExpectStartAddress();
                    endAddress = routeData.getExpectEndAddress();
                    startTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectStartTime());
                    stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectEndTime());
                }
            }
            // The distance for a voided route comes from the actual run road for type 1, the
            // expected distance for types 2 and 3, and the repair road for any other type.
            if ("1".equals(routeData.getRouteType())) {
                runRoad = routeData.getRunRoad();
            } else if ("2".equals(routeData.getRouteType()) || "3".equals(routeData.getRouteType())) {
                runRoad = routeData.getExpectPredis();
            } else {
                runRoad = routeData.getRepairRoad();
            }
        } else if (routeData.getRouteStatus().equals("2") || routeData.getRouteType().equals("4")) {
            //走预计的
            startTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectStartTime());
            // This branch is reached for status "2", or for type "4" with any status other than
            // "1" or "5". For example, type 4 with status 3 shows its expected values here and
            // never reaches the stop-time read below.
            stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getExpectEndTime());
            startAddress = routeData.getExpectStartAddress();
            endAddress = routeData.getExpectEndAddress();
            runRoad = routeData.getRepairRoad();
            itemViewHolder.tvLlMileage.setText("预计里程:");
        } else {
            // The remaining statuses show actual values. Status "3" takes its end from getStopTime
            // without an empty check, while the others use getEndTime only when it is non-empty.
            if (!TextUtils.isEmpty(routeData.getStartTime())) {
                startTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getStartTime());
            }
            if (routeData.getRouteStatus().equals("3")) {
                stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getStopTime());
            } else {
                if (!TextUtils.isEmpty(routeData.getEndTime())) {
                    stopTime = FormatDataUtil.dateFormatDATE_MDHMSS(routeData.getEndTime());
                }
            }
            startAddress = routeData.getStartAddress();
            endAddress = routeData.getEndAddress();
            runRoad = routeData.getRunRoad();
            itemViewHolder.tvLlMileage.setText("实际里程:");
        }
        itemViewHolder.itemListApprovalCardStartLocation.setText(startAddress);
        itemViewHolder.itemListApprovalCardEndLocation.setText(endAddress);
        // The distance string is shown as received plus a unit, with no number formatting: "12.5"
        // becomes "12.5km", and an empty or null value becomes "0.00km".
        if (TextUtils.isEmpty(runRoad)) {
            itemViewHolder.itemListApprovalCardDistance.setText("0.00km");
        } else {
            itemViewHolder.itemListApprovalCardDistance.setText(runRoad + "km");
        }
        // A time left null above shows as empty text.
        itemViewHolder.itemListApprovalCardTime.setText((startTime == null ? "" : startTime) + " - " + (stopTime == null ? "" : stopTime));

        // Route type "1" shows the purpose and vehicle rows only when the expense status is
        // non-empty and the apply status is not "0". Types 2, 3 and any other type always show
        // both rows.
        if ("1".equals(routeData.getRouteType())) {
            itemViewHolder.itemListApprovalTitleType.setText("先出行行程");
            //有报销
            if (!TextUtils.isEmpty(routeData.getExpenseStatus()) && !"0".equals(routeData.getApplyStatus())) {
                itemViewHolder.itemListApprovalItem1.setVisibility(View.VISIBLE);
                itemViewHolder.itemListApprovalItem2.setVisibility(View.VISIBLE);
                itemViewHolder.itemListApprovalCardReason.setText(routeData.getCarPurpose());
                // The vehicle row is built as type name followed by the plate in parentheses, for
                // example "name(plate)".
                itemViewHolder.itemListApprovalCardType.setText(routeData.getCarTypeName() + "(" + routeData.getCarPlate() + ")");
            } else {
                itemViewHolder.itemListApprovalItem1.setVisibility(View.GONE);
                itemViewHolder.itemListApprovalItem2.setVisibility(View.GONE);
            }
            itemViewHolder.tvLlMileage.setText("实际里程:");
        } else if ("2".equals(routeData.getRouteType())) {
            //先申请
            itemViewHolder.itemListApprovalTitleType.setText("先申请行程");
            itemViewHolder.itemListApprovalItem1.setVisibility(View.VISIBLE);
            itemViewHolder.itemListApprovalItem2.setVisibility(View.VISIBLE);
            itemViewHolder.itemListApprovalCardReason.setText(routeData.getCarPurpose());
            itemViewHolder.itemListApprovalCardType.setText(routeData.getCarTypeName() + "(" + routeData.getCarPlate() + ")");
            if ("5".equals(routeData.getRouteStatus())) {
                itemViewHolder.tvLlMileage.setText("预计里程:");
            }
        } else if ("3".equals(routeData.getRouteType())) {
            //特殊行程
            itemViewHolder.itemListApprovalTitleType.setText("特殊行程");
            itemViewHolder.itemListApprovalCardStartLocation.setText(startAddress);
            itemViewHolder.itemListApprovalItem1.setVisibility(View.VISIBLE);
            itemViewHolder.itemListApprovalItem2.setVisibility(View.VISIBLE);
            itemViewHolder.tvLlMileage.setText("里程:");
            itemViewHolder.itemListApprovalCardReason.setText(routeData.getCarPurpose());
            itemViewHolder.itemListApprovalCardType.setText(routeData.getCarTypeName() + "(" + routeData.getCarPlate() + ")");
        } else {
            //异常修复行程
            itemViewHolder.itemListApprovalTitleType.setText("异常修复行程");
            // Any route type other than "1", "2" or "3" falls into this branch, so it also covers
            // null and unknown codes.
            itemViewHolder.itemListApprovalItem1.setVisibility(View.VISIBLE);
            itemViewHolder.itemListApprovalItem2.setVisibility(View.VISIBLE);
            itemViewHolder.tvLlMileage.setText("修正里程:");
            itemViewHolder.itemListApprovalCardReason.setText(routeData.getCarPurpose());
            itemViewHolder.itemListApprovalCardType.setText(routeData.getCarTypeName() + "(" + routeData.getCarPlate() + ")");
        }

        // The top-right text is hidden first, so a row whose later checks call neither showIv nor
        // showTopRight keeps no text from a recycled card.
        itemViewHolder.itemListApprovalTvTopRight.setVisibility(View.INVISIBLE);
        //审批图标
        if ("0".equals(routeData.getApplyStatus()) && "2".equals(routeData.getRouteType())) {
            //待审批
            itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_unapproval_1);
        } else if ("1".equals(routeData.getApplyStatus())) {
            // Apply status "1" shows the pending icon for any route type, whereas "0" shows it
            // only for type "2". The pass icon further on needs expense status "0" and route
            // status "1" as well.
            itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_unapproval_1);
        } else if ("2".equals(routeData.getApplyStatus()) && "0".equals(routeData.getExpenseStatus()) && "1".equals(routeData.getRouteStatus())) {
            //审批通过
            itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_pass_1);
        } else if ("3".equals(routeData.getApplyStatus())) {
            itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_refuse_1);
        } else if ("4".equals(routeData.getApplyStatus())) {
            // Apply status "4", and any status not matched above, hide the icon.
            itemViewHolder.itemListApprovalIv.setVisibility(View.GONE);
        } else {
            itemViewHolder.itemListApprovalIv.setVisibility(View.GONE);
        }
        // A voided route never shows an icon, even when the apply-status chain chose one.
        if ("5".equals(routeData.getRouteStatus())) {
            itemViewHolder.itemListApprovalIv.setVisibility(View.GONE);
        }
        //行程状态 --》右上角
        if ("1".equals(routeData.getRouteStatus()) || "2".equals(routeData.getRouteStatus())
                || "3".equals(routeData.getRouteStatus())) {

        } else if ("4".equals(routeData.getRouteStatus()) && "0".equals(routeData.getExpenseStatus())) {
            // This runs only for route status "4" with expense status "0". Here, apply status "2"
            // shows the mismatch text when isMatch is "0" on a type "2" route, and "未报销" in every
            // other case; other apply statuses add no text.
            if ("2".equals(routeData.getApplyStatus())) {
                //行程与申请不符
                if ("0".equals(routeData.getIsMatch()) && "2".equals(routeData.getRouteType())) {
                    itemViewHolder.showTopRight("行程与申请不符", R.color.gwycsdk_color_ff0000);
                } else {
                    itemViewHolder.showTopRight("未报销", R.color.gwycsdk_color_ff0000);
                }
            }

        } else if ("5".equals(routeData.getRouteStatus())) {
            // Voided routes get fixed top-right text. Since showTopRight hides the icon, this also
            // agrees with the icon rule above.
            itemViewHolder.showTopRight("已作废", R.color.gwycsdk_color_111a34);
        }

        //右上角  报销状态
        if ("0".equals(routeData.getExpenseStatus()) && "4".equals(routeData.getRouteStatus())) {

        } else if ("1".equals(routeData.getExpenseStatus()) || "2".equals(routeData.getExpenseStatus())) {
            // This chain runs after the route-status chain, so any expense status from "1" to "10"
            // replaces the text set there; for example, route status "5" with expense "5" ends as
            // "已报销" rather than "已作废". Expense "0" with route status "4", and values outside 1–10,
            // leave it unchanged.
            if ("1".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("报销待报销", R.color.gwycsdk_color_ff0000);
            } else if ("2".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("报销审批中", R.color.gwycsdk_color_ff0000);
            }
        } else if ("3".equals(routeData.getExpenseStatus())
                || "4".equals(routeData.getExpenseStatus())
                || "6".equals(routeData.getExpenseStatus())) {
            //3：	被驳回；4：	已撤销；6：	失败
            if ("3".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("报销被驳回", R.color.gwycsdk_color_ff0000);
            } else if ("4".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("报销已撤销", R.color.gwycsdk_color_ff0000);
            } else if ("6".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("报销失败", R.color.gwycsdk_color_ff0000);
            }
        } else if ("5".equals(routeData.getExpenseStatus())) {
            itemViewHolder.showTopRight("已报销", R.color.gwycsdk_color_54bba7);
        } else if ("7".equals((routeData.getExpenseStatus())) || "8".equals((routeData.getExpenseStatus())) ||
                "9".equals((routeData.getExpenseStatus())) || "10".equals((routeData.getExpenseStatus()))) {
            //发放中 发放完成 发放失败 无需报销
            if ("7".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("发放中", R.color.gwycsdk_color_111a34);
            } else if ("8".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("发放完成", R.color.gwycsdk_color_111a34);
            } else if ("9".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("发放失败", R.color.gwycsdk_color_111a34);
            } else if ("10".equals(routeData.getExpenseStatus())) {
                itemViewHolder.showTopRight("无需报销", R.color.gwycsdk_color_111a34);
            }

        }

    }

    /**
     * Sets the flag and makes choseList match it, holding all of getData() or nothing, then
     * redraws every row. After a true call the list holds the data as it was at that moment and is
     * not updated when the data changes later.
     */
    public void setAllChose(boolean allChose) {
        mIsAllChose = allChose;
        if (allChose) {
            choseList.clear();
            choseList.addAll(getData());
        } else {
            choseList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are filled by the ApprovalCompileAdapter$ItemViewHolder_ViewBinding
     * class when the constructor calls ButterKnife.bind.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.item_list_approval_iv)
        ImageView itemListApprovalIv;
        @BindView(R2.id.item_list_approval_title_type)
        TextView itemListApprovalTitleType;
        @BindView(R2.id.item_list_approval_tv_top_right)
        TextView itemListApprovalTvTopRight;
        @BindView(R2.id.item_list_approval_card_time)
        TextView itemListApprovalCardTime;
        @BindView(R2.id.item_list_approval_card_reason)
        TextView itemListApprovalCardReason;
        @BindView(R2.id.item_list_approval_item_1)
        LinearLayout itemListApprovalItem1;
        @BindView(R2.id.item_list_approval_card_type)
        TextView itemListApprovalCardType;
        @BindView(R2.id.item_list_approval_item_2)
        LinearLayout itemListApprovalItem2;
        @BindView(R2.id.item_list_approval_card_start_location)
        TextView itemListApprovalCardStartLocation;
        @BindView(R2.id.item_list_approval_card_end_location)
        TextView itemListApprovalCardEndLocation;
        @BindView(R2.id.tv_ll_mileage)
        TextView tvLlMileage;
        @BindView(R2.id.item_list_approval_card_distance)
        TextView itemListApprovalCardDistance;
        @BindView(R2.id.item_list_approval_all)
        LinearLayout itemListApprovalAll;
        @BindView(R2.id.item_list_approval_cardview)
        CardView itemListApprovalCardview;
        @BindView(R2.id.cb_chose)
        CheckBox cbChose;


        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener iViewHolderListener) {
            super(itemView, iViewHolderListener);
            // Once this returns, every annotated field refers to a view in itemView; a required
            // view that is missing makes the binding throw here instead.
            ButterKnife.bind(this, itemView);
        }

        public void showTopRight(String text, int color) {
            // The color argument is a resource id that ColorTransformUtils turns into a string.
            // When that string is empty, the text keeps whatever color it had before, which may
            // come from an earlier row. Color.parseColor throws on a non-empty string it cannot
            // read.
            String sColor = ColorTransformUtils.changeColor(color);
            itemListApprovalIv.setVisibility(View.GONE);
            itemListApprovalTvTopRight.setVisibility(View.VISIBLE);
            itemListApprovalTvTopRight.setText(text);
            if (!TextUtils.isEmpty(sColor)) {
                itemListApprovalTvTopRight.setTextColor(Color.parseColor(sColor));
            }
        }

        public void showIv(int imageId) {
            itemListApprovalIv.setVisibility(View.VISIBLE);
            itemListApprovalIv.setImageResource(imageId);
            itemListApprovalTvTopRight.setVisibility(View.INVISIBLE);
            // The top-right text is replaced with spaces while hidden, so earlier status text
            // cannot reappear, and INVISIBLE keeps the view's space in the layout.
            itemListApprovalTvTopRight.setText("              ");
        }
    }

}
