// Stand-in for recordermanager's RecordVideoResultInfo
// (com.mingyuechunqiu.recordermanager.data.bean): the recorded video's file.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoResultInfo {

    private final String filePath;

    public RecordVideoResultInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
