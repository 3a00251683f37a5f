/*
 * Stand-in for Alibaba Baichuan's AlibcTradeResult (com.alibaba.baichuan, trade service, not served):
 * what a successful openByUrl reports (here: the URL that was opened).
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public final String url;

    public AlibcTradeResult(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AlibcTradeResult{url='" + url + "'}";
    }
}
