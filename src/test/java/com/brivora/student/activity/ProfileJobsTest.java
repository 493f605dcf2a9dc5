/*
 * Tests the 我的 tab's screens against the server from TestSupport: each logs in by phone, clicks
 * through the activities the app starts, and checks both the screen text and the records the
 * server stores. Before each test the two seeded students are deep-copied; afterwards the copies
 * are added back, the default Locale is reset, and every record listed in added is removed, so
 * tests that save marks, scores, uploads, SMS codes, feedback or versions leave those records out
 * of the store. The mark and score helpers seed records and register them in added; openMy, open,
 * takePhoto and addPhotos drive the navigation; and text, bars, views and field read what the
 * screens show. The nested Gallery provider answers the image picker's MediaStore query with the
 * photo files a test sets.
 */
package com.brivora.student.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.JoinClassActivity;
import com.brivora.student.activity.loginpackage.LoginActivity;
import com.brivora.student.activity.home.adapter.ImagePickerAdapter;
import com.brivora.student.activity.myactivity.AccountSafeActivity;
import com.brivora.student.activity.myactivity.AnministrationActivity;
import com.brivora.student.activity.myactivity.BindingPhoneActivity;
import com.brivora.student.activity.myactivity.ChangePwsActivity;
import com.brivora.student.activity.myactivity.HelpActivity;
import com.brivora.student.activity.myactivity.LearningEmotionActivity;
import com.brivora.student.activity.myactivity.MyInfoChangeActivity;
import com.brivora.student.activity.myactivity.QuestionActivity;
import com.brivora.student.activity.myactivity.SecreteDetailActivity;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.WheelViewDialog;
import com.circle.common.view.MyToolBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs from the 我的 tab: the profile summary, editing the profile and avatar, binding a
 * phone, changing the password, joining and leaving a class, the learning analysis, feedback, and
 * help, privacy and the update check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileJobsTest {

    /**
     * Started once for the class in startServer; tests read and seed its store directly.
     */
    private static StandInServer server;
    /**
     * Pairs of collection name and record id; restore removes each after the test, whether it
     * passed or failed.
     */
    private final List<String[]> added = new ArrayList<>();
    /**
     * The default Locale at construction, put back in restore because learningAnalysis changes it.
     */
    private final Locale locale = Locale.getDefault();
    private JsonObject student1;
    private JsonObject student2;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @Before
    public void keepStudents() {
        // Deep copies, so changes the app makes to the live records do not reach what restore
        // writes back.
        student1 = server.store().get("students", "1").deepCopy();
        student2 = server.store().get("students", "2").deepCopy();
    }

    /** Puts back the students as seeded and takes out what a test added. */
    @After
    public void restore() {
        // Idling first lets pending callbacks finish before the records are put back.
        TestSupport.idle();
        Locale.setDefault(locale);
        server.store().add("students", student1);
        server.store().add("students", student2);
        // rec[0] is the collection and rec[1] the id of each record a test registered.
        for (String[] rec : added) {
            server.store().remove(rec[0], rec[1]);
        }
    }

    @Test
    public void viewProfileSummary() throws Exception {
        // This month's sync marks: listening 14 of 20, speaking 9 of 10, reading 5 of 10,
        // writing 3 of 4, translating 4 of 5.
        mark("3", "modularType", "2", 8, 10);
        mark("3", "modularType", "3", 6, 10);
        mark("3", "modularType", "4", 9, 10);
        mark("4", "questionType", "6", 5, 10);
        mark("4", "questionType", "7", 3, 4);
        mark("3", "modularType", "1", 4, 5);
        MainActivity main = openMy();
        assertEquals("李明", text(main, R.id.tv_head_name));
        // The phone number is shown with its middle four digits masked.
        assertEquals("手机:138****0000", text(main, R.id.user_number));
        assertEquals("开通VIP", text(main, R.id.tv_vip_time));
        assertEquals("1.0", text(main, R.id.version_code));
        assertEquals("三年级一班（VIP已过期，请续费）", text(main, R.id.tv_join_class));
        // The mark percentages load after the profile, so the first bar is awaited before all five
        // are compared.
        TestSupport.await(() -> "70".equals(text(main, R.id.tv_progress_cont)));
        // 9/10 gives 90, 5/10 gives 50, 3/4 gives 75 and 4/5 gives 80, in the order bars reads
        // them.
        assertEquals(Arrays.asList("70", "90", "50", "75", "80"), bars(main));
    }

    @Test
    public void editInfoAndAvatar() throws Exception {
        MainActivity main = openMy();
        MyInfoChangeActivity info = open(main, R.id.iv_head, MyInfoChangeActivity.class);
        TestSupport.await(() -> "人教版(PEP)".equals(text(info, R.id.tv_student_class_jiaocai)));
        assertEquals("北京市/北京市/海淀区", text(info, R.id.tv_address_name));
        assertEquals("三年级", text(info, R.id.tv_student_grade));

        ((EditText) info.findViewById(R.id.ed_student_name)).setText("");
        // An empty nickname is rejected on the phone with a toast before anything is sent.
        click(info, R.id.tv_commit_myself);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.ed_student_name)).setText("李小明");

        // Sex on its wheel, then the region in the picker of province.json.
        click(info, R.id.ll_sex);
        WheelViewDialog sex = (WheelViewDialog) ShadowDialog.getLatestDialog();
        // Calls the wheel's listener directly with the new value 1, which the screen shows as 女
        // and later saves as stuSex "0".
        shadowOf(sex.wheelView).getOnValueChangeListener().onValueChange(sex.wheelView, 0, 1);
        assertEquals("女", text(info, R.id.tv_student_sex));
        // Clicks the address row again on each poll until the latest dialog is no longer the sex
        // wheel, meaning the region picker has opened.
        TestSupport.await(() -> {
            click(info, R.id.ll_address);
            return ShadowDialog.getLatestDialog() != sex;
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> columns = views(picker.getWindow().getDecorView(), ListView.class);
        // Every column of the picker selects its item 1, which gives 广东省深圳市南山区.
        for (ListView column : columns) {
            column.performItemClick(null, 1, 1);
        }
        // The confirm button is found by its text, since the picker's views are not looked up by
        // id.
        views(picker.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> "确定".contentEquals(t.getText())).findFirst().get().performClick();
        assertEquals("广东省深圳市南山区", text(info, R.id.tv_address_name));

        // The avatar: a photo from the picker's camera, cropped, compressed and uploaded.
        click(info, R.id.tv_change_head);
        // get_phone is the dialog entry that starts the image picker used by takePhoto.
        ShadowDialog.getLatestDialog().findViewById(R.id.get_phone).performClick();
        takePhoto(info);
        // Waits until the server holds one upload and the screen has stored the uploaded file's
        // address in its mFilePahtList field.
        TestSupport.await(() -> server.store().all("uploads").size() == 1
                && !"".equals(field(info, "mFilePahtList")));
        JsonObject upload = server.store().all("uploads").get(0);
        // Registered so restore deletes the upload.
        added.add(new String[]{"uploads", Store.str(upload, "id")});

        click(info, R.id.tv_commit_myself);
        TestSupport.await(info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> "李小明".equals(text(main, R.id.tv_head_name)));
        JsonObject saved = server.store().get("students", "1");
        assertEquals("0", Store.str(saved, "stuSex"));
        assertEquals("深圳市", Store.str(saved, "city"));
        String avatar = Store.str(saved, "avatar");
        // The saved avatar is the same address the screen got back from the upload.
        assertEquals(field(info, "mFilePahtList"), avatar);
        try (InputStream in = new URL(avatar).openStream()) {
            // The address serves at least one byte.
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void bindPhone() throws Exception {
        // Logs in as the second seeded student, whose record is checked at the end.
        MainActivity main = openMy("13800000001");
        BindingPhoneActivity bind = open(open(main, R.id.tv_safe, AccountSafeActivity.class),
                R.id.phone_number, BindingPhoneActivity.class);
        // A space typed by hand is dropped: the field puts in its own.
        SyncExerciseJobsTest.type(bind.findViewById(R.id.ed_bdnumber), "12 ");
        assertEquals("12", text(bind, R.id.ed_bdnumber));
        ((EditText) bind.findViewById(R.id.ed_bdnumber)).setText("13800000000");
        // A number that is already registered is rejected by a toast as soon as it is typed.
        TestSupport.await(() -> "手机号已注册！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.ed_bdnumber)).setText("13900000017");
        // The code button becomes clickable only for the valid, unregistered number.
        TestSupport.await(() -> bind.findViewById(R.id.cdb_yanzheng).isClickable());
        click(bind, R.id.cdb_yanzheng);
        TestSupport.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server recorded for this number, as the student would get it by SMS.
        String code = Store.str(server.store().get("smsCodes", "13900000017"), "code");
        added.add(new String[]{"smsCodes", "13900000017"});

        ((EditText) bind.findViewById(R.id.ed_yanzhengma)).setText(code + "0");
        click(bind, R.id.commit_phone);
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(600); // the screen ignores a second submit within 500 ms
        ((EditText) bind.findViewById(R.id.ed_yanzhengma)).setText(code);
        click(bind, R.id.commit_phone);
        TestSupport.await(bind::isFinishing);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> "手机:139****0017".equals(text(main, R.id.user_number)));
        // The new phone lands on student 2, the one logged in.
        assertEquals("13900000017", Store.str(server.store().get("students", "2"), "stuTel"));
    }

    @Test
    public void changePassword() throws Exception {
        MainActivity main = openMy("13800000001");
        ChangePwsActivity change = open(open(main, R.id.tv_safe, AccountSafeActivity.class),
                R.id.chang_pwd, ChangePwsActivity.class);
        // The old password abc124 differs from the real abc123, so the first submit is refused.
        String[] typed = {"abc124", "abc456", "abc456"};
        int[] fields = {R.id.ed_old_pws, R.id.ed_new_pws, R.id.ed_confirm_pws};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) change.findViewById(fields[i])).setText(typed[i]);
        }
        click(change, R.id.commit_pws);
        TestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.ed_old_pws)).setText("abc123");
        click(change, R.id.commit_pws);
        TestSupport.await(() -> "密码修改成功，请重新登录。".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change clears the saved access token, which sends the student back to
        // login.
        assertEquals("", SPUtil.getAccessToken(change));

        // The login screen it opens takes the new password.
        LoginActivity login = TestSupport.next(change, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_your_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_your_pws)).setText("abc456");
        login.findViewById(R.id.tv_login_commit).performClick();
        TestSupport.await(login::isFinishing);
        TestSupport.next(login, MainActivity.class);
    }

    @Test
    public void joinOrLeaveClass() throws Exception {
        MainActivity main = openMy();
        // Leave the class.
        click(main, R.id.tv_join_class);
        // Clicking the class label while in a class asks for confirmation before leaving.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前班级", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "加入班级".equals(text(main, R.id.tv_join_class)));
        assertEquals("已退出班级", ShadowToast.getTextOfLatestToast());

        // Codes the screen or the server turns down, then the virtual class of a textbook and grade.
        JoinClassActivity join = open(main, R.id.tv_join_class, JoinClassActivity.class);
        // Each code is paired by index with the toast it is expected to produce.
        String[] codes = {"1001", "Y1003", "Y9999"};
        String[] answers = {"您输入的班级码格式不正确", "该班级不允许加入", "不存在该班级，请确认班级码是否有误！"};
        for (int i = 0; i < codes.length; i++) {
            ((EditText) join.findViewById(R.id.class_no)).setText(codes[i]);
            click(join, R.id.btn_commit);
            String answer = answers[i];
            TestSupport.await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
        ((MyToolBar) join.findViewById(R.id.join_class_tool_bar)).getTvRight().performClick();
        AnministrationActivity virtual = TestSupport.next(join, AnministrationActivity.class);
        TestSupport.await(() -> "人教版（PEP）".equals(text(virtual, R.id.jiaocai_spinner)));
        assertEquals("三年级", text(virtual, R.id.nianji_spinner));
        // Item 1 of each spinner gives 外研版 and 四年级, which the class label below shows.
        pickInSpinner(virtual, R.id.jiaocai_spinner, 1);
        pickInSpinner(virtual, R.id.nianji_spinner, 1);
        assertEquals("四年级", text(virtual, R.id.nianji_spinner));
        virtual.findViewById(R.id.insert_button).performClick();
        TestSupport.await(virtual::isFinishing);
        assertEquals("已加入班级", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> "外研版四年级虚拟班（VIP已过期，请续费）".equals(text(main, R.id.tv_join_class)));

        // Leave it, and ask to join a real class by its code: it waits for the teacher.
        click(main, R.id.tv_join_class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "加入班级".equals(text(main, R.id.tv_join_class)));
        join = open(main, R.id.tv_join_class, JoinClassActivity.class);
        ((EditText) join.findViewById(R.id.class_no)).setText("Y1002");
        click(join, R.id.btn_commit);
        TestSupport.await(join::isFinishing);
        assertEquals("班级申请已成功提交", ShadowToast.getTextOfLatestToast());
        TestSupport.await(() -> "班级审核中（VIP已过期，请续费）".equals(text(main, R.id.tv_join_class)));
        assertEquals("2", Store.str(server.store().get("students", "1"), "stuTeam"));
    }

    @Test
    public void learningAnalysis() throws Exception {
        // The app's week runs from the Monday of the locale's week: in a week that starts on a
        // Sunday, a Sunday would see the next week. A week from Monday keeps today in it.
        Locale.setDefault(Locale.UK);
        // 6/10 on modularType 2 gives the first bar 60, and 7/10 on questionType 5 gives the third
        // bar 70.
        mark("3", "modularType", "2", 6, 10);
        mark("4", "questionType", "5", 7, 10);
        // The two type "2" scores average to (4+5)/2 = 4.5 and the single type "0" score is 3, the
        // two speaking values checked for today.
        score("speakScores", "type", "2", "score", 4);
        score("speakScores", "type", "2", "score", 5);
        score("speakScores", "type", "0", "score", 3);
        // Word scores add up: 3+4 = 7 correct of 5+5 = 10, the two word-chart values checked for
        // today.
        score("wordScores", "correctNumber", 3, "total", 5);
        score("wordScores", "correctNumber", 4, "total", 5);
        MainActivity main = openMy();
        LearningEmotionActivity analysis = open(main, R.id.tv_xueqing, LearningEmotionActivity.class);
        LineChart words = analysis.findViewById(R.id.chart1);
        LineChart speaking = analysis.findViewById(R.id.chart2);
        TestSupport.await(() -> "60".equals(text(analysis, R.id.tv_progress_cont))
                && words.getData() != null && speaking.getData() != null);
        assertEquals(Arrays.asList("60", "0", "70", "0", "0"), bars(analysis));
        // The charts label days as MM-dd, so today's point is found by this label.
        String today = new SimpleDateFormat("MM-dd").format(Calendar.getInstance().getTime());
        assertPoint(words, 7, today, 7, 10);
        assertPoint(speaking, 7, today, 4.5f, 3);

        // The month view has one point per day of the current month.
        click(analysis, R.id.tv_ciyusuji_month);
        Calendar now = Calendar.getInstance();
        TestSupport.await(() -> words.getData().getDataSets().get(0).getValues().size() > 7);
        assertPoint(words, now.getActualMaximum(Calendar.DAY_OF_MONTH), today, 7, 10);
        // The year view has 12 points labelled yyyy-MM, and this month's point holds the same
        // speaking values.
        click(analysis, R.id.tv_zhineng_year);
        TestSupport.await(() -> speaking.getData().getDataSets().get(0).getValues().size() == 12);
        assertPoint(speaking, 12, new SimpleDateFormat("yyyy-MM").format(now.getTime()), 4.5f, 3);
        // Switching the sync-training view to the year still shows the 70 from the questionType
        // mark.
        click(analysis, R.id.tv_tongbuxunlia_year);
        TestSupport.await(() -> "70".equals(text(analysis, R.id.tv_progress_cont2)));
    }

    @Test
    public void sendFeedback() throws Exception {
        MainActivity main = openMy();
        QuestionActivity question = open(main, R.id.tv_question, QuestionActivity.class);
        // Submitting without a chosen problem type is refused with a toast.
        click(question, R.id.commit_fankui);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        RecyclerView tags = question.findViewById(R.id.recyc_biaoqian);
        // Tags 0 and 2 are saved together as 功能异常,操作不便.
        tags.getChildAt(0).findViewById(R.id.tag_anme).performClick();
        tags.getChildAt(2).findViewById(R.id.tag_anme).performClick();
        ((EditText) question.findViewById(R.id.etContent)).setText("单词的读音播放不出来");

        // One photo with 拍照, then two from the picker's gallery (相册).
        RecyclerView images = question.findViewById(R.id.recyclerView);
        addPhotos(images, 0);
        takePhoto(question);
        // Two children: the taken photo and the add tile, which stays last.
        TestSupport.await(() -> images.getChildCount() == 2);
        File[] photos = {photo(question, "a.png"), photo(question, "b.png")};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Registers Gallery under the MediaStore authority "media", so the picker's image query
        // lists these two files.
        Robolectric.setupContentProvider(Gallery.class, "media").photos = photos;
        addPhotos(images, 1);
        Intent pick = shadowOf(question).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        GridView gallery = views(grid.getWindow().getDecorView(), GridView.class).get(0);
        // Selects both gallery items, so the done button reads 完成(2/2).
        gallery.performItemClick(null, 0, 0);
        gallery.performItemClick(null, 1, 1);
        views(grid.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> "完成(2/2)".contentEquals(t.getText())).findFirst().get().performClick();
        shadowOf(question).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        List<String> attached = new ArrayList<>();
        for (ImageItem item : ((ImagePickerAdapter) images.getAdapter()).getImages()) {
            // ISO-8859-1 maps each byte to one char, so the later comparison is byte for byte.
            attached.add(new String(Files.readAllBytes(new File(item.path).toPath()), StandardCharsets.ISO_8859_1));
        }
        // One camera photo plus two from the gallery.
        assertEquals(3, attached.size());

        click(question, R.id.commit_fankui);
        TestSupport.await(question::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JsonObject feedback = server.store().all("feedbacks").get(0);
        added.add(new String[]{"feedbacks", Store.str(feedback, "id")});
        assertEquals("功能异常,操作不便", Store.str(feedback, "fkType"));
        assertEquals("单词的读音播放不出来", Store.str(feedback, "fkContent"));
        // Every attached photo is uploaded and stored with the feedback.
        List<String> stored = new ArrayList<>();
        // pic holds the uploaded files' addresses joined by commas.
        for (String url : Store.str(feedback, "pic").split(",")) {
            try (InputStream in = new URL(url).openStream()) {
                // Strips everything up to the last slash and from the first dot onward, so an
                // address ending in /u7.png gives the upload id u7.
                added.add(new String[]{"uploads", url.replaceAll(".*/|\\..*", "")});
                stored.add(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            }
        }
        assertEquals(3, stored.size());
        Collections.sort(attached);
        Collections.sort(stored);
        // Sorted first, since upload order need not match the order of attachment.
        assertEquals(attached, stored);
    }

    @Test
    public void helpPrivacyAndUpdate() throws Exception {
        MainActivity main = openMy();
        HelpActivity help = open(main, R.id.tv_help, HelpActivity.class);
        assertEquals("帮助中心", ((MyToolBar) help.findViewById(R.id.mtb_help)).getTitleText());
        assertTrue(text(help, R.id.help_introduce).startsWith("欢迎使用英语学习"));
        SecreteDetailActivity privacy = open(main, R.id.tv_secrete_content, SecreteDetailActivity.class);
        assertEquals("示例应用用户隐私政策", ((MyToolBar) privacy.findViewById(R.id.secrete_title)).getTitleText());
        assertTrue(views(privacy.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().startsWith("本政策说明")));

        // With no newer version stored, the check reports the app is up to date.
        click(main, R.id.tv_version);
        TestSupport.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // A newer version is offered for download.
        JsonObject version = new JsonObject();
        // A record with versionCode 2 makes the next check offer an update with this change note.
        version.addProperty("versionCode", 2);
        version.addProperty("versionName", "1.1");
        version.addProperty("modifyContent", "新增学情分析");
        server.store().add("versions", version);
        added.add(new String[]{"versions", Store.str(version, "id")});
        click(main, R.id.tv_version);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "新增学情分析".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
        // Storage permissions are granted before the download is accepted, so it can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // The array lets the lambda keep the started intent for the type check below.
        TestSupport.await(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The download ends by starting an installer intent of the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
    }

    // ---- helpers ----

    /** A sync mark of the student "1" saved now, as POST StuSynmark keeps it. */
    private void mark(String synchType, String groupField, String group, int mark, int total) {
        // The record carries unit 101 and the current time, so it falls in this month's and this
        // week's totals.
        JsonObject rec = new JsonObject();
        rec.addProperty("stuId", "1");
        rec.addProperty("unitId", "101");
        rec.addProperty("synchType", synchType);
        rec.addProperty(groupField, group);
        rec.addProperty("mark", mark);
        rec.addProperty("totalMark", total);
        rec.addProperty("createTime", Store.now());
        server.store().add("stuSynmarks", rec);
        added.add(new String[]{"stuSynmarks", Store.str(rec, "id")});
    }

    /** A speaking or word score of the student "1" saved now. */
    private void score(String collection, String field1, Object value1, String field2, Object value2) {
        JsonObject rec = new JsonObject();
        rec.addProperty("studentId", "1");
        // toJsonTree keeps strings as strings and numbers as numbers, so "2" and 3 reach the
        // server in the type given.
        rec.add(field1, StandInServer.GSON.toJsonTree(value1));
        rec.add(field2, StandInServer.GSON.toJsonTree(value2));
        rec.addProperty("updateTime", Store.now());
        server.store().add(collection, rec);
        added.add(new String[]{collection, Store.str(rec, "id")});
    }

    /** The chart has this many points, and the point labelled label has these two values. */
    private static void assertPoint(LineChart chart, int points, String label, float first, float second) {
        List<LineDataSet> sets = chart.getData().getDataSets();
        assertEquals(points, sets.get(0).getValues().size());
        // Keeps the last index whose x-axis label matches; if none matches, at stays -1 and the
        // get below throws.
        int at = -1;
        for (int i = 0; i < points; i++) {
            if (label.equals(chart.getXAxis().getValueFormatter().getFormattedValue(i))) {
                at = i;
            }
        }
        // Data set 0 holds the first value and data set 1 the second, compared within 0.01.
        assertEquals(first, sets.get(0).getValues().get(at).getY(), 0.01);
        assertEquals(second, sets.get(1).getValues().get(at).getY(), 0.01);
    }

    private static List<String> bars(Activity activity) {
        // The five percentage labels in screen order, which the expected lists follow.
        int[] ids = {R.id.tv_progress_cont, R.id.tv_progress_cont1, R.id.tv_progress_cont2,
                R.id.tv_progress_cont3, R.id.tv_progress_cont4};
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(activity, id));
        }
        return out;
    }

    /** The seeded student logs in and opens the 我的 tab. */
    private static MainActivity openMy() throws Exception {
        // 13800000000 is the phone of student "1", whose record other tests read.
        return openMy("13800000000");
    }

    /** The student with this phone (password abc123) logs in and opens the 我的 tab, once the profile has loaded. */
    private static MainActivity openMy(String phone) throws Exception {
        // Every seeded student used here has the password abc123.
        TestSupport.logIn(phone, "abc123");
        MainActivity main = TestSupport.home();
        click(main, R.id.rb_main_my);
        // Waits until the name has loaded and the class label shows something other than 加入班级.
        TestSupport.await(() -> text(main, R.id.tv_head_name).length() > 0
                && !"加入班级".equals(text(main, R.id.tv_join_class)));
        return main;
    }

    /** Clicks a view of from and opens the screen that the click starts. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> opened) {
        // The screen started by the click is returned already set up by TestSupport.next.
        click(from, viewId);
        return TestSupport.next(from, opened);
    }

    /**
     * The picker that from has just started for a photo opens the camera; the camera's photo goes
     * back to the picker, and what the picker returns goes back to from.
     */
    private static void takePhoto(Activity from) {
        // from must have just started the picker for a result, or there is no intent to take.
        Intent pick = shadowOf(from).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        // The picker finishes itself once it has the camera's photo.
        assertTrue(grid.isFinishing());
        // The picker's result is passed to from as if it had returned through the activity stack.
        shadowOf(from).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }

    /** Clicks once the click guard of ButterKnife is open again. */
    private static void click(Activity activity, int id) {
        TestSupport.idle();
        activity.findViewById(id).performClick();
        // Idling after the click lets the work it posts run before the caller checks anything.
        TestSupport.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void pickInSpinner(Activity activity, int id, int position) {
        // The spinner opens its list in a popup, read from the latest popup window.
        activity.findViewById(id).performClick();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<ListView> lists = views(list, ListView.class);
        (lists.isEmpty() ? (ListView) list : lists.get(0)).performItemClick(null, position, position);
    }

    /**
     * Walks the tree depth first, adding root before its children, so the results come in layout
     * order.
     */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** Clicks the add tile of the feedback's photo grid and the entry (0 拍照, 1 相册) of the dialog it opens. */
    private static void addPhotos(RecyclerView images, int entry) {
        // The add tile is always the grid's last child.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv_image_picker_img).performClick();
        views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0)
                .performItemClick(null, entry, entry);
    }

    /** A small PNG in the app's cache folder. */
    private static File photo(Activity activity, String name) throws Exception {
        // Writes the fixed bytes below to name in the cache folder, replacing any file of that
        // name.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        return file;
    }

    /** The device's pictures as MediaStore lists them: one DATA column of paths. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test after setupContentProvider and before the picker queries; query reads it
         * with no null check.
         */
        File[] photos;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row per file, its path in the DATA column that the picker reads.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (File photo : photos) {
                cursor.addRow(new Object[]{photo.getPath()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PNG type.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
