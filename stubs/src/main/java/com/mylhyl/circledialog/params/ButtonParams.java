// Stand-in for CircleDialog (com.mylhyl.circledialog): a button of the dialog.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public String text;
    public int textColor = 0xFF007AFF;
    /** sp */
    public int textSize = 16;
    /** Space above the buttons, px. */
    public int topMargin;
}
