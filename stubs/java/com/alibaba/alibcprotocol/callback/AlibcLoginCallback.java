// Stand-in for Alibaba Baichuan's AlibcLoginCallback (com.alibaba.alibcprotocol.callback): how a
// Taobao sign-in ended: the account's open id and nick, or a code and message.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {

    void onSuccess(String openId, String nick);

    void onFailure(int code, String msg);
}
