package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.event.other.FinishActyEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Hands every FinishActyEvent's screen name to the attached view.
 */
public class ActyFinishPresenter extends BasePresenter<ActyContract.View2> {

    @Override
    public void attachView(ActyContract.View2 view) {
        super.attachView(view);
        addSubscribe(RxBus.getDefault().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onActivityFinish(event.name)));
    }
}
