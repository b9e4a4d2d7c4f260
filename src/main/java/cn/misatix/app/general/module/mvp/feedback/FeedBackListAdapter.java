/*
 * Binds each feedback entry to a row: the question text always, and the reply only when status is
 * 2, otherwise a red "待回复" label. Long text is cut to about three lines with "...", and a "more"
 * row toggles the full text. The expanded or collapsed state is stored on the item itself through
 * isExpansionQ/isExpansionA, so a row rebuilt by the adapter keeps it. setExpandableText does the
 * measuring and truncation and is called both while binding and when collapsing.
 */
package cn.misatix.app.general.module.mvp.feedback;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.http.core.bean.my.UserFeedbackListBean;
import cn.misatix.data.http.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedBackListAdapter extends BaseQuickAdapter<UserFeedbackListBean, BaseViewHolder> {

    public FeedBackListAdapter(@Nullable List<UserFeedbackListBean> data) {
        super(R.layout.item_feedback_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserFeedbackListBean item) {
        LinearLayout llMoreQ = baseViewHolder.getView(R.id.ll_more_q);
        LinearLayout llMoreA = baseViewHolder.getView(R.id.ll_more_a);
        TextView tvQ = baseViewHolder.getView(R.id.tv_q);
        TextView tvA = baseViewHolder.getView(R.id.tv_a);
        TextView tvExpandQ = baseViewHolder.getView(R.id.tv_expand_q);
        TextView tvExpandA = baseViewHolder.getView(R.id.tv_expand_a);
        ImageView ivExpandQ = baseViewHolder.getView(R.id.iv_expand_q);
        ImageView ivExpandA = baseViewHolder.getView(R.id.iv_expand_a);

        // Rows are recycled, so both "more" rows are hidden first; setExpandableText shows them
        // again only when the text needs cutting.
        llMoreQ.setVisibility(View.GONE);
        llMoreA.setVisibility(View.GONE);

        // Posted so that it runs after layout, when tv.getWidth() returns the real width that
        // setExpandableText measures against instead of 0.
        tvQ.post(() -> setExpandableText(item.getContent(), tvQ, llMoreQ, tvExpandQ, ivExpandQ, item.isExpansionQ()));
        // Status 2 is treated as replied; for any other value the reply row shows the pending
        // label and its "more" row stays hidden.
        if (item.getStatus() == 2) {
            tvA.setTextColor(Color.parseColor("#222222"));
            baseViewHolder.setVisible(R.id.tv_a_time, true);
            tvA.post(() -> setExpandableText(item.getReply(), tvA, llMoreA, tvExpandA, ivExpandA, item.isExpansionA()));
        } else {
            tvA.setText("待回复");
            tvA.setTextColor(Color.parseColor("#FA2222"));
            baseViewHolder.setVisible(R.id.tv_a_time, false);
        }

        // Timestamps are multiplied by 1000 to turn seconds into milliseconds before formatting,
        // so a create_time of 1,000 is passed as 1,000,000.
        baseViewHolder.setText(R.id.tv_q_time, DateUtil.switchFomatTime(item.getCreate_time() * 1000L));
        baseViewHolder.setText(R.id.tv_a_time, DateUtil.switchFomatTime(item.getUpdate_time() * 1000L));

        // A click flips the flag stored on the item. Expanding shows the full text with "收起";
        // collapsing runs the truncation again with isExpansion false.
        llMoreQ.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                item.setExpansionQ(!item.isExpansionQ());
                if (item.isExpansionQ()) {
                    tvQ.setText(item.getContent());
                    tvExpandQ.setText("收起");
                    ivExpandQ.setImageResource(R.drawable.item_msg_more_up);
                } else {
                    setExpandableText(item.getContent(), tvQ, llMoreQ, tvExpandQ, ivExpandQ, false);
                }
            }
        });

        // Only replied items get a reply toggle, matching the status check above.
        if (item.getStatus() == 2) {
            llMoreA.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    item.setExpansionA(!item.isExpansionA());
                    if (item.isExpansionA()) {
                        tvA.setText(item.getReply());
                        tvExpandA.setText("收起");
                        ivExpandA.setImageResource(R.drawable.item_msg_more_up);
                    } else {
                        setExpandableText(item.getReply(), tvA, llMoreA, tvExpandA, ivExpandA, false);
                    }
                }
            });
        }

    }

    /**
     * Takes the text's width on a single line and compares it with the view's width. If the view
     * is at least a third as wide, the text counts as fitting in three lines and is shown whole.
     * For example, w = 300 and text width 800 gives 300 >= 266.7, so the text is shown whole; text
     * width 1200 gives 300 < 400, so it is cut.
     */
    public void setExpandableText(String content, TextView tv, LinearLayout llMore, TextView tvExpand, ImageView ivExpand, boolean isExpansion) {
        float width = tv.getPaint().measureText(content);
        int w = tv.getWidth();
        if (w >= (width / 3)) {
            tv.setText(content);
            llMore.setVisibility(View.GONE);
        } else {
            llMore.setVisibility(View.VISIBLE);
            String fullContent = content;
            //文本超过三行宽度时截断并加省略号
            float textLength = tv.getPaint().measureText(content);
            //计算省略号的宽度
            float ellipsisLength = tv.getPaint().measureText("...");
            // Drops one trailing character at a time until three line widths minus the text width
            // minus 80 px is larger than the width of "...". With w = 300 and an ellipsis 20 px
            // wide, the text must fall below 900 - 80 - 20 = 800 px.
            while (w * 3 - textLength - 80 <= ellipsisLength) {
                content = content.substring(0, content.length() - 1);//删除最后一个字
                textLength = tv.getPaint().measureText(content);
            }
            // The cut is still computed when expanded, but the full text is shown then, and the
            // "more" row stays visible with "收起" so the user can collapse it.
            tv.setText(isExpansion ? fullContent : content + "...");
            if (isExpansion) {
                tvExpand.setText("收起");
                ivExpand.setImageResource(R.drawable.item_msg_more_up);
            } else {
                tvExpand.setText("展开全部");
                ivExpand.setImageResource(R.drawable.item_msg_more);
            }
        }
    }
}
