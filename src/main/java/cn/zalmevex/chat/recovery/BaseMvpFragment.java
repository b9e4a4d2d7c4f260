package cn.zalmevex.chat.recovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.misatix.data.business.base.base.BaseActivity;

/**
 * Base of the app's MVP fragments: inflates getLayoutId, binds the views, creates the presenter
 * through inject and attaches it, then runs initView and initEventAndData. The dialogs and
 * toasts are the hosting BaseActivity's.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements MvpView {

    public P mPresenter;
    public Unbinder unBinder;
    public long lastClickTime;

    public abstract int getLayoutId();

    public abstract void inject();

    public abstract void initEventAndData();

    public void initView() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unBinder = ButterKnife.bind(this, view);
        inject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView();
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public FragmentActivity getViewContext() {
        return getActivity();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * True when the last accepted click was less than 500 ms ago.
     */
    public boolean isFastRepeatClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showToast(String msg) {
        host().showToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        host().showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        host().dismissLoadingDialog();
    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        host().showLoadingDialogOfNoCancelable();
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        host().dismissLoadingDialogOfNoCancelable();
    }

    @Override
    public void showLoadingCustomMsgDialog(String msg) {
        host().showLoadingCustomMsgDialog(msg);
    }

    @Override
    public void dismissLoadingCustomDialog() {
        host().dismissLoadingCustomDialog();
    }

    @Override
    public void showWheelProgressDialog(int progress, String msg) {
        host().showWheelProgressDialog(progress, msg);
    }

    @Override
    public void closeWheelProgressDialog() {
        host().closeWheelProgressDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showError() {
    }
}
