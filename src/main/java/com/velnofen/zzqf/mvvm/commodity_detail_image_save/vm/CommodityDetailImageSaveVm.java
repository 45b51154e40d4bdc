/*
 * Builds the picker's data and list. init creates one unchecked model per fixed cover address and
 * wraps them in the adapter. It makes a tap flip that row's check flag and redraw, then installs a
 * horizontal LinearLayoutManager and the adapter on the screen's RecyclerView. The click handler
 * edits the list this class keeps before asking the adapter to redraw.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save.vm;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.adapter.CommodityDetailImageSaveAdapter;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.biz.ICommodityDetailImageSaveBiz;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.domain.model.CommodityDetailImageSaveModel;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailImageSaveVm {

    private ICommodityDetailImageSaveBiz iCommodityDetailImageSaveBiz;
    /**
     * The list passed to the adapter. Click positions index into it, so its order must match the
     * adapter's rows.
     */
    private List<CommodityDetailImageSaveModel> commodityDetailImageSaveModelList;
    private CommodityDetailImageSaveAdapter commodityDetailImageSaveAdapter;

    public CommodityDetailImageSaveVm(ICommodityDetailImageSaveBiz iCommodityDetailImageSaveBiz) {
        this.iCommodityDetailImageSaveBiz = iCommodityDetailImageSaveBiz;
    }

    /**
     * Call after the screen's RecyclerView is bound. A second call builds a new list and a new
     * adapter and replaces the old ones.
     */
    public void init() {
        commodityDetailImageSaveModelList = new ArrayList<>();
        String[] covers = {"https://img14.360buyimg.com/n7/jfs/t1/139799/26/4126/99609/5f228faaE863f44c2/75d0c68980c4401c.jpg",
                "https://img14.360buyimg.com/n7/jfs/t1/109444/4/9328/145793/5e734b9bEef6a98ab/cda024a807af4c8a.jpg",
                "https://img14.360buyimg.com/n7/jfs/t1/111495/29/5723/213593/5eb626d6E5a70e5f5/c98d6c2d6661c8ff.jpg",
                "https://img10.360buyimg.com/n7/jfs/t1/124633/20/10945/123870/5f45bebcEd837f2bf/06d24238b8eed83c.jpg",
                "https://img13.360buyimg.com/n7/jfs/t1/65139/23/5818/168670/5d3fb9f4E8c7e6f48/4e9909a28959dbe2.jpg",
                "https://img13.360buyimg.com/n7/jfs/t1/106036/5/15367/148148/5e734465E51f5f0e0/d15fe57b8f57399a.jpg",
                "https://img11.360buyimg.com/n7/jfs/t1/132438/1/8502/432712/5f489cd3E8ca2bf40/36d83f568c0dc035.jpg",
                "https://img11.360buyimg.com/n7/jfs/t1/116199/2/16011/139468/5f45c63cEf10b0b4c/845f88519f515562.jpg",
                "https://img13.360buyimg.com/n7/jfs/t1/94996/36/15697/154590/5e734338Efa7aa5b8/93655326b5a2d84a.jpg",};
        // Nine addresses give nine rows, each starting unchecked. Position 0 holds the first
        // address, position 8 the last.
        for (String cover : covers) {
            commodityDetailImageSaveModelList.add(CommodityDetailImageSaveModel.builder().cover(cover).check(false).build());
        }

        //设置adapter
        commodityDetailImageSaveAdapter = new CommodityDetailImageSaveAdapter(R.layout.adapter_commodity_image_choose, commodityDetailImageSaveModelList);
        // Selection allows several rows: a tap flips only the tapped model. For example, tapping
        // position 2 twice leaves it unchecked again, and other rows keep their flags.
        commodityDetailImageSaveAdapter.setOnItemClickListener((adapter, view, position) -> {
            commodityDetailImageSaveModelList.get(position).setCheck(!commodityDetailImageSaveModelList.get(position).isCheck());
            // Rebinding every visible row re-runs convert, so each radio button picks up its
            // model's current flag.
            adapter.notifyDataSetChanged();
        });
        //配置recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(iCommodityDetailImageSaveBiz.getActivity());
        // Horizontal orientation lays the covers side by side in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // getRecyclerView is called twice here, so both calls must return the same bound view.
        iCommodityDetailImageSaveBiz.getRecyclerView().setLayoutManager(layoutManager);
        iCommodityDetailImageSaveBiz.getRecyclerView().setAdapter(commodityDetailImageSaveAdapter);
    }

}
