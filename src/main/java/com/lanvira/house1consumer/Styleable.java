package com.lanvira.house1consumer;

/**
 * Attribute arrays of the app's own views, taken from the declare-styleable entries in
 * res/values/attrs.xml. IndicatorView reads its array by index: 0 normalColor, 1 radius,
 * 2 selectedColor (aapt orders the entries by attribute id, which follows that file).
 */
public final class Styleable {
    public static final int[] IndicatorView = R.styleable.IndicatorView;

    private Styleable() {
    }
}
