/*
 * Shows a date-only picker in an AlertDialog and writes the chosen day into a TextView. The
 * constructor stores today's date as a "yyyy-MM-dd" string. dateTimePicKDialog inflates the
 * layout; init parses that string through getCalendarByInintData and spliteString to preset the
 * DatePicker, and registers this object as its listener. Every date change runs onDateChanged,
 * which reads the picker and refreshes the shared timestamp and dateTime fields and the dialog
 * title. onDateChanged dereferences datePicker and dialog, so it can only run after
 * dateTimePicKDialog has assigned both.
 */
package com.newland.yirongshe.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.blankj.utilcode.util.ToastUtils;
import com.newland.yirongshe.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePickDialogUtil implements DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {
    private DatePicker datePicker;
    private AlertDialog dialog;
    private Activity activity;
    private String dateTime;
    private String initDateTime;

    /**
     * Milliseconds of the picked day at the current time of day, because onDateChanged only
     * overwrites year, month and day on a fresh Calendar.
     */
    private long timestamp;

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = DateUtils.getNowDateYYR();
    }

    public void init(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        // Uses the stored string when it is non-empty; otherwise the picker starts at the current
        // date.
        if (!(initDateTime == null || "".equals(initDateTime))) {
            calendar = getCalendarByInintData(initDateTime);
        } else {
            initDateTime = calendar.get(Calendar.YEAR) + "-"
                    + calendar.get(Calendar.MONTH) + "-"
                    + calendar.get(Calendar.DATE);
        }

        // Passing this as the listener makes every user change call onDateChanged.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);
    }


    public AlertDialog dateTimePicKDialog(final TextView tv) {
        LinearLayout dateTimeLayout = (LinearLayout) activity
                .getLayoutInflater().inflate(R.layout.common_datetime, null);
        datePicker = (DatePicker) dateTimeLayout
                .findViewById(R.id.datepicker);
        init(datePicker);
        dialog = new AlertDialog.Builder(activity)
                .setView(dateTimeLayout)
                .setPositiveButton("完成",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                SimpleDateFormat sdf = new SimpleDateFormat("mm-dd");
                                // Because timestamp keeps the time of day it was computed at,
                                // picking today gives a value slightly before this check's "now"
                                // and is accepted, while tomorrow is rejected; returning leaves tv
                                // unchanged.
                                if (timestamp > Calendar.getInstance().getTimeInMillis()) {
                                    ToastUtils.showLong("日期不能大于当前日期");
                                    return;
                                }
                                tv.setText(dateTime);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling clears any earlier value in the text view.
                                tv.setText("");
                            }
                        }).show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow()
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.show();
        // Computes dateTime, timestamp and the title for the preset date, so pressing "完成" without
        // touching the picker still has a value; the arguments are ignored because the method
        // reads the picker itself.
        onDateChanged(null, 0, 0, 0);
        return dialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Delegates with dummy arguments, since onDateChanged takes its values from datePicker.
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker and Calendar both number months from 0, so the month passes through
        // unchanged.
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth());
        timestamp = calendar.getTimeInMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        dateTime = dateFormat.format(calendar.getTime());
        dialog.setTitle(dateTime);
    }

    /**
     * Takes the text before the first "-" as the year, then splits the remainder at its first "-"
     * into month and day. The month is reduced by 1 for Calendar's zero-based months, so "05"
     * becomes 4. A string with fewer than two dashes leaves an empty part, and Integer.valueOf
     * then throws NumberFormatException.
     */
    public Calendar getCalendarByInintData(String initData) {
        Calendar calendar = Calendar.getInstance();
        String yearFlag = "-";
        String monthFlag = "-";

        String yearStr = spliteString(initData, yearFlag, "index", "front");
        String monthAndDayStr =
                spliteString(initData, yearFlag, "index", "back");
        String monthStr =
                spliteString(monthAndDayStr, monthFlag, "index", "front");
        String dayStr =
                spliteString(monthAndDayStr, monthFlag, "index", "back");

        int currentYear = Integer.valueOf(yearStr.trim()).intValue();
        int currentMonth = Integer.valueOf(monthStr.trim()).intValue() - 1;
        int currentDay = Integer.valueOf(dayStr.trim()).intValue();

        calendar.set(currentYear, currentMonth, currentDay);
        return calendar;
    }

    /**
     * "index" searches for the first occurrence and any other flag for the last; "front" returns
     * the text before the match and any other flag the text after it. A missing pattern returns
     * "", e.g. ("12-34", "-", "index", "back") gives "34", and ("1234", "-", "index", "front")
     * gives "".
     */
    public static String spliteString(String srcStr, String pattern,
                                      String indexOfFlag, String interceptFlag) {
        String result = "";
        int loc = -1;
        if (indexOfFlag.equalsIgnoreCase("index")) {
            loc = srcStr.indexOf(pattern);
        } else {
            loc = srcStr.lastIndexOf(pattern);
        }
        if (interceptFlag.equalsIgnoreCase("front")) {
            if (loc != -1) {
                result = srcStr.substring(0, loc);
            }
        } else {
            if (loc != -1) {
                result = srcStr.substring(loc + 1, srcStr.length());
            }
        }
        return result;
    }
}
