// Stand-in for AMap search's GeocodeAddress: a found address, its position and division names.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * AMap's GeocodeAddress also has getFormatAddress and other fields that this stub lacks.
 */
public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String adcode, province, city, district;

    public GeocodeAddress(LatLonPoint latLonPoint, String adcode, String province, String city, String district) {
        this.latLonPoint = latLonPoint;
        this.adcode = adcode;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
