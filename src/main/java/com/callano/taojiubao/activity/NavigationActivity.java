/*
 * Reads the start and end coordinates from the launching intent and prints all four into the
 * points text. The start button builds a route URI from the same four values and opens it with
 * ACTION_VIEW; if no installed app handles that URI, the resulting ActivityNotFoundException is
 * caught and a toast is shown instead of crashing.
 */
package com.callano.taojiubao.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;

/**
 * Shows the route's start (the located position) and end (the store) and hands both to the
 * device's map app, which plans and guides the route; the app draws no map itself.
 */
public class NavigationActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.navigation_tv_points)
    TextView mTvPoints;

    /**
     * Filled once in onCreate and read again on each start click; the "Lontitude" spelling matches
     * the intent extra keys, so renaming only one side would leave that value at 0.
     */
    private double startLatitude, startLontitude, endLatitude, endLontitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.navigation);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // A missing extra yields 0, so an absent coordinate is shown and sent as 0.0 rather than
        // failing.
        startLatitude = getIntent().getDoubleExtra("startLatitude", 0);
        startLontitude = getIntent().getDoubleExtra("startLontitude", 0);
        endLatitude = getIntent().getDoubleExtra("endLatitude", 0);
        endLontitude = getIntent().getDoubleExtra("endLontitude", 0);
        mTvPoints.setText(getString(R.string.navigation_points, startLatitude + "", startLontitude + "",
                endLatitude + "", endLontitude + ""));
    }

    @OnClick({R.id.back, R.id.navigation_btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.navigation_btn_start:
                // AMap's route planning URI: start, end, driving
                Uri uri = Uri.parse("amapuri://route/plan/?slat=" + startLatitude + "&slon=" + startLontitude
                        + "&dlat=" + endLatitude + "&dlon=" + endLontitude + "&dev=0&t=0");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    showToast(R.string.navigation_no_map);
                }
                break;
        }
    }
}
