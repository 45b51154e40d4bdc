// Stand-in for the uuzuche ZXing library's ZXingLibrary (com.uuzuche.lib_zxing): its set-up only
// serves the scanner screen, which the app never opens; encoding needs none.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
