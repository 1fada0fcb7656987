/*
 * Drives a searchable person picker with one toggle per row and records picks in the static maps
 * of CheckBase. isChoose maps an employee code to its checked state and is what each row reads
 * when drawn; chooseCsData maps the DataBeanNames key to the list of ChooseCheckDataBean chosen
 * for that picker. typs 0 gives single select and any other value multi select. Each toggle
 * reports to the registered onItemAddListener with the position, the new state and a flag set from
 * the typs 0 branch. getFilter narrows the shown rows by name and highStr colours the query.
 */
package com.telneria.approval.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telneria.approval.R;
import com.telneria.approval.bean.CheckLinkManBean;
import com.telneria.approval.bean.ChooseCheckDataBean;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.listener.FilterListener;
import com.telneria.commonHrm.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApprovalListAdapter extends BaseAdapter implements Filterable {

    /**
     * Holds the rows on screen; publishResults replaces it with each filter result, while MyFilter
     * keeps the list seen at its creation as the full set to search.
     */
    private List<CheckLinkManBean.DataBean.RecordsBean> list = new ArrayList<>();
    private Context context;
    private MyFilter filter = null;
    private FilterListener listener = null;
    /**
     * Written by the filter as the trimmed, lowercased query and read by getView to colour the
     * names.
     */
    private String hghtText = "";//需要高亮的字符串
    private int typs;//用来判断单选还是多选
    private String DataBeanNames = "";//添加审批人人的key

    public ApprovalListAdapter(int typs, String DataBeanNames, List<CheckLinkManBean.DataBean.RecordsBean> list, Context context, FilterListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.typs = typs;
        this.DataBeanNames = DataBeanNames;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.approval_list_item, parent, false);
            holder.tv_ss = (TextView) convertView.findViewById(R.id.tv_name);
            holder.introduce_text = (TextView) convertView.findViewById(R.id.introduce_text);
            holder.check_box = (ToggleButton) convertView.findViewById(R.id.check_box);
            holder.user_img = convertView.findViewById(R.id.iv_photo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
                // A code missing from isChoose counts as unchecked, which is why null is tested
                // before the Boolean is unboxed.
                if (CheckBase.isChoose.get(list.get(position).getEmployeeCode()) != null && CheckBase.isChoose.get(list.get(position).getEmployeeCode())) {
                holder.check_box.setChecked(true);
            } else {
                holder.check_box.setChecked(false);
            }
            holder.tv_ss.setText(highStr(list.get(position).getEmployeeName(), hghtText));
                // A null or empty position name shows a fixed placeholder text instead.
                if (TextUtils.isEmpty(list.get(position).getPositionName())){
                    holder.introduce_text.setText("未入录岗位");
                }else {
                    holder.introduce_text.setText(list.get(position).getPositionName());
                }
            //显示图片
            String lastUrl = (String) holder.user_img.getTag(R.id.approval_tag);//上次存的最后一次图片地址
            // A null photo is compared without throwing.
            if (!TextUtils.equals(list.get(position).getPhoto(), lastUrl)){
                // The photo URL last loaded into this image view is kept as a view tag, so a
                // recycled row reloads only when the new row's photo differs, and redraws from
                // notifyDataSetChanged skip reloading the same picture.
                GlideUtil.loadCircleImage(context,list.get(position).getPhoto(),holder.user_img,
                        R.mipmap.icon_user_head_normal,R.mipmap.icon_user_head_normal);
                holder.user_img.setTag(R.id.approval_tag,list.get(position).getPhoto());
            }
        } catch (Exception e) {
            // Any failure while binding leaves the toggle unchecked rather than breaking the list.
            holder.check_box.setChecked(false);
        }

        // Single select: checking one person clears everyone else; unchecking clears this
        // picker's selection.
        if (typs==0){
            // The listener is rebound on each call so it uses the row's current position.
            holder.check_box.setOnClickListener(v -> {
                if (holder.check_box.isChecked()) {
                    //点击选中后需要把所有改为未选中状态
                    CheckBase.isChoose.clear();
                    // Because the map was just cleared, at most one code stays checked;
                    // notifyDataSetChanged redraws every row so the other toggles turn off.
                    CheckBase.isChoose.put(list.get(position).getEmployeeCode(), true);
                    notifyDataSetChanged();
                    // This clears only the DataBeanNames key before storing the one-person
                    // list.
                    CheckBase.chooseCsData.remove(DataBeanNames);
                    // The picked person is copied into a new bean and stored as a one-element list
                    // under this picker's key.
                    ChooseCheckDataBean chooseCheckDataBean=new ChooseCheckDataBean();
                    chooseCheckDataBean.setUserId(list.get(position).getEmployeeCode());
                    chooseCheckDataBean.setUserImage(list.get(position).getPhoto());
                    chooseCheckDataBean.setUserName(list.get(position).getEmployeeName());
                    chooseCheckDataBean.ztstaffId=list.get(position).getZtstaffId();
                    List<ChooseCheckDataBean> mlist=new ArrayList<>();
                    mlist.add(chooseCheckDataBean);
                    CheckBase.chooseCsData.put(DataBeanNames,mlist);
                    // The third argument is true only from this typs 0 branch.
                    mOnItemOverListener.onChooseClick(position,true,true);
                } else {
                    // Unchecking in single mode clears every checked code in isChoose, not just
                    // this row's, along with this key's list.
                    CheckBase.isChoose.clear();
                    notifyDataSetChanged();
                    CheckBase.chooseCsData.remove(DataBeanNames);
                    mOnItemOverListener.onChooseClick(position,false,true);
                }
            });

        }else {
            holder.check_box.setOnClickListener(v -> {
                if (holder.check_box.isChecked()) {
                    CheckBase.isChoose.put(list.get(position).getEmployeeCode(), true);
                    notifyDataSetChanged();
                    ChooseCheckDataBean chooseCheckDataBean = new ChooseCheckDataBean();
                    chooseCheckDataBean.setUserId(list.get(position).getEmployeeCode());
                    chooseCheckDataBean.setUserImage(list.get(position).getPhoto());
                    chooseCheckDataBean.setUserName(list.get(position).getEmployeeName());
                    chooseCheckDataBean.ztstaffId = list.get(position).getZtstaffId();
                    List<ChooseCheckDataBean> mList = new ArrayList<>();
                    // When a list already exists for the key, the person is appended to that
                    // stored list, which is then copied into a new list that replaces it; e.g.
                    // with A already chosen, checking B stores a new list [A, B]. Otherwise the
                    // new list holds only this person.
                    if (CheckBase.chooseCsData.get(DataBeanNames)!=null){
                        CheckBase.chooseCsData.get(DataBeanNames).add(chooseCheckDataBean);
                        mList.addAll(CheckBase.chooseCsData.get(DataBeanNames));
                    }else {
                        mList.add(chooseCheckDataBean);
                    }
                    CheckBase.chooseCsData.put(DataBeanNames, mList);
                    mOnItemOverListener.onChooseClick(position, true,false);
                } else {
                    // The code is stored as false rather than removed, which the row check treats
                    // the same as absent.
                    CheckBase.isChoose.put(list.get(position).getEmployeeCode(), false);
                    ChooseCheckDataBean chooseCheckDataBean = new ChooseCheckDataBean();
                    chooseCheckDataBean.setUserId(list.get(position).getEmployeeCode());
                    chooseCheckDataBean.setUserImage(list.get(position).getPhoto());
                    chooseCheckDataBean.setUserName(list.get(position).getEmployeeName());
                    chooseCheckDataBean.ztstaffId = list.get(position).getZtstaffId();
                    List<ChooseCheckDataBean> mlist = new ArrayList<>();
                    // The freshly built bean is removed from a copy of the stored list;
                    // List.remove matches by equals, so whether the stored entry goes depends on
                    // how ChooseCheckDataBean defines equality.
                    mlist.addAll(CheckBase.chooseCsData.get(DataBeanNames));
                    mlist.remove(chooseCheckDataBean);
                    CheckBase.chooseCsData.put(DataBeanNames, mlist);
                    notifyDataSetChanged();
                    mOnItemOverListener.onChooseClick(position,false,false);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_ss;
        ImageView user_img;
        TextView introduce_text;
        ToggleButton check_box;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once, over the list current at the first call, and reused for
        // every later query.
        if (filter == null) {
            filter = new MyFilter(list);
        }
        return filter;
    }

    class MyFilter extends Filter {

        /**
         * Keeps the full list handed in, since publishResults swaps the adapter's list for
         * filtered copies.
         */
        private List<CheckLinkManBean.DataBean.RecordsBean> original = new ArrayList<>();

        public MyFilter(List<CheckLinkManBean.DataBean.RecordsBean> list) {
            this.original = list;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // An empty query restores the full list and clears the highlight. Filter runs this
            // method on a background thread.
            if (TextUtils.isEmpty(charSequence)) {
                results.values = original;
                results.count = original.size();
                hghtText = "";
            } else {
                List<CheckLinkManBean.DataBean.RecordsBean> contactBean = new ArrayList<>();
                for (CheckLinkManBean.DataBean.RecordsBean bean : original) {
                    // Matching is a case-insensitive substring test on the trimmed name and query;
                    // e.g. the query " li " matches both "Lina" and "Ali".
                    if (bean.getEmployeeName().trim().toLowerCase().contains(charSequence.toString().trim().toLowerCase())) {
                        Log.i("activityText", "搜索的内容:" + charSequence.toString().trim().toLowerCase());
                        // hghtText is set only when some name matches; with no match it keeps its
                        // previous value.
                        hghtText = charSequence.toString().trim().toLowerCase();
                        contactBean.add(bean);
                    }
                }
                results.values = contactBean;
                results.count = contactBean.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; the filtered list becomes the adapter's data and is handed to
            // the FilterListener before the rows are redrawn.
            list = (List<CheckLinkManBean.DataBean.RecordsBean>) filterResults.values;
            if (listener != null) {
                listener.getFilterData(list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 关键字高亮显示
     *
     * @param target 需要高亮的关键字
     * @param text   需要显示的文字
     * @return spannable 处理完后的结果，记得不要toString()，否则没有效果
     */
    public static Spanned highStr(String text, String target) {
        // Pattern.quote makes regex symbols in the query match literally. Matching ignores
        // case, so a lowercased target also colours capitalised occurrences. An empty
        // target gives only zero-width matches, so nothing is coloured.
        SpannableString spannable = new SpannableString(text);

        Pattern p = Pattern.compile(Pattern.quote(target), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher m = p.matcher(spannable);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // Each match gets its own span in a fixed colour; EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge of a match uncoloured.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2EC7B8")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    private onItemAddListener mOnItemOverListener;

    public void setmOnItemOverListener(onItemAddListener mOnItemOverListener) {
        this.mOnItemOverListener = mOnItemOverListener;
    }

    public interface onItemAddListener {
        /**
         * The third argument is true when the event comes from the typs 0 branch and false from
         * the other branch.
         */
        void onChooseClick(int position,boolean b,boolean isMultSelect);
    }
}
