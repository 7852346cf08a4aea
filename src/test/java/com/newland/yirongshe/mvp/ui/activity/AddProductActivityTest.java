/*
 * Adds a product from the order form's empty product picker, then shows that the picker lists it.
 * The add screen is built from the intent the picker starts. Its RESULT_OK is handed back to the
 * form by hand, which makes the picker reload.
 */
package com.newland.yirongshe.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A co-op adds a product from the order form's product picker (添加产品); the picker then lists it. */
public class AddProductActivityTest extends TraceTestBase {

    @Test
    public void addedProductIsListedInThePicker() throws Exception {
        coop(1);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddOrderActivity.class).putExtra("order_type", "2");
        AddOrderActivity form = startScreen(AddOrderActivity.class, start);
        RecyclerView products = productPicker(form, 0);
        // Lets the first, empty load finish so that it cannot overwrite the list loaded after the
        // add.
        settle(); // the picker's empty list answered before the reload that lists the new product
        // The add button sits next to the list, in its parent view rather than in the list's rows.
        tap(((View) products.getParent()).findViewById(R.id.tv_add));
        Intent add = shadowOf(form).getNextStartedActivity();
        AddProductActivity a = startScreen(AddProductActivity.class, add);
        tap(a.findViewById(R.id.tv_submit));
        // Submitting with an empty name is stopped by the name check.
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.edt_name)).setText("荔枝");
        ((TextView) a.findViewById(R.id.edt_type)).setText("妃子笑");
        tap(a.findViewById(R.id.tv_submit));
        idleUntil("saved", a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The add screen and the form were built separately, so the result is delivered to the
        // form here.
        shadowOf(form).receiveResult(add, Activity.RESULT_OK, null);
        rows(products, 1);
        assertEquals("荔枝", ((TextView) products.getChildAt(0).findViewById(R.id.text)).getText().toString());
    }
}
