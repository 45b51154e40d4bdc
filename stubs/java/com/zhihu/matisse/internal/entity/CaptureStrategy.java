// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity): where a camera photo
// goes (the shared Pictures folder or the app's own) and the FileProvider authority to share it by.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
