/*
 * Shows a web page inside the app. onCreate reads the url, title and isNeedShare extras, fills the
 * toolbar and hands the url to Html, which loads it under the base progress dialog. The share
 * button shows only when isNeedShare is true. A tap on it sends the title and url as plain text
 * through the system chooser, and back finishes the screen.
 */
package com.callano.taojiubao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;

/**
 * 网页详情: the page at the "url" extra under the "title" extra. With "isNeedShare" the toolbar
 * offers to share the page; sharing goes through the system's share sheet, a plain stand-in for
 * the social share service.
 */
public class ActivityDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.right)
    TextView mTvShare;
    @Bind(R.id.webview)
    WebView webView;

    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mToolbarTitle.setText(title);
        // A missing extra reads as false, so a caller must ask for sharing. GONE also takes the
        // button out of the layout.
        if (getIntent().getBooleanExtra("isNeedShare", false)) {
            mTvShare.setText(R.string.share);
        } else {
            mTvShare.setVisibility(View.GONE);
        }
        Html(url);
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // The text is the title, a space, then the url. A missing title or url extra is
                // joined in as the text null.
                intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void Html(String url) {
        // Only onPageFinished closes the dialog opened here, or the base onDestroy if the page
        // never finishes.
        showProgressDialog();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same WebView and returning true keeps navigation inside
                // the screen instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressDialog();
            }
        });
        webView.loadUrl(url);
    }
}
