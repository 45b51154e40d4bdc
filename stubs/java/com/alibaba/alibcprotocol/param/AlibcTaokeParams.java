// Stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.alibcprotocol.param): the affiliate
// ids a link is opened under; no commission is tracked here.
package com.alibaba.alibcprotocol.param;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
