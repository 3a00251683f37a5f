package com.lanvira.house1consumer.model.bean;

/**
 * The user profile from getYkhInfo. The app stores it as JSON in Account.ykhInfo.
 */
public class NewYkhInfoBean {

    private long id;
    private String nickName;
    private String pictureUrl;
    private int talent;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * 1 marks a "talent" user, who sees the commission of a product.
     */
    public int getTalent() {
        return talent;
    }
}
