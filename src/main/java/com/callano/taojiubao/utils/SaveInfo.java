package com.callano.taojiubao.utils;

import android.content.Context;

import com.callano.taojiubao.gobal.UserInfoXML;
import com.callano.taojiubao.model.UserInfoGson;

public class SaveInfo {

    /**
     * Copies every field into the persisted user store; an absent uMember stores no mobile or
     * email, as an absent field does.
     */
    public static void safeUserInfo(Context context,UserInfoGson.UserInfoDetail mUserInfo) {
        UserInfoXML mUserInfoXML = UserInfoXML.getInstance(context);

        mUserInfoXML.setUid(mUserInfo.getUid());
        mUserInfoXML.setNickName(mUserInfo.getNickname());
        mUserInfoXML.setSex(mUserInfo.getSex());
        mUserInfoXML.setQq(mUserInfo.getQq());
        mUserInfoXML.setScore(mUserInfo.getScore());
        mUserInfoXML.setVipScore(mUserInfo.getVipscore());
        mUserInfoXML.setLogin(mUserInfo.getLogin());
        mUserInfoXML.setReg_ip(mUserInfo.getReg_ip());
        mUserInfoXML.setReg_time(mUserInfo.getReg_time());
        mUserInfoXML.setLast_login_ip(mUserInfo.getLast_login_ip());
        mUserInfoXML.setLast_login_time(mUserInfo.getLast_login_time());
        mUserInfoXML.setStatus(mUserInfo.getStatus());
        mUserInfoXML.setUser_avatar(mUserInfo.getLogo());
        // uMember is read twice; both mobile and email come from the same nested object.
        mUserInfoXML.setMobile(mUserInfo.getuMember() == null ? null : mUserInfo.getuMember().getMobile());
        mUserInfoXML.setEmail(mUserInfo.getuMember() == null ? null : mUserInfo.getuMember().getEmail());
        // Overage is a primitive, so 0.0 is stored when the response omitted it.
        mUserInfoXML.setOverage(mUserInfo.getOverage());
        mUserInfoXML.setUpdateScore(mUserInfo.getUpgrade_score());
        // Grade "1" maps to the ordinary-member label and every other value, an absent one too, to
        // the VIP label; the stored value is the display text, not the code.
        mUserInfoXML.setUserGrade("1".equals(mUserInfo.getUsergrade())?"普通会员":"vip会员");

    }
}
