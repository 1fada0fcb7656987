/*
 * Lists companies, each row holding a nested list of that company's cars shown by an
 * OtherCarAdapter. The chosen car is the pair companySelect and carSelect. Clicking a car records
 * both and redraws every company row, so only the chosen company's nested list shows a check.
 * getCompanyData and getCarNum read the chosen company and car back through that pair.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OtherCompanyAdapter extends CarBaseQuickAdapter<CompanyCarNumBean.CompanyData> {
    /**
     * Holds the nested car adapter of the company row bound most recently; each convert replaces
     * it.
     */
    private OtherCarAdapter otherCarAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Index within the car list of the company at companySelect. Both indices start at 0, so the
     * first car of the first company is chosen by default.
     */
    private int carSelect = 0;
    private int companySelect = 0;

    public OtherCompanyAdapter(List<CompanyCarNumBean.CompanyData> data) {
        super(R.layout.gwycsdk_item_other_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCarNumBean.CompanyData item) {
        helper.setText(R.id.tv_company, item.getCompName());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_car);
        // A new layout manager and car adapter are made on every bind, because a recycled row may
        // now show another company's cars.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        otherCarAdapter = new OtherCarAdapter(item.getCarList());
        recyclerView.setAdapter(otherCarAdapter);
        // Only the chosen company's nested list gets a checked car. The other lists stay at -1,
        // with nothing checked.
        if (getItemPosition(item) == companySelect) {
            otherCarAdapter.setCheckSelect(carSelect);
        }
        // Tapping car 1 in company 2 sets carSelect to 1 and companySelect to 2, then redraws all
        // company rows so an earlier company's list loses its check.
        otherCarAdapter.setOnItemClickListener((adapter, view, position) -> {
            otherCarAdapter.setCheckSelect(position);
            carSelect = position;
            companySelect = getItemPosition(item);
            notifyDataSetChanged();
        });
    }

    public void setCompanySelect(int companySelect) {
        this.companySelect = companySelect;
        // The new index is not range-checked here; the redraw shows the check only in that
        // company's list.
        notifyDataSetChanged();
    }

    public void setCarSelect(int position) {
        this.carSelect = position;
        notifyDataSetChanged();
    }

    public int getCompanySelect() {
        return companySelect;
    }

    public CompanyCarNumBean.CompanyData getCompanyData() {
        if (getData() == null || getData().size() == 0) {
            return null;
        }
        // Returns null only when the list is null or empty. Otherwise it returns the company at
        // companySelect.
        return getItem(companySelect);
    }

    public CompanyCarNumBean.CompanyData.CarNum getCarNum() {
        if (getData() == null || getData().size() == 0) {
            return null;
        }
        // With companySelect 1 and carSelect 2, this gives the third car of the second company.
        return getItem(companySelect).getCarList().get(carSelect);
    }

}
