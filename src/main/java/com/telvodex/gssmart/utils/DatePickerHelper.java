/*
 * Opens a date dialog, optionally followed by a time dialog, and writes the chosen value into a
 * TextView. A single Calendar c is shared by both dialog callbacks. It is first set to the opening
 * position, then given the picked year, month and day, and then the picked hour and minute. The
 * earliest and latest times bound the date picker's range. With notBefore set to 1, a picked time
 * earlier than the earliest is raised to it.
 */
package com.telvodex.gssmart.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期（可选时间）选择，结果按 yyyy-MM-dd HH:mm（不选时间时 yyyy-MM-dd）写入 TextView
 */
public class DatePickerHelper {

    private Activity activity;

    private DatePickerHelper(Activity activity) {
        this.activity = activity;
    }

    public static DatePickerHelper getInstance(Activity activity) {
        return new DatePickerHelper(activity);
    }

    /**
     * @param startTime  可选的最早时间，yyyy-MM-dd HH:mm（可带秒）
     * @param endTime    可选的最晚时间，格式同上
     * @param openAt     1：打开时定位在最早时间；0：定位在当前时间
     * @param showTime   是否在日期之后选择时分
     * @param notBefore  1：选出的时间早于最早时间时取最早时间
     * @param textView   写入结果的控件
     */
    public void setTime(String startTime, String endTime, int openAt, final boolean showTime, final int notBefore, final TextView textView) {
        // Text that does not match yyyy-MM-dd HH:mm yields null here, and that bound is then not
        // applied.
        final Date start = parse(startTime);
        Date end = parse(endTime);
        final Calendar c = Calendar.getInstance();
        // With openAt 1 the dialog opens on the earliest time. Otherwise it opens on the current
        // time, clamped into the range: if now is before start it moves to start, and if now is
        // after end it moves to end.
        if (openAt == 1 && start != null) {
            c.setTime(start);
        } else if (start != null && c.getTime().before(start)) {
            c.setTime(start);
        } else if (end != null && c.getTime().after(end)) {
            c.setTime(end);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Only year, month and day change here; hour and minute keep the opening
                // position's values, and those also seed the time dialog.
                c.set(year, month, dayOfMonth);
                if (!showTime) {
                    textView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime()));
                    return;
                }
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        // The earliest bound is enforced on the chosen time only here, after the
                        // time dialog; the date-only path relies on setMinDate alone, and the
                        // latest bound is not checked again after a time is picked.
                        if (notBefore == 1 && start != null && c.getTime().before(start)) {
                            c.setTime(start);
                        }
                        textView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(c.getTime()));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // setMinDate and setMaxDate take epoch milliseconds and limit only the date picker, not
        // the time picker.
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTime());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTime());
        }
        dialog.show();
    }

    /**
     * parse(String) reads from the start of the text and stops once the pattern is matched. A
     * value that carries seconds after HH:mm therefore keeps only its hour and minute.
     */
    private static Date parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
