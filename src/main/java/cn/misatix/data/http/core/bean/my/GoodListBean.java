package cn.misatix.data.http.core.bean.my;

import java.util.List;

/**
 * Goods of one kind with their prices and the texts that describe them.
 */
public class GoodListBean {

    public List<GoodsPriceArrayBean> goods_price_array;
    public GoodsDescribeArrayBean goods_describe_array;

    public List<GoodsPriceArrayBean> getGoods_price_array() {
        return goods_price_array;
    }

    public GoodsDescribeArrayBean getGoods_describe_array() {
        return goods_describe_array;
    }

    /**
     * A goods with its prices; is_urgent 3 marks the urgent variant. selec is the list's
     * selection, not sent by the server.
     */
    public static class GoodsPriceArrayBean {

        public String id;
        public String goods_id;
        public String goods_type;
        public String goods_name;
        public String goods_name_alias;
        public String goods_price;
        public String goods_true_price;
        public String goods_price_detail;
        public String goods_marketing_label;
        public String urgent_price;
        public int is_urgent;
        public int pay_discount_channel;
        public String pay_discount_explanation;
        public String remark;
        public boolean selec;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_name_alias() {
            return goods_name_alias;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_true_price() {
            return goods_true_price;
        }

        public String getGoods_price_detail() {
            return goods_price_detail;
        }

        public String getGoods_marketing_label() {
            return goods_marketing_label;
        }

        public String getUrgent_price() {
            return urgent_price;
        }

        public int getIs_urgent() {
            return is_urgent;
        }

        public int getPay_discount_channel() {
            return pay_discount_channel;
        }

        public String getPay_discount_explanation() {
            return pay_discount_explanation;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelec() {
            return selec;
        }

        public void setSelec(boolean selec) {
            this.selec = selec;
        }
    }

    public static class GoodsDescribeArrayBean {

        public List<DescribeArrayBean> describe_array;

        public List<DescribeArrayBean> getDescribe_array() {
            return describe_array;
        }

        public static class DescribeArrayBean {

            public String title;
            public String icon_url;

            public String getTitle() {
                return title;
            }

            public String getIcon_url() {
                return icon_url;
            }
        }
    }
}
