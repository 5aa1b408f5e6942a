/*
 * Plain holder for one place entry of the list in PlaceGson. Every field is a String with a getter
 * and setter, and nothing is checked or converted.
 */
package com.callano.taojiubao.model;

public class PlaceData{
	
	/**
	 * chandi_id : 234
	 * chandi_initial : b
	 * chandi_name : 北海
	 * chandi_sort : 234
	 * class_id : 1
	 * create_time:
	 */
	
	private String chandi_id;
	private String chandi_initial;
	private String chandi_name;
	/**
	 * The sort value is kept as text, so String ordering puts "1000" before "234". Numeric
	 * ordering needs the value parsed first.
	 */
	private String chandi_sort;
	private String class_id;
	private String create_time;
	/**
	 * is_show and status are not in the sample above. Like every field here, they stay null until
	 * set.
	 */
	private String is_show;
	private String status;
	
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getClass_id() {
		return class_id;
	}
	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
	public String getIs_show() {
		return is_show;
	}
	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}
	public String getChandi_sort() {
		return chandi_sort;
	}
	public void setChandi_sort(String chandi_sort) {
		this.chandi_sort = chandi_sort;
	}
	public String getChandi_initial() {
		return chandi_initial;
	}
	public void setChandi_initial(String chandi_initial) {
		this.chandi_initial = chandi_initial;
	}
	public String getChandi_name() {
		return chandi_name;
	}
	public void setChandi_name(String chandi_name) {
		this.chandi_name = chandi_name;
	}
	public String getChandi_id() {
		return chandi_id;
	}
	public void setChandi_id(String chandi_id) {
		this.chandi_id = chandi_id;
	}
}
