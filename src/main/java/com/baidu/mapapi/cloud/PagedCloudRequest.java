/*
 * Adds the optional search, sorting, filtering and paging parameters used by list-style requests
 * on top of the base credentials. Subclasses call this builder first and then append their own
 * required parameters. They rely on it to pass on null when the base checks fail.
 */
package com.baidu.mapapi.cloud;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 表示一个分页检索请求，请求诸如localsearch、nearbysearch等请求的基类
 * */
public abstract class PagedCloudRequest extends BaseCloudRequest {

    /**
     * Each optional parameter is appended only when it passes its check, so an invalid value is
     * dropped silently and does not fail the request. query and tags longer than 45 characters are
     * skipped, and both are URL-encoded as UTF-8; sortBy and filter are appended as they are.
     */
    @Override
    String buildUrl() {
        StringBuilder builder = new StringBuilder();
        String baseUrlAndAk = super.buildUrl();
        if (baseUrlAndAk == null) {
            return null;
        }
        builder.append(super.buildUrl());

        // q;
        if (query != null && !query.equals("") && query.length() <= 45) {
            builder.append("&");
            builder.append("q");
            builder.append("=");
            try {
                builder.append(URLEncoder.encode(query, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // tags;
        if (tags != null && !tags.equals("") && tags.length() <= 45) {
            builder.append("&");
            builder.append("tags");
            builder.append("=");
            try {
                builder.append(URLEncoder.encode(tags, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // sortby;
        if (sortBy != null && !sortBy.equals("")) {
            builder.append("&");
            builder.append("sortby");
            builder.append("=");
            builder.append(sortBy);
        }

        // filter;
        if (filter != null && !filter.equals("")) {
            builder.append("&");
            builder.append("filter");
            builder.append("=");
            builder.append(filter);
        }

        // page_index;
        if (pageIndex >= 0) {
            builder.append("&");
            builder.append("page_index");
            builder.append("=");
            builder.append(pageIndex);
        }

        // page_size;
        if (pageSize >= 0 && pageSize <= 50) {
            builder.append("&");
            builder.append("page_size");
            builder.append("=");
            builder.append(pageSize);
        }

        return builder.toString();
    }

	/**
	 * 检索关键字，长度不超过45
	 */
	public String query;
	/**
	 * 分类标签，长度不超过45
	 */
	public String tags;
	/**
	 * 排序字段
	 */
	public String sortBy;
	/**
	 * 过滤条件
	 */
	public String filter;

	/**
	 * 分页索引
	 */
	public int pageIndex;

	/**
	 * 分页返回数目 范围为[0, 50]
	 */
	public int pageSize = 10;
}
