/*
 * Drives a paged music list: it loads ten items per page into an adapter-backed list, previews a
 * tapped track's audition window through one shared AliPlayer, and sends a chosen track on to the
 * photo picker. The refresh and load-more listeners, the item click handlers and the network
 * callbacks all share dataList, page and oldIndex. A track that has no voice URL yet goes through
 * requestMusic first. That method stores the fetched URL on the item, so later taps play it or
 * navigate with it directly.
 */
package com.velnofen.zzqf.mvvm.blessing_music.vm;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_music.adapter.BlessingMusicListAdapter;
import com.velnofen.zzqf.mvvm.blessing_music.biz.IBlessingMusicBiz;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicFileModel;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicModel;
import com.velnofen.zzqf.mvvm.blessing_photo_picker.view.BlessingPhotoPickerActivity;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;

public class BlessingMusicListVm {

    /**
     * Holds the next page to request. Every successful list response increments it, so the first
     * load-more after a refresh asks for page 2.
     */
    public int page = 1;
    /**
     * Sent with every list request. It is public and is meant to be set from outside before
     * requestList runs; if it is not set, 0 is sent.
     */
    public int sheetId = 0;

    private IBlessingMusicBiz iBlessingMusicBiz;
    private BlessingMusicListAdapter adapter;
    private ArrayList<MusicModel.RetListBean> dataList;
    public AliPlayer aliPlayer;
    /**
     * Position of the last tapped item, used to clear that item's playing flag when another item
     * starts. It is reset to 0 whenever page 1 reloads.
     */
    private int oldIndex = 0;

