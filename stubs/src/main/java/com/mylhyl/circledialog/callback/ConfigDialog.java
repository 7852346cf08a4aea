// Stand-in for CircleDialog (com.mylhyl.circledialog): lets the caller adjust the DialogParams before the dialog is built.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

public interface ConfigDialog {
    void onConfig(DialogParams params);
}
