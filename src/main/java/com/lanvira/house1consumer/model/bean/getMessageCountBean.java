package com.lanvira.house1consumer.model.bean;

/**
 * The unread message count of the Me page.
 */
public class getMessageCountBean {

    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }
}
