// Stand-in for CircleDialog (com.mylhyl.circledialog): the look and behaviour of the dialog as a whole.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Corner radius, px. */
    public int radius = 30;
    /** Width as a fraction of the screen width. */
    public float width = 0.8f;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
