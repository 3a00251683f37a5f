/*
 * Replacement for RichText (com.zzhoujay.richtext, not served): the settings of one rendering and the
 * builder that renders the HTML into a TextView.
 */
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {
    public final String source;
    public int width;
    public int height;
    public CacheType cacheType = CacheType.all;

    RichTextConfig(String source) {
        this.source = source;
    }

    public static final class RichTextConfigBuild {
        private final RichTextConfig config;

        RichTextConfigBuild(String source) {
            config = new RichTextConfig(source);
        }

        /** Size for images in the text. */
        public RichTextConfigBuild size(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public RichTextConfigBuild cache(CacheType cacheType) {
            config.cacheType = cacheType;
            return this;
        }

        /** Shows the HTML in the TextView (links clickable); the TextView's context is the tag for clear. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(config, textView);
            richText.render();
            RichText.register(textView.getContext(), richText);
            return richText;
        }
    }
}
