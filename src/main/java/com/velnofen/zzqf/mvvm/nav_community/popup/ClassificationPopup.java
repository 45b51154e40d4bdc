/*
 * Bottom-sheet popup for arranging community categories in two four-column grids. The upper grid
 * holds the chosen categories and the lower grid holds the rest. setData fills both lists, and
 * tapping a child view of an item moves it to the other grid. The edit button turns drag
 * reordering and the lower panel on and off. When the popup is dismissed, the upper list is passed
 * to the ConfirmCallback.
 */
package com.velnofen.zzqf.mvvm.nav_community.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_community.adapter.CommunityClassificationPopupAddAdapter;
import com.velnofen.zzqf.mvvm.nav_community.adapter.CommunityClassificationPopupDelAdapter;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityClassificationModel;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 底部弹系列 PopupWindow
 */
public class ClassificationPopup extends BasePopupWindow {
    /**
     * ButterKnife fills these view fields in onViewCreated, so they are null before then.
     */
    @BindView(R.id.editDescTv)
    TextView editDescTv;    // 编辑提示
    @BindView(R.id.editTv)
    TextView editTv;    // 编辑按钮
    @BindView(R.id.layoutBottom)
    LinearLayout layoutBottom;
    @BindView(R.id.topRv)
    RecyclerView topRv;
    @BindView(R.id.bottomRv)
    RecyclerView bottomRv;
    /**
     * Starts false, so initRv creates the upper grid with dragging off; each edit click flips it.
     */
    private boolean isEdit = false; // 是否在编辑中

    private List<CommunityClassificationModel> communityClassificationModelList;
    private CommunityClassificationPopupDelAdapter topAdapter;
    /**
     * The adapters hold these same list objects, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<CommunityClassificationModel> topList;
    private CommunityClassificationPopupAddAdapter bottomAdapter;
    private List<CommunityClassificationModel> bottomList;

    public ClassificationPopup(Context context, ConfirmCallback confirmCallback) {
        super(context);
        // Fires however the popup is closed, not only from the close icon. It hands over the live
        // topList in its current order, including any moves or drags made while the popup was
        // open.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                confirmCallback.onConfirm(topList);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_community_classification);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the content in from the bottom edge over 200 ms.
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();

        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        Animation animation = AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();

        animation.setDuration(200);
        return animation;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Binding must come before initRv, because initRv uses topRv and bottomRv.
        ButterKnife.bind(this, contentView);

        initRv();
    }

    /**
     * Needs onViewCreated to have run first, since initRv creates the lists and adapters cleared
     * here. The upper list gets every selected entry except the first. The lower list gets each
     * entry of allList whose id matches no selected id, so the first selected entry shows in
     * neither grid. Example: all A,B,C,D and selected A,C give upper C and lower B,D.
     */
    public void setData(List<CommunityClassificationModel> allList, List<CommunityClassificationModel> selectedList) {
        communityClassificationModelList.clear();
        communityClassificationModelList.addAll(allList);
        topList.clear();
        bottomList.clear();
        // An empty selectedList leaves the upper grid empty and puts all of allList in the lower
        // grid.
        if (selectedList.size() > 0)
            topList.addAll(selectedList.subList(1, selectedList.size()));
        // Membership is decided by id with equals, scanning selectedList once for each entry, not
        // by object identity.
        for (CommunityClassificationModel communityClassificationModel : allList) {
            boolean isExist = false;
            for (CommunityClassificationModel model : selectedList) {
                if (communityClassificationModel.getId().equals(model.getId())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist)
                bottomList.add(communityClassificationModel);
        }
        topAdapter.notifyDataSetChanged();
        bottomAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.closeIv, R.id.editTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                // 关闭
                dismiss();
                break;
            case R.id.editTv:
                // 编辑
                isEdit = !isEdit;
                editTv.setText(isEdit ? "完成" : "编辑");
                editDescTv.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
                layoutBottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                // 可以拖拽状态调整
                topAdapter.getDraggableModule().setDragEnabled(isEdit);
                for (CommunityClassificationModel communityClassificationModel : topList) {
                    communityClassificationModel.setEdit(isEdit);
                }
                topAdapter.notifyDataSetChanged();
                for (CommunityClassificationModel communityClassificationModel : bottomList) {
                    communityClassificationModel.setEdit(isEdit);
                }
                bottomAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initRv() {
        communityClassificationModelList = new ArrayList<>();
        topList = new ArrayList<>();
        topAdapter = new CommunityClassificationPopupDelAdapter(R.layout.adapter_community_classification_item_del, topList);
        topRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 拖拽监听
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The item background must be a QMUIRoundButtonDrawable or this cast throws. While
                // dragging, the item is tinted a translucent dark gray with alpha 80 of 255.
                QMUIRoundButtonDrawable drawable = ((QMUIRoundButtonDrawable) viewHolder.itemView.getBackground());
                drawable.setBgData(ColorStateList.valueOf(Color.argb(80, 60, 60, 60)));
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Restores the light gray fill once the drag ends.
                QMUIRoundButtonDrawable drawable = ((QMUIRoundButtonDrawable) viewHolder.itemView.getBackground());
                drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#f2f2f2")));
            }
        };
        // 可以拖拽状态调整
        topAdapter.getDraggableModule().setDragEnabled(isEdit);
        topAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        // Moves the tapped upper item to the end of the lower list. It is read before removal so
        // position still points at it; for example, position 1 of [A,B,C] sends B down and leaves
        // [A,C].
        topAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            bottomList.add(topList.get(position));
            bottomAdapter.notifyDataSetChanged();
            topList.remove(position);
            topAdapter.notifyDataSetChanged();
        });
        topRv.setAdapter(topAdapter);

        bottomList = new ArrayList<>();
        bottomAdapter = new CommunityClassificationPopupAddAdapter(R.layout.adapter_community_classification_item_add, bottomList);
        bottomRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Mirror of the upper handler: the tapped item is appended to the chosen list.
        bottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            topList.add(bottomList.get(position));
            topAdapter.notifyDataSetChanged();
            bottomList.remove(position);
            bottomAdapter.notifyDataSetChanged();
        });
        bottomRv.setAdapter(bottomAdapter);
    }

    public interface ConfirmCallback {
        void onConfirm(List<CommunityClassificationModel> list);
    }
}
