// Stand-in for CircleDialog (com.mylhyl.circledialog): the positive button of an input dialog; gets the text, returns true to close.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnInputClickListener {
    boolean onClick(String text, View v);
}
