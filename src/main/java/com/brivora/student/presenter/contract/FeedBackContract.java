/*
 * Feedback contract: feedBack sends a FeedBackModel and feedPhoto uploads one multipart file part.
 * The view gets a Boolean through backSuccess and a String through photo.
 */
package com.brivora.student.presenter.contract;

import com.circle.common.base.BasePresenter;
import com.circle.common.base.BaseView;
import com.brivora.student.model.FeedBackModel;

import okhttp3.MultipartBody;

public interface FeedBackContract{
    interface Presneter extends BasePresenter<View> {
        void feedBack(String token, FeedBackModel feedBackModel);
        void feedPhoto(String token, MultipartBody.Part file);
    }

    interface View extends BaseView{
        void backSuccess(Boolean back);
        void photo(String ph);
    }
}
