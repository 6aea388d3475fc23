/*
 * Gregorian date helpers: a leap-year test, days in a month, the weekday index of a month's first
 * day, and the Chinese weekday name for a date. Month arguments run from 1 to 12 and are shifted
 * to Calendar's 0-based months. The weekday methods write their result into one static field
 * shared by every instance and the static method.
 */
package com.dw.bianmin.utils;

import java.util.Calendar;

public class SpecialCalendar {

	public SpecialCalendar() {
	}

	/**
	 * 2000 gives true (divisible by 400), 1900 gives false (divisible by 100 but not by 400), and
	 * 2024 gives true (divisible by 4 but not by 100).
	 */
	public boolean isLeapYear(int year) {
		if (year % 100 == 0 && year % 400 == 0)
			return true;
		else if (year % 100 != 0 && year % 4 == 0)
			return true;
		else
			return false;
	}

	private int daysOfMonth = 0;

	/**
	 * A month outside 1 to 12 matches no case, so the method returns the value left by the
	 * previous call, or 0 on a new instance.
	 */
	public int getDaysOfMonth(boolean isLeapyear, int month) {
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysOfMonth = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daysOfMonth = 30;
			break;
		case 2:
			if (isLeapyear)
				daysOfMonth = 29;
			else
				daysOfMonth = 28;
		}
		return daysOfMonth;
	}
	
	private static int dayOfWeek = 0;

	public int getWeekdayOfMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		// Calendar.DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives Sunday 0 through
		// Saturday 6.
		cal.set(year, month - 1, 1);
		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)-1;
		return dayOfWeek;
	}

	public static String getWeekdayOfMonthOfWeek(int year, int month,int monthofDay) {
		Calendar cal = Calendar.getInstance();
		// A lenient Calendar rolls days that are out of range into the next month, so day 32 of
		// January is read as February 1.
		cal.set(year, month - 1, monthofDay);
		dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)-1;
		String strWeek="";
		switch (dayOfWeek) {
		case 0:
			strWeek="星期日";
			break;
		case 1:
			strWeek="星期一";
			break;
		case 2:
			strWeek="星期二";
			break;
		case 3:
			strWeek="星期三";
			break;
		case 4:
			strWeek="星期四";
			break;
		case 5:
			strWeek="星期五";
			break;
		case 6:
			strWeek="星期六";
			break;
		}
		return  strWeek;
	}
}
