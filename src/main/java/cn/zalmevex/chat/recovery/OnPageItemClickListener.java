package cn.zalmevex.chat.recovery;

import android.view.View;

/**
 * A tap on the current page of a pager.
 */
public interface OnPageItemClickListener {
    void onItemClick(View page, int position);
}
