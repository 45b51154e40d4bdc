// Stand-in for Alibaba Baichuan's OpenType (com.alibaba.alibcprotocol.param): where a link opens;
// the app asks for the Taobao app.
package com.alibaba.alibcprotocol.param;

public enum OpenType {
    Native
}
