/*
 * Holds the credentials and table id that all cloud requests share, and builds the common query
 * string that subclasses extend. Each subclass sets baseUrl in its constructor and appends its own
 * parameters after calling buildUrl.
 */
package com.baidu.mapapi.cloud;

/**
 * 表示一个云检索请求，请求诸如localsearch、boundsearch、nearbysearch、detailsearch等请求的基类
 * */
public abstract class BaseCloudRequest {
	/**
	 * 请求authentication
	 */
	public String ak;
	/**
	 * 请求authentication
	 */
	public String sn;
	/**
	 * 表id
	 */
	public int geotableId;

	String baseUrl;

	/**
	 * Returns null when ak is empty or longer than 50 characters, or when geotableId is 0; callers
	 * treat that null as a rejected request.
	 */
	String buildUrl() {
		StringBuilder builder = new StringBuilder();
		builder.append(baseUrl);
		builder.append("?");
		// ak
		if (ak == null || ak.equals("") || ak.length() > 50) {
			return null;
		}
		builder.append("ak");
		builder.append("=");
		builder.append(ak);

		// geotableid
		if (geotableId == 0) {
			return null;
		}
		builder.append("&");
		builder.append("geotable_id");
		builder.append("=");
		builder.append(geotableId);

		// sn
		if (sn == null || sn.equals("") || sn.length() > 50) {
			// A blank or over-long sn is left out and does not fail the request.
			return builder.toString();
		}
		builder.append("&");
		builder.append("sn");
		builder.append("=");
		builder.append(sn);
		return builder.toString();
	}
}
