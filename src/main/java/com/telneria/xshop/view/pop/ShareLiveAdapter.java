/*
 * Binds a mixed list for a share popup made of title rows, toast-text rows and share-target rows.
 * Each row is chosen by MultipleItem's item type, and the constructor maps each type to its own
 * layout. convert styles a row according to its view type, taking text from the item's toast
 * string or an icon and title from its DataShareLive. convert binds nothing for any other view
 * type, including TYPE_DATA_SHARE2 (3).
 */
package com.telneria.xshop.view.pop;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.xshop.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ShareLiveAdapter extends BaseMultiItemQuickAdapter<ShareLiveAdapter.MultipleItem, BaseViewHolder> {
    public static final String TOAST_CONTENT = "复制到剪贴板成功！";
    private Context context;

    /**
     * The registered type ids 0, 1 and 2 correspond to MultipleItem's TYPE_TITLE, TYPE_TOAST and
     * TYPE_DATA_SHARE constants.
     */
    public ShareLiveAdapter(Context context, List<MultipleItem> data) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.layout_pop_title);
        addItemType(1, R.layout.item_share_live_mall);
        addItemType(2, R.layout.layout_pop_share_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Nested checks route by view type: 0 colours the title and two divider lines, 1 sets the
        // toast text, 2 fills icon and title, and any other value returns without binding.
        int itemViewType = helper.getItemViewType();
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    // Rows of type 2 must come from the DataShareLive constructor, since the toast
                    // constructor leaves dataShare null.
                    DataShareLive dataShare = item.getDataShare();
                    ((ImageView) helper.getView(R.id.share_item_img)).setImageResource(dataShare.getIcon());
                    TextView tvShareText = (TextView) helper.getView(R.id.share_item_text);
                    tvShareText.setTextColor(this.context.getResources().getColor(R.color.c_333333));
                    tvShareText.setText(dataShare.getTitle());
                    return;
                }
                return;
            }
            helper.setText(R.id.tv_toast, item.getToast());
            helper.setTextColor(R.id.tv_toast, this.context.getResources().getColor(R.color.c_333333));
            return;
        }
        helper.setTextColor(R.id.tv_share_title, this.context.getResources().getColor(R.color.c_333333));
        helper.setBackgroundColor(R.id.v_line1, Color.parseColor("#D8D8D8"));
        helper.setBackgroundColor(R.id.v_line2, Color.parseColor("#D8D8D8"));
    }

    /**
     * Each item carries either a toast string or a DataShareLive, depending on which constructor
     * built it. The other field stays null, so the item type must match the constructor used.
     */
    public static class MultipleItem implements MultiItemEntity {
        public static final int TYPE_DATA_SHARE = 2;
        public static final int TYPE_DATA_SHARE2 = 3;
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_TOAST = 1;
        private DataShareLive dataShare;
        private int itemType;
        private String toast;

        public MultipleItem(int itemType, String toast) {
            this.itemType = itemType;
            this.toast = toast;
        }

        public MultipleItem(int itemType, DataShareLive dataShare) {
            this.itemType = itemType;
            this.dataShare = dataShare;
        }

        public String getToast() {
            return this.toast;
        }

        public DataShareLive getDataShare() {
            return this.dataShare;
        }

        @Override
        public int getItemType() {
            return this.itemType;
        }
    }
}
