package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * Logs in with user name and password, or with a WeChat/QQ profile, and stores the user.
 */
public class LoginPresenter extends BasePresenter<LoginContract.Listener> {

    public void loginAuditModel(String userName, String psd) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.login(userName, psd)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        saveUser(bean);
                    }
                }));
    }

    /**
     * type 1 QQ, 2 WeChat. A failed login also drops the platform's authorization.
     */
    public void loginThirdParty(int type, String nickName, String gender, String iconUrl, String province,
                                String city, String openid, String unionid, String loginMode) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.loginThirdParty(type, nickName, gender, iconUrl, province, city, openid, unionid)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        saveUser(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.deleteAuthorizations();
                    }
                }));
    }

    /**
     * The token and user id first, then the profile and VIP state.
     */
    private void saveUser(UserDetailBean bean) {
        mView.dismissLoadingDialog();
        SPUserUitl.set(SPUserUitl.TOKEN, bean.getToken());
        SPUserUitl.set(SPUserUitl.USER_ID, bean.getUser_id());
        SPUserUitl.setData(bean);
        mView.showToast("登录成功");
        mView.onLoginSuccess();
    }
}
