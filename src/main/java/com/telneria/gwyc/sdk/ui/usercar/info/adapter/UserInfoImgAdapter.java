/*
 * Shows the attachments of a fee bill as a grid of thumbnails and turns a tap into a preview
 * request. Each item's path is a comma-separated list of files. Binding picks a folder, PDF or
 * package icon, or else loads the abbreviated image. The click handler classifies the full path
 * again by its ending and reports a file type, a file list and a start position through
 * OnClickImageView. Unsupported cases end in a centered toast instead of a callback, and the
 * handler calls the listener directly, so it must be set before a previewable file is tapped.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserInfoImgAdapter extends BaseRecyclerAdapter<BaseViewHolder, DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * Type of the last clicked item: 0 image, 1 PDF, 2 several files, 3 unsupported; each click
     * overwrites it and passes it straight into the callback.
     */
    private int fileType = 0;
    private List<String> mListUrl = new ArrayList<>();
    /**
     * Glide request manager tied to the constructor's context, so thumbnail loads follow that
     * context's lifecycle.
     */
    private RequestManager glide;

    /**
     * Endings are matched with endsWith in exactly the two casings listed, so a mixed-case ending
     * such as 'Pdf' matches none of them.
     */
    private static final String BIG_PDF = "PDF";

    private static final String SMALL_PDF = "pdf";

    private static final String BIG_ZIP = "ZIP";

    private static final String SMALL_ZIP = "zip";

    private static final String SMALL_PNG = "png";

    private static final String BIG_PNG = "PNG";

    private static final String BIG_JPG = "JPG";

    private static final String SMALL_JPG = "jpg";

    private static final String SMALL_JPEG = "jpeg";

    private static final String BIG_JPEG = "JPEG";

    private static final String BIG_BMP = "BMP";

    private static final String SMALL_BMP = "bmp";

    private static final String SMALL_SVG = "svg";

    private static final String BIG_SVG = "SVG";

    public UserInfoImgAdapter(Context context, List<DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean> rmsCbsInfoList) {
        setData(rmsCbsInfoList);
        glide = Glide.with(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_list_item_route_info_img;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean item = getRealItem(position);

        if (null != item) {
            ItemViewHolder holder = (ItemViewHolder) baseHolder;
            String fileUrls = item.getPath();
            if (!TextUtils.isEmpty(fileUrls)) {
                // split drops trailing empty pieces, so 'a.png,' counts as one file, while ','
                // yields no pieces and the view is left untouched.
                String[] split = fileUrls.split(",");
                List<String> strings = new ArrayList<>(Arrays.asList(split));
                if (strings.size() > 1) {
                    // Two or more files, e.g. 'a.png,b.pdf', show a folder icon rather than any
                    // one of them.
                    glide.load(R.drawable.gwycsdk_icon_folder_logo).into(holder.iv);
                } else if (strings.size() == 1) {
                    if (item.getPath().endsWith(SMALL_PDF) || item.getPath().endsWith(BIG_PDF)) {
                        glide.load(R.drawable.gwycsdk_icon_pdf_logo).into(holder.iv);
                    } else if (item.getPath().endsWith(SMALL_ZIP) || item.getPath().endsWith(BIG_ZIP)) {
                        glide.load(R.drawable.gwycsdk_icon_package_logo).into(holder.iv);
                    } else {
                        // Any other single file is treated as an image and loaded from the
                        // abbreviated path, while previews later use the full path.
                        glide.load(item.getAbbreviatePath()).into(holder.iv);
                    }
                }
            }
        }
    }

    private DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean getRealItem(int position) {
        DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean item = getItem(position);
        return item;
    }

    @Override
    public void holderOnClickListener(View itemView, BaseViewHolder baseHolder, int position) {
        DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean item = getRealItem(position);
        // Repeats the binding rules on the full path; the reported position is the adapter
        // position for several files and for PDFs, but an index into the gallery list for images.
        if (!TextUtils.isEmpty(item.getPath())) {
            String allPathStr = item.getPath();
            String[] split = allPathStr.split(",");
            List<String> strings = new ArrayList<>(Arrays.asList(split));
            if (strings.size() > 1) {
                // Several files go to the listener as the split list with type 2.
                fileType = 2;
                mOnClickImageView.onClickImage(strings, fileType, position);
            } else if (strings.size() == 1) {
                if (allPathStr.endsWith(SMALL_PDF) || allPathStr.endsWith(BIG_PDF)) {
                    fileType = 1;
                    mOnClickImageView.onClickImage(strings, fileType, position);
                } else if (allPathStr.endsWith(SMALL_PNG) || allPathStr.endsWith(BIG_PNG) || allPathStr.endsWith(SMALL_JPG) || allPathStr.endsWith(BIG_JPG) || allPathStr.endsWith(SMALL_JPEG) || allPathStr.endsWith(BIG_JPEG) || allPathStr.endsWith(BIG_BMP) || allPathStr.endsWith(SMALL_BMP) || allPathStr.endsWith(SMALL_SVG) || allPathStr.endsWith(BIG_SVG)) {
                    fileType = 0;
                    // Collect every single-file image of this adapter for the preview gallery
                    List<String> imgList = new ArrayList<>();
                    List<DataRouteInfo.DataBean.RouteFeeBillBean.BillListBean> data = getData();
                    for (int i = 0; i < data.size(); i++) {
                        String path = data.get(i).getPath();
                        // Items with several files are left out of the gallery; the two suffix
                        // branches below together test the same ten endings as the click check.
                        String[] substring = path.split(",");
                        List<String> stringList = new ArrayList<>(Arrays.asList(substring));
                        if (stringList.size() == 1) {
                            if (path.endsWith(SMALL_PNG) || path.endsWith(BIG_PNG) || path.endsWith(SMALL_JPG) || path
                                    .endsWith(BIG_JPG) || path.endsWith(SMALL_JPEG)) {
                                imgList.add(path);
                            } else if (path.endsWith(BIG_JPEG) || path.endsWith(BIG_BMP) || path
                                    .endsWith(SMALL_BMP) || path
                                    .endsWith(SMALL_SVG) || path.endsWith(BIG_SVG)) {
                                imgList.add(path);
                            }
                        }
                    }
                    int currentPositon = 0;
                    // The tapped path's index in the gallery becomes the start position; with
                    // duplicates the last match wins, e.g. paths [a.png, b.png, a.png] and a tap
                    // on a.png give 2, and no match leaves 0.
                    for (int index = 0; index < imgList.size(); index++) {
                        if (allPathStr.equals(imgList.get(index))) {
                            currentPositon = index;
                        }
                    }
                    mOnClickImageView.onClickImage(imgList, fileType, currentPositon);
                } else {
                    fileType = 3;
                    ToastUtils.showToastCenter(ToastUtils.State.COMMON, "暂不支持该文件预览");
                }
            } else {
                // Reached when the path splits into no pieces, e.g. ','.
                fileType = 3;
                ToastUtils.showToastCenter(ToastUtils.State.COMMON, "暂不支持该文件预览");
            }
        } else {
            // TextUtils.isEmpty also covers a null path, which likewise ends in the toast saying
            // preview is not supported.
            fileType = 3;
            ToastUtils.showToastCenter(ToastUtils.State.COMMON, "暂不支持该文件预览");
        }
    }

    @Override
    public void holderOnLongClickListener(View itemView, BaseViewHolder baseHolder, int position) {

    }

    /**
     * Holder for one thumbnail cell; ButterKnife fills iv from the row layout during construction.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.list_item_route_info_iv)
        ImageView iv;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receiver of preview requests, set through setOnClickImageListener.
     */
    private OnClickImageView mOnClickImageView;

    /**
     * strings are the files to show, fileType uses the codes kept in fileType, and position
     * indexes strings for images but is the tapped adapter row for PDFs and several files.
     */
    public interface OnClickImageView {
        void onClickImage(List<String> strings, int fileType, int position);
    }

    public void setOnClickImageListener(OnClickImageView listener) {
        mOnClickImageView = listener;
    }
}
