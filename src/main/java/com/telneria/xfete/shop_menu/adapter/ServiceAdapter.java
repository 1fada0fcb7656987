/*
 * Multiple-choice list of service names: taps toggle entries and the choices are read back on
 * demand.
 */
package com.telneria.xfete.shop_menu.adapter;

import java.util.ArrayList;
import java.util.List;

/** The filter menu's base services: any number may be chosen. */
public class ServiceAdapter extends MenuTextAdapter<String> {

    public ServiceAdapter(List<String> dataList) {
        super(dataList, true);
    }

    @Override
    public String nameOf(String item) {
        return item;
    }

    @Override
    public boolean same(String a, String b) {
        // a is never null here because select skips null items.
        return a.equals(b);
    }

    @Override
    public void onTap(String item, int position, boolean selected) {
    }

    public List<String> getSelectedServices() {
        // Returns a copy, so editing the result leaves the adapter's selection alone.
        return new ArrayList<>(selected);
    }

    public void setSelectedServices(List<String> services) {
        select(services);
    }
}
