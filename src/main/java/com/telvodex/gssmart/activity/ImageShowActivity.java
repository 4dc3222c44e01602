/*
 * Pages through a list of image locations taken from the intent. An anonymous PagerAdapter creates
 * one full-size ImageView per page on demand, and Picasso fills it. initData builds the adapter
 * over the list field, and the page-change listener set in initListener keeps the "n/total" title
 * in step with the visible page through showPage.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen viewer for the string list extra "list" (local file paths or http URLs), one image
 * per page; the title shows the page number.
 */
public class ImageShowActivity extends BaseActivity {
    ImageView titleImgLeft;
    TextView title;
    ViewPager viewPager;
    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        titleImgLeft = findViewById(R.id.title_img_left);
        title = findViewById(R.id.title);
        viewPager = findViewById(R.id.viewPager);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        list = getIntent().getStringArrayListExtra("list");
        // A missing extra becomes an empty list, so getCount() and showPage() never dereference
        // null; the pager then shows no pages and a blank title.
        if (list == null) {
            list = new ArrayList<>();
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageShowActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = list.get(position);
                // The prefix test also matches https URLs, and any other string is treated as a
                // file path. Both branches show R.mipmap.load while loading and R.mipmap.err on
                // failure.
                if (path.startsWith("http")) {
                    Picasso.with(ImageShowActivity.this).load(path).placeholder(R.mipmap.load).error(R.mipmap.err).into(imageView);
                } else {
                    Picasso.with(ImageShowActivity.this).load(new File(path)).placeholder(R.mipmap.load).error(R.mipmap.err).into(imageView);
                }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the ImageView added in instantiateItem, so removing it undoes that
                // addView.
                container.removeView((View) object);
            }
        });
        // onPageSelected is not fired for the initial page, so the title is set here once.
        showPage(0);
    }

    private void showPage(int position) {
        // Converts the 0-based position to a 1-based count: with 3 images, position 0 gives "1/3"
        // and position 2 gives "3/3".
        title.setText(list.isEmpty() ? "" : (position + 1) + "/" + list.size());
    }

    @Override
    public void initListener() {
        titleImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }
}
