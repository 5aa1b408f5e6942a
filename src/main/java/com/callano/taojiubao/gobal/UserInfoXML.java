/*
 * Persists user profile values such as token, uid, nickname, scores and login type as key/value
 * pairs in one private SharedPreferences file, through a singleton that is built lazily. Callers
 * first obtain the instance with getInstance, which also fetches a fresh editor into a static
 * field. Every setter then writes through that shared editor and commits at once, while getters
 * read straight from the shared preferences handle. The handle and the editor are both static, so
 * all callers share them. Missing string keys read back as an empty string, and the login type and
 * overage read back as 0.
 */
package com.callano.taojiubao.gobal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description：UserInfoXML
 */
public class UserInfoXML {

    /**
     * Created by the first getInstance call and never replaced afterwards.
     */
    private static UserInfoXML mPreferenceUtils;

    /**
     * Set only by the constructor, which runs once, so the Context passed to later getInstance
     * calls never changes which file is read.
     */
    private static SharedPreferences mSharedPreferences;

    /**
     * Replaced by a new editor on every getInstance call. Values put on an older editor and not
     * yet committed are not carried over to the new one.
     */
    private static SharedPreferences.Editor editor;

    /**
     * Names the file that holds every key below. Renaming it, or any key string, leaves values
     * saved under the old name unread.
     */
    private String PREFERENCE_NAME = "USER_INFO";

    //关键字
    private String TOKEN = "token";

    private String UID="uid";

    private String NICK_NAME = "nickname";

    private String SEX="sex";

    private String BIRTHDAY="birthday";

    private String QQ="qq";

    private String SCORE="score";

    private String VIPSCORE="vipscore";

    private String LOGIN="login";

    private String REG_IP="reg_ip";

    private String REG_TIME="reg_time";

    private String LAST_LOGIN_IP="last_login_ip";

    private String LAST_LOGIN_TIME="last_login_time";

    private String STATUS="status";

    private String USER_AVATAR="user_avatar";

    private String MOBILE="mobile";

    private String EMAIL="email";

    private String LOGIN_TYPE="loginType";

    private String ACCESSTOKEN="accesstoken";

    private String PWD="pwd";
    private String USERGRADE="usergrade";
    private String OVERAGE="overage";

    private String UPGRADE_SCORE="upgrade_score";


