// Stand-in for Alibaba Baichuan's AlibcTradeCallback (com.baichuan.nb_trade.callback): how opening a
// link ended.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeCallback {

    void onSuccess(int code);

    void onFailure(int code, String msg);
}
