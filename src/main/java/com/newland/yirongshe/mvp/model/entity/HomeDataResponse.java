/*
 * Models one reply made of a success flag, a message and ten lists, each filled from the key named
 * like its field. The nested beans carry each list's rows; some bind through @SerializedName and
 * some rely on exact field names, and a few are Serializable so single rows can be handed on. Any
 * list whose key is missing stays null, so each needs its own null check.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeDataResponse {

	/**
	 * message : 查询成功！
	 * success : true
	 */
	public boolean success;
	public String message;

	public List<TrainType> trainTypeList;
	/**
	 * Declared as ArrayList rather than List; Gson builds an ArrayList for either, so parsing
	 * works the same.
	 */
	public ArrayList<GgxxListBean> ggxxList;
	public List<YnzxListBean> ynzxList;
	public List<TzggListBean> tzggList;
	public List<JhListBean> jhhzList; // 酒会图片
	public List<YnypListBean> ynypList;
	public List<XwkListBean> xwkList;
	public List<NywdListBean> nywdList; //农业问答
	public List<YnsappsytpdzListBean> ynsappsytpdzList; //首页轮播图
	public List<SpzsListBean> spzsList; //视频展示

	/**
	 * No annotations, so NAME, DICTIONARIES_ID and BZ bind only to keys spelled exactly so.
	 */
	public static class TrainType implements Serializable {
		public String NAME;//分类
		public String DICTIONARIES_ID; //ID
		public String BZ;// 图片
	}

	/**
	 * Shares its three keys with XwkListBean; the Java name DICTIONARIESID drops the key's
	 * underscore, so the annotation must stay for it to fill.
	 */
	public static class GgxxListBean implements Serializable {

		/**
		 * BIANMA : DaBao
		 * NAME : 扶贫大宝
		 * DICTIONARIES_ID : 7283575e39e511e8943b00163e09aced
		 */
		@SerializedName("BIANMA")
		public String BIANMA;
		@SerializedName("NAME")
		public String NAME;
		@SerializedName("DICTIONARIES_ID")
		public String DICTIONARIESID;
	}

	/**
	 * creat_time is held as String, so the sample's number 1540276034 arrives as the text
	 * "1540276034".
	 */
	public static class YnzxListBean {

		/**
		 * creat_time : 1540276034
		 * creatuser : 示范台账
		 * photos : http://192.168.1.147/wq-api/webroot/upload/image/20180620/173045118.jpg
		 * policy_news_id : 40dd8d828d1e47b8b2013abefd9d52ee
		 * title : 示范台账
		 * url : http://customercrm.valueclicks.com/servlet/com.valueclicks.llisten?sd=http://weibo.jstv.com/autowindow/headiframe.htm?u=9177811266
		 */
		@SerializedName("creat_time")
		public String creatTime;
		@SerializedName("creatuser")
		public String creatuser;
		@SerializedName("photos")
		public String photos;
		@SerializedName("policy_news_id")
		public String policyNewsId;
		@SerializedName("title")
		public String title;
		@SerializedName("url")
		public String url;
	}

	/**
	 * The url field binds to the JSON key string, not url; a reply that sends url instead leaves
	 * this field null.
	 */
	public static class TzggListBean {

		/**
		 * creatuser : 1
		 * gov_news_id : e14406f70dec4b93812ccf2eeedaa68f
		 * photos : http://192.168.1.147/wq-api/webroot/upload/image/20180620/173045118.jpg
		 * title : 春苗基金
		 * string : http://customercrm.valueclicks.com/servlet/com.valueclicks.llisten?sd=http://weibo.jstv.com/autowindow/headiframe.htm?u=9177811266
		 */
		@SerializedName("creatuser")
		public String creatuser;
		@SerializedName("gov_news_id")
		public String govnewsid;
		@SerializedName("photos")
		public String photos;
		@SerializedName("title")
		public String title;
		@SerializedName("string")
		public String url;
	}

	/**
	 * No annotations; each field binds to an upper-case key of the same spelling, and the sample
	 * sends CHECKPATH as the text 0.
	 */
	public static class JhListBean {

		/**
		 * CHECKPATH : 0
		 * SUBTITLE :
		 * PATH : http://192.168.1.147//wq-api/webroot/upload/image/20180620/190532693.jpg
		 * TITLE :
		 * BZ :
		 */
		public String BZ;
		public String CHECKPATH;
		public String PATH;
		public String SUBTITLE;
		public String TITLE;
	}

	/**
	 * Same shape as SpzsListBean: CHECKPATH and PATH, both Strings.
	 */
	public static class YnypListBean {

		/**
		 * CHECKPATH : www.baidu.com
		 * PATH : http://192.168.1.147/wq-api/webroot/upload/image/20180620/222013021.jpg
		 */
		@SerializedName("CHECKPATH")
		public String CHECKPATH;
		@SerializedName("PATH")
		public String PATH;
	}

	public static class SpzsListBean {

		/**
		 * CHECKPATH : url 链接
		 * PATH : http://192.168.1.147/wq-api/webroot/upload/image/20180629/003950153.png
		 */
		@SerializedName("CHECKPATH")
		public String CHECKPATH;
		@SerializedName("PATH")
		public String PATH;

	}

	/**
	 * Same keys and types as GgxxListBean, kept as a separate type for xwkList.
	 */
	public static class XwkListBean implements Serializable {

		/**
		 * BIANMA : JSCT
		 * NAME : 技术创投
		 * DICTIONARIES_ID : 7283532439e511e8943b00163e09aced
		 */
		@SerializedName("BIANMA")
		public String BIANMA;
		@SerializedName("NAME")
		public String NAME;
		@SerializedName("DICTIONARIES_ID")
		public String DICTIONARIESID;
	}

	public static class NywdListBean {

		/**
		 * quiz_title : 5样本
		 * quiz_img : ["http://192.168.1.147/wq-api/webroot/upload/image/20180620/033913379.jpg","http://192.168.1.147/wq-api/webroot/upload/image/20180620/033913102.jpg"]
		 * agricultural_quiz_id : 712494d63c11487fb0a32af5653704c7
		 * name : admin
		 * quiz_time : 1529905218
		 */
		@SerializedName("quiz_title")
		public String quizTitle;
		/**
		 * quiz_img becomes a List in JSON array order; quiz_time is a String, so its numeric value
		 * is kept as text.
		 */
		@SerializedName("quiz_img")
		public List<String> quizImg;
		@SerializedName("agricultural_quiz_id")
		public String agriculturalQuizId;
		@SerializedName("name")
		public String name;
		@SerializedName("quiz_time")
		public String quizTime;
	}

	public static class YnsappsytpdzListBean extends SimpleBannerInfo {

		/**
		 * CHECKPATH : url 链接
		 * PATH : http://192.168.1.147/wq-api/webroot/upload/image/20180629/003721134.png
		 * TITLE :
		 * SUBTITLE :
		 * BZ :
		 */
		@SerializedName("CHECKPATH")
		public String CHECKPATH;
		@SerializedName("PATH")
		public String PATH;
		public String TITLE;
		public String SUBTITLE;
		public String BZ;

		/**
		 * Always returns null instead of PATH or another field, so anything that asks this banner
		 * item for its URL gets nothing.
		 */
		@Override
		public Object getXBannerUrl() {
			return null;
		}
	}

}
