package com.newland.yirongshe.di.module;

/**
 * 通用模块
 */
@dagger.Module
public class CommonModule {
}
