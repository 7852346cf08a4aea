// Stand-in for the TR OCR engine's com.ui.card.TRCardScan (its scan screens' result codes).
package com.ui.card;

public class TRCardScan {
    /** The user went back from the scan screen, or the engine licence refused to start. */
    public static final int RESULT_GET_CARD_CANCLE = 0x2002;
}
