// Stand-in for the app's backend server: accounts (phone check, SMS codes, sign-up, password reset) and the pad setting.
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/**
 * Sign-up and password reset by SMS code, and the tablet's log-out setting. The SMS gateway is a
 * host the stand-in can't reach, so a sent code is kept in the "smsCodes" collection (id = phone)
 * and written to the server's log instead.
 */
public class AccountApi {

    /** How long a sent code is valid: the app's countdown, 5 minutes. */
    private static final long CODE_VALID_MS = 5 * 60 * 1000L;

    public static void register(final StandInServer s) {
        final Random random = new Random();

        // Nonzero when the phone belongs to an account.
        s.publicRoute("GET", "studentManage/checkPhone/{phone}",
                req -> s.store().find("students", "stuTel", req.vars.get("phone")).size());

        // 0: a new code was sent; 1: the last one is still valid, so none is sent.
        s.publicRoute("GET", "studentManage/smsCode/app/{mobile}", req -> {
            String phone = req.vars.get("mobile");
            if (validCode(s, phone) != null) {
                return 1;
            }
            JsonObject code = new JsonObject();
            code.addProperty("id", phone);
            code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            code.addProperty("sentAt", System.currentTimeMillis());
            s.store().add("smsCodes", code);
            System.out.println("[standin] SMS to " + phone + ": 验证码 " + Store.str(code, "code"));
            return 0;
        });

        // 1: account made; -1: no valid code; -2: wrong code.
        s.publicRoute("POST", "studentManage/signup", req -> {
            JsonObject body = req.json();
            String phone = Store.str(body, "stuTel");
            requireNewPhone(s.store(), phone);
            int checked = useCode(s, phone, Store.str(body, "smsCode"));
            if (checked != 1) {
                return checked;
            }
            JsonObject student = new JsonObject();
            student.addProperty("stuTel", phone);
            student.addProperty("stuPassword", Store.str(body, "stuPassword"));
            student.addProperty("stuSection", Store.str(body, "stuSection"));
            student.addProperty("stuPress", Store.str(body, "stuPress"));
            student.addProperty("originType", Store.str(body, "originType"));
            student.addProperty("classFlag", "0");
            student.addProperty("delFlag", "0");
            student.addProperty("vipType", "0");
            s.store().add("students", student);
            return 1;
        });

        // 1: password changed; -1: no valid code; -2: wrong code.
        s.publicRoute("PUT", "studentManage/forgetPassword", req -> {
            JsonObject body = req.json();
            JsonObject student = s.store().first("students", "stuTel", Store.str(body, "stuTel"));
            if (student == null) {
                throw new StandInServer.Fail("手机号不存在");
            }
            int checked = useCode(s, Store.str(student, "stuTel"), Store.str(body, "smsCode"));
            if (checked == 1) {
                student.addProperty("stuPassword", Store.str(body, "stuPassword"));
            }
            return checked;
        });

        // The tablet's log-out password.
        s.route("GET", "PadSetting", req -> {
            List<JsonObject> settings = s.store().all("padSettings");
            if (settings.isEmpty()) {
                throw new StandInServer.Fail("未设置退出密码");
            }
            return settings.get(0);
        });
    }

    /** The phone's code record if one was sent less than 5 minutes ago, else null. */
    private static JsonObject validCode(StandInServer s, String phone) {
        JsonObject code = s.store().get("smsCodes", phone);
        if (code == null || System.currentTimeMillis() - code.get("sentAt").getAsLong() > CODE_VALID_MS) {
            return null;
        }
        return code;
    }

    /** Fails unless the phone number is given and no account has it yet. */
    static void requireNewPhone(Store store, String phone) {
        if (phone == null || !store.find("students", "stuTel", phone).isEmpty()) {
            throw new StandInServer.Fail("手机号已注册");
        }
    }

    /** Checks a code: 1 if it matches (it is then used up), -1 if none is valid, -2 if it is wrong. */
    static int useCode(StandInServer s, String phone, String given) {
        JsonObject code = validCode(s, phone);
        if (code == null) {
            return -1;
        }
        if (!Store.str(code, "code").equals(given)) {
            return -2;
        }
        s.store().remove("smsCodes", phone);
        return 1;
    }
}
