// Stand-in for CircleDialog (com.mylhyl.circledialog): gives the counter text shown under the input.
package com.mylhyl.circledialog.view.listener;

public interface OnInputCounterChangeListener {
    String onCounterChange(int maxLen, int currentLen);
}
