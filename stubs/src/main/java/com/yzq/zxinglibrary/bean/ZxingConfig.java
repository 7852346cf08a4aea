// Stand-in for zxinglibrary's ZxingConfig (com.yzq.zxinglibrary): the scan screen's options, passed as the "zxingConfig" extra.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean isShowAlbum = true;

    /** whether the scan screen offers reading the code from a picture of the album */
    public void setShowAlbum(boolean showAlbum) {
        isShowAlbum = showAlbum;
    }

    public boolean isShowAlbum() {
        return isShowAlbum;
    }
}
