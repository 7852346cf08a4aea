// Stand-in for the TR OCR engine's com.idcard.TFieldID (the fields read from an ID card).
package com.idcard;

public enum TFieldID {
    NAME, NUM, ADDRESS, ISSUE, PERIOD
}
