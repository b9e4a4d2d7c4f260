/*
 * Binds recovered chat messages to list rows, using one layout per numeric message type and
 * filling it in convert. The instance initializer registers each type code with its layout, and
 * the base multi-item adapter picks a layout from each WxMessageBean's item type before convert
 * runs. Most branches show either the unsuffixed views or the views ending in 1 according to
 * getIsSend, load avatars and pictures through Glide, and take extra fields from the message's XML
 * content. Several branches show a time label only when the gap from the previous row exceeds the
 * shared time field, so they depend on the adapter's item order.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.TimeFormatter12;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist.WxFriendDetailActivity;
import cn.misatix.data.chatrecoverlib.util.ChatRecoverUtil;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.chatrecoverlib.util.XmlUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class WxMessageAdapter extends BaseMultiItemQuickAdapter<WxMessageBean, BaseViewHolder> {
    {
        // Maps each type code handled in convert to its row layout. Types 1, 34 and -1 share the
        // text layout, so those branches must fill the same view ids.
        addItemType(1, R.layout.item_wxmsg_text);
        addItemType(34, R.layout.item_wxmsg_text);
        addItemType(3, R.layout.item_wxmsg_pic);
        addItemType(822083633, R.layout.item_wxmsg_replymsg);
        addItemType(10000, R.layout.item_wxmsg_sys_msg);
        addItemType(419430449, R.layout.item_wxmsg_transfer);
        addItemType(-1, R.layout.item_wxmsg_text);
        addItemType(318767153, R.layout.item_wxmsg_pay_records);
    }


    public WxMessageAdapter() {
        super();
    }

    // Gap between two messages (12 hours) after which the time label is shown again
    public long time = 12 * 60 * 60 * 1000;

    /**
     * Holds the avatar URL of the row most recently bound through the type-1 branch with getIsSend
     * 0. Its value therefore depends on which rows were bound last, not on list order, and stays
     * empty until such a row is bound.
     */
    public String headurl = "";

    /**
     * Returns the avatar URL last stored by convert, or the empty string if no qualifying row has
     * been bound yet.
     */
    public String getHeadurl() {
        return headurl;
    }


    /**
     * Fills one recycled row. Views toggled in a branch are set both ways because holders are
     * reused across items of the same type. Any exception from parsing, substring indexing or the
     * lookups is caught at the end and only printed, which leaves the row partly filled.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, WxMessageBean item) {
        try {

            // Only this unsuffixed avatar opens the friend detail screen; iv_header1 gets no
            // listener. The contact lookup runs at click time, and the cast requires the row's
            // context to be a BaseActivity. An exception there is thrown from the listener,
            // outside convert's try block.
            ImageView iv_header = holder.getView(R.id.iv_header);
            if (iv_header != null) {
                iv_header.setOnClickListener(v -> {

                    ContactBean contactBean = DBUtils.getContactBeanById(item.getSenderid());


                    ((BaseActivity) iv_header.getContext()).startActivity(WxFriendDetailActivity.class, WxFriendDetailActivity.setParams(contactBean));




                });

            }




            switch (item.getItemType()) {
                case 10000:
                    TextView tv_time = holder.getView(R.id.tv_time);
                    // The first row always shows its time. Later rows show it only when strictly
                    // more than time milliseconds have passed since the item above. Example: the
                    // previous item at 1,000,000 and this one at 44,200,000 give a gap of exactly
                    // 43,200,000, so the label is hidden; one millisecond later it would show. A
                    // negative gap from out-of-order items also hides it.
                    if (holder.getAdapterPosition() == 0) {

                        tv_time.setVisibility(View.VISIBLE);
                        tv_time.setText(TimeFormatter12.formatTime(item.getCreateTimel()));
                    } else {
                        if ((item.getCreateTimel() - getItem(holder.getAdapterPosition() - 1).getCreateTimel()) > time) {
                            tv_time.setVisibility(View.VISIBLE);
                            tv_time.setText(TimeFormatter12.formatTime(item.getCreateTimel()));

                        } else {

                            tv_time.setVisibility(View.GONE);
                        }
                    }
                    String content = item.getContent();

                    // System rows show the raw content with a time label but no sender container,
                    // name or avatar.
                    holder.setText(R.id.tv_content, content);

                    break;
                case 3:
                    String relativePath = item.getImgPath();
                    String path = relativePath
                            .replace("THUMBNAIL_DIRPATH://", "");
                    String realPath = item.getResourcePath() + "/image2/" + path.substring(3, 5) + "/" +
                            path.substring(5, 7) + "/" + path;

                    // Two fuller versions are tried beside the thumbnail: the path with every
                    // "th_" removed plus ".jpg", and the path plus "hd". The .jpg check runs last,
                    // so it wins when both files exist. If neither exists, the thumbnail path
                    // itself is loaded. The replace acts on the whole path, including the
                    // directory part.
                    File normalFile = new File(realPath.replace("th_", "") + ".jpg");
                    File hdFile = new File(realPath + "hd");
                    String imgPath = realPath;
                    if (hdFile.exists()) {
                        imgPath = hdFile.getAbsolutePath();
                    }
                    if (normalFile.exists()) {
                        imgPath = normalFile.getAbsolutePath();
                    }
                    String imgPathLabel = "imgPath:" + imgPath;
                    // getIsSend 0 selects the unsuffixed views and any other value selects the
                    // views ending in 1. Both containers are set explicitly because a recycled
                    // holder may still show the other side.
                    if (item.getIsSend() == 0) {
                        holder.setVisible(R.id.ll_sender, true);
                        holder.setVisible(R.id.ll_sender1, false);
                        holder.setText(R.id.tv_name, item.getSendername());
                        ImageView ivv_header = holder.getView(R.id.iv_header);

                        // Glide shows the placeholder drawables while loading, and also in place
                        // of images it cannot load.
                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);

                        ImageView ivv_pic = holder.getView(R.id.iv_pic);

                        Glide.with(ivv_pic).load(imgPath)
                                .placeholder(R.mipmap.ic_wx_def_pic).into(ivv_pic);


                    } else {
                        holder.setVisible(R.id.ll_sender1, true);
                        holder.setVisible(R.id.ll_sender, false);
                        holder.setText(R.id.tv_name1, item.getSendername());
                        ImageView ivv_header = holder.getView(R.id.iv_header1);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);
                        ImageView ivv_pic = holder.getView(R.id.iv_pic1);

                        Glide.with(ivv_pic).load(imgPath)
                                .placeholder(R.mipmap.ic_wx_def_pic).into(ivv_pic);

                    }

                    break;

                case 1:

                    // Uses the same time-label rule and shared threshold as the system-message
                    // branch.
                    TextView tv_time2 = holder.getView(R.id.tv_time);
                    if (holder.getAdapterPosition() == 0) {

                        tv_time2.setVisibility(View.VISIBLE);
                        tv_time2.setText(TimeFormatter12.formatTime(item.getCreateTimel()));
                    } else {
                        if ((item.getCreateTimel() - getItem(holder.getAdapterPosition() - 1).getCreateTimel()) > time) {
                            tv_time2.setVisibility(View.VISIBLE);
                            tv_time2.setText(TimeFormatter12.formatTime(item.getCreateTimel()));

                        } else {

                            tv_time2.setVisibility(View.GONE);
                        }
                    }
                    if (item.getIsSend() == 0) {
                        holder.setVisible(R.id.ll_sender, true);
                        holder.setVisible(R.id.ll_sender1, false);
                        holder.setText(R.id.tv_name, item.getSendername());
                        holder.setText(R.id.tv_msg, ChatRecoverUtil.getReplaceMsg(item.getSendermsg()));
                        // The text turns red when DBUtils.isDelOrBlack returns true for the
                        // sender's type and id, and dark grey otherwise. Both colours are set so a
                        // recycled row does not keep the red.
                        if (!DBUtils.isDelOrBlack(item.getSenderType(), item.getSenderid())) {
                            holder.setTextColor(R.id.tv_msg, Color.parseColor("#262626"));
                        } else {
                            holder.setTextColor(R.id.tv_msg, Color.parseColor("#EE0B0B"));
                        }
                        ImageView ivv_header = holder.getView(R.id.iv_header);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);
                        // Only this branch updates headurl, so rows of other types or from the
                        // other side leave it unchanged.
                        headurl = item.getHeadurl();

                    } else {
                        holder.setVisible(R.id.ll_sender1, true);
                        holder.setVisible(R.id.ll_sender, false);
                        holder.setText(R.id.tv_name1, item.getSendername());
                        holder.setText(R.id.tv_msg1, ChatRecoverUtil.getReplaceMsg(item.getSendermsg()));
                        if (!DBUtils.isDelOrBlack(item.getSenderType(), item.getSenderid())) {
                            holder.setTextColor(R.id.tv_msg1, Color.parseColor("#262626"));
                        } else {
                            holder.setTextColor(R.id.tv_msg1, Color.parseColor("#EE0B0B"));
                        }
                        ImageView ivv_header = holder.getView(R.id.iv_header1);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);
                    }
                    // Sender names are shown only when the talker id contains "@chatroom"; for any
                    // other talker both name views are gone. Both name views are always set
                    // together, so whichever side this row uses is covered.
                    if (!item.getTalker().contains("@chatroom")) {
                        holder.setGone(R.id.tv_name, true);
                        holder.setGone(R.id.tv_name1, true);
                    } else {
                        holder.setVisible(R.id.tv_name, true);
                        holder.setVisible(R.id.tv_name1, true);

                    }
                    break;
                case 34:
                    // Type 34 rows show a fixed label in place of any content, and unlike the text
                    // type they set no time label.
                    if (item.getIsSend() == 0) {
                        holder.setVisible(R.id.ll_sender, true);
                        holder.setVisible(R.id.ll_sender1, false);
                        holder.setText(R.id.tv_name, item.getSendername());
                        holder.setText(R.id.tv_msg, "语音消息");
                        if (!DBUtils.isDelOrBlack(item.getSenderType(), item.getSenderid())) {
                            holder.setTextColor(R.id.tv_msg, Color.parseColor("#262626"));
                        } else {
                            holder.setTextColor(R.id.tv_msg, Color.parseColor("#EE0B0B"));
                        }
                        ImageView ivv_header = holder.getView(R.id.iv_header);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);

                    } else {
                        holder.setVisible(R.id.ll_sender1, true);
                        holder.setVisible(R.id.ll_sender, false);
                        holder.setText(R.id.tv_name1, item.getSendername());
                        holder.setText(R.id.tv_msg1, "语音消息");
                        if (!DBUtils.isDelOrBlack(item.getSenderType(), item.getSenderid())) {
                            holder.setTextColor(R.id.tv_msg1, Color.parseColor("#262626"));
                        } else {
                            holder.setTextColor(R.id.tv_msg1, Color.parseColor("#EE0B0B"));
                        }
                        ImageView ivv_header = holder.getView(R.id.iv_header1);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);
                    }
                    break;
                case 318767153:
                    // Type 318767153 rows are filled from the name, icon_url, display_name and des
                    // fields of the XML content. The icon is loaded with the adapter's context and
                    // no placeholder.
                    String title = XmlUtils.parseXml("name", item.getContent());
                    ImageView imageView = holder.getView(R.id.iv_logo);

                    String href = XmlUtils.parseXml("icon_url", item.getContent());

                    Glide.with(getContext()).load(href).centerCrop().into(imageView);

                    String des = XmlUtils.parseXml("display_name", item.getContent());
                    holder.setText(R.id.tv_name, des);

                    String content2 = item.getContent();

                    String desc = XmlUtils.parseXml("des", item.getContent());

                    // des is trimmed and split on newlines. Only two-line and three-line
                    // descriptions are rendered; any other count leaves the labels from the item
                    // previously bound to this holder.
                    desc = desc.trim();
                    String[] split = desc.split("\n");

                    for (String s : split) {

                    }


                    try {
                        // In each line the first four characters form the label. The first line's
                        // value starts at index 5, skipping the character at index 4, while later
                        // lines' values start at index 4. Example: a first line "abcd:12.00" gives
                        // label "abcd" and price "12.00". A line shorter than these indexes
                        // throws, and the inner catch stops filling the remaining views.
                        if (split.length == 2) {
                            holder.setText(R.id.tv_des, split[0].substring(0, 4));
                            holder.setText(R.id.tv_price, split[0].substring(5));

                            holder.setText(R.id.tv_sub_name, split[1].substring(0, 4));
                            holder.setText(R.id.tv_pay_way, split[1].substring(4));
                            holder.setVisible(R.id.tv_sub_name1, false);
                            holder.setVisible(R.id.tv_company, false);


                        }
                        // A third line fills the extra pair of views, which the two-line branch
                        // hides.
                        if (split.length == 3) {
                            holder.setText(R.id.tv_des, split[0].substring(0, 4));
                            holder.setText(R.id.tv_price, split[0].substring(5));

                            holder.setText(R.id.tv_sub_name, split[1].substring(0, 4));
                            holder.setText(R.id.tv_pay_way, split[1].substring(4));

                            holder.setVisible(R.id.tv_sub_name1, true);
                            holder.setVisible(R.id.tv_company, true);

                            holder.setText(R.id.tv_sub_name1, split[2].substring(0, 4));
                            holder.setText(R.id.tv_company, split[2].substring(4));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 822083633:
                    TextView tv_time3 = holder.getView(R.id.tv_time);
                    if (holder.getAdapterPosition() == 0) {

                        tv_time3.setVisibility(View.VISIBLE);
                        tv_time3.setText(TimeFormatter12.formatTime(item.getCreateTimel()));
                    } else {
                        if ((item.getCreateTimel() - getItem(holder.getAdapterPosition() - 1).getCreateTimel()) > time) {
                            tv_time3.setVisibility(View.VISIBLE);
                            tv_time3.setText(TimeFormatter12.formatTime(item.getCreateTimel()));

                        } else {

                            tv_time3.setVisibility(View.GONE);
                        }
                    }
                    // The row's main text comes from the title field, and the quote line is built
                    // from the displayname and content fields as "@name text". Quoted content
                    // containing an escaped img tag is replaced by a fixed label, so no markup is
                    // shown.
                    String title2 = XmlUtils.parseXml("title", item.getContent());
                    String name4 = XmlUtils.parseXml("displayname", item.getContent());
                    String reply_text = XmlUtils.parseXml("content", item.getContent());
                    if (reply_text.contains("&lt;img")) {
                        reply_text = "图片消息";
                    }

                    if (item.getIsSend() == 0) {
                        holder.setVisible(R.id.ll_sender, true);
                        holder.setVisible(R.id.ll_sender1, false);
                        holder.setText(R.id.tv_name, item.getSendername());

                        holder.setText(R.id.tv_msg, ChatRecoverUtil.getReplaceMsg(title2));
                        if (!DBUtils.isDelOrBlack(item.getSenderType(), item.getSenderid())) {
                            holder.setTextColor(R.id.tv_msg, Color.parseColor("#262626"));
                        } else {
                            holder.setTextColor(R.id.tv_msg, Color.parseColor("#EE0B0B"));
                        }
                        holder.setText(R.id.tv_reply, "@" + name4 + " " + ChatRecoverUtil.getReplaceMsg(reply_text));
                        ImageView ivv_header = holder.getView(R.id.iv_header);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);

                    } else {
                        holder.setVisible(R.id.ll_sender1, true);
                        holder.setVisible(R.id.ll_sender, false);
                        holder.setText(R.id.tv_name1, item.getSendername());
                        holder.setText(R.id.tv_msg1, ChatRecoverUtil.getReplaceMsg(title2));
                        if (!DBUtils.isDelOrBlack(item.getSenderType(), item.getSenderid())) {
                            holder.setTextColor(R.id.tv_msg1, Color.parseColor("#262626"));
                        } else {
                            holder.setTextColor(R.id.tv_msg1, Color.parseColor("#EE0B0B"));
                        }
                        holder.setText(R.id.tv_reply1, "@" + name4 + " " + ChatRecoverUtil.getReplaceMsg(reply_text));
                        ImageView ivv_header = holder.getView(R.id.iv_header1);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);
                    }
                    if (!item.getTalker().contains("@chatroom")) {
                        holder.setGone(R.id.tv_name, true);
                        holder.setGone(R.id.tv_name1, true);
                    } else {
                        holder.setVisible(R.id.tv_name, true);
                        holder.setVisible(R.id.tv_name1, true);

                    }

                    break;
                case 419430449:

                    TextView tv_time5 = holder.getView(R.id.tv_time);
                    if (holder.getAdapterPosition() == 0) {

                        tv_time5.setVisibility(View.VISIBLE);
                        tv_time5.setText(TimeFormatter12.formatTime(item.getCreateTimel()));
                    } else {
                        if ((item.getCreateTimel() - getItem(holder.getAdapterPosition() - 1).getCreateTimel()) > time) {
                            tv_time5.setVisibility(View.VISIBLE);
                            tv_time5.setText(TimeFormatter12.formatTime(item.getCreateTimel()));

                        } else {

                            tv_time5.setVisibility(View.GONE);
                        }
                    }
                    // feedesc is shown as the amount. paysubtype must parse as an integer; any
                    // other value throws NumberFormatException, which convert catches, leaving the
                    // row partly filled.
                    String fee_desc = XmlUtils.parseXml("feedesc", item.getContent());


                    int paysubtype = Integer.valueOf(XmlUtils.parseXml("paysubtype", item.getContent()));
                    if (item.getIsSend() == 0) {
                        holder.setVisible(R.id.ll_sender, true);
                        holder.setVisible(R.id.ll_sender1, false);
                        holder.setText(R.id.tv_name, item.getSendername());

                        holder.setText(R.id.tv_price, fee_desc);
                        // paysubtype 1 uses the first transfer icon and the deep background; any
                        // other value uses the third icon and the light background. Each side also
                        // uses its own fixed labels.
                        if (paysubtype == 1) {

                            holder.setImageResource(R.id.iv_transfer, R.mipmap.ic_transfer_1);

                            holder.setText(R.id.tv_content, "轻触接收");
                            holder.setBackgroundResource(R.id.ll_transfer, R.drawable.shape_bg_transfer_deep);

                        } else {

                            holder.setImageResource(R.id.iv_transfer, R.mipmap.ic_transfer_3);

                            holder.setText(R.id.tv_content, "已收款");
                            holder.setBackgroundResource(R.id.ll_transfer, R.drawable.shape_bg_transfer_light);

                        }
                        ImageView ivv_header = holder.getView(R.id.iv_header);
                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);

                    } else {
                        holder.setVisible(R.id.ll_sender1, true);
                        holder.setVisible(R.id.ll_sender, false);
                        holder.setText(R.id.tv_name1, item.getSendername());
                        holder.setText(R.id.tv_price1, fee_desc);
                        if (paysubtype == 1) {

                            holder.setImageResource(R.id.iv_transfer1, R.mipmap.ic_transfer_1);
                            holder.setText(R.id.tv_content1, "你发起了一笔转账");
                            holder.setBackgroundResource(R.id.ll_transfer1, R.drawable.shape_bg_transfer_deep);

                        } else {

                            holder.setImageResource(R.id.iv_transfer1, R.mipmap.ic_transfer_3);

                            holder.setText(R.id.tv_content1, "已被接收");
                            holder.setBackgroundResource(R.id.ll_transfer1, R.drawable.shape_bg_transfer_light);
                        }

                        ImageView ivv_header = holder.getView(R.id.iv_header1);
                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);
                    }

                    break;
                case -1:

                    // Type -1 rows show a fixed label only, with no time label and no text colour
                    // change.
                    if (item.getIsSend() == 0) {
                        holder.setVisible(R.id.ll_sender, true);
                        holder.setVisible(R.id.ll_sender1, false);
                        holder.setText(R.id.tv_name, item.getSendername());

                        holder.setText(R.id.tv_msg, "未知消息");
                        ImageView ivv_header = holder.getView(R.id.iv_header);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);

                    } else {
                        holder.setVisible(R.id.ll_sender1, true);
                        holder.setVisible(R.id.ll_sender, false);
                        holder.setText(R.id.tv_name1, item.getSendername());
                        holder.setText(R.id.tv_msg1, "未知消息");
                        ImageView ivv_header = holder.getView(R.id.iv_header1);

                        Glide.with(ivv_header).load(item.getHeadurl())
                                .placeholder(R.mipmap.ic_wx_header).centerCrop().into(ivv_header);

                    }

                    break;

            }

        } catch (Exception e) {
            // Errors are only printed. Nothing is shown to the user, and later rows still bind
            // normally.
            e.printStackTrace();
        }
    }
}
