/*
 * Shows a web page whose URL arrives in the "content" extra, together with an optional title and
 * time. onCreate binds the views, then initView reads the extras, and initData configures the
 * WebView, fills the header and loads the URL. The webViewClient field shows a loading dialog
 * while each page loads and dismisses it when the page finishes, and it shares the dialog field
 * between those two callbacks.
 */
package com.telvodex.gssmart.activity.dj;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.okhttp.DialogUtil;
import com.telvodex.gssmart.utils.Util;

public class BannerUrlDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView partyTime;
    TextView partyTitle;
    TextView title_text_right;
    WebView webView;
    private String theme; //标题
    private String content; //内容
    private String time; //时间
    private Activity mActivity = BannerUrlDetailActivity.this;
    /**
     * The current loading dialog, replaced on every page start and dismissed on finish.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_url_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        theme = getIntent().getStringExtra("theme");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
        title.setText("详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置适应屏幕
        webSettings.setJavaScriptEnabled(true);//启动js
        webSettings.setBuiltInZoomControls(true);//设置webview响应缩放动作
        webSettings.setSupportZoom(true);//设置支持缩放
        // The text is drawn smaller than the default size.
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);//设置字体大小
        webSettings.setUseWideViewPort(true);//设置加载的页面自适应手机屏幕，（根据viewport的标签显示相应的比例显示）
        webSettings.setLoadWithOverviewMode(true);//加载进webview立即缩小至全屏
        // LOAD_NO_CACHE makes every load go to the network, so the page is never served from the
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Util.isContent(theme)) {
            partyTitle.setText(theme);
        }
        if (Util.isContent(time)) {
            // Same rule as the text detail screen: a 19-character value shows only its first 10
            // characters.
            if (time.length() > 10) {
                partyTime.setText(time.substring(0, 10));
            } else {
                partyTime.setText(time);
            }
            partyTime.setVisibility(View.VISIBLE);
        }
        if (Util.isContent(content)) {
            // When there is no URL, nothing is loaded and no client is attached, so the loading
            // dialog never appears.
            webView.loadUrl(content);
            webView.setWebViewClient(webViewClient);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }

    /**
     * This is a field initializer, so the client already exists before onCreate runs and is
     * non-null when initData attaches it.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A redirect or a new navigation can start a page again before the last one finishes,
            // so any dialog still showing is closed first to avoid stacking dialogs.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = DialogUtil.getLoadingDialog(BannerUrlDetailActivity.this);
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // Relies on onPageStarted having created the dialog for this load.
            dialog.dismiss();
        }
    };


    @Override
    public void initListener() {
    }

}
