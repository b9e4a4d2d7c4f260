package cn.zalmevex.chat.recovery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.misatix.data.http.core.bean.other.PurchaseHistoryBean;

/**
 * Rows of recent purchases for the VIP page's marquee, e.g. "张三 开通了 年度会员".
 */
public class PurchaseHistoryAdapter extends BaseAdapter {

    public final List<PurchaseHistoryBean> list;

    public PurchaseHistoryAdapter(List<PurchaseHistoryBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PurchaseHistoryBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
        PurchaseHistoryBean bean = getItem(position);
        ((TextView) view.findViewById(R.id.tv_purchase)).setText(bean.getNickname() + " 开通了 " + bean.getGoods_name());
        return view;
    }
}
