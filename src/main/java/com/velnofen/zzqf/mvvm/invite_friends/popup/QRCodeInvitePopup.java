/*
 * Shows a poster with the operator's invite code and a QR code for Constant.WEB_SITE_APP, and
 * shares a snapshot of that poster. Any button dismisses the popup and captures layoutPoster into
 * bmp. The two Wx targets receive the bitmap directly. QQ and QZone first request the storage
 * permission, then save a copy as a JPEG under Constant.IMG_PATH and share the file path. The
 * dismiss listener recycles bmp, so code that needs the poster later works on its own copy.
 */
package com.velnofen.zzqf.mvvm.invite_friends.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.utils.DateUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 二维码
 */
public class QRCodeInvitePopup extends BasePopupWindow {

    //自定义控件
    @BindView(R.id.qrCodeIv) ImageView qrCodeIv;
    @BindView(R.id.qrCodeTv) TextView qrCodeTv;
    @BindView(R.id.layoutPoster) RelativeLayout layoutPoster;

    private Activity mActivity;

    private Bitmap bmp;//海报图片

    private Bitmap qrCodeBmp;//生成的二维码图片

    public QRCodeInvitePopup(Activity context) {
        super(context);
        this.mActivity = context;
        /****** 设置数据 ******/
        qrCodeTv.setText("邀请码：" + OperatorHelper.getInstance().getOperator().getInviteCode());//邀请码
        loadQrCode();//加载二维码
        // Recycling the poster on dismiss frees its pixels; the QR bitmap in qrCodeBmp is not
        // touched here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (bmp!=null&&!bmp.isRecycled()) {
                    bmp.recycle();
                    bmp = null;
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_qr_code_invite);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        // The QR image is 140dp square, converted to pixels for the current density. It encodes
        // WEB_SITE_APP and takes the launcher icon as its centre logo.
        qrCodeBmp = CodeUtils.createImage(Constant.WEB_SITE_APP, ConvertUtils.dp2px(140), ConvertUtils.dp2px(140), getQrCodeCenterIcon());
        qrCodeIv.setImageBitmap(qrCodeBmp);
    }

    /**
     * 二维码中间的Logo
     */
    private Bitmap getQrCodeCenterIcon() {
        return BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_launcher);//icon里Logo
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.closeIv, R.id.layoutShareWechat, R.id.layoutShareWechatFriends, R.id.layoutShareQQ, R.id.layoutShareQZone})
    public void onClick(View view) {
        // The snapshot is taken for every id, closeIv included, after dismiss has been requested,
        // and it copies what layoutPoster currently draws.
        dismiss();
        bmp = ConvertUtils.view2Bitmap(layoutPoster);
        switch (view.getId()) {
            case R.id.layoutShareWechat:
                ShareHelper.getInstance().shareToWxFriends(bmp);
                break;
            case R.id.layoutShareWechatFriends:
                ShareHelper.getInstance().shareToWxMoments(bmp);
                break;
            case R.id.layoutShareQQ:
                // This copy is independent of bmp, which the dismiss listener may recycle before
                // the asynchronous permission callback runs.
                final Bitmap qqPoster = bmp.copy(bmp.getConfig(), false);
                PermissionUtils.permission("STORAGE")
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                File destDir = new File(Constant.IMG_PATH);
                                if (!destDir.exists()) {
                                    destDir.mkdirs();
                                }
                                // Each file is named after the current time in milliseconds, as
                                // IMG_PATH/<millis>.jpg, so successive shares do not overwrite
                                // each other unless two land in the same millisecond.
                                String path = Constant.IMG_PATH + File.separator + DateUtils.getTimeInMillis() + ".jpg";
                                // If saving fails, nothing is shared and no message is shown.
                                if (ImageUtils.save(qqPoster, path, Bitmap.CompressFormat.JPEG)) {
                                    ShareHelper.getInstance().shareToQQFriends(mActivity, "吱吱启福好友邀请", "诚邀您加入吱吱启福，新用户扫码注册立即领取红包！", Constant.WEB_SITE_APP, path);
                                }
                            }
                            @Override
                            public void onDenied(List<String> deniedForever, List<String> denied) {
                                // Any denial, permanent or not, only shows a short toast, and
                                // nothing is shared.
                                ToastUtils.showShort("权限获取失败");
                            }
                        })
                        .request();
                break;
            case R.id.layoutShareQZone:
                // The same copy reasoning as the QQ branch applies here; QZone then receives the
                // saved path as a one-item list.
                final Bitmap qzonePoster = bmp.copy(bmp.getConfig(), false);
                PermissionUtils.permission("STORAGE")
                        .callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                File destDir = new File(Constant.IMG_PATH);
                                if (!destDir.exists()) {
                                    destDir.mkdirs();
                                }
                                String path = Constant.IMG_PATH + File.separator + DateUtils.getTimeInMillis() + ".jpg";
                                if (ImageUtils.save(qzonePoster, path, Bitmap.CompressFormat.JPEG)) {
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    arrayList.add(path);
                                    ShareHelper.getInstance().shareToQZone(mActivity, "吱吱启福好友邀请", "诚邀您加入吱吱启福，新用户扫码注册立即领取红包！", Constant.WEB_SITE_APP, arrayList);
                                }
                            }
                            @Override
                            public void onDenied(List<String> deniedForever, List<String> denied) {
                                ToastUtils.showShort("权限获取失败");
                            }
                        })
                        .request();
                break;
            default:
                break;
        }
    }

}
