// Stand-in for the AMap location SDK (com.amap.api.location, not served here): one location result.
// getErrorCode() is 0 when a location was found; the address parts come from android.location.Geocoder and
// are "" when unknown. getAdCode() is always "": the stand-in has no table of region codes.
package com.amap.api.location;

public class AMapLocation {
    /** No location permission was granted. */
    static final int ERROR_NO_PERMISSION = 12;
    /** No provider has a last known location. */
    static final int ERROR_NO_FIX = 4;

    final int errorCode;
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String address = "";
    String adCode = "";

    AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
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

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
