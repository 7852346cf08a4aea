// Stand-in for CircleDialog (com.mylhyl.circledialog): the dialog's text input and its counter.
package com.mylhyl.circledialog.params;

public class InputParams {
    /** Input box height, px. */
    public int inputHeight = 160;
    /** Most characters the input takes (0: no limit). */
    public int maxLen;
    /** true: every character counts 1; false: characters outside ASCII count 2. */
    public boolean isCounterAllEn;
}
