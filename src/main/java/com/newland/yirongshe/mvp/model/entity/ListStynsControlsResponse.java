/*
 * Models a list reply: returnMap carries overall totals and resultList one row per entry with a
 * status text, a submit value and names.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListStynsControlsResponse {

	/**
	 * data : null
	 * returnMap : {"notsubtotal":"0","subtotal":"0","total":114}
	 * totalPage : null
	 * message : 查询成功！
	 * totalResult : null
	 * resultList : [{"SHZT":"未提交","submit":"","USERNAME":"","YNSNAME":"吕策镇"}]
	 * success : true
	 */

	@SerializedName("data")
	public Object data;
	@SerializedName("returnMap")
	public ReturnMapBean returnMap;
	@SerializedName("totalPage")
	public Object totalPage;
	@SerializedName("message")
	public String message;
	@SerializedName("totalResult")
	public Object totalResult;
	@SerializedName("success")
	public boolean success;
	@SerializedName("resultList")
	public List<ResultListBean> resultList;

	/**
	 * notsubtotal and subtotal are Strings while total is int, so the sample gives "0", "0" and
	 * 114; adding them needs the two strings parsed first.
	 */
	public static class ReturnMapBean {
		/**
		 * notsubtotal : 0
		 * subtotal : 0
		 * total : 114
		 */

		@SerializedName("notsubtotal")
		public String notsubtotal;
		@SerializedName("subtotal")
		public String subtotal;
		@SerializedName("total")
		public int total;
	}

	public static class ResultListBean {
		/**
		 * SHZT : 未提交
		 * submit :
		 * YNSNAME : 吕策镇
		 */

		@SerializedName("SHZT")
		public String SHZT;
		@SerializedName("submit")
		public String submit;
		/**
		 * USERNAME is absent from the sample's doc list but present in its row, where it is an
		 * empty string.
		 */
		@SerializedName("USERNAME")
		public String USERNAME;
		@SerializedName("YNSNAME")
		public String YNSNAME;
	}
}
