package com.dorvirio.aidyeing.utils;

import com.dorvirio.aidyeing.model.beans.DateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The date helpers of weight.date.DateUtil plus the ones below.
 */
public class DateUtil extends com.dorvirio.aidyeing.weight.date.DateUtil {

    /**
     * Days of the month of a "yyyy-MM-dd" date, led by empty cells up to its first weekday
     * (Sunday first).
     */
    public static List<DateBean> getDayList(String date) {
        return new ArrayList<>(getMonth(date));
    }

    /**
     * Current time as "yyyyMMddHHmmss", for file names.
     */
    public static String getFullDate() {
        return getCurrDate("yyyyMMddHHmmss");
    }

    public static String formatDate2(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * "yyyy-MM-dd" to "yyyy/MM/dd"; "" when it doesn't parse.
     */
    public static String formatDate2(String date) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
