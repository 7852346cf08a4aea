// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three linked option wheels; confirm hands their indexes to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel1 = newWheel();
        wheel2 = newWheel();
        wheel3 = newWheel();
        wheelsRow.addView(wheel1);
        wheelsRow.addView(wheel2);
        wheelsRow.addView(wheel3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLinked2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLinked3();
            }
        });
        fill(wheel1, null, 0);
        fill(wheel2, null, 0);
        fill(wheel3, null, 0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** The second list holds, per first-wheel item, its second-wheel items; the third likewise per first and second. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheel1, texts(options1Items), 0);
        fillLinked2();
    }

    private void fillLinked2() {
        int o1 = wheel1.getValue();
        // The second wheel always goes back to its first item, and fillLinked3 does the same for
        // the third, whereas the library by default keeps each wheel's index, clamped to the new
        // list's last item.
        fill(wheel2, texts(options2Items != null && o1 < options2Items.size() ? options2Items.get(o1) : null), 0);
        fillLinked3();
    }

    private void fillLinked3() {
        int o1 = wheel1.getValue();
        int o2 = wheel2.getValue();
        List<List<T>> third = options3Items != null && o1 < options3Items.size() ? options3Items.get(o1) : null;
        fill(wheel3, texts(third != null && o2 < third.size() ? third.get(o2) : null), 0);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return null;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), clickView);
        }
    }
}
