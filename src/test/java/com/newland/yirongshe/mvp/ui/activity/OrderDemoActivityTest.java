/*
 * Starts the sample-order screen with the plain Robolectric runner, without the test server base.
 * It checks the header text, then follows first children down from base_content to the leaf view
 * and expects it to read 订单示例.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.newland.yirongshe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sample order a co-op looks at while filling in a traceability order (the order form's "查看示例"). */
@RunWith(RobolectricTestRunner.class)
public class OrderDemoActivityTest {

    @Test
    public void showsTheSampleOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDemoActivity.class);
        OrderDemoActivity demo = Robolectric.buildActivity(OrderDemoActivity.class, intent).setup().get();
        assertEquals("查看示例", ((TextView) demo.findViewById(R.id.head_title)).getText().toString());
        View view = demo.findViewById(R.id.base_content);
        // The descent follows only first children until a non-group view; the cast below fails if
        // that leaf is not a TextView.
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        assertEquals("订单示例", ((TextView) view).getText().toString());
    }
}
