package com.velnofen.zzqf.mvvm.profit_detail;

import static org.junit.Assert.assertEquals;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.nav_member.MemberTestCase;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.profit_detail.view.ProfitDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// A phone's height: on Robolectric's default 470dp the chart leaves the list no room.
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfitDetailActivityTest extends MemberTestCase {

    @Test
    public void detailShowsSevenThirtyAndCustomDaysWithChartAndList() {
        ProfitDetailActivity detail = openDetail(R.id.layoutTotalProfit);
        assertEquals("总收益详情", detail.getTitle().toString());
        // Last 7 days: 23.50 today, 7.60 yesterday, 20.00 three and 15.00 six days ago.
        // The list and the total come from two calls: wait for both.
        waitUntil(() -> rows(detail) == 7 && "66.1".equals(text(detail, R.id.totalProfitTv)));
        assertEquals(day(0), text(row(detail, 0), R.id.dateTv));
        assertEquals("+23.50", text(row(detail, 0), R.id.profitTv));
        assertEquals("+7.60", text(row(detail, 1), R.id.profitTv));

        // Tapping today's point shows its day and amount instead of the sum.
        tapChart(detail, 1f);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutProfitAmount).getVisibility());
        assertEquals(day(0).substring(5), text(detail, R.id.profitDateTv));
        assertEquals("23.5", text(detail, R.id.profitAmountTv));

        click(detail, R.id.layoutTab30);
        waitUntil(() -> rows(detail) == 30 && "82.1".equals(text(detail, R.id.totalProfitTv)));
        assertEquals("近30天预估收益", text(detail, R.id.bottomTv));

        // Custom: from the 1st of this month to today.
        click(detail, R.id.layoutTabCustom);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutDatePick).getVisibility());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        pickDate(detail, R.id.layoutStartDate, first);
        pickDate(detail, R.id.layoutEndDate, Calendar.getInstance());
        Calendar today = Calendar.getInstance();
        waitUntil(() -> rows(detail) == today.get(Calendar.DAY_OF_MONTH));
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日(今天)", text(detail, R.id.endDateTv));
    }

    @Test
    public void customRangeIsAtMostFiftyDays() {
        ProfitDetailActivity detail = openDetail(R.id.layoutExtensionProfit);
        assertEquals("推广收益详情", detail.getTitle().toString());
        waitUntil(() -> rows(detail) == 7);
        click(detail, R.id.layoutTabCustom);
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -60);
        // 60 days up to now, then 51 days: refused, nothing asked.
        pickDate(detail, R.id.layoutStartDate, start);
        assertEquals("自定义时间须小于50天", toastText());
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 51);
        ShadowToast.reset();
        pickDate(detail, R.id.layoutEndDate, end);
        assertEquals("自定义时间须小于50天", toastText());
        assertEquals(7, rows(detail));
        // 50 days: taken; promotion records (1001, 1004) 45 days ago: 30.00.
        end.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(detail, R.id.layoutEndDate, end);
        waitUntil(() -> rows(detail) == 51 && "30".equals(text(detail, R.id.totalProfitTv)));
    }

    private static ProfitDetailActivity openDetail(int block) {
        MainActivity main = openMemberTab("10001");
        ProfitActivity profit = open(main, R.id.layoutProfitDetail);
        return open(profit, block);
    }

    /** Opens the date picker of the start or end field, goes to the month and taps the day, then confirms. */
    private static void pickDate(ProfitDetailActivity detail, int field, Calendar date) {
        click(detail, field);
        View picker = popup().findViewById(R.id.main_dp);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - date.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - date.get(Calendar.MONTH);
        for (int i = 0; i < months; i++) {
            findText(picker, "<").performClick();
        }
        findText(picker, String.valueOf(date.get(Calendar.DAY_OF_MONTH))).performClick();
        click(popup(), R.id.confirmBtn);
    }

    /** Taps the chart at this fraction of its width (1 = the last point). */
    private static void tapChart(ProfitDetailActivity detail, float fraction) {
        View chart = detail.findViewById(R.id.chart);
        float x = chart.getWidth() * fraction - 1, y = chart.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
