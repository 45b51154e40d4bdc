/*
 * Builds the two-entry progress timeline shown after a withdrawal request and attaches it to the
 * RecyclerView that the page's IWithdrawSuccessBiz supplies. The constructor only stores the biz,
 * so initStepView must run once the page can return its step RecyclerView, and each call replaces
 * both the list and the adapter.
 */
package com.velnofen.zzqf.mvvm.withdraw_success.vm;

import com.velnofen.plib.utils.DateUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.adapter.StepAdapter;
import com.velnofen.zzqf.common.domain.model.StepModel;
import com.velnofen.zzqf.mvvm.withdraw_success.biz.IWithdrawSuccessBiz;
import com.velnofen.zzqf.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawSuccessVm {
    private StepAdapter stepAdapter;
    private List<StepModel> stepModelList;

    private IWithdrawSuccessBiz iWithdrawSuccessBiz;

    public WithdrawSuccessVm(IWithdrawSuccessBiz iWithdrawSuccessBiz) {
        this.iWithdrawSuccessBiz = iWithdrawSuccessBiz;
    }

    public void initStepView() {
        stepModelList = new ArrayList<>();
        // The first step has status 1 and is stamped with the current date from DateUtils, while
        // the second has status 0 and an empty date, so only the submitted step shows a time.
        stepModelList.add(StepModel.builder()
                .status(1)
                .title("提现申请已提交，等待处理结果")
                .date(DateUtils.getDateStr())
                .build());
        stepModelList.add(StepModel.builder()
                .status(0)
                .title("到账时间预计2小时内")
                .date("")
                .build());
        stepAdapter = new StepAdapter(R.layout.adapter_step, stepModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iWithdrawSuccessBiz.getStepRv(), stepAdapter);
    }
}
