/*
 * Hosts the chat-group and address-book fragments for one user passed in the launch Bundle and
 * switches between them with a two-tab strip. setParams builds the Bundle that getBundleData reads
 * back under KEY_DATA, and initToolbar reads it before creating the fragments, so wxUserBean is
 * set before they need it. change adds each fragment once and afterwards only shows or hides it,
 * so a fragment keeps its list and search state across tab switches.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.zalmevex.chat.recovery.BaseMvpFragment;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

public class ChatGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bundle key written by setParams and read by getBundleData.
     */
    public static final String KEY_DATA = "key_for_data";

    @Override
    public void initEventAndData() {

    }

    public WxUserBean wxUserBean;
    public ChatGroupFragment chatGroupFragment;
    public AddressBookFragment addressBookFragment;
    public LinearLayout llContainerTab;
    /**
     * The fragment now on screen; change hides it when another one is shown.
     */
    public BaseMvpFragment currentFragment;

    /**
     * Three cases: added and hidden, show it and hide the current one; added and visible, do
     * nothing; not added yet, add it to fl_container and hide the current one if there is one. On
     * the first call currentFragment is null, so the fragment is only added.
     */
    private void change(BaseMvpFragment fragment) {
        if (fragment.isAdded()) {
            if (fragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().show(fragment).hide(currentFragment).commit();
            }
        } else if (!getSupportFragmentManager().getFragments().contains(fragment)) {
            if (currentFragment == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).hide(currentFragment).commit();
            }
        }
        currentFragment = fragment;
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Expects the activity to be started with the Bundle from setParams.
        wxUserBean = (WxUserBean) bundle.getSerializable(KEY_DATA);
    }

    public static Bundle setParams(WxUserBean param) {
        Bundle data = new Bundle();
        data.putSerializable(KEY_DATA, param);
        return data;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_group;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ChatGroupPresenter();
        }
    }

    @Override
    public void initToolbar() {
        // The user must be read before initView creates the fragments that later use wxUserBean.
        getBundleData();
        initView();
        changStatusDark(true);
    }

    private void initView() {
        findViewById(R.id.ll_tab_msg).setOnClickListener(this);
        findViewById(R.id.ll_tab_address_book).setOnClickListener(this);
        llContainerTab = findViewById(R.id.ll_container_tab);
        chatGroupFragment = ChatGroupFragment.getInstance();
        addressBookFragment = AddressBookFragment.getInstance();
        // The message tab starts selected; the address-book fragment is added only on its first
        // tab switch.
        change(chatGroupFragment);
        selectTab((LinearLayout) findViewById(R.id.ll_tab_msg));
    }


    @Override
    public void onClick(View view) {
        // Repeated fast taps are ignored, so a burst of clicks does not send several fragment
        // transactions.
        if (isFastRepeatClick()) {
            return;
        }
        if (view.getId() == R.id.ll_tab_msg) {
            resetTabContainer();
            selectTab((LinearLayout) view);
            change(chatGroupFragment);
        } else if (view.getId() == R.id.ll_tab_address_book) {
            resetTabContainer();
            selectTab((LinearLayout) view);
            change(addressBookFragment);
        }
    }

    /**
     * Clears the selected state of each tab; selectTab then selects the tapped tab and its direct
     * children, so their selectors show it as active.
     */
    private void resetTabContainer() {
        for (int i = 0; i < llContainerTab.getChildCount(); i++) {
            View view = llContainerTab.getChildAt(i);
            view.setSelected(false);
        }
    }

    private void selectTab(LinearLayout view) {
        view.setSelected(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            View icon = view.getChildAt(i);
            icon.setSelected(true);
        }
    }
}
