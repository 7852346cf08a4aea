// Part of the stand-in for the app's outside servers: the card-BIN lookup (https://ccdcapi.alipay.com/
// validateAndCacheCardInfo.json): whether a card number is a card of a known bank, by its BIN and length
// (the BIN table in dicts.json), in the lookup's answer {cardType, bank, key, messages, validated, stat}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class CardBin {

    private CardBin() {
    }

    static void install(StandIn s) {
        s.on(StandIn.CARD_BIN, "GET", "/validateAndCacheCardInfo.json", c -> {
            String card = c.param("cardNo") == null ? "" : c.param("cardNo").trim();
            JsonObject o = new JsonObject();
            JsonArray messages = new JsonArray();
            JsonObject bin = null;
            for (JsonObject b : Dicts.list("cardBins")) {
                if (card.matches("\\d+") && card.startsWith(b.get("bin").getAsString()) && card.length() == b.get("length").getAsInt()) {
                    bin = b;
                }
            }
            if (bin != null) {
                o.add("cardType", bin.get("cardType"));
                o.add("bank", bin.get("bank"));
            } else {
                JsonObject m = new JsonObject();
                m.addProperty("errorCodes", card.isEmpty() ? "CARD_NO_EMPTY" : "CARD_BIN_NOT_MATCH");
                m.addProperty("name", "cardNo");
                messages.add(m);
            }
            o.addProperty("key", card);
            o.add("messages", messages);
            o.addProperty("validated", bin != null);
            o.addProperty("stat", "ok");
            return Call.json(o);
        });
    }
}
