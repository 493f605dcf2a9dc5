// Stand-in for the app's backend server: phonetic symbols, their examples, challenges and results.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Symbol/list (every symbol, with the student's status and stars), Symbol/groupList/{symbolId}
 * (a symbol and its examples grouped by "class"), Symbol/trainList (a symbol's challenge items),
 * Symbol/addScore (saves an attempt and answers its result) and Symbol/queryTrainList (the last
 * attempt's result). Collections: "symbols", "symbolExamples" and "symbolTrains" (by symbolId),
 * and "symbolChallenges", the saved attempts. The app names a symbol by its text ("ɪ") where a
 * symbolId is asked for; the record id works too. An attempt's score is the mean of its items'
 * scores (0 to 5), an item left out counting 0; a symbol with an attempt has status "2" and the
 * last attempt's score as its stars.
 */
public class SymbolApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        s.route("GET", "Symbol/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject symbol : store.all("symbols")) {
                JsonObject item = MediaApi.withUrls(s, symbol);
                JsonObject last = lastAttempt(store, Store.str(req.student, "id"), Store.str(symbol, "id"));
                item.addProperty("status", last == null ? "0" : "2");
                item.addProperty("star", last == null ? 0 : last.get("score").getAsFloat());
                list.add(item);
            }
            return list;
        });

        s.route("GET", "Symbol/groupList/{symbolId}", req -> {
            JsonObject symbol = symbol(store, req.vars.get("symbolId"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject example : store.find("symbolExamples", "symbolId", Store.str(symbol, "id"))) {
                JsonArray content = groups.get(Store.str(example, "class"));
                if (content == null) {
                    content = new JsonArray();
                    groups.put(Store.str(example, "class"), content);
                }
                JsonObject item = MediaApi.withUrls(s, example);
                item.remove("class");
                item.remove("symbolId");
                content.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("symbol", MediaApi.withUrls(s, symbol));
            result.add("groupMap", groups(groups));
            return result;
        });

        s.route("GET", "Symbol/trainList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject train : store.find("symbolTrains", "symbolId",
                    Store.str(symbol(store, req.query.get("symbolId")), "id"))) {
                list.add(MediaApi.withUrls(s, train));
            }
            return list;
        });

        // The body: [{"symbolId", "relationId" (the item's id), "score" ("3.5", or null when not done)}].
        s.route("POST", "Symbol/addScore", req -> {
            JsonArray sent = req.array();
            if (sent.size() == 0) {
                throw new StandInServer.Fail("没有成绩");
            }
            JsonObject symbol = symbol(store, Store.str(sent.get(0).getAsJsonObject(), "symbolId"));
            Map<String, Float> scores = new LinkedHashMap<>();
            for (JsonElement e : sent) {
                String score = Store.str(e.getAsJsonObject(), "score");
                if (!Store.empty(score)) {
                    scores.put(Store.str(e.getAsJsonObject(), "relationId"), Float.parseFloat(score));
                }
            }
            List<JsonObject> trains = store.find("symbolTrains", "symbolId", Store.str(symbol, "id"));
            JsonArray items = new JsonArray();
            float sum = 0;
            for (JsonObject train : trains) {
                Float score = scores.get(Store.str(train, "id"));
                JsonObject item = new JsonObject();
                item.addProperty("relationId", Store.str(train, "id"));
                item.addProperty("score", score == null ? null : String.valueOf(score));
                items.add(item);
                sum += score == null ? 0 : score;
            }
            JsonObject attempt = new JsonObject();
            attempt.addProperty("studentId", Store.str(req.student, "id"));
            attempt.addProperty("symbolId", Store.str(symbol, "id"));
            attempt.addProperty("score", trains.isEmpty() ? 0 : Math.round(sum / trains.size() * 10) / 10f);
            attempt.add("items", items);
            store.add("symbolChallenges", attempt);
            return result(s, attempt);
        });

        s.route("GET", "Symbol/queryTrainList", req -> {
            String studentId = req.query.containsKey("studentId") ? req.query.get("studentId") : Store.str(req.student, "id");
            JsonObject last = lastAttempt(store, studentId, Store.str(symbol(store, req.query.get("symbolId")), "id"));
            if (last == null) {
                throw new StandInServer.Fail("还没有挑战成绩");
            }
            return result(s, last);
        });
    }

    /** The symbol named by its text or id; fails when there is none. */
    private static JsonObject symbol(Store store, String name) {
        JsonObject symbol = store.get("symbols", name);
        if (symbol == null) {
            symbol = store.first("symbols", "symbol", name);
        }
        if (symbol == null) {
            throw new StandInServer.Fail("没有这个音标");
        }
        return symbol;
    }

    private static JsonObject lastAttempt(Store store, String studentId, String symbolId) {
        JsonObject last = null;
        for (JsonObject attempt : store.find("symbolChallenges", "studentId", studentId)) {
            if (symbolId != null && symbolId.equals(Store.str(attempt, "symbolId"))) {
                last = attempt;
            }
        }
        return last;
    }

    /** An attempt as the app's SymbolChallengeResultBean: its score and its items grouped by class. */
    private static JsonObject result(StandInServer s, JsonObject attempt) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : attempt.getAsJsonArray("items")) {
            JsonObject train = s.store().get("symbolTrains", Store.str(e.getAsJsonObject(), "relationId"));
            if (train == null) {
                continue;
            }
            String type = Store.str(train, "class");
            if (!groups.containsKey(type)) {
                groups.put(type, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("score", Store.str(e.getAsJsonObject(), "score"));
            item.addProperty("trainContent", Store.str(train, "word"));
            item.addProperty("trainSound", MediaApi.url(s, Store.str(train, "trainSound")));
            groups.get(type).add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", attempt.get("score").getAsFloat());
        result.add("data", groups(groups));
        return result;
    }

    /** Items grouped by class as the app reads them: [{"class": ..., "content": [items]}]. */
    private static JsonArray groups(Map<String, JsonArray> byClass) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byClass.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("class", e.getKey());
            group.add("content", e.getValue());
            out.add(group);
        }
        return out;
    }
}
