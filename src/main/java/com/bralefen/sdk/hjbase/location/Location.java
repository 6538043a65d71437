/*
 * Holds the last known place in static fields shared by the whole process: coordinates set from
 * outside, and address parts that only this package can change through setAddress. The address
 * strings start empty and never become null.
 */
package com.bralefen.sdk.hjbase.location;

/**
 * The device's last known place: coordinates, and the address the location service gave for
 * them.
 */
public class Location {
    /**
     * Both coordinates read 0.0 until a setter is called.
     */
    private static double latitude;
    private static double longtitude;
    private static String locationLoc = "";
    private static String locationProvince = "";
    private static String locationCity = "";
    private static String locationDistrict = "";

    public static double getLatitude() {
        return latitude;
    }

    public static void setLatitude(double lat) {
        latitude = lat;
    }

    public static double getLongtitude() {
        return longtitude;
    }

    public static void setLongtitude(double lng) {
        longtitude = lng;
    }

    public static String getLocationLoc() {
        return locationLoc;
    }

    public static String getLocationProvince() {
        return locationProvince;
    }

    public static String getLocationCity() {
        return locationCity;
    }

    public static String getLocationDistrict() {
        return locationDistrict;
    }

    /**
     * Package-private, so only code in this package, such as the location reply, can change the
     * address; null parts become empty strings, so the getters never return null.
     */
    static void setAddress(String loc, String province, String city, String district) {
        locationLoc = loc == null ? "" : loc;
        locationProvince = province == null ? "" : province;
        locationCity = city == null ? "" : city;
        locationDistrict = district == null ? "" : district;
    }
}
