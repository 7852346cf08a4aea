// Stand-in for the TR OCR engine's com.idcard.TengineID (which document the engine reads).
package com.idcard;

public enum TengineID {
    TIDCARD2
}
