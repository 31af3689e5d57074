/*
 * Holds common request parameters as public string fields, plus a nested holder for a device
 * token; there is no behavior.
 */
package com.norlator.libinternet;

/**
 * 公共参数,对接口Bean的包装，先预留拓展性
 */

public class BaseBean {
	public String userId;
	public String version;
	public String token;
	public String isAuth;
	public String sign;
	public String companyId;
	public String groupFlag;
	public String action;
	public String model;
	public DataBean data;

	public static class DataBean{
		public String deviceToken;
	}
}
