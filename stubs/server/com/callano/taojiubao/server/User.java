package com.callano.taojiubao.server;

/**
 * A shop account as the server keeps it; filled from the "users" section of seed.json.
 */
public class User {
    public int id;
    public String mobile;
    public String password;
    public String nickname;
    public String email;
    public String avatar;
    public String sex;
    public int score;
    /** Points from the vip upgrades of the members below. */
    public int vipscore;
    /** "1" ordinary member, "2" vip. */
    public String usergrade = "1";
    /** The coupon money received (Options/getYouJian) and not yet taken off an order. */
    public double overage;
}
