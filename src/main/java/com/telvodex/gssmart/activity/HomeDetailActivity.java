/*
 * initView copies the intent extras into fields and sets the title text, and initData then renders
 * them, so the two must run in that order. Any extra that Util.isContent rejects leaves its view
 * as the layout has it. Tapping back goes through onViewClicked(), which only finishes the
 * activity.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.HtmlHttpImageGetter;

/**
 * 首页资讯详情: title, theme, time and HTML content come as intent extras.
 */
public class HomeDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView partyContent;
    TextView partyTime;
    TextView partyTitle;
    private String theme;
    private String content;
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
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
        title.setText(getIntent().getStringExtra("title"));
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        if (Util.isContent(theme)) {
            partyTitle.setText(theme);
        }
        if (Util.isContent(time)) {
            // Keeps at most the first 10 characters. A 19-character value is cut to indexes 0 to
            // 9, while an 8-character value is shown whole. This is the only place the time view
            // is made visible.
            partyTime.setText(time.length() > 10 ? time.substring(0, 10) : time);
            partyTime.setVisibility(View.VISIBLE);
        }
        if (Util.isContent(content)) {
            // LinkMovementMethod lets links in the rendered HTML respond to taps. Img tags are
            // resolved through an HtmlHttpImageGetter bound to partyContent, and with a null tag
            // handler, unknown tags are ignored.
            partyContent.setMovementMethod(LinkMovementMethod.getInstance());
            partyContent.setText(Html.fromHtml(content, new HtmlHttpImageGetter(partyContent), null));
        }
    }

    @Override
    public void initListener() {
    }

    public void onViewClicked() {
        finish();
    }
}
