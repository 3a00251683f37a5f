/*
 * Stand-in for Alibaba Baichuan's OpenType (com.alibaba.baichuan, trade service, not served): open
 * in the Taobao app (Native) or a web page (H5), or let the SDK pick (Auto).
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native, H5
}
