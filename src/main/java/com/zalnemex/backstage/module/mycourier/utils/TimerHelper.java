/*
 * Builds hour-of-day labels and timestamps for a window of whole hours, from mIndexFrom to
 * mIndexTo, measured against the device clock. getStrings turns the window into "H:00" labels.
 * getTime, isHourPast and getFirstLocalIndex read positions in the window as hour offsets from
 * mIndexFrom. Each instance method that needs the clock takes a fresh Calendar, so no time is
 * carried from one call to the next.
 */
package com.zalnemex.backstage.module.mycourier.utils;

import com.drasavia.lib.log.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimerHelper {
    private int mIndexFrom;
    private int mIndexTo;


    public TimerHelper(int indexFrom, int indexTo){
        this.mIndexFrom = indexFrom;
        this.mIndexTo = indexTo;
    }
    /**
     * Gives the difference of the bounds, one less than the number of labels getStrings returns: 8
     * to 18 gives 10, against 11 labels.
     */
    public int getLen(){
        return mIndexTo - mIndexFrom;
    }

    /**
     * Holds 25 labels for hours 0 to 24, so both bounds must lie in 0..24 for getStrings to index
     * it.
     */
    private static final String[] HOURSTRINGS_OF_DAY = new String[]{
            "0:00","1:00","2:00","3:00","4:00","5:00","6:00"
            ,"7:00","8:00","9:00","10:00","11:00","12:00"
            ,"13:00","14:00","15:00","16:00","17:00"
            ,"18:00","19:00","20:00","21:00","22:00"
            ,"23:00","24:00"};

    /**
     * Month, day and hour pattern, shared by getTime and getFullDate.
     */
    private static SimpleDateFormat sTimeFormat =  new SimpleDateFormat("MM月dd日HH时");

    private static SimpleDateFormat sTimeFormat4 =  new SimpleDateFormat("MM月dd日 HH:mm");

    private static SimpleDateFormat sTimeFormat2 =  new SimpleDateFormat("HH:mm:ss");

    private static SimpleDateFormat sTimeFormat3 =  new SimpleDateFormat("yyyy-DD-MM hh:ss:mm");

    private Calendar mCalendar;

    public String[] getStrings(){
        String[] strings;
        if(mIndexFrom > mIndexTo){
            strings = null;
        }else{
            // The bounds are inclusive: 8 to 18 gives 11 labels, "8:00" through "18:00".
            int len = mIndexTo - mIndexFrom +1;
            strings = new String[len];
            for(int i=0; i<len; i++){
                strings[i] = HOURSTRINGS_OF_DAY[mIndexFrom+i];
            }
            Logger.e("time",strings.toString()+"<<----time--------<<");
        }
        return strings;
    }
    /**
     * Shifts today by dayOffset days and sets the hour to mIndexFrom + hourOffset. With a start of
     * 8, (1, 2) formats tomorrow at hour 10. The default lenient Calendar carries hours past 23
     * into the next day.
     */
    public String getTime(int dayOffset, int hourOffset) {
        mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        mCalendar.set(Calendar.HOUR_OF_DAY, getStartHourOfDay() + hourOffset);
        return sTimeFormat.format(mCalendar.getTime());
    }

    /**
     * An offset counts as past only once the clock is in a later hour. With a start of 8 at 14:xx,
     * offset 5 (hour 13) is past and offset 6 (hour 14) is not.
     */
    public boolean isHourPast(int hourOffset){
        mCalendar = Calendar.getInstance();
        int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int hour = hourOffset + getStartHourOfDay();
        return hour < currentHour;
    }


    /**
     * Compares only the current hour with the end bound: with an end of 18, this is true from
     * 19:00.
     */
    public boolean isRightPast(int hourOffset){
        mCalendar = Calendar.getInstance();
        int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        return currentHour > mIndexTo;
    }
    public int getFirstLocalIndex() {
        mCalendar = Calendar.getInstance();
        int currentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        // Clamps the current hour into the window as an offset. For 8 to 18, 20:00 gives 10, 12:00
        // gives 4 and 06:00 gives 0.
        return (currentHour>=mIndexTo) ? (mIndexTo-mIndexFrom): ((currentHour>mIndexFrom) ? (currentHour-mIndexFrom) : 0);
    }
    private int getStartHourOfDay() {
        return mIndexFrom;
    }

    public static void main(String[] args) {
        TimerHelper timer = new TimerHelper(8, 18);
        String[] strings = timer.getStrings();
        for(String s : strings){

        }
    }

    /**
     * Formats the current moment as month, day, hour and minute.
     */
    public static String getHHmmssTime() {
        return sTimeFormat4.format(Calendar.getInstance().getTime());
    }

    public static String getFullDate(){
        return sTimeFormat.format(Calendar.getInstance().getTime());
    }

    public int getmIndexFrom() {
        return mIndexFrom;
    }

    public void setmIndexFrom(int mIndexFrom) {
        this.mIndexFrom = mIndexFrom;
    }

    public int getmIndexTo() {
        return mIndexTo;
    }

    public void setmIndexTo(int mIndexTo) {
        this.mIndexTo = mIndexTo;
    }
}
