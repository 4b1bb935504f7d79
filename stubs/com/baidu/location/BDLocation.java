// Stand-in for the Baidu location SDK (com.baidu.location is not served; devices are not rebuilt): one location fix.
package com.baidu.location;

public class BDLocation {
    /** 网络定位成功 */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;
    private final String street;

    BDLocation(double latitude, double longitude, String city, String address, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.street = street;
    }

    /**
     * Every fix reports the network type here, whereas the Baidu SDK gives each fix its own type,
     * such as GPS or a failure code.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return address;
    }

    public String getStreet() {
        return street;
    }
}
