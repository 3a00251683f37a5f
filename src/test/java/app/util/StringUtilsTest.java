/*
 * Checks that two image URLs, one with a query string, joined by ListUtils.listToString come back
 * equal and in order from StringUtils.splitToList, and that an empty joined list or null splits to
 * an empty list.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.core.lib.util.ListUtils;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    /** TaoBaoDetailActivity joins the image URLs into one extra; TaoBaoShareActivity splits it. */
    @Test
    public void imageListSurvivesJoinAndSplit() {
        List<String> urls = Arrays.asList("https://img.example/a.jpg", "https://img.example/b.jpg?x=1");
        assertEquals(urls, StringUtils.splitToList(ListUtils.listToString(urls)));
        assertTrue(StringUtils.splitToList(ListUtils.listToString(Arrays.<String>asList())).isEmpty());
        assertTrue(StringUtils.splitToList(null).isEmpty());
    }
}
