/*
 * Base activity that runs a fixed startup sequence: it sets the subclass layout, binds views with
 * ButterKnife, registers itself with AppManager, then calls onViewCreated, initToolbar and
 * initEventAndData in that order. onDestroy undoes the registration and the binding.
 */
package cn.daltaro.zldkj.baselibrary.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.zalmevex.chat.recovery.AppManager;
import androidx.annotation.Nullable;

public abstract class AbstractSimpleActivity extends AppCompatActivity {

    public AbstractSimpleActivity mActivity;
    public Unbinder unBinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        // Binding has to follow setContentView so that the views already exist, and the subclass
        // hooks below can then use the bound fields.
        unBinder = ButterKnife.bind(this);
        mActivity = this;
        AppManager.getInstance().addActivity(this);

        onViewCreated();

        initToolbar();

        initEventAndData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        // Unbinder.EMPTY is skipped, and the field is set to null so the unbind runs at most once.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initToolbar();

    public abstract void initEventAndData();

    public abstract void onViewCreated();

}
