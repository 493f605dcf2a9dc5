// Stand-in for the app's backend server: login (oauth/token) and the student's own profile.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Login by phone and password (password and refresh_token grants), the profile read by
 * studentManage/info and the profile update PUT studentManage.
 */
public class StudentApi {

    /** Seconds a token is said to last; tokens do not actually expire here. */
    private static final int EXPIRES_IN = 43199;

    /** The fields of the app's UpdataInfoBody, but its id: what PUT studentManage may change. */
    private static final List<String> PROFILE_FIELDS = Arrays.asList("stuName", "stuSex", "stuSection",
            "stuPress", "classYear", "province", "city", "county", "remarks", "avatar", "schoolId", "stuTeam",
            "classFlag", "originType", "clientId", "equipmentType");

    public static void register(final StandInServer s) {
        // Refresh token to student id.
        final Map<String, String> refreshTokens = new HashMap<>();

        s.publicRoute("POST", "oauth/token", req -> {
            String auth = req.headers.getFirst("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) {
                return StandInServer.Reply.json(401, oauthError("unauthorized", "客户端认证失败"));
            }
            String grant = req.query.get("grant_type");
            JsonObject student = null;
            if ("password".equals(grant)) {
                // The app sends the phone number with an "S" in front.
                String username = req.query.get("username");
                String phone = username != null && username.startsWith("S") ? username.substring(1) : username;
                JsonObject found = s.store().first("students", "stuTel", phone);
                if (found != null && Store.str(found, "stuPassword") != null
                        && Store.str(found, "stuPassword").equals(req.query.get("password"))) {
                    student = found;
                }
            } else if ("refresh_token".equals(grant)) {
                String refresh = req.form.get("refresh_token");
                String id = refresh == null ? null : refreshTokens.remove(refresh);
                student = s.store().get("students", id);
            }
            if (student == null) {
                return StandInServer.Reply.json(400, oauthError("invalid_grant",
                        "refresh_token".equals(grant) ? "登录已失效，请重新登录" : "账号或密码不正确"));
            }
            String id = Store.str(student, "id");
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, id);
            JsonObject token = new JsonObject();
            token.addProperty("access_token", s.newToken(id));
            token.addProperty("token_type", "bearer");
            token.addProperty("refresh_token", refresh);
            token.addProperty("expires_in", EXPIRES_IN);
            token.addProperty("scope", "server");
            token.addProperty("user_id", id);
            token.addProperty("username", "S" + Store.str(student, "stuTel"));
            return StandInServer.Reply.json(200, token);
        });

        s.route("GET", "studentManage/info", req -> {
            JsonObject info = req.student.deepCopy();
            info.remove("stuPassword");
            return info;
        });

        // Stores the fields of the app's UpdataInfoBody that the body carries on the student; any
        // other field (vipType, stuTel, stuPassword, ...) is left as it is.
        s.route("PUT", "studentManage", req -> {
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                if (PROFILE_FIELDS.contains(e.getKey())) {
                    req.student.add(e.getKey(), e.getValue());
                }
            }
            return true;
        });
    }

    /** An OAuth error body; "msg" carries the same text for readers of the app's envelope. */
    private static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("code", 1);
        o.addProperty("msg", description);
        return o;
    }
}