    public BlessingMusicListVm(IBlessingMusicBiz iBlessingMusicBiz) {
        this.iBlessingMusicBiz = iBlessingMusicBiz;
        initPlayer();
        init();
        // Resetting page to 1 makes the requestList callback clear the list before it adds the new
        // items.
        iBlessingMusicBiz.getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestList();
            }
        });
        // Load-more leaves page unchanged and relies on the value the previous response left
        // behind.
        iBlessingMusicBiz.getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestList();
            }
        });
    }

    private void initPlayer() {

        aliPlayer = AliPlayerFactory.createAliPlayer(iBlessingMusicBiz.getActivity());
        // Looping keeps the player running past the end of the file, while the info listener set
        // in playVoice pulls it back into the audition window.
        aliPlayer.setLoop(true);

    }

    /**
     * auditionEnd is compared against the reported position divided by 1000, so it is in whole
     * seconds. For example, 15800 ms gives 15, which triggers the jump once auditionEnd is 15 or
     * less.
     */
    private void playVoice(String voiceUrl, int auditionBegin, int auditionEnd) {

        // The source, cache config, prepare and start steps run in that order, and then the player
        // seeks to the start of the audition. Because auditionBegin is in seconds, a value of 30
        // seeks to 30000 ms.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(voiceUrl);
        aliPlayer.setDataSource(urlSource);
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = true;
        // 最大时长s
        cacheConfig.mMaxDurationS = 100;
//       设置缓存目录
        File outFile = new File(Constant.BASE_FILE_PATH);
        // The cache directory is created, including any missing parents, before its path is handed
        // to the player.
        if (!outFile.exists()) {
            //递归
            outFile.mkdirs();
        }
        cacheConfig.mDir = Constant.BASE_FILE_PATH;
        //缓存大小，单位mb
        cacheConfig.mMaxSizeMB = 200;
        aliPlayer.setCacheConfig(cacheConfig);
        aliPlayer.prepare();
        aliPlayer.start();
        aliPlayer.seekTo(auditionBegin * 1000L);
        // Each call sets a listener that captures this call's auditionBegin and auditionEnd.
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // Jumping back at auditionEnd keeps playback inside the audition window.
                    if ((int) infoBean.getExtraValue() / 1000 >= auditionEnd) {
                        aliPlayer.seekTo(auditionBegin * 1000L);
                    }
                }
            }
        });
    }

    private void init() {
        dataList = new ArrayList<>();
        adapter = new BlessingMusicListAdapter(R.layout.adapter_blessing_music_list_item, dataList);
        RecyclerViewUtils.initGeneralRecyclerView(iBlessingMusicBiz.getRecyclerView(), adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the item that is playing stops it. Tapping any other item clears the
                // flag at oldIndex, marks the new item as playing and starts it.
                if (dataList.get(position).isPlaying()) {
                    dataList.get(position).setPlaying(false);
                    aliPlayer.stop();
                } else {
                    // On the first tap oldIndex is 0, so item 0 gets cleared even if it was never
                    // playing. This is harmless, and the list cannot be empty because an item was
                    // tapped.
                    dataList.get(oldIndex).setPlaying(false);

                    dataList.get(position).setPlaying(true);

                    if (dataList.get(position).getVoiceUrl() != null && dataList.get(position).getVoiceUrl().length() > 0) {
                        playVoice(dataList.get(position).getVoiceUrl(),
                                dataList.get(position).getAuditionBegin(),
                                dataList.get(position).getAuditionEnd());
                    } else {
                        // No URL is cached yet, so the track details are fetched first and
                        // playback starts in the response callback.
                        requestMusic(position, false);
                    }
                }
                // oldIndex is updated in both the stop branch and the play branch.
                oldIndex = position;

                // A full refresh redraws both the previously playing item and the newly tapped
                // one.
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //判断是否有音乐文件地址
                if (dataList.get(position).getVoiceUrl() != null && dataList.get(position).getVoiceUrl().length() > 0) {
                    // The child view opens the photo picker with this item's data. Without a URL,
                    // requestMusic(position, true) fetches the URL first and then navigates.
                    toBlessingPhotoPickerActivity(
                            dataList.get(position).getVoiceUrl(),
                            dataList.get(position).getMusicName(),
                            dataList.get(position).getMusicId(),
                            dataList.get(position).getAuditionBegin(),
                            dataList.get(position).getAuditionEnd());
                } else {
                    requestMusic(position, true);
                }
            }
        });
    }

    /**
     * Posts sheetId, page and a page size of 10. The callback then merges the response into
     * dataList and updates the refresh layout's state.
     */
    public void requestList() {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_MUSIC_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("sheetId", sheetId)
                        .add("page", page)
                        .add("pageSize", 10)
                        .get()).execute(new StringCallback(iBlessingMusicBiz) {
            @Override
            public void onStringRes(String res) {
                MusicModel model = new Gson().fromJson(res, MusicModel.class);
                // A page-1 response replaces the list, resets oldIndex and ends the
                // pull-to-refresh animation.
                if (page == 1) {
                    dataList.clear();
                    oldIndex = 0;
                    iBlessingMusicBiz.getRefreshLayout().finishRefresh();
                }
                // A short page marks the end of the list. With 7 items, load-more is disabled.
                // With exactly 10, it stays enabled, and the next request may return an empty page
                // that then disables it.
                if (model.getRetList().size() < 10) {
                    iBlessingMusicBiz.getRefreshLayout().finishLoadMoreWithNoMoreData();
                } else {
                    iBlessingMusicBiz.getRefreshLayout().finishLoadMore();
                }
                dataList.addAll(model.getRetList());
                adapter.notifyDataSetChanged();
                // The page counter advances after every response, including page 1, so a refresh
                // leaves page at 2.
                page++;
                RecyclerViewUtils.changeEmptyView(iBlessingMusicBiz.getRecyclerView(), adapter);
            }
        });
    }

    /**
     * Fetches the file URL for the item's musicId and stores it on the item. If isUse is true, it
     * then opens the photo picker; otherwise it plays the audition.
     */
    public void requestMusic(int position, Boolean isUse) {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_MUSIC_DETAIL)
                .upJson(ParamHelper.getInstance()
                        .add("musicId", dataList.get(position).getMusicId())
                        .get())
                .execute(new StringCallback(iBlessingMusicBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MusicFileModel model = new Gson().fromJson(res, MusicFileModel.class);
                        if (isUse) {
                            dataList.get(position).setVoiceUrl(model.getRetObj().getFileUrl());
                            toBlessingPhotoPickerActivity(
                                    dataList.get(position).getVoiceUrl(),
                                    dataList.get(position).getMusicName(),
                                    dataList.get(position).getMusicId(),
                                    dataList.get(position).getAuditionBegin(),
                                    dataList.get(position).getAuditionEnd());
                        } else {
                            dataList.get(position).setVoiceUrl(model.getRetObj().getFileUrl());
                            playVoice(dataList.get(position).getVoiceUrl(), dataList.get(position).getAuditionBegin(), dataList.get(position).getAuditionEnd());
                        }
                    }
                });
    }

    /**
     * Packs the track into a bundle with an empty templateKey and replaces a null voiceUrl with an
     * empty string. It then sets RESULT_OK and finishes the current activity, so the screen that
     * started it receives an OK result.
     */
    private void toBlessingPhotoPickerActivity(String voiceUrl, String voiceName, String voiceId, int auditionBegin, int auditionEnd) {
        Bundle bundle = new Bundle();
        bundle.putString("templateKey", "");
        bundle.putString("voiceUrl", voiceUrl == null ? "" : voiceUrl);
        bundle.putString("voiceId", voiceId);
        bundle.putString("voiceName", voiceName);
        bundle.putInt("auditionBegin", auditionBegin);
        bundle.putInt("auditionEnd", auditionEnd);
        PRouter
                .getInstance()
                .withBundle(bundle)
                .navigation(iBlessingMusicBiz.getActivity(), BlessingPhotoPickerActivity.class);
        iBlessingMusicBiz.getActivity().setResult(Activity.RESULT_OK);
        iBlessingMusicBiz.getActivity().finish();
    }
}
