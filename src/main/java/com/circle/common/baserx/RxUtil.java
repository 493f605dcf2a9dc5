package com.circle.common.baserx;

import com.circle.common.response.BaseResponse;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Transformers for the API calls: threading, and unwrapping of the server's envelope.
 */
public class RxUtil {

    /** Runs the request on the io scheduler and delivers on the Android main thread. */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Unwraps each reply: code 0 gives its result, any other code fails with a ServerException
     * carrying the server's msg. A success without a result (null) emits nothing, because RxJava
     * does not carry nulls; the stream then just completes.
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> response) {
                        if (response.code != 0) {
                            return Flowable.error(new ServerException(response.code, response.msg));
                        }
                        if (response.result == null) {
                            return Flowable.empty();
                        }
                        return Flowable.just(response.result);
                    }
                });
            }
        };
    }

    /**
     * For replies that are not wrapped in the envelope (the OAuth token): items pass through, and
     * an HTTP error becomes a ServerException with the message from its error body.
     */
    public static <T> FlowableTransformer<T, T> getComposeResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.onErrorResumeNext(new Function<Throwable, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(Throwable e) {
                        if (e instanceof HttpException) {
                            return Flowable.error(ServerException.fromHttp((HttpException) e));
                        }
                        return Flowable.error(e);
                    }
                });
            }
        };
    }
}
