// Replacement for the XBanner library: an image pager with a title line, automatic paging and item clicks;
// the app fills each page's ImageView through its XBannerAdapter.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no page indicator dots, unlike the library's banner.
 */
public class XBanner extends FrameLayout {

    private static final long INTERVAL = 5000;

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager mViewPager;
    private final TextView mTitle;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mListener;
    private boolean isAutoPlay;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) {
                // After the last page this scrolls back to the first past all the others, rather
                // than looping on endlessly as the library does.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setBackgroundColor(0x66000000);
        mTitle.setSingleLine(true);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(XBanner.this, mModels.get(position), image, position);
                        }
                    }
                });
                container.addView(image);
                if (mAdapter != null) {
                    mAdapter.loadBanner(XBanner.this, mModels.get(position), image, position);
                }
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Pages are made again after setData/loadImage, so they show the new data.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
    }

    // Copies, so the caller's lists may change without upsetting the pager.
    public void setData(List<?> models, List<String> titles) {
        mModels = new ArrayList<>(models);
        mTitles = titles == null ? new ArrayList<String>() : new ArrayList<>(titles);
        refresh();
    }

    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void startAutoPlay() {
        if (!isAutoPlay) {
            isAutoPlay = true;
            postDelayed(mNext, INTERVAL);
        }
    }

    public void stopAutoPlay() {
        isAutoPlay = false;
        removeCallbacks(mNext);
    }

    private void refresh() {
        mViewPager.getAdapter().notifyDataSetChanged();
        showTitle(mViewPager.getCurrentItem());
    }

    private void showTitle(int position) {
        mTitle.setText(position < mTitles.size() ? mTitles.get(position) : "");
    }
}
