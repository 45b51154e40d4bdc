/*
 * Shows music categories in a three-column grid and opens the track list for whichever category is
 * tapped. requestData fetches the groups and, if at least one exists, asks requestType for the
 * categories of the first group only. requestType appends those categories to the adapter's list.
 * A tap passes the category's name as the title and its sheetId to the list screen, which is
 * started with request code 100.
 */
package com.velnofen.zzqf.mvvm.blessing_music.vm;

import android.view.View;

import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing_music.adapter.BlessingMusicAdapter;
import com.velnofen.zzqf.mvvm.blessing_music.biz.IBlessingMusicBiz;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicGroupModel;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicTypeModel;
import com.velnofen.zzqf.mvvm.blessing_music.view.BlessingMusicListActivity;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;

public class BlessingMusicVm {

    private IBlessingMusicBiz iBlessingMusicBiz;
    private BlessingMusicAdapter adapter;
    private ArrayList<MusicTypeModel.RetListBean> dataList;

    public BlessingMusicVm(IBlessingMusicBiz iBlessingMusicBiz) {
        this.iBlessingMusicBiz = iBlessingMusicBiz;
        init();
    }

    private void init() {
        dataList = new ArrayList<>();
        adapter = new BlessingMusicAdapter(R.layout.adapter_music_type_item, dataList);
        // The grid has 3 columns.
        RecyclerViewUtils.initGridRecyclerView(iBlessingMusicBiz.getRecyclerView(), adapter, 3);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The screen is started for a result with request code 100, so the hosting
                // activity can react when it returns.
                PRouter.getInstance()
                        .withString("title", dataList.get(position).getSheetName())
                        .withInt("sheetId", dataList.get(position).getSheetId())
                        .navigation(iBlessingMusicBiz.getActivity(), BlessingMusicListActivity.class,100);
            }
        });
    }

    public void requestData() {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_MUSIC_GROUP)
                .upJson(ParamHelper.getInstance()
                        .get())
                .execute(new StringCallback(iBlessingMusicBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MusicGroupModel model = new Gson().fromJson(res, MusicGroupModel.class);
                        // Only the first group's categories are loaded. An empty group list leaves
                        // the grid empty and makes no second request.
                        if (model.getRetList().size() > 0) {
                            requestType(model.getRetList().get(0).getGroupId());
                        }
                    }
                });
    }

    public void requestType(String groupId) {
        RetrofitClient.getInstance()
                .post(Constant.BLESSING_MUSIC_TYPE)
                .upJson(ParamHelper.getInstance()
                        .add("groupId", groupId)
                        .get())
                .execute(new StringCallback(iBlessingMusicBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MusicTypeModel model = new Gson().fromJson(res, MusicTypeModel.class);
                        // The categories are appended without clearing the list first, so calling
                        // requestType twice shows every category twice.
                        dataList.addAll(model.getRetList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
