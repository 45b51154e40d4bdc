// Stand-in for the Aliyun player's CacheConfig (com.aliyun.player.nativeclass): the play cache's
// settings. This player streams nothing, so it caches nothing.
package com.aliyun.player.nativeclass;

public class CacheConfig {

    public boolean mEnable;
    public int mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
