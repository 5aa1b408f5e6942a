/*
 * Holds a user profile payload on top of BaseGson: one detail object sits in a single field
 * exposed as data, and a nested Member carries contact details. Every scalar field except overage
 * is a String, so scores, times and status codes are held as text and callers must parse them.
 * SaveInfo.safeUserInfo reads a UserInfoDetail and copies most of its fields into the persisted
 * user store.
 */
package com.callano.taojiubao.model;

public class UserInfoGson extends BaseGson{

	/**
	 * The field is named response but exposed through getData and setData, so anything that maps
	 * by field name sees response while callers see data.
	 */
	private UserInfoDetail response;

	public UserInfoDetail getData() {
		return response;
	}

	public void setData(UserInfoDetail data) {
		this.response = data;
	}

	/**
	 * A non-static inner class, so each instance keeps a reference to an enclosing UserInfoGson
	 * and can only be created through one.
	 */
	public class UserInfoDetail {

		private String uid;
		private String nickname;
		private String sex;
		private String qq;
		private String logo;
		private String score;
		private String login;
		private String reg_ip;
		private String reg_time;
		private String last_login_ip;
		private String last_login_time;
		/**
		 * phone_type, token_access and phone_code are not copied by SaveInfo.safeUserInfo, so
		 * their values live only on this object.
		 */
		private String phone_type;
		private String status;
		private String token_access;
		private String vipscore;
		private String phone_code;
		/**
		 * May be null; SaveInfo then stores null for both mobile and email.
		 */
		private Member uMember;
		/**
		 * A primitive double, so it reads 0.0 when never set rather than null.
		 */
		private double overage;
		/**
		 * Held as a grade code; SaveInfo treats only "1" as the ordinary tier.
		 */
		private String usergrade;
		private String upgrade_score;


		public String getUpgrade_score() {
			return upgrade_score;
		}

		public void setUpgrade_score(String upgrade_score) {
			this.upgrade_score = upgrade_score;
		}

		public String getVipscore() {
			return vipscore;
		}

		public void setVipscore(String vipscore) {
			this.vipscore = vipscore;
		}

		public String getUsergrade() {
			return usergrade;
		}

		public void setUsergrade(String usergrade) {
			this.usergrade = usergrade;
		}

		public double getOverage() {
			return overage;
		}

		public void setOverage(double overage) {
			this.overage = overage;
		}

		public Member getuMember() {
			return uMember;
		}

		public void setuMember(Member uMember) {
			this.uMember = uMember;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setQq(String qq) {
			this.qq = qq;
		}

		public void setLogo(String logo) {
			this.logo = logo;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public void setLogin(String login) {
			this.login = login;
		}

		public void setReg_ip(String reg_ip) {
			this.reg_ip = reg_ip;
		}

		public void setReg_time(String reg_time) {
			this.reg_time = reg_time;
		}

		public void setLast_login_ip(String last_login_ip) {
			this.last_login_ip = last_login_ip;
		}

		public void setLast_login_time(String last_login_time) {
			this.last_login_time = last_login_time;
		}

		public void setPhone_type(String phone_type) {
			this.phone_type = phone_type;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setToken_access(String token_access) {
			this.token_access = token_access;
		}

		public void setPhone_code(String phone_code) {
			this.phone_code = phone_code;
		}

		public String getUid() {
			return uid;
		}

		public String getNickname() {
			return nickname;
		}

		public String getSex() {
			return sex;
		}

		public String getQq() {
			return qq;
		}

		public String getLogo() {
			return logo;
		}

		public String getScore() {
			return score;
		}

		public String getLogin() {
			return login;
		}

		public String getReg_ip() {
			return reg_ip;
		}

		public String getReg_time() {
			return reg_time;
		}

		public String getLast_login_ip() {
			return last_login_ip;
		}

		public String getLast_login_time() {
			return last_login_time;
		}

		public String getPhone_type() {
			return phone_type;
		}

		public String getStatus() {
			return status;
		}

		public String getToken_access() {
			return token_access;
		}

		public String getPhone_code() {
			return phone_code;
		}
	}

	/**
	 * Also a non-static inner class; it is the type of UserInfoDetail.uMember and holds email and
	 * mobile as strings.
	 */
	public class Member {

		private String email;
		private String mobile;

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}

}
