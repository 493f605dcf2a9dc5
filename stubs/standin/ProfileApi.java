// Stand-in for the app's backend server: the profile page's endpoints (class state, avatar and
// feedback uploads, phone binding, password change, joining and leaving a class, feedback and the
// app's version).
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Collections:
 * <ul>
 * <li>"classes": id, className, classCode ("Y" and a number, as the app checks it), schoolId,
 * gradeId, permitsFlag ("1": takes new students); virtual classes made by Class/addBrivora also
 * have virtual "1" and press. A student's class is its stuTeam; its classFlag is "0" (asked to
 * join), "1" (in the class) or "2"/empty (none).</li>
 * <li>"uploads": what studentManage/upload and Feedback/upload received: studentId, fileName,
 * contentType, data (base64); served back at uploads/{id}.{ext}.</li>
 * <li>"feedbacks": studentId, fkType (the tags, comma-joined), terminal, fkContent, pic (the
 * uploaded pictures' URLs, comma-joined), createTime.</li>
 * <li>"versions": versionCode, versionName, modifyContent; GET version tells the highest, GET
 * version/apk sends its package (a placeholder file).</li>
 * </ul>
 */
public class ProfileApi {

    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};
    /** An empty zip archive, the placeholder package. */
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    public static void register(final StandInServer s) {
        final Store store = s.store();

        // The student's class and where the student stands with it.
        s.route("GET", "studentManage/getClass", req -> {
            JsonObject cls = store.get("classes", Store.str(req.student, "stuTeam"));
            JsonObject o = new JsonObject();
            o.addProperty("classFlag", Store.str(req.student, "classFlag"));
            o.addProperty("className", cls == null ? null : Store.str(cls, "className"));
            return o;
        });

        s.route("POST", "studentManage/upload", req -> upload(s, req));
        s.route("POST", "Feedback/upload", req -> upload(s, req));

        s.publicRoute("GET", "uploads/{file}", req -> {
            String file = req.vars.get("file");
            JsonObject up = store.get("uploads", file.contains(".") ? file.substring(0, file.indexOf('.')) : file);
            if (up == null) {
                return StandInServer.Reply.notFound("no such file: " + file);
            }
            return new StandInServer.Reply(200, Store.str(up, "contentType"),
                    Base64.getDecoder().decode(Store.str(up, "data")));
        });

        // Binds another phone number with an SMS code sent to it. 1: done; -1: no valid code; -2: wrong code.
        s.route("PUT", "studentManage/updatePho", req -> {
            String phone = Store.str(req.json(), "stuTel");
            AccountApi.requireNewPhone(store, phone);
            int checked = AccountApi.useCode(s, phone, Store.str(req.json(), "smsCode"));
            if (checked == 1) {
                req.student.addProperty("stuTel", phone);
            }
            return checked;
        });

        // The old password comes in parentsTel; false when it is not the student's.
        s.route("PUT", "studentManage/updatePassword", req -> {
            String newPassword = Store.str(req.json(), "stuPassword");
            if (Store.empty(newPassword)) {
                throw new StandInServer.Fail("新密码不能为空");
            }
            if (!Store.str(req.student, "stuPassword").equals(Store.str(req.json(), "parentsTel"))) {
                return false;
            }
            req.student.addProperty("stuPassword", newPassword);
            return true;
        });

        // The class of a class code; the app then asks to join it through PUT studentManage.
        s.route("GET", "Class/list", req -> {
            JsonObject cls = store.first("classes", "classCode", req.query.get("classCode"));
            if (cls == null) {
                throw new StandInServer.Fail("班级不存在");
            }
            return cls;
        });

        // Leaving the class: only the student's own.
        s.route("PUT", "Class/remove", req -> {
            if (!Store.str(req.student, "id").equals(req.query.get("studentId"))) {
                throw new StandInServer.Fail("只能退出自己的班级");
            }
            String flag = Store.str(req.student, "classFlag");
            if (!"0".equals(flag) && !"1".equals(flag)) {
                throw new StandInServer.Fail("未加入班级");
            }
            req.student.addProperty("classFlag", "2");
            req.student.addProperty("stuTeam", "");
            return true;
        });

        // Joins the virtual class of a textbook (a press of the student's period) and grade, made on first use.
        s.route("PUT", "Class/addBrivora", req -> {
            String press = req.query.get("stuPress");
            String grade = req.query.get("grade");
            JsonObject dict = null;
            for (JsonObject d : store.find("sysDict", "type", "press_type")) {
                if (d.get("value").getAsString().equals(press)
                        && d.get("period").getAsString().equals(Store.str(req.student, "stuSection"))) {
                    dict = d;
                }
            }
            int g = grade == null || !grade.matches("\\d+") ? 0 : Integer.parseInt(grade);
            if (dict == null || g < 1 || g > GRADES.length) {
                throw new StandInServer.Fail("请选择教材和年级");
            }
            JsonObject cls = null;
            for (JsonObject c : store.find("classes", "virtual", "1")) {
                if (press.equals(Store.str(c, "press")) && grade.equals(Store.str(c, "gradeId"))) {
                    cls = c;
                }
            }
            if (cls == null) {
                cls = new JsonObject();
                cls.addProperty("className", Store.str(dict, "label") + GRADES[g - 1] + "虚拟班");
                cls.addProperty("gradeId", grade);
                cls.addProperty("press", press);
                cls.addProperty("virtual", "1");
                cls.addProperty("permitsFlag", "0");
                store.add("classes", cls);
            }
            req.student.addProperty("stuTeam", Store.str(cls, "id"));
            req.student.addProperty("classFlag", "1");
            req.student.addProperty("stuPress", press);
            req.student.addProperty("classYear", grade);
            return true;
        });

        s.route("POST", "Feedback", req -> {
            JsonObject body = req.json();
            if (Store.str(body, "fkContent") == null || Store.str(body, "fkContent").trim().isEmpty()) {
                throw new StandInServer.Fail("反馈内容不能为空");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("studentId", Store.str(req.student, "id"));
            for (String f : new String[]{"fkType", "terminal", "fkContent", "pic"}) {
                rec.addProperty(f, Store.str(body, f));
            }
            rec.addProperty("createTime", Store.now());
            store.add("feedbacks", rec);
            return true;
        });

        // The update check sends no token.
        s.publicRoute("GET", "version", req -> {
            JsonObject newest = newest(store);
            if (newest == null) {
                throw new StandInServer.Fail("没有版本信息");
            }
            return newest;
        });

        s.publicRoute("GET", "version/apk", req -> newest(store) == null
                ? StandInServer.Reply.notFound("没有安装包")
                : new StandInServer.Reply(200, "application/vnd.android.package-archive", APK));
    }

    private static JsonObject newest(Store store) {
        JsonObject newest = null;
        for (JsonObject v : store.all("versions")) {
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v;
            }
        }
        return newest;
    }

    /** Keeps the multipart part "file" and answers the URL it is served at. */
    private static String upload(StandInServer s, StandInServer.Req req) {
        String type = req.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || req.raw == null) {
            throw new StandInServer.Fail("没有上传文件");
        }
        // ISO-8859-1 maps each byte to one char, so the text's indexes are the bytes' indexes.
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (!headers.contains("name=\"file\"")) {
                continue;
            }
            String data = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (data.isEmpty()) {
                break;
            }
            int fn = headers.indexOf("filename=\"");
            String fileName = fn < 0 ? "file" : headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
            JsonObject up = new JsonObject();
            up.addProperty("studentId", Store.str(req.student, "id"));
            up.addProperty("fileName", fileName);
            up.addProperty("contentType", ".png".equals(ext) ? "image/png"
                    : ".jpg".equals(ext) || ".jpeg".equals(ext) ? "image/jpeg" : "application/octet-stream");
            up.addProperty("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1)));
            s.store().add("uploads", up);
            return s.baseUrl() + "uploads/" + Store.str(up, "id") + ext;
        }
        throw new StandInServer.Fail("没有上传文件");
    }
}
