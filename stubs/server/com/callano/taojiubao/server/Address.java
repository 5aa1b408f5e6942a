package com.callano.taojiubao.server;

/**
 * A delivery address as the server keeps it, in the shape the app's AddressData reads.
 */
public class Address {
    public String id;
    public transient int uid;
    public String turename;
    public String mobile;
    public String province_id;
    public String city_id;
    public String county_id;
    public String province_title;
    public String city_title;
    public String county_title;
    public String adress;
    /** "1" marks the user's default address. */
    public String default_status = "0";
}
