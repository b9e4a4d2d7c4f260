/*
 * Callback that receives the HTextView whose animation has ended.
 */
package cn.zalmevex.chat.recovery;

import com.hanks.htextview.base.HTextView;

public interface TextViewAnimationListener {
    void onAnimationEnd(HTextView hTextView);
}
