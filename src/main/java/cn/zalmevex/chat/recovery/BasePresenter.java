package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.http.DataManager;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while attached, the server access and the permission requester. Every
 * subscription added here is disposed when the view detaches.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    public String TAG = getClass().getSimpleName();
    public V mView;
    public DataManager mDataManager = DataManager.getInstance();
    public RxPermissions rxPermissions;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(V view) {
        mView = view;
        rxPermissions = new RxPermissions(view.getViewContext());
    }

    @Override
    public void detachView() {
        compositeDisposable.clear();
        mView = null;
    }
}
