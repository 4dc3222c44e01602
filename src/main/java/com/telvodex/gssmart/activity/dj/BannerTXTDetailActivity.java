/*
 * Shows a detail screen for a text item passed in through the launching Intent. onCreate sets the
 * layout and binds the views first, then initView reads the "theme", "content" and "time" extras
 * and sets up the title bar, and initData fills the views from those fields. Because of this
 * order, initData only sees values that initView has already stored. The content is rendered as
 * HTML with clickable links and remote images, and the back arrow closes the screen.
 */
package com.telvodex.gssmart.activity.dj;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.HtmlHttpImageGetter;

import java.util.ArrayList;
import java.util.List;

public class BannerTXTDetailActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    TextView partyContent;
    TextView partyTime;
    TextView partyTitle;
    TextView title_text_right;
    private String picture; //图片
    private String theme; //标题
    private String content; //内容
    private String time; //时间
    private String status; //状态
    private String id;
    private String statusId = "2";
    private String shMiaoShu;
    private Dialog conflictBuilder;
    private String titleType;
    private String userName;
    private List<String> imgList = new ArrayList<>();
    private Activity mActivity = BannerTXTDetailActivity.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_txtdetail);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }



    @Override
    public void initView() {
        // A missing extra leaves the field null, and initData then skips that view through
        // Util.isContent.
        theme = getIntent().getStringExtra("theme");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
        title.setText("详情");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        if (Util.isContent(theme)) {
            partyTitle.setText(theme);
        }
        if (Util.isContent(time)) {
            // Only the first 10 characters are shown, so a 19-character value is cut to its first
            // 10, and a value of 10 or fewer characters is shown whole.
            if (time.length() > 10) {
                partyTime.setText(time.substring(0, 10));
            } else {
                partyTime.setText(time);
            }
            // The time view is made visible only when there is a time to show, so it keeps its
            // layout visibility otherwise.
            partyTime.setVisibility(View.VISIBLE);
        }
        if (Util.isContent(content)) {
            //可滚动
            partyContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            //下面这个属性是实现文本超链接必须的
            partyContent.setMovementMethod(LinkMovementMethod.getInstance());
            // The image getter is given the target TextView so that images fetched over HTTP can
            // be drawn into it after the text is already set.
            Html.ImageGetter imgGetter = new HtmlHttpImageGetter(partyContent);
            partyContent.setText(Html.fromHtml(content, imgGetter, null));
        }
    }

    /**
     * Reached through the click listener attached by the view binding; only the back arrow is
     * wired, and it ends the activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
    }

}
