/*
 * Full-screen activity that plays a vertically scrolled list of blessing posts, opened at a chosen
 * item with data handed over through PRouter. initView builds a BlessingVideoVm with this activity
 * as its IBlessingVideoBiz view, which gives it the RecyclerView, refresh layout and address text.
 * The view model owns the list, adapter and the video and music players. Lifecycle callbacks pause
 * and resume playback through changeStatus, and onDestroy releases both players. Posting checks
 * the operator's rights before asking for storage permission, and EventBus messages reload data or
 * refresh the heart popup account.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingVideoBiz;
import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingVideoVm;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlessingVideoActivity extends MyBaseActivity implements IBlessingVideoBiz {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.addressTv)
    TextView addressTv;

    public BlessingVideoVm vm;
    private final int PERMISSION_STORAGE = 1000;


    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        // Registered here and unregistered in onDestroy, so events stop reaching the activity once
        // it is destroyed.
        EventManager.register(this);
        // Keeps the screen on while videos play, for as long as the window holds this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vm = new BlessingVideoVm(this);
        vm.memberKey = PRouter.getString("memberKey");
        // The list, page index and start position come from the screen that opened this one. The
        // adapter is notified after the list is filled so the RecyclerView has items to scroll to.
        vm.dataList.addAll((Collection<? extends BlessingScrollModel>) PRouter.getSerializable("data"));
        vm.pageIndex = PRouter.getInt("page");
        vm.adapter.notifyDataSetChanged();
        int position = PRouter.getInt("position");
        recyclerView.scrollToPosition(position);
        // The adapter starts playback by itself only for item 0, and only bound items can be
        // switched from, so the opened item is started here. The adapter is told it is current, or
        // re-attaching it when more posts load would switch back to item 0 and pause it.
        vm.oldPosition = position;
        vm.adapter.lastPosition = position;
        // Posted so the scroll runs after the RecyclerView has laid out the item it was moved to.
        if (position > 0) recyclerView.post(() -> vm.scrollToPosition(position));

        // isSelf is true only when the member key of the viewed posts equals the current
        // operator's id.
        if (vm.memberKey.equals(OperatorHelper.getInstance().getOperator().getId())) {
            vm.isSelf = true;
        } else {
            vm.isSelf = false;
        }
    }

    /**
     * Does nothing until initView has created vm.
     */
    public void changeStatus(boolean toPause) {
        if (vm != null)
            vm.changeStatus(toPause);
    }

    @Override
    public void onResume() {
        super.onResume();
        changeStatus(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        changeStatus(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        vm.videoPlayer.release();
        vm.musicPlayer.release();
    }

    /**
     * backIv closes the screen. layoutBlessing starts posting only when the operator's isVideo
     * value is 0, and asks for read and write storage permission first; any other value shows a
     * short toast and nothing more.
     */
    @OnClick({R.id.backIv, R.id.layoutBlessing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.layoutBlessing:
                if (OperatorHelper.getInstance().getOperator().getIsVideo() == 0) {
                    requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, PERMISSION_STORAGE);
                } else {
                    ToastUtils.showShort("暂无赐福发布权限，请联系客服！");
                }
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_video;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public TextView getAddressTV() {
        return addressTv;
    }

    /**
     * Counts a new comment on the post being shown and rebinds the whole list so the new count
     * appears.
     */
    @Override
    public void addNewComment() {
        if (vm.nowBlessing != null) {
            vm.nowBlessing.setDiscussNum(vm.nowBlessing.getDiscussNum() + 1);
            vm.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delComment() {
        // Updates the count text view of the shown post directly instead of rebinding the list;
        // for example 5 becomes 4 and the text shows "4".
        if (vm.nowBlessing != null) {
            vm.nowBlessing.setDiscussNum(vm.nowBlessing.getDiscussNum() - 1);
            vm.nowBlessing.getCommentNumTv().setText(vm.nowBlessing.getDiscussNum() + "");
        }
    }

    @Override
    public void scrollToPosition(int position) {
        vm.scrollToPosition(position);
    }

    /**
     * The position is ignored; the view model pauses whatever player it is using.
     */
    @Override
    public void pausePosition(int position) {
        vm.pausePlayer();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {

        // Code 3 reloads the blessing list and code 6 refreshes the account shown in the heart
        // popup; all other codes are ignored.
        if (event.getCode() == 3) {
            vm.requestBlessing();
        } else if (event.getCode() == 6) {
            vm.refreshHeartPopupAccount();
        }
    }

    @Override
    public void permissionSucceed(int requestCode) {
        super.permissionSucceed(requestCode);
        // Only the storage request made from onClick opens the blessing popup; other granted codes
        // reach only the base class.
        switch (requestCode) {
            case PERMISSION_STORAGE:
                vm.showBlessingPopup();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns null; this screen supplies no token.
     */
    @Override
    public String getToken() {
        return null;
    }

    /**
     * Has no effect for this screen.
     */
    @Override
    public void toActivity(Object... params) {

    }
}
