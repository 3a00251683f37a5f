package com.lanvira.house1consumer.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates {@code GlideApp} (and
 * GlideRequests/GlideRequest/GlideOptions) in this package from it.
 */
@GlideModule
public final class HouseGlideModule extends AppGlideModule {
}
