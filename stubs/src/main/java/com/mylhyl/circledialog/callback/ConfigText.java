// Stand-in for CircleDialog (com.mylhyl.circledialog): lets the caller adjust the TextParams before the dialog is built.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TextParams;

public interface ConfigText {
    void onConfig(TextParams params);
}
