/*
 * Turns AMap Tip search hints into Address models. The list overload calls the single-tip overload
 * for each element.
 */
package com.telneria.gwyc.sdk.ui.map.model.mapper;

import com.amap.api.services.help.Tip;
import com.telneria.gwyc.sdk.ui.map.model.Address;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class AddressMapper {
    public Address convertFromAMapTips(Tip tip) {
        Address address = new Address();
        address.setPosition(new LatLng(tip.getPoint().getLatitude(),
            tip.getPoint().getLongitude()));
        address.setName(tip.getName());
        address.setDistrict(tip.getDistrict());
        return address;
    }

    public List<Address> convertFromAMapTips(List<Tip> tips) {
        List<Address> addresses = new ArrayList<>();
        if (tips != null)
        for (Tip tip : tips) {
            // Tips with no point are skipped, because the single-tip overload reads coordinates
            // from it. A null list gives an empty list.
            if (tip.getPoint() != null) {
                addresses.add(convertFromAMapTips(tip));
            }
        }
        return addresses;
    }
}
