/*
 * Receives the filtered image list from an observable stream on behalf of FilterPresenter, and
 * hides the presenter's loading indicator before either showing the list or reporting a failure.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.List;

public class ImageListObserver extends BaseObserver<List<ImageInfo>> {
    public final FilterPresenter presenter;

    public ImageListObserver(FilterPresenter filterListPresenter, MvpView mvpView) {
        super(mvpView);
        this.presenter = filterListPresenter;
    }

    @Override // cn.misatix.data.http.core.utils.BaseObserver
    public void onNext(List<ImageInfo> list) {
        this.presenter.mView.hideLoading();
        String message = "infos:" + list.size();
        this.presenter.mView.showFilterList(list);
    }

    @Override // cn.misatix.data.http.core.utils.BaseObserver
    public void onError(Throwable e) {
        // On failure the view gets a fixed toast text and the stack trace is printed; no list is
        // shown.
        this.presenter.mView.hideLoading();
        this.presenter.mView.showToast("筛选异常");
        e.printStackTrace();
        String tag = this.presenter.TAG;
    }
}
