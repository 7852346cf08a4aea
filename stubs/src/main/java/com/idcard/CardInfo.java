// Stand-in for the TR OCR engine's com.idcard.CardInfo (the fields read from one card).
package com.idcard;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

public class CardInfo implements Serializable {
    private final Map<TFieldID, String> fields = new EnumMap<>(TFieldID.class);

    public String getFieldString(TFieldID field) {
        return fields.get(field);
    }
}
