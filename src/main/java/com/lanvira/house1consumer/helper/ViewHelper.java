package com.lanvira.house1consumer.helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal gallery: each card takes most of the list's width, and the first
 * and last cards get side margins so they can sit in the middle.
 */
public class ViewHelper {

    /**
     * Part of the list's width each card takes.
     */
    private static final float CARD_WIDTH_RATIO = 0.8f;

    private int cardWidth;

    private int sideMargin;

    /**
     * Sizes a newly inflated card from the list it goes into.
     */
    public void attachChild(ViewGroup parent, View child) {
        cardWidth = (int) (parent.getWidth() * CARD_WIDTH_RATIO);
        sideMargin = (parent.getWidth() - cardWidth) / 2;
        ViewGroup.LayoutParams params = child.getLayoutParams();
        params.width = cardWidth;
        child.setLayoutParams(params);
    }

    /**
     * Gives the first card a left margin and the last a right margin, so either can be centred.
     */
    public void layoutChild(View child, int index, int count) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.leftMargin = index == 0 ? sideMargin : 0;
            margins.rightMargin = index == count - 1 ? sideMargin : 0;
            child.setLayoutParams(margins);
        }
    }
}
