// Stand-in for recordermanager's RecordVideoOption (com.mingyuechunqiu.recordermanager.data.bean):
// the recording screen's look. The host's camera app draws its own timer, so the hint is not shown.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoOption {

    public void setTimingHint(String timingHint) {
    }
}
