// Stand-in for recordermanager's RecordVideoRequestOption
// (com.mingyuechunqiu.recordermanager.data.bean): a recording request, here its longest duration.
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoRequestOption {

    private final int maxDuration;

    public RecordVideoRequestOption(Builder builder) {
        this.maxDuration = builder.maxDuration;
    }

    /**
     * In milliseconds; 0 leaves it to the camera app.
     */
    public int getMaxDuration() {
        return maxDuration;
    }

    public static class Builder {
        private int maxDuration;

        public Builder setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public Builder setRecordVideoOption(RecordVideoOption recordVideoOption) {
            return this;
        }
    }
}
