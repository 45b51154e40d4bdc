/*
 * Drives a vertically paged feed of blessing posts: pages of posts are fetched from a list
 * endpoint into dataList, bound to a snapping RecyclerView adapter, and the post in view is played
 * through two shared AliPlayer instances, one for video and one for a separate audio track.
 * Scrolling calls scrollToPosition, which prepares both players for the new item, records it as
 * oldPosition and requests the next page when fewer than three items remain ahead. Taps on item
 * child views route to follow, like, comment, share and play/pause actions; the server-backed ones
 * update the affected model and its views in place on success. The isHidden flag, set by
 * changeStatus, keeps players that finish preparing from starting while the screen is hidden. The
 * constructor runs init, so the biz object must already supply its refresh layout, recycler view
 * and activity.
 */
package com.velnofen.zzqf.mvvm.blessing.vm;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import cn.jzvd.JzvdStd;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.file.download.FileDownloadCallback;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.AlertUtils;
import com.velnofen.plib.utils.DateUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.common.callback.CommonCallback;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.adapter.BlessingScrollAdapter;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingVideoBiz;
import com.velnofen.zzqf.mvvm.blessing.biz.MusicBiz;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.BlessingDTO;
import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;
import com.velnofen.zzqf.mvvm.blessing.popup.BlessingAudioPopup;
import com.velnofen.zzqf.mvvm.blessing.popup.CommentPopup;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicFileModel;
import com.velnofen.zzqf.mvvm.blessing_user.view.BlessingUserActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.gif.GifHelper;
import com.velnofen.zzqf.tool.location.helper.LocationHelper;
import com.velnofen.zzqf.tool.share.callback.ISharePopupCallback;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.velnofen.zzqf.tool.share.popup.SharePopup;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class BlessingVideoVm {
    private IBlessingVideoBiz iBlessingVideoBiz;
    /**
     * Sent to the list endpoint as 1 when true and 2 when false, alongside memberKey.
     */
    public boolean isSelf;
    public String memberKey = "";
    /**
     * One-based number of the next page to request; refreshData resets it to 1 and requestBlessing
     * advances it only after a full page arrives.
     */
    public int pageIndex = 1;
    /**
     * Sent as the limit; a reply shorter than this is treated as the last page.
     */
    private int pageSize = 10 ;
    public BlessingScrollAdapter adapter ;
    /**
     * Read by both prepared listeners, so an item that finishes preparing while hidden stays
     * paused until changeStatus(false) starts it.
     */
    public boolean isHidden ;
    /**
     * Created on the first showBlessingPopup and reused after that; refreshHeartPopupAccount
     * relies on it already existing.
     */
    private BlessingAudioPopup blessingAudioPopup ;

    /**
     * init runs right away, so the biz must already return its refresh layout, recycler view and
     * activity at construction time.
     */
    public BlessingVideoVm(IBlessingVideoBiz iBlessingVideoBiz) {
        this.iBlessingVideoBiz = iBlessingVideoBiz;
        init();
    }

    /**
     * The same list instance is handed to the adapter, so all changes are made here and followed
     * by notifyDataSetChanged; positions from clicks and scrolling index into it.
     */
    public ArrayList<BlessingScrollModel> dataList ;

    public void refreshData(){
        isHidden = false ;
        pageIndex = 1 ;
        // Stale items are cleared and the adapter notified before the request, so the old feed
        // disappears at once and requestBlessing appends to an empty list.
        dataList.clear();
        adapter.notifyDataSetChanged();
        // oldPosition goes back to 0 so changeStatus does not index past the end of the shorter
        // new list; a prefetchSize of -1 matches no real size, which re-enables prefetching.
        oldPosition = 0 ;
        prefetchSize = -1 ;
        // Clears a no-more-data state left by the previous feed's last page.
        iBlessingVideoBiz.getRefreshLayout().setNoMoreData(false);
        musicPlayer.pause();
        videoPlayer.pause();
        requestBlessing();
    }

    /**
     * Must run once before any other call: it creates dataList, the adapter and both players that
     * the rest of the class uses.
     */
    public void init(){
        dataList = new ArrayList<>();
        // Pull-to-refresh reloads from page 1 through refreshData.
        iBlessingVideoBiz.getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load-more fetches pageIndex, which requestBlessing already advanced after the previous
        // full page.
        iBlessingVideoBiz.getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestBlessing();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(iBlessingVideoBiz.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iBlessingVideoBiz.getRecyclerView().setLayoutManager(linearLayoutManager);
        // The snap helper makes each fling settle on exactly one item, so the list acts as a pager
        // with one post per screen.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView( iBlessingVideoBiz.getRecyclerView() );
        adapter = new BlessingScrollAdapter(R.layout.adapter_blessing_scroll_item,dataList,iBlessingVideoBiz);
        iBlessingVideoBiz.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // position is the adapter position of the tapped item, and every case reads its
                // model from dataList at that index.
                switch (view.getId()){
                    case R.id.avatarIv:
                        PRouter.getInstance().withString("memberKey",dataList.get(position).getMemberKey())
                                .withBoolean("isSelf",false).navigation(iBlessingVideoBiz.getActivity(), BlessingUserActivity.class);
                        break ;
                    case R.id.statusTv:
                        // The attention flag picks follow or unfollow; unfollowing asks for
                        // confirmation first.
                        if(!dataList.get(position).getAttention()){
                            requestFocus(dataList.get(position));
                        }else {
                            requestCancelFocus(dataList.get(position));
                        }
                        break ;
                    case R.id.zanNumTv:
                        // The like flag picks like or cancel-like, so each tap toggles the state
                        // once the request succeeds.
                        if(!dataList.get(position).getLike()){
                            requestZan(dataList.get(position));
                        }else {
                            requestCancelZan(dataList.get(position));
                        }
                        break ;
                    case R.id.commentNumTv:
                        new CommentPopup(iBlessingVideoBiz,dataList.get(position).getId()).showPopupWindow();
                        // Records the post whose comment popup was just opened.
                        nowBlessing = dataList.get(position);
                        break ;
                    case R.id.shareNumTv:
                        new SharePopup(iBlessingVideoBiz.getActivity(), new ISharePopupCallback() {
                            @Override
                            public void onItemClick(int shareType) {
                                // imgUrl stays empty unless the post has imageUrls; otherwise it
                                // is the first "&&"-separated entry prefixed with BASE_URL, e.g.
                                // "a.jpg&&b.jpg" gives BASE_URL + "a.jpg".
                                String imgUrl = "" ;
                                if(dataList.get(position).getImageUrls()!=null){
                                    String data[] = dataList.get(position).getImageUrls().split("&&");
                                    ArrayList<String> imgList = new ArrayList<>();
                                    for(int i = 0 ; i < data.length ; i++){
                                        imgList.add(Constant.BASE_URL+data[i]);
                                    }
                                    if(imgList.size()>0){
                                        imgUrl = imgList.get(0) ;
                                    }
                                }

                                // Cleared first so a failed download cannot leave the cover of an
                                // earlier share in place.
                                shareCoverFile = null ;
                                FileUtils.createOrExistsDir(Constant.IMG_PATH);
                                // The file name carries the current time in milliseconds, so each
                                // share writes a new file instead of overwriting.
                                String saveImagePath = Constant.IMG_PATH+ File.separator +"启福视频分享"+ DateUtils.getTimeInMillis()+".jpg";
                                String finalImgUrl = imgUrl;
                                // With no image, the launcher icon is saved as the JPEG cover;
                                // finalImgUrl stays empty and is passed on as the image url for
                                // the QQ targets.
                                if(StrUtils.isEmpty(finalImgUrl)){
                                    ImageUtils.save(ImageUtils.getBitmap(R.mipmap.ic_launcher),saveImagePath, Bitmap.CompressFormat.JPEG,true);
                                    File file = new File(saveImagePath);
                                    // If the icon could not be written, the share is abandoned
                                    // after a toast.
                                    if(!file.exists()){
                                        ToastUtils.showShort("文件保存异常");
                                        return;
                                    }
                                    shareCoverFile = file ;
                                    doShare(shareType,position,finalImgUrl);
                                }else {
                                    // Otherwise the first image is downloaded to saveImagePath;
                                    // sharing happens only in onSuccess, and a failure just shows
                                    // a toast.
                                    RetrofitClient.getInstance().download(finalImgUrl).execute(saveImagePath, new FileDownloadCallback<File>() {
                                        @Override
                                        public void onSuccess(File result) {
                                            shareCoverFile = result ;
                                            doShare(shareType,position, finalImgUrl);
                                        }

                                        @Override
                                        public void onFail(Throwable errorInfo) {
                                            ToastUtils.showShort("分享失败");
                                        }

                                        @Override
                                        public void onProgress(long currentProgress, long totalProgress) {

                                        }
                                    });
                                }
                            }

                        }).showPopupWindow();
                        break ;
                    case R.id.surfaceView:
                        // Toggles playback of the tapped item, touching each shared player only if
                        // the item has that kind of media; the players hold whatever item was last
                        // prepared.
                        if(dataList.get(position).isPlaying()){
                            if(dataList.get(position).getVideoUrl().length()>0){
                                videoPlayer.pause();
                            }
                            if(dataList.get(position).getVoiceUrl().length()>0){
                                musicPlayer.pause();
                            }
                            // The play icon is shown while paused and hidden while playing.
                            dataList.get(position).getPlayIv().setVisibility(View.VISIBLE);
                        }else {
                            if(dataList.get(position).getVideoUrl().length()>0){
                                videoPlayer.start();
                            }
                            if(dataList.get(position).getVoiceUrl().length()>0){
                                musicPlayer.start();
                            }
                            dataList.get(position).getPlayIv().setVisibility(View.GONE);
                        }
                        // The flag flips after the views are updated, so its value before the tap
                        // decides which branch runs.
                        dataList.get(position).setPlaying(!dataList.get(position).isPlaying());
                        break;
                }
            }
        });

        // Location is requested once; on success the address view shows Constant.CITY, and on
        // failure it is left as it was.
        LocationHelper.getInstance().startLocation(new CommonCallback(){
            @Override
            public void onSuccess() {
                super.onSuccess();
                iBlessingVideoBiz.getAddressTV().setText(Constant.CITY);
            }

            @Override
            public void onFailed() {
                super.onFailed();
            }
        });
        // The players are created last, after the listeners that may use them are wired.
        initVideoPlayer();
        initMusicPlayer();
    }

    /**
     * One player instance of each kind serves every item; switching items reloads them with
     * setDataSource instead of creating new ones.
     */
    public AliPlayer videoPlayer ;
    public AliPlayer musicPlayer ;
    /**
     * Holder of the surface the video currently draws on, and the callback registered on it, kept
     * so the next prepare can unregister it.
     */
    private SurfaceHolder surfaceHolder ;
    private SurfaceHolder.Callback surfaceCallback ;

    /**
     * Builds the video player with a 200 MB disk cache in BASE_FILE_PATH, looping, and aspect-fill
     * scaling so the video covers the whole surface and is cropped rather than letterboxed.
     */
    private void initVideoPlayer() {
        //缓存配置
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 100;
        //缓存路径
        File file = new File(Constant.BASE_FILE_PATH);
        // The cache directory is created before it is handed to the player; the mkdirs result is
        // not checked.
        if(!file.exists()){
            file.mkdirs() ;
        }
        cacheConfig.mDir = Constant.BASE_FILE_PATH;
        //缓存大小，单位MB
        cacheConfig.mMaxSizeMB = 200;
        //播放器初始化
        videoPlayer = AliPlayerFactory.createAliPlayer(iBlessingVideoBiz.getActivity().getApplicationContext());
        // Looping restarts the video at its end without another prepare.
        videoPlayer.setLoop(true);
        //设置缓存配置
        videoPlayer.setCacheConfig(cacheConfig);
        videoPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
    }

    /**
     * Same cache settings and directory as the video player; no scale mode or display is set
     * because this player only plays audio.
     */
    private void initMusicPlayer() {
        //缓存配置
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 100;
        //缓存路径
        File file = new File(Constant.BASE_FILE_PATH);
        if(!file.exists()){
            file.mkdirs() ;
        }
        cacheConfig.mDir = Constant.BASE_FILE_PATH;
        //缓存大小，单位MB
        cacheConfig.mMaxSizeMB = 200;
        //播放器初始化
        musicPlayer = AliPlayerFactory.createAliPlayer(iBlessingVideoBiz.getActivity().getApplicationContext());
        // Whole-track looping; the narrower audition-range looping is done in playMusicWithUrl.
        musicPlayer.setLoop(true);
        //设置缓存配置
        musicPlayer.setCacheConfig(cacheConfig);
    }

    /**
     * Set when the comment popup for a post is opened.
     */
    public BlessingScrollModel nowBlessing ;
    /**
     * Index of the item the players were last prepared for; changeStatus resumes this item and the
     * asynchronous music lookup compares against it.
     */
    public int oldPosition = 0 ;
    /**
     * List size at which the last prefetch or final page was requested; scrollToPosition skips
     * prefetching while the list still has this size, and -1 means none yet.
     */
    private int prefetchSize = -1 ;

    /**
     * Records visibility, then pauses both players or resumes them for the item at oldPosition;
     * resuming starts a player only if that item has the matching media, e.g. a post with a video
     * and an empty voice url restarts only the video.
     */
    public void changeStatus(boolean hidden){
        this.isHidden = hidden ;
        if(adapter!=null){
            //防止adapter数据不存在却调用改方法
            if(dataList.size() == 0){
                return;
            }
            if(hidden){
                if(videoPlayer!=null) videoPlayer.pause();
                if(musicPlayer!=null) musicPlayer.pause();
            }else {
                if(dataList.get(oldPosition).getVideoUrl().length()>0){
                    if(videoPlayer!=null) videoPlayer.start();
                }
                if(dataList.get(oldPosition).getVoiceUrl().length()>0){
                    if(musicPlayer!=null) musicPlayer.start();
                }
            }
        }
    }

    /**
     * Pauses both players without changing isHidden, so a prepare that completes afterwards can
     * still start playback.
     */
    public void pausePlayer(){
        if(videoPlayer!=null) videoPlayer.pause(); ;
        if(musicPlayer!=null) musicPlayer.pause();
    }

    /**
     * Called with the newly shown position; does nothing while the list is empty.
     */
    public void scrollToPosition(int position){
        if(dataList.size() == 0){
            return;
        }
        preparePlayByPosition(position);

        // Example: with 10 items loaded, position 7 gives 10 > 10, false; position 8 gives 11 > 10
        // and prefetchSize -1 differs from 10, so prefetchSize becomes 10 and a page is requested;
        // position 9 then sees 10 == 10 and does not ask again until the list grows.
        if(position+3>dataList.size() && prefetchSize != dataList.size()){
            prefetchSize = dataList.size();
            requestBlessing();
        }
    }

    /**
     * Both the old and the new item's surfaces are set GONE before preparing; any exception is
     * printed and the remaining steps are skipped, which can leave oldPosition at the previous
     * item.
     */
    private void preparePlayByPosition(int position){
        try {
            dataList.get(oldPosition).getSurfaceView().setVisibility(View.GONE);
            dataList.get(position).getSurfaceView().setVisibility(View.GONE);
            playVideo(position);
            playMusic(position);
            // Updated after both prepares are started; the music lookup callback in playMusic
            // compares its position against this to ignore replies for items already scrolled
            // away.
            oldPosition = position ;
            // Marked as playing with the play icon hidden, so the next tap on the surface takes
            // the pause branch.
            dataList.get(position).setPlaying(true);
            if(dataList.get(position).getPlayIv()!=null) dataList.get(position).getPlayIv().setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Pauses and detaches the display from the previous item's surface before loading the new
     * source; if this item has no video url the player stays paused with no display and the item's
     * surface stays GONE.
     */
    private void playVideo(int position){
        try {
            videoPlayer.pause();
            videoPlayer.setDisplay(null);
            if(dataList.get(position).getVideoUrl().length()>0){
                // The cover image covers the surface until a playback position above zero is
                // reported.
                dataList.get(position).getCoverIv().setVisibility(View.VISIBLE);
                UrlSource urlSource = new UrlSource();
                // Video paths are relative and are prefixed with BASE_URL.
                urlSource.setUri(Constant.BASE_URL+dataList.get(position).getVideoUrl());
                videoPlayer.setDataSource(urlSource);
                videoPlayer.prepare();

                // Listeners are replaced on every call and capture this position, so progress
                // updates go only to the item being prepared now.
                videoPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                    @Override
                    public void onInfo(InfoBean infoBean) {
                        if (infoBean.getCode() == InfoCode.CurrentPosition) {
                            if(infoBean.getExtraValue() > 0){
                                dataList.get(position).getCoverIv().setVisibility(View.GONE);
                            }
                            // Milliseconds are truncated to whole seconds, e.g. 75500 ms becomes
                            // 75 s and shows as "01:15" through time2String.
                            int nowTime = (int) infoBean.getExtraValue() / 1000 ;
                            int duration = (int) videoPlayer.getDuration() / 1000 ;
                            try {
                                // A duration of 0 (not yet known) is replaced by 1 so the bar
                                // never gets a zero maximum.
                                dataList.get(position).getProgressBar().setMaxValue(duration==0?1:duration);
                                dataList.get(position).getProgressBar().setProgress(nowTime);
                                dataList.get(position).getProgressTv().setText(time2String(nowTime)+"/"+time2String(duration));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            LogUtils.d("currentPosition:"+nowTime);
                        }
                    }
                });

                videoPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        try {
                            // Playback does not start while hidden; changeStatus starts it when
                            // the screen is shown again.
                            if(!isHidden){
                                videoPlayer.start();
                            }

                            // Each prepare replaces the earlier callback with one on the holder of
                            // this item's SurfaceView. The callback rebinds the player when the surface is
                            // recreated, which happens when the view is made visible below after
                            // being set GONE.
                            if(surfaceHolder!=null) surfaceHolder.removeCallback(surfaceCallback);
                            surfaceHolder = dataList.get(position).getSurfaceView().getHolder();
                            surfaceHolder.addCallback(surfaceCallback = new SurfaceHolder.Callback() {
                                @Override
                                public void surfaceCreated(SurfaceHolder holder) {
                                    videoPlayer.setDisplay(holder);
                                    LogUtils.d("surfaceCreated:"+position);
                                }

                                @Override
                                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                                    videoPlayer.redraw();
                                    LogUtils.d("surfaceChanged:"+position);
                                }

                                @Override
                                public void surfaceDestroyed(SurfaceHolder holder) {

                                }
                            });
                            videoPlayer.setDisplay(dataList.get(position).getSurfaceView().getHolder());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Outside the try, so the surface is made visible even if registering the
                        // callback or binding the display threw.
                        dataList.get(position).getSurfaceView().setVisibility(View.VISIBLE);
                    }
                });

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Chooses the audio source: a non-empty voice url mutes the video and plays separate audio;
     * without a templateKey the voice url is sent as a music id and resolved unless a url is
     * already cached in otherMusicUrl, and with a templateKey it is a relative path under
     * BASE_URL; an empty voice url unmutes the video and leaves the music player paused.
     */
    private void playMusic(int position){
        try {
            musicPlayer.pause();
            if(dataList.get(position).getVoiceUrl().length()>0){
                videoPlayer.setMute(true);
                if(dataList.get(position).getTemplateKey().length() == 0){
                    if(dataList.get(position).getOtherMusicUrl()!=null && dataList.get(position).getOtherMusicUrl().length()>0){
                        playMusicWithUrl(position, dataList.get(position).getOtherMusicUrl(), dataList.get(position).getAuditionBegin(), dataList.get(position).getAuditionEnd());
                    }else {
                        //按音乐id获取播放地址
                        requestMusic(dataList.get(position).getVoiceUrl(), new MusicBiz() {
                            @Override
                            public void resultMusicUrl(String url) {
                                // The resolved url is cached on the model, so returning to this
                                // item plays it without another request.
                                dataList.get(position).setOtherMusicUrl(url);
                                // The reply arrives asynchronously; it is only played if the user
                                // is still on this item, otherwise it would replace the audio of
                                // the item now in view.
                                if(position == oldPosition){
                                    playMusicWithUrl(position,dataList.get(position).getOtherMusicUrl(), dataList.get(position).getAuditionBegin(), dataList.get(position).getAuditionEnd());
                                }
                            }
                        });

                    }

                }else {
                    playMusicWithUrl(position,Constant.BASE_URL+dataList.get(position).getVoiceUrl(), dataList.get(position).getAuditionBegin(), dataList.get(position).getAuditionEnd());
                }
            }else {
                videoPlayer.setMute(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Audition bounds are in seconds while the player works in milliseconds, so an auditionBegin
     * of 15 seeks to 15000; a begin of 0 starts from the beginning without seeking.
     */
    public void playMusicWithUrl(int position,String url ,int auditionBegin ,int auditionEnd){
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        musicPlayer.setDataSource(urlSource);
        musicPlayer.prepare();
        //预加载gif
        if(dataList.get(position).getTemplateKey().length()>0){
            GifHelper.getInstance().preLoad(Constant.BASE_URL + dataList.get(position).getEndUrl());
        }
        // 跳转到试听开始位置
        if(auditionBegin!=0){
            musicPlayer.seekTo(auditionBegin * 1000L);
        }
        // Listeners are replaced on each call and capture this position and audition range.
        musicPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Prepared but not started while hidden; changeStatus starts it later.
                if(isHidden){
                    return ;
                }
                musicPlayer.start();
            }
        });

        musicPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // Truncated to whole seconds, e.g. 39999 ms reads as 39 s, so audition and end
                    // checks compare whole seconds.
                    int nowTime = (int) infoBean.getExtraValue() / 1000 ;
                    int duration = (int) musicPlayer.getDuration() / 1000 ;
                    // An auditionEnd of 0 means the whole track is played. Otherwise, reaching
                    // auditionEnd in whole seconds jumps back to auditionBegin, so only that
                    // stretch repeats.
                    if(auditionEnd!=0){
                        //试听
                        if(nowTime == auditionEnd){
                            musicPlayer.seekTo(auditionBegin * 1000L);
                        }
                    }

                    LogUtils.d("currentPosition:"+nowTime+"\nmaxDuration:"+duration);
                    // For templated posts the animation plays when the whole-second position
                    // equals the whole-second duration; the playedGif flag keeps it to once per
                    // item as the looping track passes its end again.
                    if(dataList.get(position).getTemplateKey().length()>0 && nowTime == duration){
                        if(dataList.get(position).isPlayedGif()){
                            return ;
                        }
                        //播放完毕 播放动画
                        GifHelper.getInstance().playOnce(iBlessingVideoBiz.getActivity(), dataList.get(position).getGifImageView());
                        dataList.get(position).setPlayedGif(true);
                        LogUtils.d("播放动画");
                    }

                }
            }
        });
    }

    /**
     * Cover image for the share in progress, set by the share click handler before doShare; the
     * WeChat targets read it as a 100 by 100 bitmap.
     */
    File shareCoverFile = null ;

    /**
     * Every target gets the link BLESSING_SHARE + "id=<post id>&code=<invite code>" with the
     * post's name and content; WeChat targets use the local cover bitmap while QQ targets use the
     * remote image url, which may be empty.
     */
    public void doShare(int shareType,int position,String url) {
        switch (shareType) {
            case EnumType.SHARE_TYPE_WX_FRIENDS:
                ShareHelper.getInstance().shareToWxFriends(ImageUtils.getBitmap(shareCoverFile,100,100),
                        Constant.BLESSING_SHARE +"id="+ dataList.get(position).getId()+"&code="+ dataList.get(position).getInviteCode(),
                        dataList.get(position).getName(), dataList.get(position).getContent()) ;
                break ;
            case EnumType.SHARE_TYPE_WX_MOMENTS:
                ShareHelper.getInstance().shareToWxMoments(ImageUtils.getBitmap(shareCoverFile,100,100),
                        Constant.BLESSING_SHARE +"id="+ dataList.get(position).getId()+"&code="+ dataList.get(position).getInviteCode(),
                        dataList.get(position).getName(), dataList.get(position).getContent()) ;
                break ;
            case EnumType.SHARE_TYPE_QQ_FRIENDS:
                ShareHelper.getInstance().shareToQQFriends(iBlessingVideoBiz.getActivity(),dataList.get(position).getName(), dataList.get(position).getContent(),
                        Constant.BLESSING_SHARE +"id="+ dataList.get(position).getId()+"&code="+ dataList.get(position).getInviteCode(),url) ;

                break ;
            case EnumType.SHARE_TYPE_QZONE:
                // QZone takes a list of image urls; this share passes just the one.
                ArrayList<String> list = new ArrayList<>() ;
                list.add(url);
                ShareHelper.getInstance().shareToQZone(iBlessingVideoBiz.getActivity(), dataList.get(position).getName(),
                        dataList.get(position).getContent(),Constant.BLESSING_SHARE +"id="+ dataList.get(position).getId()+"&code="+ dataList.get(position).getInviteCode(), list) ;

                break ;
        }
        // The share is recorded for any shareType, including one matching no case above.
        requestShare(position);
    }


    /**
     * Formats seconds as zero-padded minutes and seconds: 5 gives "00:05", 75 gives "01:15", 600
     * gives "10:00"; minutes are not capped, so 6000 gives "100:00".
     */
    public  String time2String(long time) {
        String minuteStr = "" ;
        if(time/60 < 10){
            minuteStr = "0" ;
        }
        minuteStr +=  (time/60) + "";
        String secondStr = "" ;
        if(time%60 < 10){
            secondStr = "0" ;
        }

        secondStr += (time%60 + "") ;

        return minuteStr + ":" + secondStr;
    }

    /**
     * Pauses the JzvdStd video player while the popup shows and resumes it on dismiss; the
     * AliPlayers are not touched, and the dismiss listener is set again on the reused popup each
     * time.
     */
    public void showBlessingPopup(){
        blessingAudioPopup = blessingAudioPopup == null?new BlessingAudioPopup(iBlessingVideoBiz):blessingAudioPopup;
        blessingAudioPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                JzvdStd.goOnPlayOnResume();
            }
        });
        blessingAudioPopup.showPopupWindow();
        JzvdStd.goOnPlayOnPause();
    }

    /**
     * Needs showBlessingPopup to have run first, since the popup is only created there.
     */
    public void refreshHeartPopupAccount(){
        blessingAudioPopup.refreshAccount();
    }


    /**
     * Posts isSelf (1 or 2), memberKey, page and limit, then appends the reply's list to dataList;
     * a reply for page 1 also ends the pull-to-refresh.
     */
    public void requestBlessing(){
        RetrofitClient.getInstance().post(Constant.BLESSING_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("isSelf",isSelf?1:2)
                        .add("memberKey",memberKey)
                        .add("page",pageIndex)
                        .add("limit",pageSize)
                        .get())
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String result) {
                        BlessingDTO blessingDTO = GsonUtils.fromJson(result, BlessingDTO.class);
                        if(pageIndex == 1){
                            if(blessingDTO.getRetList().size()> 0){
                                // Only the first item of a freshly loaded list is flagged as
                                // first.
                                blessingDTO.getRetList().get(0).setFirst(true);
                            }
                            iBlessingVideoBiz.getRefreshLayout().finishRefresh();
                        }
                        // A page with fewer than 10 items is the last: load-more ends and the
                        // prefetch guard holds at the list's final size, so no page is asked for
                        // twice until a refresh.
                        if(blessingDTO.getRetList().size()< pageSize){
                            iBlessingVideoBiz.getRefreshLayout().setNoMoreData(true);
                            // Example: with 10 items loaded and a reply of 4, prefetchSize becomes
                            // 14, the size the list reaches after addAll below.
                            prefetchSize = dataList.size() + blessingDTO.getRetList().size();
                        }else {
                            // pageIndex moves on only after a full page, so the next request asks
                            // for the following page.
                            pageIndex++;
                        }
                        // finishLoadMore runs on every reply, including page 1 after a refresh.
                        iBlessingVideoBiz.getRefreshLayout().finishLoadMore();


                        dataList.addAll(blessingDTO.getRetList()) ;
                        adapter.notifyDataSetChanged();
                        // Shows or hides the empty view now that the list contents are final.
                        RecyclerViewUtils.changeEmptyView(iBlessingVideoBiz.getRecyclerView(),adapter);
                    }
                });
    }

    /**
     * On success the model and its bound text view are updated directly instead of notifying the
     * adapter; the shown count is real likes plus the false like count, e.g. 3 + 20 shows "23".
     */
    public void requestZan(BlessingScrollModel model){
         iBlessingVideoBiz.showLoading();
        RetrofitClient.getInstance().post(Constant.BLESSING_ZAN).upString(model.getId())
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String result) {
                        model.setLike(true);
                        model.setLikeNum(model.getLikeNum()+1);
                        model.getZanNumTv().setSelected(true);
                        int currentLikeNum = model.getLikeNum() + model.getFalseLikeNum();
                        model.getZanNumTv().setText(""+currentLikeNum);

                    }
                });
    }
    /**
     * Mirrors requestZan; when the combined count reaches 0 the view shows a text label instead of
     * the number.
     */
    public void requestCancelZan(BlessingScrollModel model){
        iBlessingVideoBiz.showLoading();
        RetrofitClient.getInstance().post(Constant.BLESSING_CANCEL_ZAN).upString(model.getId())
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String result) {
                        model.setLike(false);
                        model.setLikeNum(model.getLikeNum()-1);
                        model.getZanNumTv().setSelected(false);
                        int currentLikeNum = model.getLikeNum() + model.getFalseLikeNum();
                        model.getZanNumTv().setText(currentLikeNum==0?"点赞":""+currentLikeNum);
                    }
                });
    }
    /**
     * A post whose memberKey equals the logged-in operator's id is rejected with a toast before
     * any request is sent.
     */
    public void requestFocus(BlessingScrollModel model){
        if(model.getMemberKey().equals(OperatorHelper.getInstance().getOperator().getId())){
            ToastUtils.showShort("不能关注自己");
            return ;
        }

        iBlessingVideoBiz.showLoading();
        RetrofitClient.getInstance().post(Constant.BLESSING_FOCUS).upString(model.getMemberKey())
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String result) {
                       // Every loaded post by the same member is updated, so all of that author's
                       // items show the followed state; the status view is null-checked for items
                       // that have no bound view.
                       for(BlessingScrollModel blessingScrollModel:dataList){
                           if(model.getMemberKey().equals(blessingScrollModel.getMemberKey())){
                               blessingScrollModel.setAttention(true);
                               if(blessingScrollModel.getStatusTv()!=null){
                                   blessingScrollModel.getStatusTv().setSelected(true);
                                   blessingScrollModel.getStatusTv().setText("");
                               }
                           }
                       }
                    }
                });
    }
    /**
     * The unfollow request is sent from the confirmation dialog's click listener, and no loading
     * indicator is shown for it.
     */
    public void requestCancelFocus(BlessingScrollModel model){
        AlertUtils.showAlert(iBlessingVideoBiz.getActivity(), "操作提示", "是否确定取消关注", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetrofitClient.getInstance().post(Constant.BLESSING_CANCEL_FOCUS).upString(model.getMemberKey())
                        .execute(new StringCallback(iBlessingVideoBiz) {
                            @Override
                            public void onStringRes(String result) {
                                for(BlessingScrollModel blessingScrollModel:dataList){
                                    if(model.getMemberKey().equals(blessingScrollModel.getMemberKey())){
                                        blessingScrollModel.setAttention(false);
                                        if(blessingScrollModel.getStatusTv()!=null){
                                            blessingScrollModel.getStatusTv().setSelected(false);
                                            blessingScrollModel.getStatusTv().setText("关注");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Sends the id as musicId, parses the reply with Gson and hands the file url to the callback,
     * which runs only from the success path of the string callback.
     */
    public void requestMusic(String id,MusicBiz musicBiz) {
        RetrofitClient.getInstance().post(Constant.BLESSING_MUSIC_DETAIL)
                .upJson(ParamHelper.getInstance().add("musicId",id).get())
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String result) {
                        MusicFileModel musicModel = new Gson().fromJson(result, MusicFileModel.class);
                        musicBiz.resultMusicUrl(musicModel.getRetObj().getFileUrl());
                    }
                });
    }

    /**
     * On success the model's share count is incremented and the view shows the real count plus the
     * false share count; the item is looked up by position again when the reply arrives.
     */
    public void requestShare(int position){
        RetrofitClient.getInstance().post(Constant.BLESSING_SHARE_ADD).upString(dataList.get(position).getId())
                .execute(new StringCallback(iBlessingVideoBiz) {
                    @Override
                    public void onStringRes(String result) {
                        dataList.get(position).setShareNum(dataList.get(position).getShareNum()+1);
                        int currentShareNum = dataList.get(position).getShareNum() + dataList.get(position).getFalseShareNum();
                        dataList.get(position).getShareNumTv().setText(""+currentShareNum);
                    }
                });
    }
}
