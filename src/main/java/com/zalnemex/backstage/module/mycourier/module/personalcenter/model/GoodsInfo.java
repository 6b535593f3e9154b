package com.zalnemex.backstage.module.mycourier.module.personalcenter.model;

import java.io.Serializable;

public class GoodsInfo implements Serializable {

    /**
     * id : 商品ID
     * name : 商品名称
     * price : 商品现价，单位：分
     * original_price : 商品原价，单位：分
     * act_id : 活动ID
     * act_type : 活动类型，1：砍价活动，2：秒杀活动
     * like_count : 点赞数
     * cmnt_count : 评论数
     * is_liked : 是否已经点赞
     * cmnt_pos_rate : 好评
     * collect_count : 收藏数
     * sales_count : 销量
     * share_count : 分享数
     * is_collected : 是否已收藏
     * 列表图片（优先取img_list[0] -> img -> itme/sku图片）
     * image : 列表图片（优先取img_list[0] -> img -> itme/sku图片）
     * <p>
     * "id": 1,
     * "name": "倍轻松猾雪服女套装防风防水加厚三合一冲锋衣男女款户外登山服两件套",
     * "price": 19900,
     * "original_price": 2900,
     * "sales_count": 12306,
     * "act_id": 1,
     * "act_type": 1,
     * "like_count": 12306,
     * "cmnt_count": 12306,
     * "is_liked": true,
     * "cmnt_pos_rate": 12306,
     * "collect_count": 12306,
     * "share_count": 12306,
     * "is_collected": true,
     * "image": "/images/5af7550c0057f98d7cb861398c391613.jpg"
     */

    public int id;
    public String name;
    /**
     * Both prices are in fen; 19900 is 199.00 yuan and 2900 is 29.00.
     */
    public long price;
    public long original_price;
    public int act_id;
    /**
     * 1 is a bargain activity, 2 a flash sale.
     */
    public int act_type;
    public long like_count;
    public long cmnt_count;
    public boolean is_liked;
    public long cmnt_pos_rate;
    public long collect_count;
    public long sales_count;
    public long share_count;
    public boolean is_collected;
    /**
     * A path such as "/images/….jpg", not a full address.
     */
    public String image;

    @Override
    public String toString() {
        return "GoodsInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", original_price=" + original_price +
                ", act_id='" + act_id + '\'' +
                ", act_type=" + act_type +
                ", like_count=" + like_count +
                ", cmnt_count=" + cmnt_count +
                ", is_liked=" + is_liked +
                ", cmnt_pos_rate=" + cmnt_pos_rate +
                ", collect_count=" + collect_count +
                ", sales_count=" + sales_count +
                ", share_count=" + share_count +
                ", is_collected=" + is_collected +
                ", image='" + image + '\'' +
                '}';
    }
}
