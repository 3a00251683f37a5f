/*
 * Replacement for TransformersLayout's Holder (com.zaaach.transformerslayout.holder, not served):
 * binds one item of a TransformersLayout page. Only the part the app uses: onBind.
 */
package com.zaaach.transformerslayout.holder;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class Holder<T> {

    public Holder() {
    }

    public abstract void onBind(Context context, List<T> dataList, @Nullable T data, int position);
}
