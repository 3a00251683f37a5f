/*
 * Stand-in for Alibaba Baichuan's AlibcFailModeType (com.alibaba.baichuan, trade service, not
 * served): what to do when the Taobao app cannot be opened.
 */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE, AlibcNativeFailModeJumpH5, AlibcNativeFailModeJumpDOWNLOAD, AlibcNativeFailModeJumpBROWER
}
