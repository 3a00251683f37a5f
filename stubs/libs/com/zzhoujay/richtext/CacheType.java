/*
 * Replacement for RichText (com.zzhoujay.richtext, not served): what a rendered text may keep in the
 * cache directory.
 */
package com.zzhoujay.richtext;

public enum CacheType {
    none, layout, all
}
