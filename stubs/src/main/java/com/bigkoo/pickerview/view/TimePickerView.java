// Stand-in for Android-PickerView (com.bigkoo.pickerview): year-to-second wheels kept within a date range; confirm hands the chosen Date to the listener.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    /**
     * The wheels are Android NumberPickers filled with text values, unlike Android-PickerView,
     * which draws its own scrolling wheel views.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** Chosen value per field (month as shown, 1 to 12). */
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? pickerOptions.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = pickerOptions.endDate != null ? pickerOptions.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = shown(date, i);
            final int index = i;
            wheels[i] = newWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = mins[index] + newVal;
                    updateWheels();
                }
            });
            boolean shownWheel = pickerOptions.type == null || (i < pickerOptions.type.length && pickerOptions.type[i]);
            if (shownWheel) {
                wheelsRow.addView(wheels[i]);
                if (pickerOptions.isCenterLabel) {
                    TextView label = new TextView(context);
                    label.setText(LABELS[i]);
                    label.setGravity(Gravity.CENTER);
                    wheelsRow.addView(label);
                }
            }
        }
        updateWheels();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, minute, second);
        return c;
    }

    private static int shown(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /** Each wheel's range follows the range ends while the wheels before it sit on those ends. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                min = i == 1 || i == 2 ? 1 : 0;
                max = i == 1 ? 12 : i == 2 ? daysIn(values[0], values[1]) : i == 3 ? 23 : 59;
                if (atStart) {
                    min = Math.max(min, shown(start, i));
                }
                if (atEnd) {
                    max = Math.min(max, shown(end, i));
                }
            }
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(values[i], max));
            mins[i] = min;
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                texts[v - min] = (v < 10 && i > 0 ? "0" + v : String.valueOf(v))
                        + (mPickerOptions.isCenterLabel ? "" : LABELS[i]);
            }
            int visibility = wheels[i].getVisibility();
            fill(wheels[i], texts, values[i] - min);
            wheels[i].setVisibility(visibility);
            atStart = atStart && values[i] == shown(start, i);
            atEnd = atEnd && values[i] == shown(end, i);
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = calendar(year, month - 1, 1, 0, 0, 0);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = calendar(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }
}
