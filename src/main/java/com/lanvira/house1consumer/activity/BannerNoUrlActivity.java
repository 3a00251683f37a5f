/*
 * Full-screen viewer for one image given by URL. start puts the URL in the "imageUrl" extra.
 * onCreate binds the views and loads the URL with Glide as a bitmap into a zoomable PhotoView, and
 * a tap on the photo closes the screen. With an empty or missing URL, nothing is loaded and no tap
 * listener is set, so the view stays blank.
 */
package com.lanvira.house1consumer.activity;

import app.util.LogUtils2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvira.house1consumer.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class BannerNoUrlActivity extends AppCompatActivity {
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * The URL is passed on as given; an empty one yields a blank screen rather than an error.
     */
    public static void start(Activity activity, String imageUrl) {
        Intent intent = new Intent(activity, BannerNoUrlActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_no_url);
        ButterKnife.bind(this);
        String imageUrl = getIntent().getStringExtra("imageUrl");
        photoView.setEnabled(true);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Both caches are skipped, so each opening downloads the image again instead of
            // reusing an earlier copy.
            Glide.with(this).
                    asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide calls this after onCreate has returned. The decoded bitmap is
                            // wrapped in a drawable and handed to the PhotoView.
                            BitmapDrawable dra = new BitmapDrawable(resource);
                            photoView.setImageDrawable(dra);
                        }
                    });
            // Only set when a URL was given. A tap on the photo itself finishes the activity.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs when the screen is destroyed.
        LogUtils2.logInfo("毁了+++++++++++++++++++");
    }
}
