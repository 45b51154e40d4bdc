// Stand-in for Alibaba Baichuan's AlibcShowParams (com.alibaba.alibcprotocol.param): how a link is
// shown. The app always asks for the Taobao app with the download offer as fallback, the one way
// AlibcTrade opens links here, so the settings are taken as given.
package com.alibaba.alibcprotocol.param;

public class AlibcShowParams {

    public void setBackUrl(String backUrl) {
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
    }

    public void setOpenType(OpenType openType) {
    }

    public void setClientType(String clientType) {
    }
}
