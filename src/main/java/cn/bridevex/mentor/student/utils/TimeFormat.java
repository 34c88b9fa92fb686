/*
 * Picks the label by comparing the message time with the current time, first by calendar year and
 * then by the difference in day of year.
 */
package cn.bridevex.mentor.student.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat-list style time of a message: "14:05" today, "昨天 14:05" yesterday, "03-12 14:05" earlier
 * this year, "2019-03-12" in another year. The clock follows the device's 12/24-hour setting.
 */
public class TimeFormat {

    private final Context mContext;
    private final long mTimeMillis;

    public TimeFormat(Context context, long timeMillis) {
        mContext = context;
        mTimeMillis = timeMillis;
    }

    public String getDetailTime() {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mTimeMillis);
        // Without a context the 24-hour "HH:mm" clock is used.
        String clock = (mContext != null && !android.text.format.DateFormat.is24HourFormat(mContext)) ? "h:mm a" : "HH:mm";
        Date date = new Date(mTimeMillis);
        // A message from 31 December read on 1 January stops here and shows a full date, not "昨天".
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        // Example: now is day 72 and the message is from day 71, so days is 1. A future time gives
        // a negative value and falls through to the month-day format.
        int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return new SimpleDateFormat(clock, Locale.getDefault()).format(date);
        }
        if (days == 1) {
            return "昨天 " + new SimpleDateFormat(clock, Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("MM-dd " + clock, Locale.getDefault()).format(date);
    }
}
