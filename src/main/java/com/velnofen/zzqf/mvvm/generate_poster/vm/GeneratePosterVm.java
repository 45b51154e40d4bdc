/*
 * Builds a shareable poster for one commodity. loadQrCode requests a promotion link based on the
 * commodity source, keeps it in url, and puts a QR code with a source logo into the QR image view.
 * saveImage2Local and share draw the main layout into a new bitmap, then either save it as a PNG
 * or pass it to ShareHelper, and recycle it afterwards. QQ and QZone sharing need url to be set by
 * a finished loadQrCode and need storage permission, and they reuse filePath once a file has been
 * saved. onDestroy frees whatever bitmaps are still held.
 */
package com.velnofen.zzqf.mvvm.generate_poster.vm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.utils.DateUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.generate_poster.biz.IGeneratePosterBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.link.callback.CommodityLinkCallback;
import com.velnofen.zzqf.tool.link.domain.model.LinkModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkCodeModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkModel;
import com.velnofen.zzqf.tool.link.helper.CommodityLinkHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GeneratePosterVm {

    /**
     * View-side interface that supplies the activity, the commodity model, the views and loading
     * display; every step in this class goes through it.
     */
    private IGeneratePosterBiz iGeneratePosterBiz;

    /**
     * Replaced on each successful link callback and recycled only in onDestroy.
     */
    private Bitmap qrCodeBmp = null;

    /**
     * Created fresh for each save or share and recycled and nulled right after use, so between
     * calls it is normally null.
     */
    private Bitmap generatePosterBmp = null;

    /**
     * Link from the last successful callback; it stays null until then, and QQ and QZone sharing
     * refuse to run while it is null.
     */
    private String url = null;

    /**
     * Set by the first save; after that, QQ and QZone shares reuse this file instead of rendering
     * the poster again.
     */
    private String filePath;

    public GeneratePosterVm(IGeneratePosterBiz iGeneratePosterBiz) {
        this.iGeneratePosterBiz = iGeneratePosterBiz;
    }

    /**
     * 请求接口获取生成二维码的推广链接
     */
    public void loadQrCode() {
        iGeneratePosterBiz.showLoading();
        // 商品来源：1 京东，2 淘宝，其余为拼多多
        if (iGeneratePosterBiz.getGeneralPosterCommodityModel().getSource() == 1) {
            // JD branch: on success it sends event code 7, takes clickUrl as the link and draws a
            // 65dp-square QR code with the JD logo in the middle.
            CommodityLinkHelper.getInstance().requestJDLink(iGeneratePosterBiz, 2, iGeneratePosterBiz.getGeneralPosterCommodityModel().getKey(), iGeneratePosterBiz.getGeneralPosterCommodityModel().getCouponUrl(), new CommodityLinkCallback() {
                @Override
                public void onLinkCallback(LinkModel linkModel) {
                    super.onLinkCallback(linkModel);
                    EventManager.sendMessage(EventMessage.builder().code(7).build());
                    url = linkModel.getClickUrl();
                    qrCodeBmp = CodeUtils.createImage(url, ConvertUtils.dp2px(65), ConvertUtils.dp2px(65), getQrCodeCenterIcon());
                    iGeneratePosterBiz.getQrCodeIv().setImageBitmap(qrCodeBmp);
                }
            });
        } else if (iGeneratePosterBiz.getGeneralPosterCommodityModel().getSource() == 2) {
            // Taobao needs two requests: the key is parsed as a long (a non-numeric key throws
            // NumberFormatException), the first reply's clickUrl feeds a second request, and only
            // that second reply's content becomes url.
            CommodityLinkHelper.getInstance().requestTBLink(iGeneratePosterBiz, Long.parseLong(iGeneratePosterBiz.getGeneralPosterCommodityModel().getKey()), 2, new CommodityLinkCallback() {
                @Override
                public void onTBLinkCodeCallback(TBLinkCodeModel model) {
                    super.onTBLinkCodeCallback(model);
                    // Loading is shown again because a second request now starts.
                    iGeneratePosterBiz.showLoading();
                    CommodityLinkHelper.getInstance().requestTBLink(iGeneratePosterBiz, model.getClickUrl(), 2, new CommodityLinkCallback() {
                        @Override
                        public void onTBLinkCallback(TBLinkModel model) {
                            super.onTBLinkCallback(model);
                            EventManager.sendMessage(EventMessage.builder().code(7).build());
                            url = model.getContent();
                            qrCodeBmp = CodeUtils.createImage(url, ConvertUtils.dp2px(65), ConvertUtils.dp2px(65), getQrCodeCenterIcon());
                            iGeneratePosterBiz.getQrCodeIv().setImageBitmap(qrCodeBmp);
                        }
                    });
                }
            });
        } else {
            // Every source other than 1 or 2 takes this path.
            CommodityLinkHelper.getInstance().requestPDDLink(iGeneratePosterBiz, 2, iGeneratePosterBiz.getGeneralPosterCommodityModel().getKey(), new CommodityLinkCallback() {
                @Override
                public void onLinkCallback(LinkModel linkModel) {
                    super.onLinkCallback(linkModel);
                    EventManager.sendMessage(EventMessage.builder().code(7).build());
                    url = linkModel.getClickUrl();
                    qrCodeBmp = CodeUtils.createImage(url, ConvertUtils.dp2px(65), ConvertUtils.dp2px(65), getQrCodeCenterIcon());
                    iGeneratePosterBiz.getQrCodeIv().setImageBitmap(qrCodeBmp);
                }
            });
        }
    }

    /**
     * Uses the same source rule as loadQrCode (1 gives JD, 2 gives Taobao, anything else gives
     * PDD) and decodes a new bitmap on every call.
     */
    private Bitmap getQrCodeCenterIcon() {
        return BitmapFactory.decodeResource(iGeneratePosterBiz.getActivity().getResources(), iGeneratePosterBiz.getGeneralPosterCommodityModel().getSource() == 1 ? R.drawable.ic_logo_jd : iGeneratePosterBiz.getGeneralPosterCommodityModel().getSource() == 2 ? R.drawable.ic_tb : R.drawable.ic_pdd);
    }

    /**
     * 保存图片到本地
     */
    public void saveImage2Local() {
        // The poster is rendered first so the file captures the layout as it is now, including the
        // QR code if it has loaded.
        createBmp();
        // 确保本地目录存在
        File file = new File(Constant.IMG_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // 保存图片到本地
        filePath = Constant.IMG_PATH + File.separator + "分享海报" + DateUtils.getTimeInMillis() + ".png";
        ImageUtils.save(generatePosterBmp, filePath, Bitmap.CompressFormat.PNG);

        // 扫描系统图库
        iGeneratePosterBiz.getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));

        // 释放Bitmap
        if (generatePosterBmp != null && !generatePosterBmp.isRecycled()) {
            generatePosterBmp.recycle();
            generatePosterBmp = null;
        }
    }

    /**
     * 生成作为分享用的Bitmap
     */
    private void createBmp() {
        // Matches the layout's current size; if the layout has no width or height yet,
        // createBitmap throws IllegalArgumentException.
        generatePosterBmp = Bitmap.createBitmap(iGeneratePosterBiz.getLayoutMain().getWidth(), iGeneratePosterBiz.getLayoutMain().getHeight(), Bitmap.Config.ARGB_8888);
        if (generatePosterBmp != null) {
            Canvas canvas = new Canvas(generatePosterBmp);
            iGeneratePosterBiz.getLayoutMain().draw(canvas);
            // Detaches the bitmap from the canvas once drawing is done.
            canvas.setBitmap(null);
        }
    }

    /**
     * 分享
     *
     * @param type 分享渠道：1 微信好友，2 朋友圈，4 QQ好友，5 QQ空间
     */
    public void share(int type) {
        switch (type) {
            case 1:
                // WeChat cases need neither url nor permission: they render the poster, pass it to
                // ShareHelper, then recycle it.
                createBmp();
                ShareHelper.getInstance().shareToWxFriends(generatePosterBmp);
                // 释放Bitmap
                if (generatePosterBmp != null && !generatePosterBmp.isRecycled()) {
                    generatePosterBmp.recycle();
                    generatePosterBmp = null;
                }
                break;
            case 2:
                createBmp();
                ShareHelper.getInstance().shareToWxMoments(generatePosterBmp);
                // 释放Bitmap
                if (generatePosterBmp != null && !generatePosterBmp.isRecycled()) {
                    generatePosterBmp.recycle();
                    generatePosterBmp = null;
                }
                break;
            case 4:
                // QQ sharing needs the promotion link, so a failed or pending loadQrCode shows a
                // toast and stops here.
                if (url == null) {
                    ToastUtils.showShort("转链失败，无法分享");
                } else {
                    // 分享至QQ好友，将推广链接和海报作为参数传入
                    PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> granted) {
                            // 获取文件绝对路径之前，保证本地文件存在
                            if (filePath == null) {
                                saveImage2Local();
                            }
                            ShareHelper.getInstance().shareToQQFriends(iGeneratePosterBiz.getActivity(), iGeneratePosterBiz.getGeneralPosterCommodityModel().getName(), "好友" + OperatorHelper.getInstance().getOperator().getNickName() + "推荐您享受购物内购优惠", url, filePath);
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            ToastUtils.showShort("权限获取失败");
                        }
                    }).request();
                }
                break;
            case 5:
                // Same flow as QQ, except the image path goes in a list; the early break leaves
                // the switch without asking for permission.
                if (url == null) {
                    ToastUtils.showShort("转链失败，无法分享");
                    break;
                }
                PermissionUtils.permission("STORAGE").callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // 获取文件绝对路径之前，保证本地文件存在
                        if (filePath == null) {
                            saveImage2Local();
                        }
                        ArrayList<String> imgList = new ArrayList<>();
                        imgList.add(filePath);
                        ShareHelper.getInstance().shareToQZone(iGeneratePosterBiz.getActivity(), iGeneratePosterBiz.getGeneralPosterCommodityModel().getName(), "好友" + OperatorHelper.getInstance().getOperator().getNickName() + "推荐您享受购物内购优惠", url, imgList);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        ToastUtils.showShort("权限获取失败");
                    }
                }).request();
                break;
            // Any other type, including 3, is ignored.
            default:
                break;
        }
    }

    /**
     * Frees both bitmaps if they are still alive and nulls them, so calling this twice does
     * nothing the second time.
     */
    public void onDestroy() {
        if (qrCodeBmp != null && !qrCodeBmp.isRecycled()) {
            qrCodeBmp.recycle();
            qrCodeBmp = null;
        }

        if (generatePosterBmp != null && !generatePosterBmp.isRecycled()) {
            generatePosterBmp.recycle();
            generatePosterBmp = null;
        }
    }
}
