/*
 * Question list using the item_question1 row layout. Every question row gets a nested three-column
 * grid of its answer options, and a tap selects one option per question while flagging the
 * question answered. The selections are stored on the answer beans themselves, and getResult and
 * getScore read them back to produce the answer summary and the summed score.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

public class CheckQuestionV2Adapter extends BaseQuickAdapter<RecoverPageCheckConfigBean.FormBean, BaseViewHolder> {

    public CheckQuestionV2Adapter() {
        super(R.layout.item_question1);
    }

    public String getResult() {
        String result = "";
        for (RecoverPageCheckConfigBean.FormBean formBean : getData()) {
            for (RecoverPageCheckConfigBean.FormBean.AnswerListBean bean : formBean.getAnswer_list()) {
                if (bean.isSelect()) {
                    // Only entries after the first get a semicolon prefix: one selection gives
                    // Q1【A】, and two give Q1【A】;Q2【B】.
                    if (TextUtils.isEmpty(result)) {
                        result += formBean.getQuestion() + "【" + bean.getAnswer() + "】";
                    } else {
                        result += ";" + formBean.getQuestion() + "【" + bean.getAnswer() + "】";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Adds the score of each selected option over all questions. For example, selected options
     * worth 10 and 25 give 35.
     */
    public int getScore() {
        int enable_recover_score = 0;
        for (RecoverPageCheckConfigBean.FormBean formBean : getData()) {
            for (RecoverPageCheckConfigBean.FormBean.AnswerListBean bean : formBean.getAnswer_list()) {
                if (bean.isSelect()) {
                    enable_recover_score += bean.getScore();
                }
            }
        }
        return enable_recover_score;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecoverPageCheckConfigBean.FormBean s) {
        holder.setText(R.id.tv_title, s.getQuestion());
        RecyclerView rvAnswer = holder.getView(R.id.rv_answer);
        // The grid and answer adapter are recreated on each bind, since the recycled row view may
        // have shown another question before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(rvAnswer.getContext(), 3);
        rvAnswer.setLayoutManager(gridLayoutManager);
        CheckAnswerAdapter checkAnswerAdapter = new CheckAnswerAdapter();
        rvAnswer.setAdapter(checkAnswerAdapter);
        checkAnswerAdapter.setNewInstance(s.getAnswer_list());
        checkAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unselecting every option before selecting the tapped position enforces one
                // answer per question. notifyDataSetChanged then redraws all icons in the grid.
                for (RecoverPageCheckConfigBean.FormBean.AnswerListBean bean : checkAnswerAdapter.getData()) {
                    bean.setSelect(false);
                }
                // Sets the flag that the submit check in CheckRecoverNewActivity requires on every
                // question.
                s.setAnswerd(true);
                checkAnswerAdapter.getData().get(position).setSelect(true);
                checkAnswerAdapter.notifyDataSetChanged();
            }
        });
    }
}
