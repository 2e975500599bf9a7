// Stand-in for the calendar library's date of a day (the library is not served): month is 1-based.
package com.jalnerix.calendar.bean;

public class DateInfo {
    private final int year;
    private final int month;
    private final int day;

    public DateInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
