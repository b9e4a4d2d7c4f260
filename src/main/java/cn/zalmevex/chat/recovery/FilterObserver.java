/*
 * Handles the result of an image filtering request for FilterPresenter. On success it hides the
 * loading indicator and shows the list through the presenter's view. On failure it hides the
 * indicator, shows a toast and prints the stack trace.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.List;

public class FilterObserver extends BaseObserver<List<ImageInfo>> {


    public final FilterPresenter presenter;

    public FilterObserver(FilterPresenter presenter, MvpView mvpView) {
        super(mvpView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<ImageInfo> imageInfos) {
        presenter.mView.hideLoading();
        String s = String.format("%s:%s", "infos", imageInfos.size());
        presenter.mView.showFilterList(imageInfos);
    }

    @Override
    public void onError(Throwable t) {
        presenter.mView.hideLoading();
        // The toast text means "filter error".
        presenter.mView.showToast("筛选异常");
        t.printStackTrace();

        String tag = presenter.TAG;
    }
}
