/*
 * Loads the page named by the "url" extra inside the screen, with the "title" extra as its
 * heading, and offers to share it as plain text through the system chooser. The back view closes
 * the screen.
 */
package com.callano.taojiubao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callano.taojiubao.R;

/**
 * 网页详情：消息或广告的网页（extras "url"、"title"、"desc"），可以分享。
 */
public class WebDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView tvTitle;
    @Bind(R.id.right)
    TextView right;
    @Bind(R.id.web_detail_webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        right.setText(R.string.share);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Scripts are off in a WebView by default, so this line is what lets the loaded pages run
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes links open inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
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
                intent.putExtra(Intent.EXTRA_SUBJECT, getIntent().getStringExtra("title"));
                // The shared text is the "desc" extra, a space, then the "url" extra, and the
                // subject is the title.
                intent.putExtra(Intent.EXTRA_TEXT, getIntent().getStringExtra("desc") + " " + getIntent().getStringExtra("url"));
                startActivity(Intent.createChooser(intent, getString(R.string.share)));
                break;
        }
    }
}
