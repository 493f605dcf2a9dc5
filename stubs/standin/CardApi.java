// Stand-in for the app's backend server: cloud-card orders and the student's cloud cards.
package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Collections: "cardOrders" (VipOrderListBean.RecordsBean fields plus studentId; orders a parent
 * placed through the shared pay link, answered as the billing side left them) and "cards"
 * (CardBean fields; activeId is the student the card is bound to, empty while nobody has added
 * it). A card's pressName is read from the press_type dictionary. "cardPrices" (VipSysDictBean
 * fields plus cardYears, the stage, and cardSection, the duration as VipOpenActivity numbers them).
 */
public class CardApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        // The student's orders, newest first.
        s.route("GET", "mycloud/page", req -> {
            List<JsonObject> mine = store.find("cardOrders", "studentId", Store.str(req.student, "id"));
            Collections.sort(mine, Store.newestFirst("createDate"));
            return StandInServer.page(mine, req.query.get("current"));
        });

        // The unit price of a card for a stage (cardYears, as the app names it) and duration (cardSection).
        s.route("GET", "CardOrder/cardprice", req -> {
            for (JsonObject price : store.find("cardPrices", "cardYears", req.query.get("cardYears"))) {
                if (Store.str(price, "cardSection").equals(req.query.get("cardSection"))) {
                    return price;
                }
            }
            throw new StandInServer.Fail("没有这种云卡");
        });

        // The student's cards; codeState, when passed, narrows them to that state.
        s.route("GET", "CardCode/list", req -> {
            String codeState = req.query.get("codeState");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject card : store.find("cards", "activeId", Store.str(req.student, "id"))) {
                if (codeState == null || codeState.equals(Store.str(card, "codeState"))) {
                    out.add(withPressName(store, card));
                }
            }
            return out;
        });

        // Looks a card number up: only a card that nobody has added yet is found.
        s.route("GET", "CardCode/cardlist", req -> {
            JsonObject card = store.first("cards", "cardNum", req.query.get("cardNum"));
            if (card == null || "1".equals(Store.str(card, "delFlag"))) {
                throw new StandInServer.Fail("云卡不存在");
            }
            if (!Store.empty(Store.str(card, "activeId"))) {
                throw new StandInServer.Fail("该云卡已被使用");
            }
            List<JsonObject> out = new ArrayList<>();
            out.add(withPressName(store, card));
            return out;
        });

        // Adds a looked-up card to the student with the press (and start grade) picked; answers 1.
        s.route("PUT", "CardCode", req -> {
            JsonObject body = req.json();
            JsonObject card = store.get("cards", Store.str(body, "id"));
            if (card == null || !Store.empty(Store.str(card, "activeId")) || "1".equals(Store.str(card, "delFlag"))) {
                throw new StandInServer.Fail("云卡不存在或已被使用");
            }
            card.addProperty("activeId", Store.str(req.student, "id"));
            card.addProperty("press", Store.str(body, "press"));
            if (Store.str(body, "originType") != null) {
                card.addProperty("originType", Store.str(body, "originType"));
            }
            card.addProperty("codeState", "1");
            card.addProperty("applyState", "1");
            card.addProperty("activationTime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            return 1;
        });
    }

    private static JsonObject withPressName(Store store, JsonObject card) {
        JsonObject o = card.deepCopy();
        for (JsonObject press : store.find("sysDict", "value", Store.str(card, "press"))) {
            if ("press_type".equals(Store.str(press, "type"))) {
                o.addProperty("pressName", Store.str(press, "label"));
            }
        }
        return o;
    }
}
