/*
 * Shows a list of Poi results in a sliding-height list. The layout id and item count go to the
 * SlidingHeightItemAdapter base, which creates rows through obtainViewHolder and fills them
 * through onBindViewHolder. Each row shows the POI name and an address joined from its province,
 * city, district and street parts. Clicks are passed unchanged to the listener given at
 * construction. The list is stored as given, and getDataSize reads its size on each call.
 */
package com.telneria.gwyc.sdk.ui.activity.searchAddress.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.ui.map.model.Poi;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightItemAdapter;

import java.util.List;

public class AddressAdapter extends SlidingHeightItemAdapter<AddressAdapter.ItemViewHolder, Poi> {

  private Context context;
  private BaseViewHolder.IViewHolderListener listener;
  private List<Poi> data;

  public AddressAdapter(Context context, BaseViewHolder.IViewHolderListener listener, List<Poi> data) {
    this.context = context;
    this.listener = listener;
    this.data = data;
  }

  @Override
  protected int getResLayoutId() {
    return R.layout.gwycsdk_search_result_item;
  }

  @Override
  protected int getDataSize() {
    // A null list reports zero items instead of throwing.
    return data != null ? data.size() : 0;
  }

  @Override
  public void onClick(View view, BaseViewHolder viewHolder, int type) {
    listener.holderOnClickListener(view, viewHolder, type);
  }

  @Override
  public ItemViewHolder obtainViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
    return new ItemViewHolder(context, itemView, listener);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // getItem comes from the base adapter and returns the Poi for this position.
    Poi data = getItem(position);
    ItemViewHolder itemVH = (ItemViewHolder) holder;
    itemVH.name.setText(data.getName());

    // Empty or null province, city and district parts are skipped and no separators are added; for
    // example, province "A", an empty city, district "C" and address "D" give "ACD".
    String adress = (TextUtils.isEmpty(data.getProvinceName()) ? "" : data.getProvinceName())
        + (TextUtils.isEmpty(data.getCityName()) ? "" : data.getCityName())
        + (TextUtils.isEmpty(data.getDistrictName()) ? "" : data.getDistrictName()) + data.getAddress();
    // Visibility is set in both branches, because a recycled row may still carry the visibility
    // that was set for an earlier item.
    if (TextUtils.isEmpty(adress)) {
      itemVH.adress.setVisibility(View.GONE);
    } else {
      itemVH.adress.setVisibility(View.VISIBLE);
      itemVH.adress.setText(adress);
    }

  }

  /**
   * Row holder whose annotated fields are null until ButterKnife.bind runs in the constructor.
   */
  static class ItemViewHolder extends BaseViewHolder {

    @BindView(R2.id.image)
    ImageView image;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.adress)
    TextView adress;
    @BindView(R2.id.line)
    View line;

    private Context context;
    private IViewHolderListener listener;

    public ItemViewHolder(Context context, View itemView, IViewHolderListener listener) {
      super(itemView, listener);
      // Fills the image, name, address and divider fields from itemView, using the R2 ids in the
      // annotations.
      ButterKnife.bind(this, itemView);
      this.context = context;
      this.listener = listener;
    }
  }

}
