/*
 * Holds one day's date and two display flags as plain mutable fields, filled one by one through
 * the setters. equals and hashCode read only year, month and day, so the two flags never change
 * equality or hashing. getTimeInMillis goes through a java.util.Calendar to turn the date into
 * epoch millis.
 */
package cn.dordano.calendarview;

import java.util.Objects;

/**
 * A day of the calendar. The month runs 1–12. The views mark whether the day lies in the month
 * they show and whether it is today. Two days are equal when their dates are.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /** The start of the day in the device's time zone. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() drops the time of day that getInstance() filled in, so the result is midnight
        // rather than the current hour and minute.
        calendar.clear();
        // java.util.Calendar counts months from 0, hence month - 1: March, stored as 3, is set as
        // 2.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year
                && ((Calendar) o).month == month && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so days that are equal always share a hash.
        return Objects.hash(year, month, day);
    }
}
