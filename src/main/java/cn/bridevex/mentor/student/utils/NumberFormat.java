package cn.bridevex.mentor.student.utils;

/**
 * Short display of counts.
 */
public class NumberFormat {

    /**
     * Counts below 10000 as they are; from 10000 on in units of ten thousand with one decimal,
     * a trailing ".0" dropped: 12345 gives "1.2万", 20000 gives "2万".
     */
    public static String getShowNumber(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        long tenths = number / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "万";
        }
        return (tenths / 10) + "." + (tenths % 10) + "万";
    }
}
