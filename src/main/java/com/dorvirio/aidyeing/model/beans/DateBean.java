/*
 * Describes one calendar day with its milliseconds, week-day name and number, date and day
 * strings, and flags for today and selection.
 */
package com.dorvirio.aidyeing.model.beans;

public class DateBean {

    /**
     * 是否为选中的日期
     */
    public boolean isSelected;

    /**
     * 当天的毫秒数
     */
    public long million;

    /**
     * 星期几名称
     */
    public String weekName;

    /**
     * 星期几
     */
    public int weekNum;

    /**
     * 日期
     */
    public String date;

    /**
     * 是否是今天
     */
    public boolean isToday;

    /**
     * 几号
     */
    public String day;

    @Override
    public String toString() {
        // isSelected is not printed, and the label reads DateEntity rather than this class's name.
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                '}';
    }
}
