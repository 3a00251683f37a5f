package com.lanvira.house1consumer.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoordinateUtilsTest {

    /** Baidu's Tiananmen point; the expected GCJ-02 values come from the published BD-09 formula. */
    @Test
    public void convertsBaiduToGcj02() {
        LatLng gcj = CoordinateUtils.convertToGcj02(new LatLng(39.915119, 116.403963));
        assertEquals(39.9087759, gcj.latitude, 1e-6);
        assertEquals(116.3975904, gcj.longitude, 1e-6);
        LatLng same = CoordinateUtils.convert(new LatLng(39.915119, 116.403963));
        assertEquals(gcj.latitude, same.latitude, 0);
        assertEquals(gcj.longitude, same.longitude, 0);
    }

    /** Money texts: two decimals, half up from the float's decimal value (12.345f is 12.3449997...). */
    @Test
    public void formatsMoneyWithTwoDecimalsHalfUp() {
        assertEquals("12.35", CoordinateUtils.formatDecimal(12.345f));
        assertEquals("15.00", CoordinateUtils.formatDecimal(15f));
        assertEquals("19.99", CoordinateUtils.formatDecimal(1999 / 100f));
        assertEquals("0.00", CoordinateUtils.formatDecimal(0f));
    }

    /** The search screen joins the images for the detail screen, which splits them back. */
    @Test
    public void imageListSurvivesJoinAndSplit() {
        List<String> images = Arrays.asList("https://a.example/1.jpg", "https://a.example/2.jpg?x=1,2");
        String joined = CoordinateUtils.splitHashToList(images);
        assertEquals(images, CoordinateUtils.splitHashToList(joined));
        assertTrue(CoordinateUtils.splitHashToList("").isEmpty());
        assertEquals(Arrays.asList("a=1", "b=2"), CoordinateUtils.splitToList("a=1,,b=2"));
        assertTrue(CoordinateUtils.splitToList("").isEmpty());
    }
}
