/*
 * Gives BaseActivity the activity_book_8 layout through getLayoutId; the toolbar, event/data and
 * inject hooks are left empty.
 */
package cn.zalmevex.chat.recovery.ui.bookxxx;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

public class Book8Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_book_8;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void inject() {

    }
}
