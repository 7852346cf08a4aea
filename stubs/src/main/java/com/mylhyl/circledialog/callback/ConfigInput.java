// Stand-in for CircleDialog (com.mylhyl.circledialog): lets the caller adjust the InputParams before the dialog is built.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public interface ConfigInput {
    void onConfig(InputParams params);
}
