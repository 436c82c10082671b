/*
 * Converts between date strings and Date objects with SimpleDateFormat, and builds day lists with
 * Calendar. The parse helpers return null instead of throwing when the text doesn't match, so
 * callers must check for null.
 */
package com.dalrizo.dalrizo.utility;

import android.util.Log;

import com.dalrizo.dalrizo.models.BidDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtility {

    public static Date stringToDate(String sDate, String sFormat) {
        Date date=null;
        try {
            // A single pass that turns each pair of spaces into one, so three spaces in a row
            // still leave two.
            sDate = sDate.replace("  ", " ");
            sDate = sDate.trim();
            // Uses the default locale, so month and day names must match the device language. Only
            // ParseException is caught, so a null sDate throws.
            date =new SimpleDateFormat(sFormat).parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date stringToDate(String sDate) {
        Date date=null;
        try {
            // Fixed day-month-year with dashes and English names. Every exception, null input
            // included, is logged and turns into a null result.
            date = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(sDate);
            System.out.println(date);
        } catch (Exception e) {
            Log.e("StringToDate-: ",e.getMessage());
        }
        return date;
    }

    public static String dateToString(Date date, String sFormat) {
        return new SimpleDateFormat(sFormat).format(date);
    }


    public static Date getNextDate(Date currentDate, int incrementDays)
    {
        // Calendar.add rolls over months and years, so day 31 plus one lands on the 1st of the
        // next month; a negative count moves back.
        Calendar c1 = Calendar.getInstance();
        c1.setTime(currentDate);
        Log.e("OLD DAY--->", c1.get(Calendar.DAY_OF_MONTH) + "");
        //Add the given number of days to the current day.
        c1.add(Calendar.DAY_OF_MONTH, incrementDays);

        Log.e("NEW DAY--->", c1.get(Calendar.DAY_OF_MONTH) + "");

        return c1.getTime();

    }

    public static String timeFrom24To12(String _24HourTime) {
        SimpleDateFormat _24HourSDF = new SimpleDateFormat("H:mm:ss");
        // The leading space is part of the output: 18:30:00 becomes " 06:30 PM".
        SimpleDateFormat _12HourSDF = new SimpleDateFormat(" hh:mm a");
        try {
            Date _24HourDt = _24HourSDF.parse(_24HourTime);
            return _12HourSDF.format(_24HourDt);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns incrementDays + 1 entries, starting with the given day and one day apart. A count of
     * 6 gives seven days; a negative count gives an empty list. Each entry gets its own Date from
     * getTime(), so later add() calls leave earlier entries unchanged.
     */
    public static List<BidDate> getNextWeekDays(Date date, int incrementDays)
    {
        List<BidDate> mBidDateList = new ArrayList<>(0);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        //Add one day per step after the first day.
        for (int i=0; i<=incrementDays; i++)
        {
            BidDate currentDate = null;
            if (i==0)
            {
                currentDate=new BidDate(DateUtility.dateToString(cal.getTime(),
                        "E, dd MMM, yyyy"), cal.getTime());
            }
            else
            {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                currentDate=new BidDate(DateUtility.dateToString(cal.getTime(),
                        "E, dd MMM, yyyy"), cal.getTime());
            }
            mBidDateList.add(currentDate);
        }
        return mBidDateList;
    }

}
