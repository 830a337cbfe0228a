// Stand-in for lunar-java's Lunar: today's Chinese lunar date (month and day in Chinese) and its traditional festivals, computed with the platform's ICU Chinese calendar.
package com.nlf.calendar;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Lunar {

    private static final String[] MONTHS = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAYS = {"", "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final int month;
    private final int day;
    private final boolean leapMonth;
    private final boolean lastDayOfYear;

    /** Today. */
    public Lunar() {
        this(new Date());
    }

    public Lunar(Date date) {
        ChineseCalendar calendar = new ChineseCalendar(date);
        month = calendar.get(ChineseCalendar.MONTH) + 1;
        day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        leapMonth = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        ChineseCalendar next = new ChineseCalendar(date);
        next.add(ChineseCalendar.DAY_OF_MONTH, 1);
        lastDayOfYear = next.get(ChineseCalendar.MONTH) == 0 && next.get(ChineseCalendar.DAY_OF_MONTH) == 1
                && next.get(ChineseCalendar.IS_LEAP_MONTH) == 0;
    }

    public int getMonth() {
        return leapMonth ? -month : month;
    }

    public int getDay() {
        return day;
    }

    /** e.g. "正", "闰四", "腊". */
    public String getMonthInChinese() {
        return (leapMonth ? "闰" : "") + MONTHS[month];
    }

    /** e.g. "初一", "十五", "廿八". */
    public String getDayInChinese() {
        return DAYS[day];
    }

    /** The traditional festivals on this day, e.g. ["中秋节"]; usually empty. */
    public List<String> getFestivals() {
        List<String> festivals = new ArrayList<>();
        if (!leapMonth) {
            String key = month + "-" + day;
            switch (key) {
                case "1-1": festivals.add("春节"); break;
                case "1-15": festivals.add("元宵节"); break;
                case "2-2": festivals.add("龙头节"); break;
                case "5-5": festivals.add("端午节"); break;
                case "7-7": festivals.add("七夕节"); break;
                case "7-15": festivals.add("中元节"); break;
                case "8-15": festivals.add("中秋节"); break;
                case "9-9": festivals.add("重阳节"); break;
                case "12-8": festivals.add("腊八节"); break;
                default: break;
            }
        }
        if (lastDayOfYear) {
            festivals.add("除夕");
        }
        return festivals;
    }
}
