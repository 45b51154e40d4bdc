/*
 * A bottom-sliding popup for one commodity image, with share, save and cancel buttons. It must be
 * given an image URL before any button is used. Every button dismisses the popup first. Share and
 * save each ask for storage permissions. Save downloads the image through FileHelper and writes it
 * to the album as JPEG. Share opens a SharePopup whose position callback runs `share`. `share`
 * downloads the image through `createBmp`, which hands both a Bitmap and the local path to a
 * callback. Each share target acts on only one of the two.
 */
package com.velnofen.zzqf.mvvm.commodity_detail.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.file.callback.FileCallback;
import com.velnofen.zzqf.tool.file.helper.FileHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.tool.share.popup.SharePopup;
import com.velnofen.zzqf.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CommodityImagePopup extends BasePopupWindow {
    /**
     * Kept as an Activity because the QQ and QZone share calls take one, while SharePopup only
     * needs `getContext()`.
     */
    private Activity mActivity;
    /**
     * Set through `setImageUrl` before a click. Both the save download and the share download read
     * it, and the share file name is derived from it.
     */
    private String imageUrl;

    public CommodityImagePopup(Activity context) {
        super(context);
        this.mActivity = context;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_commodity_image);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the popup up from the bottom over 200 ms.
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Translates toward the bottom over the same 200 ms as the show animation.
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();
        animation.setDuration(200);
        return animation;
    }

    @OnClick({R.id.shareIv, R.id.saveTv, R.id.cancelTv})
    public void onClick(View view) {
        // Runs for all three buttons, so cancel needs no branch of its own. The popup is gone
        // before any permission dialog or share sheet appears.
        dismiss();
        if (view.getId() == R.id.shareIv){
            // Both storage permissions are requested on every share tap. If they are denied, only
            // a toast appears and no share sheet opens.
            PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Built lazily on the first granted share and then reused. Its click
                            // listener is attached only once, routing positions to `share(int)`.
                            if (sharePopup == null){
                                sharePopup = new SharePopup(getContext());
                                sharePopup.setShareClickLisenter(CommodityImagePopup.this::share);
                            }
                            sharePopup
                                    .setPopupGravity(Gravity.BOTTOM)
                                    .showPopupWindow();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败，无法分享");
                        }
                    })
                    .request();
        }else if (view.getId() == R.id.saveTv){
            PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            // Save goes through FileHelper rather than `createBmp`. The downloaded
                            // file is decoded and saved to the album. Nothing is written to the
                            // share folder.
                            FileHelper.getInstance().downloadFile(imageUrl, new FileCallback(){
                                @Override
                                public void onDownloadSuccess(File file) {
                                    super.onDownloadSuccess(file);
                                    ImageUtils.save2Album(ImageUtils.getBitmap(file), Bitmap.CompressFormat.JPEG);
                                    ToastUtils.showShort("已保存至相册");
                                }
                            });
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort("权限获取失败，无法保存");
                        }
                    })
                    .request();
        }
    }

    private Bitmap bmp;

    private File file;

    //分享菜单
    SharePopup sharePopup;

    /**
     * Maps the share menu position to a target. Positions 1 and 2 use the decoded Bitmap for the
     * WeChat calls, and 4 and 5 use the local file path for the QQ calls. Any other position, such
     * as 3, does nothing and starts no download.
     */
    final void share(int position){
        switch (position){
            case 1:
                createBmp(new DownloadSuccessCallback(){
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                        ShareHelper.getInstance().shareToWxFriends(bitmap);
                    }
                });
                break;
            case 2:
                createBmp(new DownloadSuccessCallback(){
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        super.onSuccess(bitmap);
                        ShareHelper.getInstance().shareToWxMoments(bitmap);
                    }
                });
                break;
            case 4:
                createBmp(new DownloadSuccessCallback(){
                    @Override
                    public void onSuccess(String url) {
                        super.onSuccess(url);
                        ShareHelper.getInstance().shareToQQFriends(mActivity, url);
                    }
                });
                break;
            case 5:
                createBmp(new DownloadSuccessCallback(){
                    @Override
                    public void onSuccess(String url) {
                        super.onSuccess(url);
                        // The QZone call takes a list, so the single local path is wrapped in a
                        // one-element list.
                        ArrayList<String > urls = new ArrayList<>();
                        urls.add(url);
                        ShareHelper.getInstance().shareToQZone(mActivity, urls);
                    }
                });
                break;
            default:break;
        }
    }

    private void createBmp(DownloadSuccessCallback downloadSuccessCallback){
        String path = Constant.IMG_PATH + File.separator + "share";
        // The share folder is created if absent, because the download writes straight into it.
        FileUtils.createOrExistsDir(path);
        // The file name comes from `imageUrl` through FileUtil. The same path is later handed to
        // the QQ targets.
        String filePath = path + File.separator + FileUtil.getFileNameWithSuffix(imageUrl);
        RetrofitClient.getInstance().download(imageUrl)
                .execute(filePath, new FileDownloadCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = ImageUtils.getBitmap(file);
                        // The Bitmap overload is called before the path overload, and both are
                        // always called. The no-op defaults in DownloadSuccessCallback absorb
                        // whichever one a caller did not override.
                        downloadSuccessCallback.onSuccess(bitmap);
                        downloadSuccessCallback.onSuccess(filePath);
                        if (bitmap != null && bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                        ToastUtils.showShort("图片下载失败，无法分享");
                    }

                    // Download progress is not shown.
                    @Override
                    public void onProgress(long progress, long total) {

                    }
                });
    }

    /**
     * Two overloads, so a single download can feed both Bitmap-based and path-based share targets.
     */
    private interface IDownloadSuccess{
        void onSuccess(Bitmap bitmap);
        void onSuccess(String url);
    }

    /**
     * No-op defaults let each anonymous subclass in `share` override just one overload.
     */
    private class DownloadSuccessCallback implements IDownloadSuccess{
        @Override
        public void onSuccess(Bitmap bitmap) {

        }

        @Override
        public void onSuccess(String url) {

        }
    }
}
