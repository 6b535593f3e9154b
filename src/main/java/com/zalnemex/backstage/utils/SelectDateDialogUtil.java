/*
 * Shows date and date-time pickers in alert dialogs and reports the chosen moment as a Date. Bound
 * and initial texts are parsed with the class's patterns: unparsable text means no bound, or now
 * for the initial value. The date dialog caps its picker at the end of the max day. The time
 * dialog limits its date picker to the min day and checks the exact minute only when OK is
 * pressed, keeping the dialog open until the choice is valid.
 */
package com.zalnemex.backstage.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 选择日期/时间的对话框
 */
public class SelectDateDialogUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * 点击确定后回调选中的日期
     */
    public interface OnSelectDateOkClickListener {
        void okClick(Date date);
    }

    /**
     * 选择日期（年月日）
     *
     * @param context  context
     * @param initDate 初始显示的日期 yyyy-MM-dd，不能解析时显示今天
     * @param maxDate  能选的最晚日期 yyyy-MM-dd（如今天），不能解析时不限制
     * @param listener 点击确定时回调，日期为所选那天的0点
     */
    public void selectDateDialog(Context context, String initDate, String maxDate, final OnSelectDateOkClickListener listener) {
        final DatePicker datePicker = new DatePicker(context);
        Calendar max = parse(maxDate, DATE_PATTERN);
        if (max != null) {
            // Parsed text is midnight; moving it to 23:59 keeps the whole max day selectable, e.g.
            // a max of day D caps the picker at D 23:59.
            max.set(Calendar.HOUR_OF_DAY, 23);
            max.set(Calendar.MINUTE, 59);
            datePicker.setMaxDate(max.getTimeInMillis());
        }
        Calendar init = getCalendarByInintData(initDate, DATE_PATTERN);
        // An initial date past the cap would lie outside the picker's range, so it is pulled back
        // to the max day.
        if (max != null && init.after(max)) {
            init = max;
        }
        initDatepicker(datePicker, init, null);

        new AlertDialog.Builder(context)
                .setTitle("选择日期")
                .setView(datePicker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // clearFocus commits a value still being typed in the picker before it is
                        // read.
                        datePicker.clearFocus();
                        Calendar c = Calendar.getInstance();
                        // clear() drops the current time of day and milliseconds, so the result is
                        // midnight of the picked day.
                        c.clear();
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (listener != null) {
                            listener.okClick(c.getTime());
                        }
                    }
                })
                .show();
    }

    /**
     * 选择时间（年月日 时分）
     *
     * @param context  context
     * @param initTime 初始显示的时间 yyyy-MM-dd HH:mm，不能解析时显示现在
     * @param minTime  能选的最早时间 yyyy-MM-dd HH:mm，不能解析时不限制；选得更早时提示并不关闭对话框
     * @param listener 点击确定时回调
     */
    public void selectTimeDialog(final Context context, String initTime, String minTime, final OnSelectDateOkClickListener listener) {
        final Calendar min = parse(minTime, TIME_PATTERN);
        Calendar init = getCalendarByInintData(initTime, TIME_PATTERN);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        if (min != null) {
            Calendar minDay = (Calendar) min.clone();
            // The date picker only limits whole days, so its minimum is the start of the min day;
            // a clone keeps min's own time for the exact check on OK.
            minDay.set(Calendar.HOUR_OF_DAY, 0);
            minDay.set(Calendar.MINUTE, 0);
            datePicker.setMinDate(minDay.getTimeInMillis());
        }
        initDatepicker(datePicker, init, null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // The time picker starts at the initial hour and minute, in 24-hour form.
        timePicker.setHour(init.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(init.get(Calendar.MINUTE));
        layout.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(timePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择时间")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // The listener is set after show() because getButton gives null before then, and a
        // listener set this way does not dismiss the dialog on its own, unlike one passed to the
        // builder.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker.clearFocus();
                timePicker.clearFocus();
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                // Worked example: with min at 10:30 on the picked day, 10:15 shows a toast naming
                // the minimum and leaves the dialog open; 10:30 itself passes because before() is
                // strict.
                if (min != null && c.before(min)) {
                    Toast.makeText(context, "不能早于" + new SimpleDateFormat(TIME_PATTERN).format(min.getTime()),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.okClick(c.getTime());
                }
            }
        });
    }

    /**
     * 把日期字符串按格式转成Calendar，不能解析时返回当前时间
     */
    public Calendar getCalendarByInintData(String initDateTime, String pattern) {
        Calendar calendar = parse(initDateTime, pattern);
        return calendar != null ? calendar : Calendar.getInstance();
    }

    /**
     * 把DatePicker设到calendar的日期，日期改变时回调listener（可为null）
     */
    public void initDatepicker(DatePicker datePicker, Calendar calendar, DatePicker.OnDateChangedListener listener) {
        // DatePicker months are 0-based like Calendar.MONTH, so the values pass straight through.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), listener);
    }

    private static Calendar parse(String text, String pattern) {
        // Null or blank text gives null, as does text that doesn't match the pattern.
        // SimpleDateFormat is lenient by default and parses from the start of the text, so an
        // out-of-range month rolls over and trailing text is ignored.
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(pattern).parse(text.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
