/*
 * Date helpers that convert between several fixed text patterns (slash, dash and year-month
 * forms), measure minute gaps, and build the day list of one month for a calendar grid. Each
 * method creates its own SimpleDateFormat except isToday, which uses the shared dateFormat field
 * together with the per-thread dateFormater. Parse failures are printed and then returned as an
 * empty string, 0, null or false instead of being thrown. getMonth calls getValue, getWeekName and
 * isToday for each day, so the zero-padded "yyyy-MM-dd" strings it builds are the strings isToday
 * parses.
 */
package com.dorvirio.aidyeing.weight.date;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Each thread gets its own "yyyy-MM-dd" formatter, created the first time that thread calls
     * get().
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    // 将 yyyy/MM/dd HH:mm:ss 格式的日期转为 年-月-日
    public static String formatDate(String currentDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence the +1. No part is zero-padded, so "2019/03/05
            // 08:00:00" becomes "2019-3-5".
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            return year + "-" + month + "-" + day;
        }
        // Reached only when parsing failed.
        return "";
    }

    // 获取当前日期前几天
    public static String getDateStr(int index) {
        // index sets how far back from now: 1 is one week, 2 one month, 3 three months and 4 one
        // year. Any other value returns the empty string. The result keeps the current time of day
        // because the pattern includes HH:mm:ss.
        String dateStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cd = Calendar.getInstance();
        if (1 == index) {
            cd.setTime(new Date());
            cd.add(Calendar.DATE, -7);
            dateStr = format.format(cd.getTime());
        } else if (2 == index) {
            cd.setTime(new Date());
            // Calendar.add on MONTH clamps the day to the target month's length, so one month back
            // from 31 March gives the last day of February.
            cd.add(Calendar.MONTH, -1);
            dateStr = format.format(cd.getTime());
        } else if (3 == index) {
            cd.setTime(new Date());
            cd.add(Calendar.MONTH, -3);
            dateStr = format.format(cd.getTime());
        } else if (4 == index) {
            cd.setTime(new Date());
            cd.add(Calendar.YEAR, -1);
            dateStr = format.format(cd.getTime());
        }
        return dateStr;
    }

    // 获取当前日期前几天
    public static String getDateStr(String type) {
        // Uses the same offsets as the int overload, keyed by the four range labels. type must not
        // be null because equals is called on it, and an unknown label gives "".
        String dateStr = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cd = Calendar.getInstance();
        if (type.equals("近一周")) {
            cd.setTime(new Date());
            cd.add(Calendar.DATE, -7);
            dateStr = format.format(cd.getTime());
        } else if (type.equals("近一个月")) {
            cd.setTime(new Date());
            cd.add(Calendar.MONTH, -1);
            dateStr = format.format(cd.getTime());
        } else if (type.equals("近三个月")) {
            cd.setTime(new Date());
            cd.add(Calendar.MONTH, -3);
            dateStr = format.format(cd.getTime());
        } else if (type.equals("近一年")) {
            cd.setTime(new Date());
            cd.add(Calendar.YEAR, -1);
            dateStr = format.format(cd.getTime());
        }
        return dateStr;
    }

    /**
     * 时间date1 到 时间date2 之间相差的分钟数
     *
     * @return
     */
    public static long dateDiff(Date date1, Date date2) {
        // Either date being null gives 0. The day, hour and minute parts are added back together,
        // which equals the whole minutes of date1 minus date2, truncated toward zero. For example,
        // 1 h 30 min 30 s (5,430,000 ms) gives day 0, hour 1, min 30, so 90. The result is
        // negative when date1 is earlier.
        if (date1 != null && date2 != null) {
            long mss = (date1.getTime()) - date2.getTime();
            long day = mss / (24 * 60 * 60 * 1000);
            long hour = (mss % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = (((mss % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000));
            min = (min + day * 24 * 60 + hour * 60);
            return min;
        }
        return 0;
    }

    // 时间 转 字符串
    public static String DateToStr(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    // 字符串 转 时间
    public static Date StrToDate(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when str does not match "yyyy-MM-dd HH:mm:ss".
        return date;
    }

    // 给定时间到现在相差的分钟数
    public static long dateDiff(String time) {
        // Measures from the parsed time up to now, so past times give positive minutes. Null,
        // empty, or text not matching "yyyy/MM/dd HH:mm" gives 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        }
        Date mDate = new Date();
        // Uses the same day/hour/minute recombination as dateDiff(Date, Date), so the result is
        // whole minutes truncated toward zero.
        long mss = mDate.getTime() - date.getTime();
        long day = mss / (24 * 60 * 60 * 1000);
        long hour = (mss % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = (((mss % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000));
        min = (min + day * 24 * 60 + hour * 60);

        return min;
    }

    /**
     * Formats with the same slash pattern that formatDate(String) parses, so its output can be
     * passed back into that method.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * 按指定格式获取当前日期
     * <p>
     * formatStr如yyyy-MM-dd/yyyy年MM月dd日
     *
     * @return
     */
    public static String getCurrDate(String formatStr) {
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.format(new Date(System.currentTimeMillis()));
    }

    // 将 yyyy-MM-dd 格式的日期转为 yyyy年M月
    public static String formatShortDate(String currentDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // Only year and month are kept: "2019-03-05" gives "2019年3月". Unparsable input falls
            // through to "".
            return year + "年" + month + "月";
        }
        return "";
    }

    // 将 yyyy年MM月 格式的日期转为 yyyy/M/
    public static String formatDate2(String currentDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Date date = null;
        try {
            date = formatter.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // The month is unpadded and a trailing slash is kept: "2019年03月" gives "2019/3/".
            return year + "/" + month + "/";
        }
        return "";
    }

    /**
     * 取得某月的前一个月 跟下一个月，和当月
     * 如 传递 2018-03
     * getSomeMonthDay("2018-03",int i);
     * i=-1 2018-02-01；
     * i=0 2018-03-01；
     * i=1 2018-04-01；
     * int i 代表 往前跨月数，往后跨月数，和当前月
     */
    public static String getSomeMonthDay(String currentMonth, int i) {
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        try {
            // Parsing "yyyy-MM" puts the calendar on the first day of that month at midnight. If
            // parsing fails, the calendar keeps the current date and time.
            c.setTime(ft.parse(currentMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int month = c.get(Calendar.MONTH);
        // The default calendar is lenient, so setting MONTH outside 0–11 rolls over into the year.
        // For example, "2018-03" with i = 10 gives month index 12, which becomes "2019-01-01".
        c.set(Calendar.MONTH, month + i);

        Date mCurrentMonthday = c.getTime();

        SimpleDateFormat ft2 = new SimpleDateFormat("yyyy-MM-dd");
        return ft2.format(mCurrentMonthday);
    }


    /**
     * 获取某个月的每天
     */
    public static ArrayList<DateEntity> getMonth(String currentMonth) {//2019-03

        ArrayList<DateEntity> dateEntities = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            // The calendar starts on day 1 of the parsed month and moves forward one day per loop
            // pass.
            calendar.setTime(new SimpleDateFormat("yyyy-MM").parse(currentMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Number of days in that month, e.g. 28 for "2019-02".
        int count = calendar.getActualMaximum(Calendar.DATE);

        //计算每个月天数
        for (int i = 1; i <= count; i++) {
            DateEntity dateEntity = new DateEntity();
            // getValue pads month and day to two digits, so date matches the "yyyy-MM-dd" form
            // that isToday parses.
            String date = getValue(calendar.get(Calendar.YEAR)) + "-" + getValue(calendar.get(Calendar.MONTH) + 1) + "-" + getValue(calendar.get(Calendar.DAY_OF_MONTH));
            dateEntity.date = date;//日期 2019-03-03
            dateEntity.million = calendar.getTimeInMillis();//毫秒数
            dateEntity.weekNum = calendar.get(Calendar.DAY_OF_WEEK);//星期几
            dateEntity.day = getValue(calendar.get(Calendar.DAY_OF_MONTH));//天
            dateEntity.weekName = getWeekName(dateEntity.weekNum);//星期名字
            dateEntity.isToday = isToday(dateEntity.date);//是否是今天
            // If the month contains today, that entry starts out selected.
            if (dateEntity.isToday) {
                dateEntity.isSelected = true;
            }
            calendar.add(Calendar.DATE, 1);
            dateEntities.add(dateEntity);
        }
        //计算该月份第一天为星期几
        int dataWeekNum = dateEntities.get(0).weekNum;
        //根据第一天的星期值，在第一天前插入补位元素
        for (int i = 0; i < dataWeekNum - 1; i++) {
            // Inserts weekNum − 1 empty entries at the front so the list starts on a Sunday
            // (Calendar.SUNDAY is 1). March 2019 begins on a Friday (6), so five blanks come first
            // and the list holds 31 + 5 = 36 entries.
            dateEntities.add(0, new DateEntity());
        }
        return dateEntities;
    }

    /**
     * 判断当期日期是否为今天
     */
    public static boolean isToday(String date) {
        Date d = null;
        try {
            // Parsed with the shared dateFormat. The check below compares only the day strings, so
            // two instants on the same day match, and unparsable text gives false.
            d = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date today = new Date();
        if (d != null) {
            if (dateFormater.get().format(today).equals(dateFormater.get().format(d))) {
                return true;
            }
        }
        return false;

    }

    /**
     * 如果不是两位数据，补零
     *
     * @param value
     */
    public static String getValue(int value) {
        // Single digits get a leading zero: 5 gives "05", while 12 stays "12".
        return String.valueOf(value > 9 ? value : "0" + value);
    }

    /**
     * Maps a Calendar DAY_OF_WEEK value (SUNDAY through SATURDAY) to its Chinese weekday name. Any
     * other value gives "".
     */
    private static String getWeekName(int weekNum) {
        String weekName = "";
        switch (weekNum) {
            case Calendar.SUNDAY:
                weekName = "星期日";
                break;
            case Calendar.MONDAY:
                weekName = "星期一";
                break;
            case Calendar.TUESDAY:
                weekName = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekName = "星期三";
                break;
            case Calendar.THURSDAY:
                weekName = "星期四";
                break;
            case Calendar.FRIDAY:
                weekName = "星期五";
                break;
            case Calendar.SATURDAY:
                weekName = "星期六";
                break;
        }
        return weekName;
    }
}
