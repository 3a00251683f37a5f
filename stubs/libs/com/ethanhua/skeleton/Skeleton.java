/*
 * Replacement for Skeleton (com.ethanhua.skeleton, not served): entry point that starts a
 * placeholder screen for a view.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
