/*
 * Stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.baichuan, trade service, not served):
 * the affiliate (taoke) ids of a trade.
 */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public String pid;
    public String unionId;
    public String subPid;

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
        this.pid = pid;
        this.unionId = unionId;
        this.subPid = subPid;
    }
}
