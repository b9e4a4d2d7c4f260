/*
 * Shows a bottom-anchored questionnaire popup and reports the outcome through
 * onCheckCompleteListener. setData must run after construction: it fills the adapter with a form
 * list chosen by recover type, sets the header image and decides whether the skip control shows.
 * Submit, skip and close each dismiss the popup. Submit and skip then hand a score, result text
 * and skip flag to the listener, while close reports nothing.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.popwindow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.mvp.checkrecover.CheckQuestionAdapter;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class CheckRecoverPop extends BasePopupWindow {

    public BaseActivity mContext;
    public View view;
    public CheckQuestionAdapter questionAdapter;
    public RecyclerView rvQuestion;
    public onCheckCompleteListener listener;
    public TextView tv_skip;
    public ImageView iv_header;
    public RecoverPageCheckConfigBean data;

    public CheckRecoverPop(BaseActivity activity) {
        super(activity);
        mContext = activity;
        // Bottom gravity pairs with the slide-from-bottom and slide-to-bottom animations below.
        setPopupGravity(Gravity.BOTTOM);
        // init builds the content view, so tv_skip and iv_header already exist when setData
        // touches them.
        init();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_check_recover, null);
        rvQuestion = view.findViewById(R.id.rv_question);
        questionAdapter = new CheckQuestionAdapter();
        rvQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        rvQuestion.setAdapter(questionAdapter);
        iv_header = view.findViewById(R.id.iv_header);
        tv_skip = view.findViewById(R.id.tv_skip);
        view.findViewById(R.id.tv_submit).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Any bean still unanswered stops the submit with a toast and keeps the popup
                // open. An empty question list passes this loop and submits straight away.
                for (RecoverPageCheckConfigBean.FormBean bean : questionAdapter.getData()) {
                    if (!bean.isAnswerd()) {
                        ToastUtil.show("请回答所有问题");
                        return;
                    }
                }
                // With no listener set, submit does nothing after validation and the popup stays
                // visible; the same holds for skip.
                if (listener != null) {
                    // Dismiss runs before the callback, so the listener acts while the popup is
                    // already closing. Score and result both come from the adapter's current
                    // answers.
                    dismiss();
                    listener.onCheckComplete(questionAdapter.getScore(), questionAdapter.getResult(), false);
                }
            }
        });
        tv_skip.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (listener != null) {
                    dismiss();
                    // Skipping reports a fixed score of 0, an empty result and skip set to true,
                    // so listeners can tell it apart from a real submit.
                    listener.onCheckComplete(0, "", true);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Close only dismisses; the listener hears nothing.
                dismiss();
            }
        });
        setContentView(view);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    /**
     * Call after construction and before showing. data must not be null, since its skip flag is
     * read first.
     */
    public void setData(RecoverPageCheckConfigBean data, int recover_type){
        this.data = data;
        tv_skip.setVisibility(data.isSkip_btn_show() ? View.VISIBLE : View.GONE);
        // Each known recover type picks its own form list and header image. The list replaces the
        // adapter data only when it is non-empty; otherwise the previous questions stay. An
        // unmatched type changes neither the list nor the header, and RECOVER_TYPE_QQ_MSG and
        // RECOVER_TYPE_QQ_FRIEND share one header image.
        switch (recover_type) {
            case ChatConstants.RECOVER_TYPE_WX_MSG:
                if (!ListUtils.isNullOrEmpty(data.getForm_3())) {
                    questionAdapter.setNewInstance(data.getForm_3());
                }
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                break;
            case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                if (!ListUtils.isNullOrEmpty(data.getForm_2())) {
                    questionAdapter.setNewInstance(data.getForm_2());
                }
                iv_header.setImageResource(R.mipmap.ic_from_wx_friend);
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG:
                if (!ListUtils.isNullOrEmpty(data.getForm_14())) {
                    questionAdapter.setNewInstance(data.getForm_14());
                }
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                break;
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND:
                if (!ListUtils.isNullOrEmpty(data.getForm_15())) {
                    questionAdapter.setNewInstance(data.getForm_15());
                }
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                break;
        }

    }

    public void setListener(onCheckCompleteListener listener) {
        this.listener = listener;
    }

    public interface onCheckCompleteListener {
        /**
         * skip is false only on a submit where every question was answered.
         */
        void onCheckComplete(int score, String result, boolean skip);
    }
}
