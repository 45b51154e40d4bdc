/*
 * Shows a popup that slides in from the bottom, holding a single-date DatePicker, and reports the
 * chosen date to a callback when the confirm button is tapped. The picker listener stores the date
 * both in int fields and in a zero-padded string. onClick forwards those, along with the type
 * given to setDatePickerCallback, and then dismisses the popup.
 */
package com.velnofen.zzqf.mvvm.profit_detail.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.velnofen.zzqf.R;

import java.util.Calendar;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DatePickerPopup extends BasePopupWindow {
    @BindView(R.id.main_dp)
    DatePicker picker;

    /**
     * These start at today's date with a 1-based month, so a confirm without a pick reports today
     * in these ints.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH) + 1, day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Stays null until the user picks a date.
     */
    private String selectedDate;
    private DatePickerCallback datePickerCallback;
    private int type;

    public DatePickerPopup(Context context) {
        super(context);
        // init dereferences picker, so the content view has to be bound before this point.
        init();
    }

    /**
     * Needs calling before confirm is tapped, since onClick calls the callback with no null check.
     */
    public void setDatePickerCallback(int type, DatePickerCallback datePickerCallback) {
        this.type = type;
        this.datePickerCallback = datePickerCallback;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_date_picker);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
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

    private void init() {
        // Calendar months start at 0, hence the plus 1.
        picker.setDate(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
        picker.setMode(DPMode.SINGLE);
        picker.setFestivalDisplay(false);
        picker.setHolidayDisplay(false);
        picker.setOnDatePickedListener(dateStr -> {
            // The picked string is split on hyphens into year, month and day parts, in that order.
            String[] date = dateStr.split("-");
            year = Integer.parseInt(date[0]);
            month = Integer.parseInt(date[1]);
            day = Integer.parseInt(date[2]);

            // Pads month and day to two digits, so month 3 and day 12 become 03 and 12.
            selectedDate = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
        });
    }

    @OnClick(R.id.confirmBtn)
    public void onClick(View v) {
        // The callback gets the same date twice, as the padded string and as separate ints,
        // together with the type echoed back.
        datePickerCallback.onConfirm(type, selectedDate, year, month, day);
        dismiss();
    }

    public interface DatePickerCallback {
        void onConfirm(int type, String selectedDate, int year, int month, int day);
    }
}
