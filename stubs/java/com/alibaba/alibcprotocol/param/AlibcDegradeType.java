// Stand-in for Alibaba Baichuan's AlibcDegradeType (com.alibaba.alibcprotocol.param): what happens
// when Taobao cannot be opened; the app asks for the download offer.
package com.alibaba.alibcprotocol.param;

public enum AlibcDegradeType {
    Download
}
