/*
 * Builds a CustomNotTitleDialog in a plain Activity under a bare Application, so the app's own
 * Application class is never created. It checks three things: with no title set, the title view is
 * gone; the message is shown; and the positive button calls its listener with BUTTON_POSITIVE,
 * which then dismisses the dialog.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The confirm dialogs (delete, log out, list/delist goods...) run the chosen button's action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDialogTest {

    /**
     * Set only by the positive listener. It starts at 0 while BUTTON_POSITIVE is -1, so an
     * untouched field cannot pass the check.
     */
    private int which;

    @Test
    public void showsTheMessageAndRunsTheTappedButtonsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(activity);
        builder.setMessage("您确定要删除这个商品吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int w) {
                which = w;
                dialog.dismiss();
            }
        });
        // The negative button gets no listener; this test never taps it.
        builder.setNegativeButton("取消", null);
        CustomDialog dialog = builder.create();
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        assertEquals("您确定要删除这个商品吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();

        assertEquals(DialogInterface.BUTTON_POSITIVE, which);
        assertFalse(dialog.isShowing());
    }
}