    /**
     * Private, so the only way to get an instance is getInstance. MODE_PRIVATE restricts the file
     * to the calling application.
     */
    private UserInfoXML(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance only when none exists, then always refreshes the static editor before
     * returning. A caller holding the instance therefore also has a usable editor.
     */
    public static UserInfoXML getInstance(Context cxt) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new UserInfoXML(cxt);
        }
        editor = mSharedPreferences.edit();
        return mPreferenceUtils;

    }

    /**
     * Returns the same static editor the setters use. Values put on it take effect only when that
     * editor is committed, for example by any setter, and a later getInstance call swaps it out.
     */
    public static SharedPreferences.Editor getSharedEditor(Context cxt)
    {
        getInstance(cxt);
        return editor;
    }
    /**
     * Getters return the empty string when a key was never stored, so an absent value cannot be
     * told apart from a stored empty one.
     */
    public String getToken() {
        return mSharedPreferences.getString(TOKEN, "");
    }

    /**
     * Each setter puts one value and commits synchronously on the calling thread. Passing null
     * removes the key, after which the getter returns the empty string.
     */
    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getPwd() {
        return mSharedPreferences.getString(PWD, "");
    }

    public void setPwd(String pwd) {
        editor.putString(PWD, pwd);
        editor.commit();
    }

    public String getUpdateScore() {
        return mSharedPreferences.getString(UPGRADE_SCORE, "");
    }

    public void setUpdateScore(String upgradeScore) {
        editor.putString(UPGRADE_SCORE, upgradeScore);
        editor.commit();
    }

    public String getUserGrade() {
        return mSharedPreferences.getString(USERGRADE, "");
    }

    public void setUserGrade(String usergrade) {
        editor.putString(USERGRADE, usergrade);
        editor.commit();
    }

    public String getUid() {
        return mSharedPreferences.getString(UID, "");
    }
    public void setUid(String uid) {
        editor.putString(UID, uid);
        editor.commit();
    }

    public String getNickName() {
        return mSharedPreferences.getString(NICK_NAME, "");
    }
    public void setNickName(String nickName) {
        editor.putString(NICK_NAME, nickName);
        editor.commit();
    }

    public String getSex() {
        return mSharedPreferences.getString(SEX, "");
    }
    public void setSex(String sex) {
        editor.putString(SEX, sex);
        editor.commit();
    }

    public String getBirthday() {
        return mSharedPreferences.getString(BIRTHDAY, "");
    }
    public void setBirthday(String birthday) {
        editor.putString(BIRTHDAY, birthday);
        editor.commit();
    }

    public String getQq() {
        return mSharedPreferences.getString(QQ, "");
    }
    public void setQq(String qq) {
        editor.putString(QQ, qq);
        editor.commit();
    }

    public String getVipScore() {
        return mSharedPreferences.getString(VIPSCORE, "");
    }
    public void setVipScore(String vipscore) {
        editor.putString(VIPSCORE, vipscore);
        editor.commit();
    }

    public String getScore() {
        return mSharedPreferences.getString(SCORE, "");
    }
    public void setScore(String score) {
        editor.putString(SCORE, score);
        editor.commit();
    }

    public String getLogin() {
        return mSharedPreferences.getString(LOGIN, "");
    }
    public void setLogin(String login) {
        editor.putString(LOGIN, login);
        editor.commit();
    }

    public String getReg_ip() {
        return mSharedPreferences.getString(REG_IP, "");
    }
    public void setReg_ip(String reg_ip) {
        editor.putString(REG_IP, reg_ip);
        editor.commit();
    }

    public String getReg_time() {
        return mSharedPreferences.getString(REG_TIME, "");
    }
    public void setReg_time(String reg_time) {
        editor.putString(REG_TIME, reg_time);
        editor.commit();
    }

    public String getLast_login_ip() {
        return mSharedPreferences.getString(LAST_LOGIN_IP, "");
    }
    public void setLast_login_ip(String last_login_ip) {
        editor.putString(LAST_LOGIN_IP, last_login_ip);
        editor.commit();
    }

    public String getLast_login_time() {
        return mSharedPreferences.getString(LAST_LOGIN_TIME, "");
    }
    public void setLast_login_time(String last_login_time) {
        editor.putString(LAST_LOGIN_TIME, last_login_time);
        editor.commit();
    }

    public String getStatus() {
        return mSharedPreferences.getString(STATUS, "");
    }
    public void setStatus(String status) {
        editor.putString(STATUS, status);
        editor.commit();
    }

    public String getUser_avatar() {
        return mSharedPreferences.getString(USER_AVATAR, "");
    }
    public void setUser_avatar(String user_avatar) {
        editor.putString(USER_AVATAR, user_avatar);
        editor.commit();
    }

    public String getMobile() {
        return mSharedPreferences.getString(MOBILE, "");
    }
    public void setMobile(String mobile) {
        editor.putString(MOBILE, mobile);
        editor.commit();
    }

    public String getEmail() {
        return mSharedPreferences.getString(EMAIL, "");
    }
    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    /**
     * Stored as an int. getInt throws ClassCastException if this key was ever written with another
     * type.
     */
    public int getLoginType() {
        return mSharedPreferences.getInt(LOGIN_TYPE, 0);
    }
    public void setLoginType(int loginType) {
        editor.putInt(LOGIN_TYPE, loginType);
        editor.commit();
    }
    public String getAccesstoken() {
        return mSharedPreferences.getString(ACCESSTOKEN, "");
    }
    public void setAccesstoken(String accesstoken) {
         editor.putString(ACCESSTOKEN, accesstoken);
        editor.commit();
    }

    /**
     * The value is kept as a float, so the result is that float widened to double, with 0 returned
     * when the key is unset.
     */
    public double getOverage() {
        return mSharedPreferences.getFloat(OVERAGE, 0);
    }
    /**
     * Narrows to float before storing, which loses precision: 0.1 is saved as the nearest float
     * and reads back as 0.10000000149011612.
     */
    public void setOverage(double overage) {
         editor.putFloat(OVERAGE, (float) overage);
        editor.commit();
    }

}
