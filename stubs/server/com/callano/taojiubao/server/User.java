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
}
