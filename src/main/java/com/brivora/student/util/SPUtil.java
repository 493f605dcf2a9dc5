package com.brivora.student.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.circle.common.app.BaseApplication;
import com.google.gson.Gson;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.TokenBean;

/**
 * The login state in SharedPreferences (file {@link #SP_NAME}): the OAuth token fields under the
 * Const.KEY_* names, and the cached student as Gson JSON under {@link #KEY_USER_INFO}.
 */
public class SPUtil {

    public static final String SP_NAME = "brivora_student";
    public static final String KEY_USER_INFO = "USER_INFO";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveTokenInfo(Context context, TokenBean tokenBean) {
        sp(context).edit()
                .putString(Const.KEY_ACCESS_TOKEN, tokenBean.getAccess_token())
                .putString(Const.KEY_TOKEN_TYPE, tokenBean.getToken_type())
                .putString(Const.KEY_REFRESH_TOKEN, tokenBean.getRefresh_token())
                .putInt(Const.KEY_EXPIRES_IN, tokenBean.getExpires_in())
                .apply();
    }

    /**
     * The bare access token (callers add "Bearer "), or "" when not logged in.
     */
    public static String getAccessToken(Context context) {
        return sp(context).getString(Const.KEY_ACCESS_TOKEN, "");
    }

    /**
     * Logs out: removes the token fields and the cached student.
     */
    public static void clearTokenInfo(Context context) {
        sp(context).edit()
                .remove(Const.KEY_ACCESS_TOKEN)
                .remove(Const.KEY_TOKEN_TYPE)
                .remove(Const.KEY_REFRESH_TOKEN)
                .remove(Const.KEY_EXPIRES_IN)
                .remove(KEY_USER_INFO)
                .apply();
    }

    public static void setUserInfo(MyFragmentModel userInfo) {
        sp(BaseApplication.getContext()).edit()
                .putString(KEY_USER_INFO, new Gson().toJson(userInfo))
                .apply();
    }

    /**
     * The cached student, or null when none is stored.
     */
    public static MyFragmentModel getUserInfo() {
        String json = sp(BaseApplication.getContext()).getString(KEY_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, MyFragmentModel.class);
    }
}
