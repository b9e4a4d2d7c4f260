package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

/**
 * Creates the account on the server; a refusal (e.g. a taken name) shows the server's message.
 */
public class RegistPresenter extends BasePresenter<RegistContract.RegistView> {

    public void regist(String userName, String password) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.register(userName, password)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.dismissLoadingDialog();
                        if (response.getStatus() == 1) {
                            mView.onRegisterSuccess(response.getMsg());
                        } else {
                            mView.showToast(response.getMsg());
                        }
                    }
                }));
    }
}
