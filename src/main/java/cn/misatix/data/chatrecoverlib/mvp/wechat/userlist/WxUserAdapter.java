/*
 * Binds each user bean to one item_wx_user row: three labelled text fields, plus the avatar loaded
 * with Glide as a circle.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.userlist;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import androidx.annotation.NonNull;
import com.bumptech.glide.RequestBuilder;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.HwTextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import android.graphics.drawable.Drawable;

public class WxUserAdapter extends BaseQuickAdapter<WxUserBean, BaseViewHolder> {

    public WxUserAdapter() {
        super(R.layout.item_wx_user);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WxUserBean wxUserBean) {
        // An empty or missing name, phone or id still shows its label, followed by an empty value.
        baseViewHolder.setText(R.id.tv_name, "昵称：" + (HwTextUtils.isEmpty(wxUserBean.getName()) ? "" : wxUserBean.getName()));
        baseViewHolder.setText(R.id.tv_phone, "手机号：" + (HwTextUtils.isEmpty(wxUserBean.getPhone()) ? "" : wxUserBean.getPhone()));
        baseViewHolder.setText(R.id.tv_id, "微信号：" + (HwTextUtils.isEmpty(wxUserBean.getWxid()) ? "" : wxUserBean.getWxid()));
        ImageView imageView = baseViewHolder.getView(R.id.iv_header);
        // the options step returns a base type, so it is cast back to the request builder
        RequestBuilder<Drawable> request = Glide.with(imageView)
                .load(wxUserBean.head_url)
                .circleCrop();
        // Glide is bound to the ImageView, so the request follows that view's lifecycle. Loading
        // into a recycled row replaces the request left by the previous bind.
        request.into(imageView);
    }
}
