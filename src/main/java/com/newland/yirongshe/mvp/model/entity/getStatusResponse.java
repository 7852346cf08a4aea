package com.newland.yirongshe.mvp.model.entity;

/**
 * 描述:老年人信息获取审核状态和老年人机构管理员信息实体
 */
public class getStatusResponse {
}
