/*
 * Profile contract: it loads student info, updates profile fields through an UpdataInfoBody, and
 * lists presses. The head image can be set in two ways: upImageHead sends an ImageBody and
 * headPath uploads a multipart part. The view gets a MyFragmentModel, a press list, two Booleans
 * and a HeadBean through five callbacks.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.HeadBean;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StuPressModel;
import com.brivora.student.model.body.ImageBody;
import com.brivora.student.model.body.UpdataInfoBody;

import java.util.List;

import okhttp3.MultipartBody;

public interface InfoContract {

    interface Presenter extends BasePresenter<View>{
        void studentInfo(String  token);
        void upDataInfomention(String token, UpdataInfoBody updataInfoBody);
        void upImageHead(String token, ImageBody imageBody);
        /**
         * Takes a section (period) and a dictionary type; unlike the other methods, no token.
         */
        void getStuPress(String period,String type);
        void headPath(String token,MultipartBody.Part head);
    }
    interface View extends BaseView{
        void infoSuccess(MyFragmentModel myFragmentModels);
        void RecStuPress(List<StuPressModel> pressList);
        void upSuccess(Boolean up);
        void imageSuccess(Boolean imageBack);
        void headSuccess(HeadBean headBean);
    }
}
