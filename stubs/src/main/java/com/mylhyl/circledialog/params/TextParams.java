// Stand-in for CircleDialog (com.mylhyl.circledialog): the dialog's message text.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class TextParams {
    public String text;
    public int textColor = 0xFF333333;
    /** sp */
    public int textSize = 16;
    /** left, top, right, bottom, px */
    public int[] padding = {30, 30, 30, 30};
    public int gravity = Gravity.CENTER;
    /** Least height, px (0: as the text needs). */
    public int height;
}
