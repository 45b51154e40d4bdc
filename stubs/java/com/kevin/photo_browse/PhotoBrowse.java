// Stand-in for kevin's photo_browse PhotoBrowse (com.kevin.photo_browse): opens PhotoBrowseActivity,
// a full-screen viewer of one image URL or a list of them, starting at the given position.
package com.kevin.photo_browse;

import android.app.Activity;
import android.content.Intent;

import com.kevin.photo_browse.callabck.ClickCallback;

import java.util.ArrayList;
import java.util.List;

public class PhotoBrowse {

    private final Activity activity;
    private ShowType showType = ShowType.SINGLE_URL;
    private final ArrayList<String> urls = new ArrayList<>();
    private int position;
    private ClickCallback callback;

    private PhotoBrowse(Activity activity) {
        this.activity = activity;
    }

    public static PhotoBrowse with(Activity activity) {
        return new PhotoBrowse(activity);
    }

    public PhotoBrowse showType(ShowType showType) {
        this.showType = showType;
        return this;
    }

    public PhotoBrowse url(String url) {
        urls.clear();
        urls.add(url);
        return this;
    }

    public PhotoBrowse url(List<String> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public PhotoBrowse position(int position) {
        this.position = position;
        return this;
    }

    public PhotoBrowse callback(ClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        ArrayList<String> shown = new ArrayList<>(showType == ShowType.SINGLE_URL && !urls.isEmpty() ? urls.subList(0, 1) : urls);
        PhotoBrowseActivity.callback = callback;
        activity.startActivity(new Intent(activity, PhotoBrowseActivity.class)
                .putStringArrayListExtra(PhotoBrowseActivity.EXTRA_URLS, shown)
                .putExtra(PhotoBrowseActivity.EXTRA_POSITION, showType == ShowType.SINGLE_URL ? 0 : position));
    }
}
