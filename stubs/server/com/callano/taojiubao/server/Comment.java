package com.callano.taojiubao.server;

import java.util.List;

/**
 * A buyer's comment on one order line, in the shape of the app's CommentData.
 */
public class Comment {
    public int geval_id;
    public int geval_orderid;
    public String geval_orderno;
    public int geval_ordergoodsid;
    public int geval_goodsid;
    public String geval_goodsname;
    public String geval_goodsimage;
    public int geval_scores;
    public String geval_content;
    public int geval_addtime;
    public int geval_frommemberid;
    public String geval_frommembername;
    public String member_logo;
    public String geval_image;
    public List<String> thum_imgs;
}
