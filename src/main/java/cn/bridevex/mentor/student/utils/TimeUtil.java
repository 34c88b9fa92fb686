package cn.bridevex.mentor.student.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Year-month values of the education and work time pickers.
 */
public class TimeUtil {

    /**
     * The "yyyy-MM" text the pickers write, as the first day of that month; text that doesn't
     * parse gives the current time.
     */
    public static Calendar getAllTimeItalic(String yearMonth) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.US).parse(yearMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * The earliest month the pickers offer: January 1950 (the same lower bound Data2Activity sets
     * by hand for the end-time picker).
     */
    public static Calendar getDefaultEarliestTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1950, Calendar.JANUARY, 1);
        return calendar;
    }
}
