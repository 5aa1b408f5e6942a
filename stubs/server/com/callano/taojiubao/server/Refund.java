package com.callano.taojiubao.server;

import java.util.List;

/**
 * A refund request, in the shape of the app's RefundList and RefundDetail. refund_state: 1
 * refunding, 2 refunded, 3 refused.
 */
public class Refund {
    public transient int uid;
    public String order_id;
    public String order_sn;
    public String refund_sn;
    public String goods_name;
    public String goods_image;
    public int goods_num;
    public String refund_amount;
    public String store_name;
    public String buyer_name;
    public int add_time;
    public String reason_info;
    public int admin_time;
    public String admin_message = "";
    public int refund_state = 1;
    public List<String> thum_imgs;
}
