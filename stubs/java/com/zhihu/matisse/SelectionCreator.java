// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse): takes the picker's settings; since
// no picker is shown, they change nothing and forResult starts nothing.
package com.zhihu.matisse;

import com.zhihu.matisse.engine.ImageEngine;

public class SelectionCreator {

    SelectionCreator() {
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
    }
}
