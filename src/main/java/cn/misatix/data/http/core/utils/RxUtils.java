package cn.misatix.data.http.core.utils;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.config.HttpConstants;
import cn.misatix.data.http.core.http.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Works on an IO thread and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works and delivers on IO threads, for results that need no view.
     */
    public static <T> ObservableTransformer<T, T> rxIOSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Unwraps a server answer: status 1 gives its data (and the server's time), any other status
     * fails with a ServerException carrying the server's message and status.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getStatus() == 1) {
                HttpConstants.server_time = response.getServer_time();
                return Observable.just(response.getData());
            }
            return Observable.error(new ServerException(response.getMsg(), response.getStatus()));
        });
    }
}
