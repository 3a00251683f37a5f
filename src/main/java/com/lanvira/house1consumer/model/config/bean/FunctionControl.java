/*
 * Three private String flags with no accessors; each starts null.
 */
package com.lanvira.house1consumer.model.config.bean;

public class FunctionControl {
    private String categorySortControlHidden;//商品分类排序
    private String moneyControlHidden;//货币设置隐藏
    private String appStoreHidden;
}
