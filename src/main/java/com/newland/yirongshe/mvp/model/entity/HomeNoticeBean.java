package com.newland.yirongshe.mvp.model.entity;

/**
 * There are no annotations, so the field names are the JSON keys.
 */
public class HomeNoticeBean {

    /**
     * article_id : 3
     * article_name : 关于夏季中秋节补休的通知
     * category_id : 0
     * content : 　　2018年开始实行新的休假制度，春节、国庆节各补休3天，清明节、劳动节、端午节、中秋节各补休1天。根据相关规定，今年中秋节与暑期休假顺延1天后，可形成8天假期，即： 　　中秋节假期，9月22日（周六）放假，23日补休；9月24日（周一）放假一天；本次中秋节国庆节双节长假共7天，请大家注意调整好工作状态。公司在此祝各位中秋、国庆节快乐！
     　　总裁办
     　　2018年9月8日
     * create_time : 1536393600
     * modify_time : 1536393600
     * outside_url :
     * show_position : 1
     * sort : 0
     */

    public int article_id;
    public String article_name;
    public int category_id;
    public String content;
    /**
     * An int timestamp. The sample 1536393600 fits under int's 2147483647.
     */
    public int create_time;
    public int modify_time;
    public String outside_url;
    /**
     * show_position is a String although the sample shows 1.
     */
    public String show_position;
    public int sort;
}
