/*
 * Popup that slides up from the bottom, lets the user pick one classification from a grid, and
 * reports the pick when it closes. initGridView creates the model list and adapter once the
 * content view exists, so setClassificationList and setItemChecked work only after that. Selection
 * is held both in the models' checked flags and in the position field; a grid tap and
 * setItemChecked update both together. Each dismissal sends the item at position to the listener
 * when the list is not empty.
 */
package com.velnofen.zzqf.mvvm.commodity.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.domain.model.CommodityClassificationModel;
import com.velnofen.zzqf.mvvm.commodity.adapter.CommodityClassificationAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CommodityClassificationPopup extends BasePopupWindow {
    private CommodityClassificationAdapter commodityClassificationAdapter;
    private List<CommodityClassificationModel> commodityClassificationModelList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the selected item. It stays 0 until something is picked, so closing without a
     * choice reports the first item.
     */
    private int position = 0;

    public CommodityClassificationPopup(Context context) {
        super(context);
        // Report the currently selected classification whenever the popup closes
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener must already be set once a non-empty list is shown, because it is
                // called here without a null check.
                if (commodityClassificationModelList != null && commodityClassificationModelList.size() > 0) {
                    onItemClickListener.onItemClick(commodityClassificationModelList.get(position), position);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_commodity_classification);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        contentView.findViewById(R.id.closeIv).setOnClickListener(v -> dismiss());

        initGridView(contentView.findViewById(R.id.gridView));
    }

    public void setClassificationList(List<CommodityClassificationModel> commodityClassificationModelList) {
        // Copies into the list the adapter already holds rather than replacing it, so the adapter
        // keeps reading the same object.
        this.commodityClassificationModelList.clear();
        this.commodityClassificationModelList.addAll(commodityClassificationModelList);
        commodityClassificationAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Selects an item without reporting it. The position must be a valid index into the current
     * list, or get throws.
     */
    public void setItemChecked(int position) {
        for (CommodityClassificationModel commodityClassificationModel : commodityClassificationModelList) {
            commodityClassificationModel.setCheck(false);
        }
        commodityClassificationModelList.get(position).setCheck(true);
        commodityClassificationAdapter.notifyDataSetChanged();
        this.position = position;
    }

    private void initGridView(GridView gridView) {
        commodityClassificationModelList = new ArrayList<>();

        commodityClassificationAdapter = new CommodityClassificationAdapter(
                getContext(),
                commodityClassificationModelList,
                R.layout.adapter_commodity_classification
        );

        // A tap checks only the tapped item and records its index, then closes the popup after 200
        // ms so the highlight is seen; the dismiss listener then reports the item. For example,
        // tapping the fourth cell sets position to 3, and the listener receives that model with 3.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            for (CommodityClassificationModel commodityClassificationModel : commodityClassificationModelList) {
                commodityClassificationModel.setCheck(false);
            }
            commodityClassificationModelList.get(position).setCheck(true);
            commodityClassificationAdapter.notifyDataSetChanged();

            // The field is qualified because the lambda parameter of the same name hides it.
            CommodityClassificationPopup.this.position = position;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 200);
        });

        gridView.setAdapter(commodityClassificationAdapter);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides the content in from the bottom over 200 ms.
        Animation animation =  AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();

        animation.setDuration(200);

        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides the content out toward the bottom over the same 200 ms.
        Animation animation =  AnimationHelper
                .asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toShow();

        animation.setDuration(200);

        return animation;
    }

    /**
     * Receives the chosen model and its index when the popup is dismissed.
     */
    public interface OnItemClickListener {
        void onItemClick(CommodityClassificationModel commodityClassificationModel, int position);
    }
}
