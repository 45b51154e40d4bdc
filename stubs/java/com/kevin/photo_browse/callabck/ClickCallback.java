// Stand-in for kevin's photo_browse ClickCallback (com.kevin.photo_browse.callabck): told when the
// user taps or long-presses the image shown; both do nothing unless overridden.
package com.kevin.photo_browse.callabck;

import android.app.Activity;

public class ClickCallback {

    public void onClick(Activity activity, String url, int position) {
    }

    public void onLongClick(Activity activity, String url, int position) {
    }
}
