/*
 * Holds five String values for one login, each set and read through a plain accessor. Nothing is
 * validated or converted.
 */
package com.callano.taojiubao.model;

/**
 * 第三方登陆信息
 */
public class ThridInfo {
    private String login_type;//登陆类型
    private String login_key;//login_key: '登陆平台的openid'
    private String login_name;//用户昵称
    /**
     * Sex is kept as free text, and no set of allowed values is enforced. Like every field here,
     * it is null until set.
     */
    private String login_sex;//用户性别
    /**
     * Stored as given, with no format check on the text.
     */
    private String login_userlogo;//用户头像

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getLogin_key() {
        return login_key;
    }

    public void setLogin_key(String login_key) {
        this.login_key = login_key;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getLogin_sex() {
        return login_sex;
    }

    public void setLogin_sex(String login_sex) {
        this.login_sex = login_sex;
    }

    public String getLogin_userlogo() {
        return login_userlogo;
    }

    public void setLogin_userlogo(String login_userlogo) {
        this.login_userlogo = login_userlogo;
    }
}
