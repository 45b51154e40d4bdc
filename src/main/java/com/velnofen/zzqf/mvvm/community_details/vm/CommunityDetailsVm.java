/*
 * The view model behind a community post detail screen. It takes its activity, views, post key and
 * type from an ICommunityDetailsBiz. init builds an AgentWeb inside the web layout and wires the
 * comment box. It then sends separate requests for the post, comment count, praise count and
 * praised state, and each callback writes its result into fields and views whenever it arrives.
 * Comments are paged into one list shared with CommentAdapter. Adding a comment or toggling praise
 * updates the cached counts locally and posts an EventManager message carrying the key. init must
 * run first, because it creates mAgentWeb, the list and the adapter; share, doShare and showNav
 * read newsModel, so they expect the post request to have succeeded.
 */
package com.velnofen.zzqf.mvvm.community_details.vm;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.utils.DateUtils;
import com.velnofen.plib.utils.LogUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.common.popup.NavigationPopup;
import com.velnofen.zzqf.common.proxy.HttpCacheProxy;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.community_details.adapter.CommentAdapter;
import com.velnofen.zzqf.mvvm.community_details.biz.ICommunityDetailsBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.comment_praise.callback.CommentPraiseCallback;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;
import com.velnofen.zzqf.tool.comment_praise.helper.CommentPraiseHelper;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.domain.dto.NewsDetailResDTO;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.tool.share.popup.SharePopup;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunityDetailsVm {

    //MARK ICommunityDetailsBiz
    private ICommunityDetailsBiz iCommunityDetailsBiz;
    private CommentAdapter commentAdapter;
    /**
     * Stays null until the post request returns a news object; requestAddComment checks for that,
     * the share and navigation paths do not.
     */
    private NewsDetailResDTO.RetObjBean.NewsBean newsModel;
    /**
     * The very list instance handed to CommentAdapter, so appending here and notifying the adapter
     * is enough to refresh the view.
     */
    private List<CommentModel> commentModelList;
    private SharePopup sharePopup;
    private NavigationPopup navigationPopup;
    /**
     * Cover image saved or downloaded on the first share and reused by every later share from this
     * screen.
     */
    File shareCoverFile;


    //MARK Web
    public AgentWeb mAgentWeb;



    /**
     * One-based page index; it starts at 1 for the first request and only loadMoreComment moves it
     * forward.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Local mirrors of server state, so that praise and comment changes can update the labels
     * without another request.
     */
    private boolean isPraised = false;
    private int praiseCount = 0;
    private int commentCount = 0;

    public CommunityDetailsVm(ICommunityDetailsBiz iCommunityDetailsBiz) {
        this.iCommunityDetailsBiz = iCommunityDetailsBiz;
    }

    public void init() {

        // go("") only opens the web view; the post HTML is pushed in later through
        // loadDataWithBaseURL in the post callback.
        mAgentWeb = AgentWeb.with(iCommunityDetailsBiz.getActivity())
                .setAgentWebParent(iCommunityDetailsBiz.getWebLayout(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb()
                .ready()
                .go("");
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);

        //评论框设置动作按钮
        iCommunityDetailsBiz.getCommentEt().setOnEditorActionListener((v, actionId, event) -> {
            // Returning true for the send action consumes it, blank or not; other IME actions
            // return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The text is trimmed first, so input made only of spaces is rejected with a toast
                // and nothing is sent.
                if (StrUtils.isEmpty(iCommunityDetailsBiz.getCommentEt().getText().toString().trim())) {
                    MyToastUtils.showText("评论内容不能为空");
                    return true;
                }
                requestAddComment();
                return true;
            }
            return false;
        });

        NewsHelper.getInstance().requestCommunityNews(iCommunityDetailsBiz,iCommunityDetailsBiz.getKey(), new NewsCallback() {
            @Override
            public void onNewCallback(NewsDetailResDTO.RetObjBean retObjBean) {
                super.onNewCallback(retObjBean);
                newsModel = retObjBean.getNews();
                // With no news object the header, web view and location row keep their initial
                // contents.
                if (newsModel == null) {
                    return;
                }
                iCommunityDetailsBiz.getTitleTv().setText(newsModel.getTitle());
                iCommunityDetailsBiz.getWatchCountTv().setText(newsModel.getHits() + " 人浏览");
                // Falls back to the app name when the post has no source.
                iCommunityDetailsBiz.getAuthorTv().setText(StrUtils.isEmpty(newsModel.getSource()) ? iCommunityDetailsBiz.getActivity().getString(R.string.app_name) : newsModel.getSource());
                iCommunityDetailsBiz.getDateTv().setText(newsModel.getPublishTime());

                if (iCommunityDetailsBiz.getType() == 1) {
                    //把新闻内容使用 webView 展示出来
                    mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, newsModel.getContent().replaceAll("<img", "<img style='width:100%;'"), "text/html", "utf-8", null);
                } else {
                    //把新闻内容使用 webView 展示出来
                    mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, newsModel.getContent().replaceAll("<img", "<img style='width:100%;'"), "text/html", "utf-8", null);
                    // For other types, only posts flagged as video show the player; its URL is the
                    // base URL plus the video path, passed through HttpCacheProxy's proxy.
                    if (newsModel.getIsVideo() == 1) {
                        iCommunityDetailsBiz.getVideoPlayer().setVisibility(View.VISIBLE);

                        String httpCacheUrl = HttpCacheProxy.getInstance().getProxy().getProxyUrl(Constant.BASE_URL + newsModel.getVideoUrl());

                        iCommunityDetailsBiz.getVideoPlayer().setUp(httpCacheUrl, newsModel.getTitle());
                        Picasso.get().load(Constant.BASE_URL + newsModel.getCoverImg()).into(iCommunityDetailsBiz.getVideoPlayer().posterImageView);
                    }
                }

                // The location row is hidden only when the address is empty and both coordinates
                // are exactly 0; any one of them keeps it visible.
                iCommunityDetailsBiz.getLayoutLocation().setVisibility(StrUtils.isEmpty(newsModel.getAddress()) && newsModel.getLatitude() == 0 && newsModel.getLongitude() == 0 ? View.GONE : View.VISIBLE);
                iCommunityDetailsBiz.getAddressTv().setText(newsModel.getAddress());
                //地址距离
                iCommunityDetailsBiz.getDistanceTv().setText(getDistance(retObjBean.getDistance()));
            }
        });

        // These three requests are independent and may finish in any order; each callback writes
        // only its own field and views.
        CommentPraiseHelper.getInstance().requestCommentNum(iCommunityDetailsBiz,iCommunityDetailsBiz.getKey(),new CommentPraiseCallback() {
            @Override
            public void onSuccess(int commentNum) {
                super.onSuccess(commentNum);
                commentCount = commentNum;
                iCommunityDetailsBiz.getCommentCountTv().setText(commentCount + " 评论");
                iCommunityDetailsBiz.getAllCommentTv().setText("全部评论 (" + commentCount + ")");
            }
        });

        CommentPraiseHelper.getInstance().requestPraiseNum(iCommunityDetailsBiz,iCommunityDetailsBiz.getKey(),new CommentPraiseCallback() {
            @Override
            public void onSuccess(int praiseNum) {
                super.onSuccess(praiseNum);
                praiseCount = praiseNum;
                iCommunityDetailsBiz.getPraiseCountTv().setText(praiseCount + " 点赞");
            }
        });

        CommentPraiseHelper.getInstance().requestIsPraised(iCommunityDetailsBiz,iCommunityDetailsBiz.getKey(),new CommentPraiseCallback() {
            @Override
            public void onSuccess(boolean isPraised) {
                super.onSuccess(isPraised);
                CommunityDetailsVm.this.isPraised = isPraised;
                iCommunityDetailsBiz.getPraiseIv().setImageResource(isPraised ? R.drawable.ic_praised : R.drawable.ic_praise_black_default);
            }
        });

        // Runs after the requests are sent, and creates the list and adapter that the comment
        // callbacks use.
        initRecyclerView();
    }

    private void initRecyclerView() {
        commentModelList = new ArrayList<>();
        commentAdapter = new CommentAdapter(R.layout.adapter_comment, commentModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iCommunityDetailsBiz.getRecyclerView(), commentAdapter);

        // Loads page 1 straight after the adapter is attached.
        requestComment();
    }


    /**
     * MARK 添加评论
     */
    private void requestAddComment() {
        // The request needs the post's video flag, title and cover, so nothing is sent before the
        // post has loaded.
        if (newsModel == null) return;
        // Video posts send the video label string as the first argument, all other posts send
        // null.
        CommentPraiseHelper.getInstance().requestAddComment(iCommunityDetailsBiz, newsModel.getIsVideo() == 1 ? "视频" : null, iCommunityDetailsBiz.getKey(), iCommunityDetailsBiz.getCommentEt().getText().toString().trim(),  newsModel.getTitle(), newsModel.getCoverImg(),new CommentPraiseCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                // The new comment is built locally from the operator's avatar, nickname and the
                // box text instead of reloading the list.
                CommentModel model = new CommentModel();
                model.setAvatar(OperatorHelper.getInstance().getOperator().getImageUrl());
                model.setUserName(OperatorHelper.getInstance().getOperator().getNickName());
                model.setContent(iCommunityDetailsBiz.getCommentEt().getText().toString().trim());
                model.setCreateTime(DateUtils.getDateStr());
                // Inserting at position 0 puts the newest comment at the top of what is already
                // loaded.
                commentAdapter.addData(0, model);

                iCommunityDetailsBiz.getCommentEt().setText("");
                MyToastUtils.showSuccess("评论添加成功");

                // The local count goes up by one so both count labels match the list without
                // another request.
                commentCount += 1;
                iCommunityDetailsBiz.getCommentCountTv().setText(commentCount + " 评论");
                iCommunityDetailsBiz.getAllCommentTv().setText("全部评论 (" + commentCount + ")");
                // Event code 9 carries the post key after a comment is added.
                EventManager.sendMessage(EventMessage.builder().code(9).content(iCommunityDetailsBiz.getKey()).build());
            }
        });
    }

    /**
     * MARK 加载更多评论
     */
    public void loadMoreComment() {
        // Increments before requesting, e.g. after the first load page becomes 2 and that page is
        // fetched with the same pageSize of 10.
        page++;
        requestComment();
    }

    /**
     * MARK 请求评论
     */
    private void requestComment() {
        CommentPraiseHelper.getInstance().requestComment(iCommunityDetailsBiz,iCommunityDetailsBiz.getKey(),page,pageSize,new CommentPraiseCallback() {
            @Override
            public void onCallback(List<CommentModel> list, boolean hasMore) {
                super.onCallback(list, hasMore);
                // Results are appended, so pages pile up in the order they arrive; the empty view
                // is refreshed afterwards.
                commentModelList.addAll(list);
                commentAdapter.notifyDataSetChanged();
                RecyclerViewUtils.changeEmptyView(iCommunityDetailsBiz.getRecyclerView(), commentAdapter);

                // The more button stays visible only while the server reports further pages.
                iCommunityDetailsBiz.getWatchMoreBtn().setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }
        });
    }


    public void requestPraise() {
        CommentPraiseHelper.getInstance().requestPraise(iCommunityDetailsBiz,iCommunityDetailsBiz.getKey(),new CommentPraiseCallback() {
            @Override
            public void onSuccess(int result) {
                super.onSuccess(result);
                // The new state is the flip of the local flag, not a value read from the result.
                // For example, not praised with a count of 5 becomes praised with 6, and a second
                // success goes back to 5.
                CommunityDetailsVm.this.isPraised = !CommunityDetailsVm.this.isPraised;
                iCommunityDetailsBiz.getPraiseIv().setImageResource(isPraised ? R.drawable.ic_praised : R.drawable.ic_praise_black_default);

                CommunityDetailsVm.this.praiseCount += (!isPraised ? -1 : 1);
                iCommunityDetailsBiz.getPraiseCountTv().setText(praiseCount + " 点赞");
                // Event code 8 carries the key and the new praised flag.
                EventManager.sendMessage(EventMessage.builder().code(8).content(iCommunityDetailsBiz.getKey()).object(isPraised).build());
            }
        });
    }

    public void share() {
        // The popup and its listener are built once; later calls reuse them and only show the
        // popup again.
        if (sharePopup == null) {
            sharePopup = new SharePopup(iCommunityDetailsBiz.getActivity(), shareType -> {
                if (shareCoverFile == null) {
                    FileUtils.createOrExistsDir(Constant.IMG_PATH);
                    // The name joins a label for video or other posts with the current time in
                    // milliseconds, so each new cover gets its own .jpg name.
                    String coverPath = Constant.IMG_PATH + File.separator + (newsModel.getIsVideo() == 1 ? "视频内容分享" : "好物内容分享") + DateUtils.getTimeInMillis() + ".jpg";
                    if (StrUtils.isEmpty(newsModel.getCoverImg())) {
                        // With no cover image, the launcher icon is saved as a JPEG, and the file
                        // is checked before it is cached and shared.
                        ImageUtils.save(ImageUtils.getBitmap(R.mipmap.ic_launcher), coverPath, Bitmap.CompressFormat.JPEG, true);
                        File file = new File(coverPath);
                        if (!file.exists()) {
                            ToastUtils.showShort("文件保存异常");
                            return;
                        }
                        shareCoverFile = file;
                        doShare(shareType);
                    } else {
                        // On success the downloaded file is cached and the share goes ahead; on
                        // failure only a toast shows and the cache stays empty, so the next tap
                        // tries again.
                        RetrofitClient.getInstance().download(newsModel.getCoverImg()).execute(coverPath, new FileDownloadCallback<File>() {
                            @Override
                            public void onSuccess(File file) {
                                shareCoverFile = file;
                                doShare(shareType);
                            }

                            @Override
                            public void onFail(Throwable e) {
                                ToastUtils.showShort("分享失败");
                            }

                            @Override
                            public void onProgress(long progress, long total) {

                            }
                        });
                    }
                } else {
                    doShare(shareType);
                }
            });
        }
        sharePopup.showPopupWindow();
    }

    /**
     * Types 1 and 2 send a 100 by 100 bitmap decoded from the cached file, types 4 and 5 send
     * image URLs instead; any other value, including 3, does nothing.
     */
    final void doShare(int shareType) {
        switch (shareType) {
            case 1:
                ShareHelper.getInstance().shareToWxFriends(ImageUtils.getBitmap(shareCoverFile, 100, 100), Constant.WEB_SITE_APP, newsModel.getTitle(), newsModel.getDigest());
                break;
            case 2:
                ShareHelper.getInstance().shareToWxMoments(ImageUtils.getBitmap(shareCoverFile, 100, 100), Constant.WEB_SITE_APP, newsModel.getTitle(), newsModel.getDigest());
                break;
            case 4:
                // Without a cover, QQ gets logo.png under the site URL as its image.
                ShareHelper.getInstance().shareToQQFriends(iCommunityDetailsBiz.getActivity(), newsModel.getTitle(), newsModel.getDigest(), Constant.WEB_SITE_APP, StrUtils.isEmpty(newsModel.getCoverImg()) ? Constant.WEB_SITE_APP + "logo.png" : Constant.BASE_URL + newsModel.getCoverImg());
                break;
            case 5:
                ArrayList<String> photoList = null;
                // QZone gets a null photo list when the post has no cover.
                if (!StrUtils.isEmpty(newsModel.getCoverImg())) {
                    photoList = new ArrayList<>();
                    photoList.add(Constant.BASE_URL + newsModel.getCoverImg());
                }
                ShareHelper.getInstance().shareToQZone(iCommunityDetailsBiz.getActivity(), newsModel.getTitle(), newsModel.getDigest(), Constant.WEB_SITE_APP,  photoList);
                break;
            default:
                break;
        }
    }

    /**
     * MARK 打开导航
     */
    public void showNav() {
        // The popup is built on the first call with the coordinates and address at that moment,
        // and reused after that.
        if (navigationPopup == null) {
            navigationPopup = new NavigationPopup(iCommunityDetailsBiz.getActivity(),newsModel.getLongitude(),newsModel.getLatitude(),newsModel.getAddress());
        }
        navigationPopup.showPopupWindow();
    }

    /**
     * Converts metres to a label, e.g. -1 gives "-", 850 gives the formatted value plus "m", 2500
     * gives the formatted 2.5 plus "km", and 100000 or more gives ">100km".
     */
    private String getDistance(double distance) {
        if (distance < 0) {
            return "-";
        } else if (distance >= 0 && distance < 1000) {
            return AmountUtils.formatDouble(distance) + "m";
        } else if (distance >= 1000 && distance < 100_000) {
            return AmountUtils.formatDouble(distance/1000) + "km";
        } else {
            return ">100km";
        }
    }


    /**
     * At full load progress, the web layout's minimum height is set to the WebView's current
     * height, so the container does not shrink below the rendered content.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                LogUtils.d("webViewHeight:" + mAgentWeb.getWebCreator().getWebView().getHeight());
                iCommunityDetailsBiz.getWebLayout().setMinimumHeight(mAgentWeb.getWebCreator().getWebView().getHeight());
            }
        }
    };

}
