/*
 * Replacement for Skeleton's ViewSkeletonScreen (com.ethanhua.skeleton, not served): puts a
 * placeholder layout in the place of a view (same parent, index and layout params), optionally with a
 * moving shimmer band, and puts the view back on hide().
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

public class ViewSkeletonScreen {
    private final View actualView;
    private final View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        Context context = actualView.getContext();
        ViewGroup parent = (ViewGroup) actualView.getParent();
        View layout = LayoutInflater.from(context).inflate(builder.layoutRes,
                parent != null ? parent : new FrameLayout(context), false);
        if (builder.shimmer) {
            ShimmerLayout shimmer = new ShimmerLayout(context,
                    ContextCompat.getColor(context, builder.colorRes), builder.angle, builder.duration);
            shimmer.addView(layout);
            skeletonView = shimmer;
        } else {
            skeletonView = layout;
        }
    }

    /** Swaps the placeholder in. */
    void show() {
        swap(actualView, skeletonView);
    }

    /** Swaps the original view back in. */
    public void hide() {
        swap(skeletonView, actualView);
        if (skeletonView instanceof ShimmerLayout) {
            ((ShimmerLayout) skeletonView).stop();
        }
    }

    private static void swap(View out, View in) {
        ViewGroup parent = (ViewGroup) out.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(out);
        ViewGroup.LayoutParams params = out.getLayoutParams();
        parent.removeViewAt(index);
        if (in.getParent() != null) {
            ((ViewGroup) in.getParent()).removeView(in);
        }
        parent.addView(in, index, params);
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int angle = 20;
        private int duration = 1000;
        private int colorRes = android.R.color.darker_gray;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Tilt of the shimmer band, in degrees (0..30). */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /** Length of one shimmer sweep, in ms. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** FrameLayout that sweeps a tilted band of the shimmer colour across its children. */
    static class ShimmerLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;
        private final int angle;
        private final ValueAnimator animator;
        private float progress;

        ShimmerLayout(Context context, int color, int angle, int duration) {
            super(context);
            this.color = color;
            this.angle = angle;
            setWillNotDraw(false);
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(Math.max(1, duration));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            stop();
            super.onDetachedFromWindow();
        }

        void stop() {
            animator.cancel();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            if (w == 0 || h == 0) {
                return;
            }
            float band = w / 3f;
            float x = -band + (w + 2 * band) * progress;
            float dy = (float) Math.tan(Math.toRadians(angle)) * h;
            paint.setShader(new LinearGradient(x - band / 2, 0, x + band / 2, dy,
                    new int[]{Color.TRANSPARENT, color, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
        }
    }
}
