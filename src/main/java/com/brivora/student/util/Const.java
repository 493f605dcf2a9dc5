/*
 * Holds shared string keys for stored preferences and screen extras, plus the bearer header
 * prefix, challenge type codes and reminder messages. Most values are final constants, and the
 * class contains no logic.
 */
package com.brivora.student.util;

/**
 * 常量类
 */
public class Const {

/************************************************   SharedPreferences    ************************************************/
    /**
     获取token需要的分类器
     */
    public static final String KEY_TOKEN_TYPE = "TOKEN_TYPE";

    /**
     * 获取刷新token需要的字符串
     */
    public static final String KEY_REFRESH_TOKEN = "REFRESH_TOKEN";

    /**
     * 获取请求token需要的字符串
     */
    public static final String KEY_ACCESS_TOKEN = "ACCESS_TOKEN";

    /**
     * 获取有效时间需要使用的字符串
     */
    public static final String KEY_EXPIRES_IN = "EXPIRES_IN";

    /**
     * 获取标记需要使用的字符串
     */
    public static final String KEY_JTI = "JTI";

    /**
     * 获取标记需要使用的字符串
     */
    public static final String KEY_LICENSE = "LICENSE";

    // token前缀
    public static final String HEADER_TOKEN = "Bearer ";

    /**
     * A numeric interval named for fast clicks; no code in this class reads it.
     */
    public static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    /**
     * 获取个人账户年级
     */
    public static final String GRADE_NO = "GRADE_NO";

    /**
     * 获取作业的ID，HOMEWORK_ID
     */
    public static final String MY_HOME_WORK_ID  = "MY_HOME_WORK_ID";

    /**
     * A preference key whose stored string is the same as its name, like most keys here.
     */
    public static final String MY_HOME_WORK     = "MY_HOME_WORK";

    /**
     * 判断用户是VIP还是普通用户
     */
    public static final String VIP = "VIP";

/*************************************************   extra    ****************************************************/

    // 单字母课程id
    public static final String KEY_INCREASE_COURSE_TYPE_ID = "INCREASE_COURSE_TYPE_ID";
    // 展示视频课id的key
    public static final String KEY_INCREASE_COURSE_VIDEO_ID = "INCREASE_COURSE_VIDEO_ID";

    // 单词学习名字
    public static final String KEY_SYMBOL_STUDY_NAME = "SYMBOL_STUDY_NAME";
    /**
     * Unlike most keys here, the stored string keeps the KEY_ prefix of its field name.
     */
    public static final String KEY_TYPE_OF_LEARNING = "KEY_TYPE_OF_LEARNING";
    // 单字母发音url
    public static final String KEY_SYMBOL_PRONOUNCE_URL = "SYMBOL_PRONOUNCE_URL";


    //打榜接口参数
    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";
    /**
     * Keys under which the book unit's id, title, name and score id are passed on for the ranking
     * request.
     */
    public static final String KEY_BOOK_UNIT_ID = "KEY_BOOK_UNIT_ID";
    public static final String KEY_BOOK_UNIT_TITLE = "KEY_BOOK_UNIT_TITLE";
    public static final String KEY_BOOK_UNIT_NAME = "KEY_BOOK_UNIT_NAME";
    public static final String KEY_BOOK_UNIT_SCORE_ID = "KEY_BOOK_UNIT_SCORE_ID";

    /**
     * Key under which a challenge result is handed along.
     */
    public static final String KEY_SYMBOL_CHALLENGE_RESULT = "KEY_SYMBOL_CHALLENGE_RESULT";
    // 单字母挑战分类（字母 单词 短句)
    public static final String SYMBOL_CHANLLENGE_TYPE_WORD = "0";
    /**
     * Challenge categories are string codes rather than ints, counting up from "0".
     */
    public static final String SYMBOL_CHANLLENGE_TYPE_PHRASE = "1";
    public static final String SYMBOL_CHANLLENGE_TYPE_SENTENCE = "2";

    /**
     * 讯飞语音识别接口的配置文件参数
     */
    public static final String SPEECH_APP_ID = "appid=YOUR_APP_ID";

    /**
     * These reminder texts are static but not final, so any code can replace them at runtime, and
     * every reader then sees the new value.
     */
    public static  String ciyu = "今天已经学的很好了，再巩固下单词吧";

    public static  String kecheng = "今天已经学的很好了，去提高一下吧";
    public static  String tingli = "今天已经学的很好了，去放松一下吧";
    public static  String yuedu = "今天已经学的很好了，去增加点阅读量吧";

    //同步听说书籍标签
    public static final String TYPE_SYN_TRAINING_LISTEN_SPEAK="TYPE_SYN_TRAINING_LISTEN_SPEAK";
    //同步读写书籍标签
    public static final String TYPE_SYN_TRAINING_READ_WRITE="TYPE_SYN_TRAINING_READ_WRITE";

    /**
     * 口语拓展资历
     */
    public static final String TYPE_LISTEN_SPEAK="TYPE_LISTEN_SPEAK";
    //单词闯关书籍id
    public static final String TYPE_WORD_REMEMBER="TYPE_WORD_REMEMBER";
    //学生名称
    public static final String STUDENT_USER_NAME = "S";
    // 空的
    public static final String EMPTY = "";

    /**
     * An instance field, separate from the static ClickUtil.lastClickTime; each Const object has
     * its own copy, starting at 0.
     */
    public long lastClickTime = 0;
}
