/*
 * Maps remote video URLs to local cache files. getProxyUrl returns the cached file's path when one
 * exists. Otherwise it starts a background download into the app cache and returns the original
 * URL, so playback streams in the meantime. The downloading set, shared through the singleton's
 * one Proxy, keeps the same URL from being fetched twice at once.
 */
package com.velnofen.zzqf.common.proxy;

import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.main.App;
import com.velnofen.zzqf.utils.FileUtil;
import com.velnofen.zzqf.utils.MD5;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * 视频缓存：已缓存的地址换成本地文件，未缓存的先在线播放，同时在后台下载到缓存目录供下次使用
 */
public class HttpCacheProxy {

    private final Proxy proxy = new Proxy();

    public static HttpCacheProxy getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private HttpCacheProxy() {
    }

    private static class SingletonInstance {
        private static final HttpCacheProxy INSTANCE = new HttpCacheProxy();
    }

    public Proxy getProxy() {
        return proxy;
    }

    public static class Proxy {

        private final Set<String> downloading = new HashSet<>();

        /**
         * 返回可直接播放的地址：本地缓存文件路径，或原地址
         */
        public String getProxyUrl(String url) {
            // Null, local paths and other strings not starting with "http" are returned untouched.
            if (url == null || !url.startsWith("http")) {
                return url;
            }
            File dir = new File(App.getAppContext().getCacheDir(), "video-cache");
            String name = FileUtil.getFileNameWithSuffix(url);
            int dot = name.lastIndexOf('.');
            // The cache name is the URL's MD5 plus the extension of its file name, so "clip.mp4"
            // keeps ".mp4"; a name with no dot gets no extension.
            File cached = new File(dir, MD5.getMD5(url) + (dot >= 0 ? name.substring(dot) : ""));
            if (cached.exists()) {
                return cached.getAbsolutePath();
            }
            // add returns false while a download of this URL is still running, so repeat calls
            // just return the URL.
            if (downloading.add(url)) {
                dir.mkdirs();
                // Writing to a ".download" file and renaming only on success keeps a partial file
                // from passing the exists check.
                File temp = new File(dir, cached.getName() + ".download");
                RetrofitClient.getInstance().download(url).execute(temp.getAbsolutePath(), new FileDownloadCallback<File>() {
                    @Override
                    public void onSuccess(File data) {
                        downloading.remove(url);
                        data.renameTo(cached);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Dropping the URL from the set lets a later call retry the download.
                        downloading.remove(url);
                        temp.delete();
                    }
                });
            }
            return url;
        }
    }
}
