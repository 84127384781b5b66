/*
 * Global values reached through static access: the preference file name, the current login, and
 * server addresses built once at class load from the hm.server system property.
 */
package com.torrara.hm.util.constants;

public class Constant {
	/**
	 * 偏好设置文件名
	 */
	public static final String NODE = "hm_setting";
	/**
	 * 登录的用户名和密码，空串表示未登录
	 */
	public static String USERNAME = "";
	public static String PASSWORD = "";
	/**
	 * 后台地址：系统属性 hm.server，默认是本机上的后台替身（stubs/server）
	 */
	public static final String SERVER = System.getProperty("hm.server", "http://127.0.0.1:8090/");
	/**
	 * Each endpoint ends with ?, so the output of Utility.jsonToStr can be appended to it
	 * directly.
	 */
	public static final String FORCEUPDATE_URL = SERVER + "forceUpdate?";
	public static final String ADV_URL = SERVER + "adv?";
	public static final String BIG_URL = SERVER + "images/";
}
