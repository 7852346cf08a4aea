// Stand-in for the TR OCR engine's com.idcard.TRECAPIImpl. The engine runs only under a time-key licence,
// and that licence check stays in force here: TR_StartUP always refuses with TR_TIME_OUT (licence expired),
// so no card is ever read.
package com.idcard;

import android.content.Context;

import java.io.Serializable;

public class TRECAPIImpl implements Serializable {
    /** The licence time key installed with the engine; none is installed here. */
    public String TR_GetEngineTimeKey() {
        return "";
    }

    public TStatus TR_StartUP(Context context, String timeKey) {
        return TStatus.TR_TIME_OUT;
    }

    /** Releases the engine; one that never started has nothing to release. */
    public TStatus TR_ClearUP() {
        return TStatus.TR_OK;
    }
}
