/*
 * Shows a member's profile page: a header with avatar, name, counts and a follow button, above a
 * refreshable list filled by BlessingUserVm. initView reads the member key, decides whether the
 * page is the logged-in operator's own, adjusts the header, then creates the view model and runs
 * init, requestUser and requestBlessing in that order. The view model reports back through the
 * IBlessingUserBiz callbacks. The follow button's selected state records whether the viewer
 * follows this member, and onClick reads it to choose the request.
 */
package com.velnofen.zzqf.mvvm.blessing_user.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.plib.utils.MeasureUnitTranUtil;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.event.EventManager;
import com.velnofen.zzqf.event.EventMessage;
import com.velnofen.zzqf.mvvm.blessing_user.biz.IBlessingUserBiz;
import com.velnofen.zzqf.mvvm.blessing_user.model.BlessingUserInfoModel;
import com.velnofen.zzqf.mvvm.blessing_user.vm.BlessingUserVm;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingUserActivity extends MyBaseActivity implements IBlessingUserBiz {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.focus_btn)
    Button focus_btn;
    @BindView(R.id.focus_num_tv)
    TextView focus_num_tv;
    @BindView(R.id.fans_num_tv)
    TextView fans_num_tv;
    @BindView(R.id.zan_num_tv)
    TextView zan_num_tv;
    @BindView(R.id.num_tv)
    TextView num_tv;

    /**
     * True only when the member shown is the logged-in operator.
     */
    private Boolean isSelf = false;
    private String memberKey = "";
    private BlessingUserVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_blessing_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBar();
        memberKey = PRouter.getString("memberKey");
        // Comparing the routed key with the current operator's id is the only test for the
        // viewer's own page.
        if (memberKey.equals(OperatorHelper.getInstance().getOperator().getId())) {
            isSelf = true;
        } else {
            isSelf = false;
        }
        if (isSelf) {
            ViewGroup.LayoutParams layoutParams = top_layout.getLayoutParams();
            // On the viewer's own page the follow button is hidden and the header shrinks by 34dp
            // converted to pixels. The subtraction needs the layout to give the header a fixed
            // pixel height.
            layoutParams.height = layoutParams.height - MeasureUnitTranUtil.dip2px(this, 34);
            top_layout.setLayoutParams(layoutParams);
            focus_btn.setVisibility(View.GONE);
        } else {
            focus_btn.setVisibility(View.VISIBLE);
        }

        vm = new BlessingUserVm(this);
        // isSelf is assigned before init() and the two requests run.
        vm.isSelf = isSelf;
        vm.init();
        vm.requestUser();
        vm.requestBlessing();
    }

    @OnClick({R.id.backIv, R.id.focus_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.focus_btn://关注
                // Selected means the viewer already follows this member, so a tap sends the
                // unfollow request; otherwise it sends the follow request.
                if (focus_btn.isSelected()) {
                    vm.requestCancelFocus();
                } else {
                    vm.requestFocus();
                }
                break;
        }
    }

    @Override
    public String getToken() {
        return null;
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
    public void toActivity(Object... params) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public String getMemberKey() {
        return memberKey;
    }

    @Override
    public void setUserInfo(BlessingUserInfoModel.RetObjBean obj) {
        // obj is read directly, so the callback needs a non-null profile.
        PicassoHelper.load(obj.getIcon(), avatarIv);
        nameTv.setText(obj.getName());
        // The button's selected state and label are set together here and in setFocusStatus, so
        // the click handler stays in step with the text.
        if (obj.isAttention()) {
            focus_btn.setSelected(true);
            focus_btn.setText("取消关注");
        } else {
            focus_btn.setSelected(false);
            focus_btn.setText("+关注");
        }
        // Appending "" turns the Integer count into text; a null count would display as "null".
        focus_num_tv.setText(obj.getAttentionNum() + "");
        fans_num_tv.setText(obj.getFansNum() + "");
        zan_num_tv.setText(obj.getLikeNum() + "");
        num_tv.setText("动态");
        // Passes the same profile object on through EventManager under code 12, for any registered
        // listener.
        EventManager.sendMessage(EventMessage.builder().code(12).object(obj).build());
    }

    @Override
    public void setFocusStatus(Boolean status) {
        // status is unboxed here, so a null value throws instead of choosing a state.
        if (status) {
            focus_btn.setSelected(true);
            focus_btn.setText("取消关注");
        } else {
            focus_btn.setSelected(false);
            focus_btn.setText("+关注");
        }
    }
}
