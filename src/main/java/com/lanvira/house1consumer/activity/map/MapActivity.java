/*
 * Shows a place passed in as latitude, longitude and title strings and offers to open it in
 * another app. start packs the three strings into the intent, and onCreate reads them back under
 * the same keys and builds the layout in code. The button passes them to openInMapApp, which
 * builds a geo Uri and handles the case where no app can open it.
 */
package com.lanvira.house1consumer.activity.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvira.house1consumer.R;

/**
 * Stand-in for the map screen that the web pages open with a place (jsCtrlOpenMap). No map is
 * drawn here: the screen shows the place's title and coordinates and a button that hands the
 * point to a map app through a "geo:" link.
 */
public class MapActivity extends AppCompatActivity {

    /**
     * start and onCreate both use these keys; if only one side changes, onCreate reads nulls.
     */
    private static final String EXTRA_LAT = "lat";
    private static final String EXTRA_LON = "lon";
    private static final String EXTRA_TITLE = "title";

    public static void start(Activity activity, String lat, String lon, String title) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra(EXTRA_LAT, lat);
        intent.putExtra(EXTRA_LON, lon);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lat = getIntent().getStringExtra(EXTRA_LAT);
        String lon = getIntent().getStringExtra(EXTRA_LON);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);

        // 16 dp in pixels, truncated rather than rounded: at density 2.75 this gives 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setText(title);
        root.addView(titleView);

        TextView coordinatesView = new TextView(this);
        coordinatesView.setPadding(0, padding, 0, padding);
        // lat and lon are shown exactly as passed; a missing extra is null and appears as "null".
        coordinatesView.setText(getString(R.string.map_coordinates, lat, lon));
        root.addView(coordinatesView);

        Button openButton = new Button(this);
        openButton.setText(R.string.map_open_in_app);
        openButton.setOnClickListener(v -> openInMapApp(lat, lon, title));
        root.addView(openButton);

        setContentView(root);
    }

    /**
     * Opens "geo:lat,lon?q=lat,lon(title)", which map apps show as a marked point.
     */
    private void openInMapApp(String lat, String lon, String title) {
        String point = lat + "," + lon;
        // Only the title is encoded, so lat "31.2", lon "121.5" and title "A B" give
        // "geo:31.2,121.5?q=31.2,121.5(A%20B)".
        String query = title == null || title.isEmpty() ? point : point + "(" + Uri.encode(title) + ")";
        Uri uri = Uri.parse("geo:" + point + "?q=" + query);
        try {
            // If no installed app handles geo links, the toast below reports it instead of the
            // screen crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.map_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
