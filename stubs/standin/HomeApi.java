// Stand-in for the app's backend server: the home page's banners, unread count, class dynamics with
// likes and recommended courses (their images are MediaApi's /media files).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collections: "banners" (SysBannerModel fields, pic a /media path), "messages" (message records
 * with studentId and isRead "0" unread / "1" read), "dynamics" (ClassDynamicListBean fields
 * without thumbs/count), "thumbsUps" ({dynamicId, studentId}, one per like) and "courses"
 * (CourseInfoBean / RecommendClassBean fields, recommend "1" for the home row).
 */
public class HomeApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        s.route("GET", "sysBanner/list", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject banner : store.all("banners")) {
                if (!"1".equals(Store.str(banner, "delFlag"))) {
                    out.add(MediaApi.withUrls(s, banner, "pic"));
                }
            }
            return out;
        });

        s.route("GET", "sysBanner/{id}", req -> {
            JsonObject banner = store.get("banners", req.vars.get("id"));
            if (banner == null || "1".equals(Store.str(banner, "delFlag"))) {
                throw new StandInServer.Fail("轮播图不存在");
            }
            return MediaApi.withUrls(s, banner, "pic");
        });

        s.route("GET", "Message/unRedMsgCount", req -> {
            int count = 0;
            for (JsonObject m : store.find("messages", "studentId", Store.str(req.student, "id"))) {
                if ("0".equals(Store.str(m, "isRead")) && !"1".equals(Store.str(m, "delFlag"))) {
                    count++;
                }
            }
            return count;
        });

        // The dynamics of the student's class, newest first, with this student's like state.
        s.route("GET", "dynamic/list", req -> {
            String me = Store.str(req.student, "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : store.find("dynamics", "classId", Store.str(req.student, "stuTeam"))) {
                JsonObject o = MediaApi.withUrls(s, d, "img");
                List<JsonObject> likes = store.find("thumbsUps", "dynamicId", Store.str(d, "id"));
                boolean liked = false;
                for (JsonObject like : likes) {
                    liked |= me.equals(Store.str(like, "studentId"));
                }
                o.addProperty("count", likes.size());
                o.addProperty("thumbs", liked ? "1" : "0");
                out.add(o);
            }
            Collections.sort(out, Store.newestFirst("createDate"));
            return out;
        });

        // One like per student and dynamic: a repeated like stores nothing and answers false.
        s.route("POST", "ThumbsUp", req -> {
            String dynamicId = Store.str(req.json(), "dynamicId");
            JsonObject d = store.get("dynamics", dynamicId);
            if (d == null || !Store.str(d, "classId").equals(Store.str(req.student, "stuTeam"))) {
                throw new StandInServer.Fail("动态不存在");
            }
            String me = Store.str(req.student, "id");
            for (JsonObject like : store.find("thumbsUps", "dynamicId", dynamicId)) {
                if (me.equals(Store.str(like, "studentId"))) {
                    return false;
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("dynamicId", dynamicId);
            like.addProperty("studentId", me);
            store.add("thumbsUps", like);
            return true;
        });

        s.route("GET", "increaseCulum/recommend", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.find("courses", "recommend", "1")) {
                out.add(MediaApi.withUrls(s, c, "culumPhoto"));
            }
            return out;
        });
    }
}
