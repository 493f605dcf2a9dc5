package com.circle.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.circle.common.app.AppManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. Sets the layout from getLayoutId(), binds the views with
 * ButterKnife, makes the presenter named by the type argument (a raw subclass gets none),
 * attaches it, then calls initEventAndData().
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    protected Context mContext;

    public abstract int getLayoutId();

    public abstract void initEventAndData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        mPresenter = (P) newPresenter(getClass());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        // The views are not unbound here: subclasses still use them in onDestroy after calling
        // super, and they go away with the activity anyway.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Makes the presenter given as the type argument of the class's generic superclass, e.g.
     * InfoPresenter for {@code InfoActivity extends BaseActivity<InfoPresenter>}; null when the
     * superclass is raw.
     */
    static Object newPresenter(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(arg instanceof Class)) {
            return null;
        }
        try {
            return ((Class<?>) arg).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Cannot create presenter " + arg, e);
        }
    }
}
