// Stand-in for Alibaba Baichuan's AlibcTradeInitCallback (com.baichuan.nb_trade.callback): how the
// SDK's set-up ended.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
