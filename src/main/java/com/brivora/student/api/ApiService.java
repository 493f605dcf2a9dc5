/*
 * Declares, for Retrofit, the student app's HTTP calls: sign-in and token refresh, profile and
 * class membership, phonetic-symbol and word drills, cards and VIP orders, homework, listening and
 * reading-writing exams, messages, score charts, feedback and file download. Retrofit builds the
 * implementation at runtime from the annotations and resolves each relative path against the base
 * URL given when the Retrofit instance is built. Most calls return a Flowable of BaseResponse
 * around a typed payload. The token calls, the avatar upload and the download return their bodies
 * unwrapped. The interface keeps no state, and nothing here links getToken's result to later
 * calls: the caller passes the Authorization value into every method that declares it.
 */
package com.brivora.student.api;

import com.circle.common.response.BaseResponse;
import com.brivora.student.gaozhong.gaozhong.SaveHistoryBean;
import com.brivora.student.gaozhong.gaozhong.SaveHomeWorkHistoryBean;
import com.brivora.student.gaozhong.gaozhong.SntrainGaoZhongBean;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.lrc.IntelligentHearCenterModel;
import com.brivora.student.lrc.IntelligentHearModel;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.BookInfoBean;
import com.brivora.student.model.BookUnitBean;
import com.brivora.student.model.CardBean;
import com.brivora.student.model.ClassCodeInfoBean;
import com.brivora.student.model.ClassDynamicBean;
import com.brivora.student.model.ClassDynamicListBean;
import com.brivora.student.model.CourseDetailBean;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.model.CourseTypeBean;
import com.brivora.student.model.ErrorQuestionBean;
import com.brivora.student.model.ErrorWordBean;
import com.brivora.student.model.ExamListBean;
import com.brivora.student.model.FeedBackModel;
import com.brivora.student.model.HeadBean;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.HomeworkWordScoreBean;
import com.brivora.student.model.IntellContextModel;
import com.brivora.student.model.IntellReadListModel;
import com.brivora.student.model.LearningScoreBean;
import com.brivora.student.model.ListenAndSpeakArticleBean;
import com.brivora.student.model.ListenAndSpeakArticleListBean;
import com.brivora.student.model.ListenAndSpeakCardMainBean;
import com.brivora.student.model.ListenAndSpeakImportantBean;
import com.brivora.student.model.ListenAndSpeakListBean;
import com.brivora.student.model.ListenAndSpeakTypeBean;
import com.brivora.student.model.LogoutBean;
import com.brivora.student.model.MessageCentralModel;
import com.brivora.student.model.MessageContent;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.MyHomeWorkBean;
import com.brivora.student.model.MyHomeWorkDoBean;
import com.brivora.student.model.MyHomeWorkDoContentBean;
import com.brivora.student.model.NullBean;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ReadModel;
import com.brivora.student.model.RecommendClassBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SaveHomeWorkSpeakBean;
import com.brivora.student.model.SaveListenAndSpeakBean;
import com.brivora.student.model.SntrainWirteHistoryBean;
import com.brivora.student.model.SntrainWirteQueryMarkBean;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.StuSynMarkBean;
import com.brivora.student.model.StudentClassBean;
import com.brivora.student.model.SymbolBean;
import com.brivora.student.model.SymbolChallengeBean;
import com.brivora.student.model.SymbolChallengeResultBean;
import com.brivora.student.model.SymbolChallengeScoreBean;
import com.brivora.student.model.SymbolStudyBean;
import com.brivora.student.model.SysBannerModel;
import com.brivora.student.model.TokenBean;
import com.brivora.student.model.VipOrderListBean;
import com.brivora.student.model.VipSysDictBean;
import com.brivora.student.model.WordAnswerBean;
import com.brivora.student.model.WordChallengeResultBean;
import com.brivora.student.model.WordScoreBean;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.model.WrongWordBean;
import com.brivora.student.model.body.AccountBody;
import com.brivora.student.model.body.ForgetPwsBody;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ImageBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.body.SignUpBody;
import com.brivora.student.model.body.SpeedHisBody;
import com.brivora.student.model.body.UpdataInfoBody;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 登录
     */
    @POST("oauth/token")
    Flowable<TokenBean> getToken(
            @Header("Authorization") String Authorization,
            @Query("username") String username,
            @Query("password") String password,
            @Query("grant_type") String grant_type,
            @Query("scope") String scope);

    //刷新token
    @POST("oauth/token")
    @FormUrlEncoded
    Flowable<TokenBean> refreshToken(
            @Header("Authorization") String Authorization,
            @Field(value = "refresh_token", encoded = true) String refresh_token,
            @Query("grant_type") String grant_type,
            @Query("scope") String scope);

    /**
     * 获取系统页面信息
     */
    @GET("sysBanner/list")
    Flowable<BaseResponse<List<SysBannerModel>>> getSysBanner(@Header("Authorization") String Authorization);

    /**
     * 获取系统banner详情
     */
    @GET("sysBanner/{id}")
    Flowable<BaseResponse<SysBannerModel>> getSysBannerDetail(@Header("Authorization") String Authorization, @Path("id") String id);

    /**
     * 学程、退出登录
     */
    @GET("PadSetting")
    Flowable<BaseResponse<LogoutBean>> getLogout(@Header("Authorization") String authorization);

    /**
     * 获取可选项数据的接口
     */
    @GET("sysDict/list")
    Flowable<BaseResponse<List<StuPressModel>>> getStuPress(@Query("period") String period, @Query("type") String type);

    /**
     * 更新信息接口
     */
    @PUT("studentManage")
    Flowable<BaseResponse<Boolean>> upDataInfomention(@Header("Authorization") String authorization, @Body UpdataInfoBody body);

    /**
     * 绑定手机号接口
     */
    @PUT("studentManage/updatePho")
    Flowable<BaseResponse<Integer>> bindingPhone(@Header("Authorization") String authorization, @Body SignUpBody body);

    /**
     * 走留学程序写信息
     */
    @PUT("Class/addBrivora")
    Flowable<BaseResponse<Boolean>> insertClass(@Header("Authorization") String authorization, @Query("stuPress") String stuPress, @Query("grade") String grade);

    /**
     * 学生信息接口
     */
    @GET("studentManage/info")
    Flowable<BaseResponse<MyFragmentModel>> studentInfo(@Header("Authorization") String authorization);

    /**
     * 上传图片base64格式
     */
    @PUT("studentManage")
    Flowable<BaseResponse<Boolean>> upImageHead(@Header("Authorization") String authorization, @Body ImageBody body);

    /**
     * 检查手机号
     */
    @GET("studentManage/checkPhone/{phone}")
    Flowable<BaseResponse<Integer>> getPone(@Path("phone") String phone);

    /**
     * 学生注册
     */
    @POST("studentManage/signup")
    Flowable<BaseResponse<Integer>> postSignUp(@Body SignUpBody body);

    /**
     * 忘记密码
     */
    @PUT("studentManage/forgetPassword")
    Flowable<BaseResponse<Integer>> forgetPws(@Body ForgetPwsBody body);

    /**
     * 修改密码
     */
    @PUT("studentManage/updatePassword")
    Flowable<BaseResponse<Boolean>> changePws(@Header("Authorization") String authorization, @Body AccountBody body);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("studentManage/upload")
    //参数必须使用 @Part注解进行修饰，否则运行时抛异常
    Observable<HeadBean> headPath(@Header("Authorization") String authorization, @Part MultipartBody.Part file);

    /**
     * 获取验证码
     */
    @GET("studentManage/smsCode/app/{mobile}")
    Flowable<BaseResponse<Integer>> getYan(@Path("mobile") String mobile);

    /**
     * 邀请码接口
     */
    @GET("Class/list")
    Flowable<BaseResponse<ClassCodeInfoBean>> joinClass(@Header("Authorization") String authorization, @Query("classCode") String classCode);

    /**
     * 删除接口
     */
    @PUT("Class/remove")
    Flowable<BaseResponse<Boolean>> deleteStudent(@Header("Authorization") String authorization, @Query("studentId") String studentId);

    /**
     * 学生所在班级信息
     */
    @GET("studentManage/getClass")
    Flowable<BaseResponse<StudentClassBean>> getStudentClassInfo(@Header("Authorization") String authorization);

    /**
     * 音标学习列表
     */
    @GET("Symbol/list")
    Flowable<BaseResponse<List<SymbolBean>>> getSymbolList(@Header("Authorization") String authorization);
    /**
     * 音标学习 点击查看进入的接口(单个音标详细信息)
     */
    @GET("Symbol/groupList/{symbolId}")
    Flowable<BaseResponse<SymbolStudyBean>> getSymbolInfo(@Header("Authorization") String authorization, @Path("symbolId") String symbolId);

    /**
     * 挑战列表
     */
    @GET("Symbol/trainList")
    Flowable<BaseResponse<List<SymbolChallengeBean>>> getSymbolChallengeList(@Header("Authorization") String authorization,@Query("symbolId") String symbolId);

    /**
     * 提交挑战结果
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("Symbol/addScore")
    Flowable<BaseResponse<SymbolChallengeResultBean>> addScore(@Header("Authorization") String authorization, @Body List<SymbolChallengeScoreBean> symbolChallengeScoreBeans);

    /**
     * 获取音标挑战结果
     */
    @GET("Symbol/queryTrainList")
    Flowable<BaseResponse<SymbolChallengeResultBean>> getSymbolChallengeResult(@Header("Authorization") String authorization, @Query("symbolId") String symbolId,@Query("studentId") String studentId);


    //================================================单词速记
    /**
     * 获取单元列表
     */
    @GET("UnitManage/listWord")
    Flowable<BaseResponse<List<BookUnitBean>>> getWordUnitList(@Header("Authorization") String authorization,@Query("bookId") String bookId);

    /**
     * 获取书的单元列表
     */
    @GET("UnitManage/list")
    Flowable<BaseResponse<List<BookUnitBean>>> getUnitList(@Header("Authorization") String authorization, @Query("bookId") String bookId);

    /**
     * 单词速记接口(单个单元的内容)
     */
    @GET("Word/list")
    Flowable<BaseResponse<WordUntilConMondel>> wordUntil(@Header("Authorization") String authorization,@Query("unitId") String unitId);

    /**
     * 底部vip特权内容
     */
    @GET("sysDict/list")
    Flowable<BaseResponse<List<VipSysDictBean>>> getVipSysDict(@Header("Authorization") String authorization);



    /**
     * 获取vip 点读卡等购买价格
     */
    @GET("CardOrder/cardprice")
    Flowable<BaseResponse<VipSysDictBean>> getVipPrice(@Header("Authorization") String authorization, @Query("cardYears") String cardYears,@Query("cardSection") String cardSection);

    /**
     * 获取vip分享地址
     */
    @GET("CardOrder/getUrl")
    Flowable<BaseResponse<String>> getVipShareUrl(@Header("Authorization") String authorization);

    /**
     * 我的vip
     */
    @GET("mycloud/page")
    Flowable<BaseResponse<VipOrderListBean>> getVipOrderList(@Header("Authorization") String authorization, @Query("current") int current);



    /**
     * 获得我的卡的列表(普通卡)
     */
    @GET("CardCode/list")
    Flowable<BaseResponse<List<CardBean>>> getCardListNormal(@Header("Authorization") String authorization);



    /**
     * 获得VIP的卡的列表
     */
    @GET("CardCode/list")
    Flowable<BaseResponse<List<CardBean>>> getCardListVip(@Header("Authorization") String authorization,@Query("codeState") String codeState);
    /**
     * 获得VIP的卡的列表（新接口）
     */
    @GET("CardCode/cardlist")
    Flowable<BaseResponse<List<CardBean>>> getCardListNew(@Header("Authorization") String authorization,@Query("cardNum") String cardNum);
    /**
     * 绑定卡
     */
    @PUT("CardCode")
    Flowable<BaseResponse<Integer>> addCardBean(@Header("Authorization") String authorization, @Body CardBean cardCodeBean);

    /**
     * 获取答题结果
     */
    @POST("WordScore/save")
    Flowable<BaseResponse<Integer>> addWordScore(@Header("Authorization") String authorization, @Body WordScoreBean wordScoreBean);

    /**
     * 添加错词本
     */
    @POST("WrongWords")
    Flowable<BaseResponse<Boolean>> addWrongWord(@Header("Authorization") String authorization, @Body WrongWordBean wrongWordBean);

    /**
     * 生词本  看  点读  查
     */
    @GET("WrongWords/wordPage")
    Flowable<BaseResponse<ErrorWordBean>> getErrorWordList(@Header("Authorization") String authorization, @Query("current") int current);

    /**
     * 删除错词
     */
    @DELETE("WrongWords/{id}")
    Flowable<BaseResponse<Boolean>> deleteErrorWord(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * 获取单词点读内容
     */
    @GET("WrongWords/{id}")
    Flowable<BaseResponse<WordUntilConMondel>> wordReview(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * 批量删除接口
     */
    @POST("WrongWords/deleteWordBykey")
    Flowable<BaseResponse<Boolean>> deleteWrongWord(@Header("Authorization") String authorization, @Body Map<String, String> strings);

    /**
     * 作业模块接口
     * 未做使用者ToDo参数  已做  完成
     */
    @GET("homework/pageToDo")
    Flowable<BaseResponse<MyHomeWorkBean>> homeWorkToDo(@Header("Authorization") String authorization, @Query("current") int current);

    /**
     * Same paging shape as homeWorkToDo; only the path suffix changes, so the three homework lists
     * can share one paging routine. Because current is a primitive int it is always sent, never
     * omitted. For example, current = 2 gives GET homework/pageDone?current=2 with the caller's
     * Authorization header. The page size is not set here, so it is whatever the server applies.
     * The payload is a single MyHomeWorkBean, not a list.
     */
    @GET("homework/pageDone")
    Flowable<BaseResponse<MyHomeWorkBean>> homeWorkDone(@Header("Authorization") String authorization, @Query("current") int current);

    @GET("homework/pageOver")
    Flowable<BaseResponse<MyHomeWorkBean>> homeWorkOver(@Header("Authorization") String authorization, @Query("current") int current);

    /**
     * Sends moduleType, examPaperId and homeworkId as query keys on homework/rankList. Any of them
     * may be passed as null, and Retrofit then leaves that key out of the URL. For example,
     * moduleType "m", examPaperId null and homeworkId "h" produce
     * rankList?moduleType=m&homeworkId=h. The result is a list of MyHomeWorkDoBean, which may be
     * empty when the server has no entries.
     */
    @GET("homework/rankList")
    Flowable<BaseResponse<List<MyHomeWorkDoBean>>> myHomeWorkDo(@Header("Authorization") String authorization, @Query("moduleType") String moduleType, @Query("examPaperId") String examPaperId, @Query("homeworkId") String homeworkId);

    /**
     * POSTs one SaveHomeWorkHistoryBean as the JSON body, through the converter registered on
     * Retrofit. postHisSaveScore posts to the same HomeworkStudent path but sends a
     * ScoredSaveModel and declares an Integer payload, while this one declares String. The two
     * methods differ in the body they carry and in how the payload is read. The batch form,
     * SaveHomeworkHistoryQuestiona, posts a list to HomeworkHistory/saveList instead.
     */
    @POST("HomeworkStudent")
    Flowable<BaseResponse<String>> SaveHomeworkQuestiona(@Header("Authorization") String authorization, @Body SaveHomeWorkHistoryBean body);

    /*保存作业回答结果*/
    @POST("HomeworkHistory/saveWord")
    Flowable<BaseResponse<Boolean>> saveHomeworkWordScore(@Header("Authorization") String authorization, @Body List<HomeworkWordScoreBean> body);

    /**
     * 获取作业单词
     */
    @GET("homework/word")
    Flowable<BaseResponse<List<MyHomeWorkDoContentBean>>> DoWord(@Header("Authorization") String authorization, @Query("homeworkId") String homeworkId);

    /**
     * 获取作业音标
     */
    @GET("homework/symbol")
    Flowable<BaseResponse<List<MyHomeWorkDoContentBean>>> DoSymbol(@Header("Authorization") String authorization, @Query("homeworkId") String homeworkId);

    /**
     * 获取作业口语
     */
    @GET("homework/speak")
    Flowable<BaseResponse<List<MyHomeWorkDoContentBean>>> DoSpeek(@Header("Authorization") String authorization, @Query("homeworkId") String homeworkId);

    /**
     * 保存作业写答题情况
     */
    @POST("HomeworkHistory/saveList")
    Flowable<BaseResponse<Boolean>> SaveHomeworkHistoryQuestiona(@Header("Authorization") String authorization, @Body List<SaveHomeWorkHistoryBean> body);

    /**
     * 保存口语测试结构
     */
    @POST("SpeakScore")
    Flowable<BaseResponse<String>> saveListenAndSpeakWord(@Header("Authorization") String authorization, @Body SaveListenAndSpeakBean body);

    /**
     * 保存音标的结果
     */
    @POST("homework/symbolHistory")
    Flowable<BaseResponse<Boolean>> saveHomeworkSymbolScore(@Header("Authorization") String authorization, @Body List<SymbolChallengeScoreBean> body);
    /**
     * 保存口语测试结构
     */
    @POST("HomeworkHistory/saveSpeak")
    Flowable<BaseResponse<Boolean>> saveSpeakHomeWork(@Header("Authorization") String authorization, @Body List<SaveHomeWorkSpeakBean> body);

    /**
     * 保存闯关的结果
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("WordScore/save")
    Flowable<BaseResponse<WordChallengeResultBean>> saveWordChallengeScore(@Header("Authorization") String authorization, @Body List<WordAnswerBean> body);

    /**
     * 错题本接口
     */
    @GET("WrongQuestions/page")
    Flowable<BaseResponse<ErrorQuestionBean>> getErrorQuestionList(@Header("Authorization") String authorization, @Query("current") int current, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("questionParent") String questionParent, @Query("questionType") String questionType);

    /**
     * 删除一条错题
     */
    @DELETE("WrongQuestions/{id}")
    Flowable<BaseResponse<Boolean>> deleteErrorQuestion(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * 保存错题
     */
    @POST("WrongQuestions")
    Flowable<BaseResponse<Boolean>> saveWrongQusetions(@Header("Authorization") String authorization, @Body WrongQuestions body);

    /**
     * 批量保存错题
     */
    @POST("WrongQuestions/saveList")
    Flowable<BaseResponse<Boolean>> saveWrongQusetionsList(@Header("Authorization") String authorization, @Body List<WrongQuestions> body);

    /**
     * 获取所有al
     */
    @GET("HearExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 获取所有al
     */
    @GET("HearExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getSingleAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 获取所有al
     */
    @GET("HearExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * 获取所有al
     */
    @GET("HearExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);


    /**
     * 获取上次历史考试情况
     */
    @GET("HearExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> getAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("bookId") String bookId);

    /**
     * 获取上次历史考试情况
     */
    @GET("HearExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> getSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("bookId") String bookId);

    /**
     * 获取上次历史考试情况
     */
    @GET("HearExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> hisgetAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 获取上次历史考试情况
     */
    @GET("HearExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> hisgetSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 获取所有的类型
     */
    @GET("HearExam/groupList")
    Flowable<BaseResponse<List<QuestionTypeBean>>> getAllQuestionType(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * 获取单元下所有的类型
     */
    @GET("HearExam/groupList")
    Flowable<BaseResponse<List<QuestionTypeBean>>> getSingleAllQuestionType(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);


    /**
     * 最后提交得分,保存分数
     */
    @POST("ExamScore")
    Flowable<BaseResponse<String>> postSaveScore(@Header("Authorization") String authorization, @Body ScoredSaveModel body);

    /**
     * 得分历史  保存分数
     */
    @POST("HomeworkStudent")
    Flowable<BaseResponse<Integer>> postHisSaveScore(@Header("Authorization") String authorization, @Body ScoredSaveModel body);

    /**
     * 保存第一次做题成绩
     * 根据用户考试类别，获取到的成绩
     */
    @POST("ExamScore")
    Flowable<BaseResponse<String>> saveExamScore(@Header("Authorization") String authorization, @Body ScoredSaveModel body);

    /**
     * 根据用户考试类别，获取到的ScroeId 得分下的
     */
    @POST("ExamHistory/saveList")
    Flowable<BaseResponse<Boolean>> saveScroeId(@Header("Authorization") String authorization, @Body List<HistroBody> histroBodies);

    /**
     * 根据用户考试类别，获取到的ScroeId 历史模考口语下的
     */
    @POST("HomeworkHistory/saveList")
    Flowable<BaseResponse<Boolean>> saveHisScroeId(@Header("Authorization") String authorization, @Body List<HistroBody> histroBodies);

    /**
     * 根据用户考试类别，获取到的ScroeId 得分历史下的
     */
    @POST("ExamHistory/saveList")
    Flowable<BaseResponse<Boolean>> saveExamHistoryList(@Header("Authorization") String authorization, @Body List<SaveHistoryBean> histroBodies);

    /**
     * 保存 速度
     */
    @POST("ExamRecord")
    Flowable<BaseResponse<Boolean>> savePropre(@Header("Authorization") String authorization, @Body SpeedOfProgressModel body);

    /**
     * 保存 速度
     */
    @POST("HomeworkRecord")
    Flowable<BaseResponse<Boolean>> saveHisPropre(@Header("Authorization") String authorization, @Body SpeedHisBody body);

    /**
     * 批量删除速度记录
     */
    @DELETE("ExamRecord/deleteBatch/{ids}")
    Flowable<BaseResponse<Boolean>> deleteSpeed(@Header("Authorization") String authorization, @Path("ids") String ids);

    /**
     * 批量删除作业速度记录
     */
    @DELETE("HomeworkRecord/deleteBatch/{ids}")
    Flowable<BaseResponse<Boolean>> deleteHisSpeed(@Header("Authorization") String authorization, @Path("ids") String ids);

    /**
     * 第一次做题成绩
     */
    @POST("ExamHistory")
    Flowable<BaseResponse<Boolean>> CommitSpeedProgress(@Header("Authorization") String authorization, @Body SpeedOfProgressModel body);

    /**
     * 走留学表
     */
    @GET("sysDict/list")
    Flowable<BaseResponse<List<StuPressModel>>> getPresList(@Query("period") String period, @Query("type") String type);

    /**
     * 获得系统通知的
     */
    @GET("Message/unRedMsgCount")
    Flowable<BaseResponse<Integer>> unReadMessage(@Header("Authorization") String authorization);

    /**
     * 列表
     */
    @GET("Message/page")
    Flowable<BaseResponse<MessageCentralModel>> getMessage(@Header("Authorization") String authorization, @Query("current") int current);

    /**
     * 消息详情
     */
    @GET("Message/{id}")
    Flowable<BaseResponse<MessageContent>> getMessageContent(@Path("id") String id, @Header("Authorization") String authorization);

    /**
     * 阅读
     */
    @FormUrlEncoded
    @PUT("Message/update")
    Flowable<BaseResponse<Boolean>> messageIsRead(@Header("Authorization") String authorization, @Field("id") String id);

    /**
     * 删除
     */
    @DELETE("Message/{id}")
    Flowable<BaseResponse<Boolean>> deleteMessage(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * 口语得分记录接口
     */
    @GET("SpeakScore/monthList")
    Flowable<BaseResponse<List<LearningScoreBean>>> getSpeakScoreMonth(@Header("Authorization") String authorization);

    /**
     * Week chart for speaking scores. Unlike the month and year variants, it takes a startTime and
     * endTime range. Both strings are inserted verbatim as query values, so the caller must format
     * them the way the server parses them; no formatting or validation happens here. With
     * startTime "a" and endTime "b" the URL is SpeakScore/weekList?startTime=a&endTime=b. A null
     * bound drops that key, leaving the range to server defaults.
     */
    @GET("SpeakScore/weekList")
    Flowable<BaseResponse<List<LearningScoreBean>>> getSpeakScoreWeek(@Header("Authorization") String authorization, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Year chart for speaking scores. Like the month call, it sends no range, so the server
     * decides which year it covers. The payload is the same List<LearningScoreBean> as the week
     * and month calls, so one chart adapter can render all three. The lists for word scores
     * further down share this shape as well.
     */
    @GET("SpeakScore/yearList")
    Flowable<BaseResponse<List<LearningScoreBean>>> getSpeakScoreYear(@Header("Authorization") String authorization);

    /**
     * 单词记录成绩
     */
    @GET("WordScoreHistory/monthList")
    Flowable<BaseResponse<List<LearningScoreBean>>> getWordScoreMonth(@Header("Authorization") String authorization);

    /**
     * Word-score counterpart of getSpeakScoreWeek. It has the same query keys and the same
     * List<LearningScoreBean> payload, under the WordScoreHistory path prefix instead of
     * SpeakScore. The range strings pass through unchanged, so both bounds must use the server's
     * expected format. A null bound removes that key from the request entirely.
     */
    @GET("WordScoreHistory/weekList")
    Flowable<BaseResponse<List<LearningScoreBean>>> getWordScoreWeek(@Header("Authorization") String authorization, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Year chart for word scores, with no range parameters. It mirrors getSpeakScoreYear, so
     * swapping the path prefix is the only difference between the speaking and word charts at year
     * granularity.
     */
    @GET("WordScoreHistory/yearList")
    Flowable<BaseResponse<List<LearningScoreBean>>> getWordScoreYear(@Header("Authorization") String authorization);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 个人中心的意见反馈
     */
    @POST("Feedback")
    Flowable<BaseResponse<Boolean>> feedBack(@Header("Authorization") String authorization, @Body FeedBackModel body);

    @Multipart
    @POST("Feedback/upload")
    Flowable<BaseResponse<String>> feedPhoto(@Header("Authorization") String authorization, @Part MultipartBody.Part body);

    /**
     * 点赞
     */
    @POST("ThumbsUp")
    Flowable<BaseResponse<Boolean>> doZan(@Header("Authorization") String authorization, @Body ClassDynamicBean mondel);

    /**
     * 错题本
     */
    @POST("WrongQuestions")
    Flowable<BaseResponse<Boolean>> wrongBookInsert(@Header("Authorization") String authorization, @Body ResultModel body);

    /**
     * 动态获取识别接口
     */
    @GET("xunfei/isEnabled")
    Flowable<BaseResponse<Integer>> getxunfeicode(@Header("Authorization") String authorization);

    /**
     * 智能伴读
     */
    @GET("ReadArticle/type")
    Flowable<BaseResponse<List<ReadModel>>> getReadArticle(@Header("Authorization") String authorization);

    /**
     * 智能伴读二
     */
    @GET("ReadArticle/{id}")
    Flowable<BaseResponse<NullBean>> getReadType(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * 智能伴读三
     */
    @GET("ReadArticle/list/{typeId}")
    Flowable<BaseResponse<List<IntellReadListModel>>> getReadTypeList(@Header("Authorization") String authorization, @Path("typeId") String typeId);

    /**
     * 智能段落列表
     */
    @GET("ReadContent/list/{textId}")
    Flowable<BaseResponse<List<IntellContextModel>>> getContextSome(@Header("Authorization") String authorization, @Path("textId") String textId);

    /**
     * 理想听力
     */
    @GET("IntelligentHear/typePage")
    Flowable<BaseResponse<List<IntelligentHearCenterModel>>> getIntelligentHearCenter(@Header("Authorization") String authorization);

    /**
     * 理想听力二
     */
    @GET("IntelligentHear/list/{id}")
    Flowable<BaseResponse<List<IntelligentHearModel>>> getIntelligentHear(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * 听力等级考试
     */
    @GET("HearExam/list")
    Flowable<BaseResponse<List<ExamListBean>>> getExamList(@Header("Authorization") String authorization, @Query("examType") String examType);

    /**
     * 听力等级考试
     */
    @GET("HearExam/simulation")
    Flowable<BaseResponse<List<ExamListBean>>> getTwoExamList(@Header("Authorization") String authorization, @Query("examType") String examType);

    /**
     * 听力等级考试单元考试
     */
    @GET("HearExam/taskList")
    Flowable<BaseResponse<List<AllQuestionModel>>> getHisAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * Homework form of the listening-exam history. It goes to HearExam/historyTask and is keyed by
     * homeworkId, where hisgetAllQusHistroy uses HearExam/history keyed by scoreId. This version
     * also sends moduleId, which narrows results to one module. getWorkAllQusHistroy is the same
     * call without moduleId. Example: simulationId "s", examType "t", homeworkId "h", moduleId
     * "m", bookId "b" → historyTask?simulationId=s&examType=t&homeworkId=h&moduleId=m&bookId=b.
     */
    @GET("HearExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> hisWorkAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);


    /**
     * Same as hisWorkAllQusHistroy but without moduleId, so it asks for the whole paper's history
     * under one homework. Passing null for moduleId to the other method would produce the same
     * URL, since Retrofit drops null query values. Both return List<HistroyBody>, which may be
     * empty if the server holds no history for that homework.
     */
    @GET("HearExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> getWorkAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("bookId") String bookId);

    /**
     * 听力等级考试单元考试
     */
    @GET("HearExam/taskList")
    Flowable<BaseResponse<List<AllQuestionModel>>> getHisSingleAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);
    /**
     * 听力等级考试二
     */
    @GET("HearExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> hisWorkSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);


    /**
     * Unit-keyed counterpart of getWorkAllQusHistroy. It sends unitId where that method sends
     * simulationId, and it has no moduleId. The pair hisWorkSingleHistroy / getWorkSingleHistroy
     * mirrors the simulation pair above, differing only in whether moduleId is sent. Query key
     * order follows parameter order: unitId, examType, homeworkId, bookId.
     */
    @GET("HearExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> getWorkSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("bookId") String bookId);

    /**
     * 听力等级考试练习考试
     */
    @GET("PracticeExam/list")
    Flowable<BaseResponse<List<ExamListBean>>> getPracticeExamList(@Header("Authorization") String authorization, @Query("examType") String examType);

    /**
     * Practice-exam version of getTwoExamList. It uses PracticeExam/simulation instead of
     * HearExam/simulation, with the same single examType key and the same List<ExamListBean>
     * payload. Across the PracticeExam methods, the "Two" names send simulationId and their plain
     * partners send unitId. The exception is this pair, where both send only examType and the path
     * suffix picks between list and simulation.
     */
    @GET("PracticeExam/simulation")
    Flowable<BaseResponse<List<ExamListBean>>> getTwoPracticeExamList(@Header("Authorization") String authorization, @Query("examType") String examType);

    /**
     * 听力等级考试练习考试二
     */
    @GET("PracticeExam/history")
    Flowable<BaseResponse<List<AllQuestionModel>>> getPracticeHistoryAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId, @Query("scoreId") String scoreId);

    /**
     * Simulation-keyed partner of getPracticeHistoryAllQuestiona. It hits the same
     * PracticeExam/history path, with simulationId in place of unitId and scoreId picking which
     * stored attempt to load. Unlike HearExam/history, which yields HistroyBody, this practice
     * history comes back as List<AllQuestionModel>. The questions and the recorded answers
     * therefore arrive in the question model itself.
     */
    @GET("PracticeExam/history")
    Flowable<BaseResponse<List<AllQuestionModel>>> getTwoPracticeHistoryAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId, @Query("scoreId") String scoreId);

    /**
     * 听力等级考试练习考试三
     */
    @GET("PracticeExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getPracticeSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);

    /**
     * Loads the full practice question set for a simulation. It sends examType, simulationId and
     * bookId to PracticeExam/listAll and has no moduleId filter, unlike the HearExam and
     * ReadWriteExam listAll variants that take one. getPracticeSingleAllQuestiona is the unitId
     * form of the same request.
     */
    @GET("PracticeExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getTwoPracticeSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * 听力等级考试练习考试的题型
     */
    @GET("PracticeExam/groupList")
    Flowable<BaseResponse<List<QuestionTypeBean>>> getPracticeSingleAllQuestionaType(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);

    /**
     * Question-type groups for a practice simulation, paired with
     * getPracticeSingleAllQuestionaType for a unit. It has the same keys as
     * getTwoPracticeSingleAllQuestiona, so a screen can fetch the type list and the questions with
     * identical arguments. The payload is List<QuestionTypeBean>, the same model the HearExam and
     * ReadWriteExam groupList calls use.
     */
    @GET("PracticeExam/groupList")
    Flowable<BaseResponse<List<QuestionTypeBean>>> getTwoPracticeSingleAllQuestionaType(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * 听力等级考试练习考试四
     */
    @GET("PracticeExam/taskList")
    Flowable<BaseResponse<List<AllQuestionModel>>> getPracticeHomeworkSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);

    /**
     * Homework question set for a practice simulation, from PracticeExam/taskList. Unlike the
     * historyTask calls, no homeworkId is sent. The set is chosen by examType, simulationId and
     * bookId alone. The result type matches listAll, so the same answering screen can consume
     * both.
     */
    @GET("PracticeExam/taskList")
    Flowable<BaseResponse<List<AllQuestionModel>>> getTwoPracticeHomeworkSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * 听力等级考试练习考试的作业历史
     */
    @GET("PracticeExam/historyTask")
    Flowable<BaseResponse<List<AllQuestionModel>>> gethistoryHomeworkSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId, @Query("homeworkId") String homeworkId);

    /**
     * Stored homework answers for a practice simulation. It is keyed by homeworkId on
     * PracticeExam/historyTask and returns List<AllQuestionModel>, not HistroyBody as
     * HearExam/historyTask does. gethistoryHomeworkSingleAllQuestiona is the unitId form. Query
     * order here is examType, simulationId, bookId, homeworkId, following the parameters.
     */
    @GET("PracticeExam/historyTask")
    Flowable<BaseResponse<List<AllQuestionModel>>> getTwohistoryHomeworkSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId, @Query("homeworkId") String homeworkId);

    /**
     * 听力等级考试
     */
    @GET("ReadWriteExam/list")
    Flowable<BaseResponse<List<ExamListBean>>> getReadExamList(@Header("Authorization") String authorization, @Query("examType") String examType);

    /**
     * 听力等级考试
     */
    @GET("ReadWriteExam/simulation")
    Flowable<BaseResponse<List<ExamListBean>>> getReadTwoExamList(@Header("Authorization") String authorization, @Query("examType") String examType);

    /**
     * 听力等级考试单元考试
     */
    @GET("ReadWriteExam/taskList")
    Flowable<BaseResponse<List<AllQuestionModel>>> getHisWriteAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);

    /**
     * 听力等级考试单元考试
     */
    @GET("ReadWriteExam/taskList")
    Flowable<BaseResponse<List<AllQuestionModel>>> getHisWriteSingleAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> hisWorkReadSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> hisWorkReadAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> hisgetReadSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> hisgetReadAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> getWorkReadSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/historyTask")
    Flowable<BaseResponse<List<HistroyBody>>> getWorkReadAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("homeworkId") String homeworkId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> getReadSingleHistroy(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("bookId") String bookId);

    /**
     * 听力等级考试二
     */
    @GET("ReadWriteExam/history")
    Flowable<BaseResponse<List<HistroyBody>>> getReadAllQusHistroy(@Header("Authorization") String authorization, @Query("simulationId") String simulationId, @Query("examType") String examType, @Query("scoreId") String scoreId, @Query("bookId") String bookId);

    /**
     * 听力等级考试 阅读三
     */
    @GET("ReadWriteExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getWriteSingleAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 听力等级考试 阅读二
     */
    @GET("ReadWriteExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getWriteAllQuestion(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("moduleId") String moduleId, @Query("bookId") String bookId);

    /**
     * 听力等级考试 阅读全部
     */
    @GET("ReadWriteExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getWriteAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);


    /**
     * 听力等级考试阅读二
     */
    @GET("ReadWriteExam/listAll")
    Flowable<BaseResponse<List<AllQuestionModel>>> getWriteSingleAllQuestiona(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);

    /**
     * 听力等级考试
     */
    @GET("ReadWriteExam/groupList")
    Flowable<BaseResponse<List<QuestionTypeBean>>> getWriteSingQuestionType(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("unitId") String unitId, @Query("bookId") String bookId);

    /**
     * 听力等级考试
     */
    @GET("ReadWriteExam/groupList")
    Flowable<BaseResponse<List<QuestionTypeBean>>> getWriteAllQuestionType(@Header("Authorization") String authorization, @Query("examType") String examType, @Query("simulationId") String simulationId, @Query("bookId") String bookId);


    /**
     * 获取班级动态
     */
    @GET("dynamic/list")
    Flowable<BaseResponse<List<ClassDynamicListBean>>> getClassDynamic(@Header("Authorization") String authorization);


    /**
     * 推荐课程类型
     */
    @GET("increaseCulum/type")
    Flowable<BaseResponse<List<CourseTypeBean>>> getCourseTypeList(@Header("Authorization") String authorization);

    /**
     * 推荐课程列表
     */
    @GET("increaseCulum/list/{typeId}")
    Flowable<BaseResponse<List<CourseInfoBean>>> getCourseInfoList(@Header("Authorization") String authorization, @Path("typeId") String typeId);


    /**
     * 增值课程详情
     */
    @GET("increaseCulum/{id}")
    Flowable<BaseResponse<CourseDetailBean>> getCourseDetail(@Header("Authorization") String authorization, @Path("id") String id);


    /**
     * 推荐的班级
     */
    @GET("increaseCulum/recommend")
    Flowable<BaseResponse<List<RecommendClassBean>>> getClassRecommend(@Header("Authorization") String authorization);

    /**
     * 听力口语的接口(单元重点内容)
     */
    @GET("TextContent/importantlist")
    Flowable<BaseResponse<List<ListenAndSpeakImportantBean>>> getListenAndSpeakImportantList(@Header("Authorization") String authorization, @Query("unitId") String unitId);

    /**
     * 口语单词接口
     */
    @GET("TextContent/wordList")
    Flowable<BaseResponse<List<ListenAndSpeakCardMainBean>>> getListenAndSpeakWordList(@Header("Authorization") String authorization, @Query("unitId") String unitId);


    /**
     * 听力口语的接口(模块的类型)
     */
    @GET("BookManage/list")
    Flowable<BaseResponse<List<ListenAndSpeakTypeBean>>> getListenType(@Header("Authorization") String authorization);

    /**
     * 听力口语的接口（模块下的书）
     */
    @GET("UnitManage/list")
    Flowable<BaseResponse<List<ListenAndSpeakListBean>>> getListenTypeList(@Header("Authorization") String authorization, @Query("bookId") String bookId);

    /**
     * Same UnitManage/list path as getListenTypeList, but the argument goes out under the query
     * key "Id" rather than "bookId". The Java parameter name has no effect on the URL; only the
     * annotation value does. So getListenTypeListUpData("t", "5") requests UnitManage/list?Id=5.
     * Retrofit writes the key exactly as given, including case, so the server receives no bookId
     * from this call.
     */
    @GET("UnitManage/list")
    Flowable<BaseResponse<List<ListenAndSpeakListBean>>> getListenTypeListUpData(@Header("Authorization") String authorization, @Query("Id") String bookId);

    /**
     * 听力口语的接口(单个单元的文章列表)
     */
    @GET("TextManage/list")
    Flowable<BaseResponse<List<ListenAndSpeakArticleListBean>>> getListenAndSpeakarticle(@Header("Authorization") String authorization, @Query("unitId") String unitId);

    /**
     * 听力口语的接口(文章)
     */
    @GET("TextManage/list")
    Flowable<BaseResponse<List<ListenAndSpeakArticleListBean>>> getListenAndSpeakarticlebyId(@Header("Authorization") String authorization, @Query("id") String unitId);

    /**
     * 听力口语的接口(具体文章的内容)
     */
    @GET("TextContent/list")
    Flowable<BaseResponse<List<ListenAndSpeakArticleBean>>> getListenAndSpeakArtList(@Header("Authorization") String authorization, @Query("textId") String textId);

    /**
     * 单元测试接口
     */
    @GET("StuHearsyn/{type}/{unitId}")
    Flowable<BaseResponse<List<BasicExerciseBean>>> getStuHearsyn(@Header("Authorization") String authorization, @Path("type") String type, @Path("unitId") String unitId);

    /**
     * 单元测试接口
     */
    @GET("StuHearsyn/queryForApp")
    Flowable<BaseResponse<List<BasicExerciseBean>>> getStuHearsynAll(@Header("Authorization") String authorization, @Query("unitId") String unitId,@Query("modularType") String modularType);

    /**
     * 保存单个学生答题结果的接口
     */
    @POST("StuHearsyn")
    Flowable<BaseResponse<String>> saveHistoryQus(@Header("Authorization") String authorization, @Body HistoryBean historyBeans);

    /**
     * 保存学生答题得分的接口
     */
    @POST("StuSynmark")
    Flowable<BaseResponse<Boolean>> saveHistoryQusMark(@Header("Authorization") String authorization, @Body HistoryBean historyBeans);

    /**
     * 批量保存学生答题结果的接口
     */
    @POST("StuHearsyn/batchSave")
    Flowable<BaseResponse<Boolean>> saveHistoryQusList(@Header("Authorization") String authorization, @Body List<HistoryBean> historyBeans);


    /**
     * 打星显示接口
     */
    @GET("StuSynmark/findReadHistory")
    Flowable<BaseResponse<SntrainWirteHistoryBean>> getStuHistory(@Header("Authorization") String authorization, @Query("unitId") String unitId);


    /**
     * 打星显示接口
     */
    @GET("StuSynmark/queryMark")
    Flowable<BaseResponse<List<SntrainWirteQueryMarkBean>>> getStuMark(@Header("Authorization") String authorization, @Query("unitId") String unitId);

    /**
     * 打听力显示接口
     */
    @GET("StuSynmark/queryHearMark")
    Flowable<BaseResponse<List<SntrainWirteQueryMarkBean>>> getStuLisMark(@Header("Authorization") String authorization, @Query("unitId") String unitId);


    /**
     * 打听力显示接口
     */
    @GET("StuSynmark/queryHearStarMark")
    Flowable<BaseResponse<List<SntrainWirteQueryMarkBean>>> getStuLisMarknew(@Header("Authorization") String authorization, @Query("unitId") String unitId);

    /**
     * 所有打星接口
     */
    @GET("StuSynmark/queryQuestionCount")
    Flowable<BaseResponse<List<SntrainWirteQueryMarkBean>>> getStuLisMarkAll(@Header("Authorization") String authorization, @Query("unitId") String unitId);


    /**
     * 删除答题记录
     */
    @DELETE("StuSynmark/deleteHistory")
    Flowable<BaseResponse<Boolean>> deleteQusetionRead(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("synchType") String synchType, @Query("questionType") String questionType);

    /**
     * 删除答题记录
     */
    @DELETE("StuSynmark/deleteHearHistory")
    Flowable<BaseResponse<Boolean>> deleteQusetionListen(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("synchType") String synchType, @Query("modularType") String modularType);

    /**
     * 获取bookId
     */
    @GET("StuHearsyn/queryBook ")
    Flowable<BaseResponse<List<BookInfoBean>>> getBookList(@Header("Authorization") String authorization);

    /**
     * 高中单元测试接口
     */
    @GET("StuHearsyn/querySeniorData")
    Flowable<BaseResponse<List<SntrainGaoZhongBean>>> getListenGaoZhong(@Header("Authorization") String authorization, @Query("unitId") String unitId, @Query("modularType") String modularType);

    /**
     * 口语的得分接口
     */
    @GET("StuSynmark/monthList")
    Flowable<BaseResponse<List<StuSynMarkBean>>> getStuSynMarkMonth(@Header("Authorization") String authorization);

    /**
     * Week chart of StuSynmark scores with a caller-formatted startTime and endTime, inserted
     * unchanged. It has the same shape as the speaking and word week calls, but the payload is
     * StuSynMarkBean rather than LearningScoreBean, so it needs its own adapter mapping. A null
     * bound drops that key from the URL.
     */
    @GET("StuSynmark/weekList")
    Flowable<BaseResponse<List<StuSynMarkBean>>> getStuSynMarkWeek(@Header("Authorization") String authorization, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Year chart of StuSynmark scores, taking only the Authorization header. It completes the
     * month / week / year trio that matches the other score endpoints, and returns
     * List<StuSynMarkBean>. The server decides which year is covered, since no range is sent.
     */
    @GET("StuSynmark/yearList")
    Flowable<BaseResponse<List<StuSynMarkBean>>> getStuSynMarkYear(@Header("Authorization") String authorization);


}
