// Stand-in for Android-PickerView's TimePickerView: wheels for year, month and day (ids year,
// month, day in the custom layout; the ones the type leaves out are hidden) within the range
// dates; returnData() hands the chosen date to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final Calendar start;
    private final Calendar end;
    /** The chosen date; the fields without a wheel keep the value of the initial date. */
    private final Calendar chosen;
    private int firstMonth;
    private int firstDay;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate
                : new GregorianCalendar(DEFAULT_START_YEAR, Calendar.JANUARY, 1);
        end = options.endDate != null ? options.endDate
                : new GregorianCalendar(DEFAULT_END_YEAR, Calendar.DECEMBER, 31);
        chosen = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (chosen.before(start)) {
            chosen.setTimeInMillis(start.getTimeInMillis());
        } else if (chosen.after(end)) {
            chosen.setTimeInMillis(end.getTimeInMillis());
        }

        // Only the year, month and day entries of options.type get a wheel in this stub; the
        // library also shows hour, minute and second wheels for type[3] to type[5], so here those
        // fields of the chosen date always keep the initial date's values.
        yearWheel = shown(wheel("year", false), 0);
        monthWheel = shown(wheel("month", false), 1);
        dayWheel = shown(wheel("day", false), 2);

        List<String> years = new ArrayList<>();
        for (int year = start.get(Calendar.YEAR); year <= end.get(Calendar.YEAR); year++) {
            years.add(year + "年");
        }
        if (yearWheel != null) {
            yearWheel.setItems(years);
            yearWheel.setCurrentItem(chosen.get(Calendar.YEAR) - start.get(Calendar.YEAR));
            yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int month = chosen.get(Calendar.MONTH);
                    int day = chosen.get(Calendar.DAY_OF_MONTH);
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    chosen.set(Calendar.YEAR, start.get(Calendar.YEAR) + index);
                    fillMonths(month, day);
                }
            });
        }
        if (monthWheel != null) {
            monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int day = chosen.get(Calendar.DAY_OF_MONTH);
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    chosen.set(Calendar.MONTH, firstMonth + index);
                    fillDays(day);
                }
            });
        }
        if (dayWheel != null) {
            dayWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    chosen.set(Calendar.DAY_OF_MONTH, firstDay + index);
                }
            });
        }
        int month = chosen.get(Calendar.MONTH);
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        fillMonths(month, day);
    }

    private WheelView shown(WheelView wheel, int field) {
        if (wheel != null) {
            wheel.setVisibility(options.type[field] ? View.VISIBLE : View.GONE);
        }
        return wheel;
    }

    private boolean inFirstYear() {
        return chosen.get(Calendar.YEAR) == start.get(Calendar.YEAR);
    }

    private boolean inLastYear() {
        return chosen.get(Calendar.YEAR) == end.get(Calendar.YEAR);
    }

    /**
     * Months of the chosen year (its day of month is 1) within the range, on the wanted month
     * where the range allows it; then the days.
     */
    private void fillMonths(int wantedMonth, int wantedDay) {
        firstMonth = inFirstYear() ? start.get(Calendar.MONTH) : Calendar.JANUARY;
        int lastMonth = inLastYear() ? end.get(Calendar.MONTH) : Calendar.DECEMBER;
        int month = Math.max(firstMonth, Math.min(wantedMonth, lastMonth));
        chosen.set(Calendar.MONTH, month);
        if (monthWheel != null) {
            List<String> months = new ArrayList<>();
            for (int m = firstMonth; m <= lastMonth; m++) {
                months.add((m + 1) + "月");
            }
            monthWheel.setItems(months);
            monthWheel.setCurrentItem(month - firstMonth);
        }
        fillDays(wantedDay);
    }

    /** Days of the chosen month (its day of month is 1) within the range, on the wanted day where it can. */
    private void fillDays(int wantedDay) {
        boolean firstMonthOfRange = inFirstYear() && chosen.get(Calendar.MONTH) == start.get(Calendar.MONTH);
        boolean lastMonthOfRange = inLastYear() && chosen.get(Calendar.MONTH) == end.get(Calendar.MONTH);
        firstDay = firstMonthOfRange ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = lastMonthOfRange ? end.get(Calendar.DAY_OF_MONTH) : chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.max(firstDay, Math.min(wantedDay, lastDay));
        chosen.set(Calendar.DAY_OF_MONTH, day);
        if (dayWheel != null) {
            List<String> days = new ArrayList<>();
            for (int d = firstDay; d <= lastDay; d++) {
                days.add(d + "日");
            }
            dayWheel.setItems(days);
            dayWheel.setCurrentItem(day - firstDay);
        }
    }

    /** Tells the select listener the date the wheels show. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // The second argument is always null in this stub, where the library passes the view
            // whose click confirmed the choice.
            options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
        }
    }
}
