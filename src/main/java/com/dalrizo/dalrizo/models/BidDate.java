/*
 * An immutable pair of a display text and its Date, which the tests read back from
 * DateUtility.getNextWeekDays.
 */
package com.dalrizo.dalrizo.models;

import java.util.Date;

public class BidDate {
    private final String dateString;
    private final Date date;

    public BidDate(String dateString, Date date) {
        this.dateString = dateString;
        this.date = date;
    }

    public String getDateString() {
        return dateString;
    }

    public Date getDate() {
        return date;
    }
}
