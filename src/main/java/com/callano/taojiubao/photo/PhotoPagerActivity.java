/*
 * Pages through the "photos" string list from the intent, keeping the toolbar title at the 1-based
 * page and the count. onCreate fills the adapter before jumping to the requested page; showIndex
 * runs from the listener and once directly, since moving a fresh pager to page 0 fires no page
 * change.
 */
package com.callano.taojiubao.photo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;
import com.callano.taojiubao.activity.BaseActivity;
import com.callano.taojiubao.adapter.DetailBannerPageAdapter;

import java.util.List;

/**
 * The "photos" extra one page each, opened at "current_item"; the title counts the pages.
 */
public class PhotoPagerActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.photo_pager)
    ViewPager mViewPager;

    private List<String> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        ButterKnife.bind(this);
        // Empty title so only mToolbarTitle shows text once the toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The caller must pass a string list under "photos"; showIndex reads its size.
        photos = getIntent().getStringArrayListExtra("photos");
        DetailBannerPageAdapter adapter = new DetailBannerPageAdapter(this);
        adapter.setDataList(photos);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Defaults to 0; ViewPager clamps a value past the end to the last page.
        int current = getIntent().getIntExtra("current_item", 0);
        mViewPager.setCurrentItem(current);
        showIndex(current);
    }

    private void showIndex(int position) {
        // 0-based position, so the first of 5 photos shows as 1 and 5 in photo_index.
        mToolbarTitle.setText(getString(R.string.photo_index, position + 1, photos.size()));
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
