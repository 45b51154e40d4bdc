package com.velnofen.zzqf.mvvm.blessing.biz;

/**
 * Hands back the playable address resolved for a music id.
 */
public interface MusicBiz {

    void resultMusicUrl(String url);
}
