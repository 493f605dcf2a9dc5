/*
 * Contract for the personal page: student info, class info, deleting a student by userId and
 * fetching logout data. getLogoutPassword is the only call that takes no token. studentInfo and
 * getStudentInfo both take just a token.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.LogoutBean;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.StudentClassBean;

public interface MyFragmentContract  {

    interface Presenter extends BasePresenter<View>{
        void studentInfo(String token);
        void getStudentClassInfo(String token);
        void deleteStudent(String token,String userId);
        void getLogoutPassword();
        void getStudentInfo(String token);
    }

    interface  View extends BaseView{
        void infoSuccess(MyFragmentModel myFragmentModels);
        void deleteSusscee(Boolean delete);

        void logout(LogoutBean logoutBeans);

        void classSuccess(StudentClassBean studentClassInfo);
    }
}
