/*
 * Holds a user's account figures and counts as plain fields with getters and setters and no logic.
 * Most money values are floats, but balance and shareMoney are Strings, so callers must parse
 * those before doing arithmetic.
 */
package com.lanvira.house1consumer.model.bean;

public class NewYkhUserDataBean {

    /**
     * Kept as a String, so it is null rather than 0 when never set, unlike the float amounts.
     */
    private String balance;  //余额
    private int collection;  //收藏
    private int friends;   //亲友
    private int inviteCount;  //邀请
    /**
     * A float keeps about seven significant digits, so a value such as 12345.67 reads back as
     * 12345.669921875. Format it to two places before showing it.
     */
    private float ktxBalance;  //可提现金额

    private String shareMoney;
    /**
     * totalPreBalance, totalProfit, txzAmount and ytxAmount all start at 0.0 when unset.
     */
    private float totalPreBalance;
    private float totalProfit;
    private float txzAmount;
    private float ytxAmount; // 已提现 默认为0;

    public String getBalance() {
        return balance;
    }

    public int getCollection() {
        return collection;
    }

    public int getFriends() {
        return friends;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public float getKtxBalance() {
        return ktxBalance;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public float getTotalPreBalance() {
        return totalPreBalance;
    }

    public float getTotalProfit() {
        return totalProfit;
    }

    public float getTxzAmount() {
        return txzAmount;
    }

    public float getYtxAmount() {
        return ytxAmount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setKtxBalance(float ktxBalance) {
        this.ktxBalance = ktxBalance;
    }

    public void setShareMoney(String shareMoney) {
        this.shareMoney = shareMoney;
    }

    public void setTotalPreBalance(float totalPreBalance) {
        this.totalPreBalance = totalPreBalance;
    }

    public void setTotalProfit(float totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTxzAmount(float txzAmount) {
        this.txzAmount = txzAmount;
    }

    public void setYtxAmount(float ytxAmount) {
        this.ytxAmount = ytxAmount;
    }
}
