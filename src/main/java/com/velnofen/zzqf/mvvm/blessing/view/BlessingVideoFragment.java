/*
 * Fragment form of the blessing video feed: it loads its own list through
 * BlessingVideoVm.requestBlessing instead of receiving one, and shows a looping pulse animation on
 * the blessing button. Playback pauses and resumes with the fragment lifecycle unless isHidden is
 * set, and onDestroy stops the animation and releases both players. Posting goes through the same
 * operator check and storage permission request as the activity. EventBus messages refresh the
 * list or the heart popup account, or copy a member's follow state onto every loaded post by that
 * member.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseFragment;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingVideoBiz;
import com.velnofen.zzqf.mvvm.blessing.domain.model.BlessingScrollModel;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingVideoVm;
import com.velnofen.zzqf.mvvm.blessing_user.model.BlessingUserInfoModel;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlessingVideoFragment extends MyBaseFragment implements IBlessingVideoBiz {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.layoutBlessing)
    LinearLayout layoutBlessing;

    public BlessingVideoVm vm;
    private final int PERMISSION_STORAGE = 1000;
    /**
     * While true, onResume and onPause leave playback alone; this field is public and nothing in
     * this class changes it.
     */
    public boolean isHidden = false;
    /**
     * Kept so onDestroy can stop the animation, which otherwise repeats without end.
     */
    private YoYo.YoYoString pulseAnim;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_blessing_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventManager.register(this);
        // The view model must exist before requestBlessing runs, since the request goes through
        // it.
        vm = new BlessingVideoVm(this);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        vm.requestBlessing();
        initYoYo();
    }

    private void initYoYo() {
        // Pulses the blessing button once per second and repeats until stopped in onDestroy.
        pulseAnim = YoYo.with(Techniques.Pulse)
                .duration(1000)
                .repeat(YoYo.INFINITE)
                .playOn(layoutBlessing);
    }

    public void changeStatus(boolean toPause) {
        if (vm != null)
            vm.changeStatus(toPause);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is resumed only while the fragment is not marked hidden, so a hidden feed stays
        // paused.
        if (!isHidden) {
            changeStatus(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden) {
            changeStatus(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // The null check covers a destroy that comes before initView has started the animation.
        if (pulseAnim != null) {
            pulseAnim.stop();
        }
        vm.videoPlayer.release();
        vm.musicPlayer.release();
    }

    @OnClick({R.id.layoutBlessing})
    public void onClick(View view) {
        switch (view.getId()) {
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
     * Increments the comment count of the post being shown and writes it straight into that post's
     * count text view; for example 7 becomes 8.
     */
    @Override
    public void addNewComment() {
        if (vm.nowBlessing != null) {
            vm.nowBlessing.setDiscussNum(vm.nowBlessing.getDiscussNum() + 1);
            vm.nowBlessing.getCommentNumTv().setText(vm.nowBlessing.getDiscussNum() + "");
        }
    }

    @Override
    public void delComment() {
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

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... params) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Code 3 clears the view model's hidden flag before refreshing data, and code 6 refreshes
        // the heart popup account.
        if (event.getCode() == 3) {
            vm.isHidden = false;
            vm.refreshData();
        } else if (event.getCode() == 6) {
            vm.refreshHeartPopupAccount();
        } else if (event.getCode() == 12) {
            // Sync the follow state of every item by the same member
            BlessingUserInfoModel.RetObjBean model = (BlessingUserInfoModel.RetObjBean) event.getObject();
            // The event object must be a RetObjBean. Each post whose memberKey equals its id takes
            // its follow flag, and the list is rebound once, after the loop.
            for (BlessingScrollModel data : vm.dataList) {
                if (data.getMemberKey().equals(model.getId())){
                    data.setAttention(model.isAttention());
                }
            }
            vm.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void permissionSucceed(int requestCode) {
        super.permissionSucceed(requestCode);
        // Only the storage request code opens the blessing popup; the base class still sees every
        // granted code.
        switch (requestCode) {
            case PERMISSION_STORAGE:
                vm.showBlessingPopup();
                break;
        }
    }
}
