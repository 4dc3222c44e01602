/*
 * Builds the home tab from two server requests. initView fetches banner entries into three
 * index-aligned lists that feed the image carousel. initList, which runs again on every onResume,
 * fetches the latest guide and party-news rows into one list for the news list view and the text
 * ticker. Both requests are asynchronous: their callbacks fill fields and set adapters later,
 * while click listeners read those same fields at tap time. onResume starts the carousel autoplay
 * and ticker animation, and onStop halts them. A four-item menu grid opens one activity per
 * position.
 */
package com.telvodex.gssmart.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.BmznActivity;
import com.telvodex.gssmart.activity.FeatureActivity;
import com.telvodex.gssmart.activity.NewAgeCivilizationActivity;
import com.telvodex.gssmart.activity.PartyDetailActivity;
import com.telvodex.gssmart.activity.PartyListActivity;
import com.telvodex.gssmart.activity.SpecializedWorkActivity;
import com.telvodex.gssmart.activity.dj.BannerTXTDetailActivity;
import com.telvodex.gssmart.activity.dj.BannerUrlDetailActivity;
import com.telvodex.gssmart.adapter.HomeListAdapter;
import com.telvodex.gssmart.adapter.MenuAdapter;
import com.telvodex.gssmart.bean.BannerBean;
import com.telvodex.gssmart.bean.BmznBean;
import com.telvodex.gssmart.bean.DemoBean;
import com.telvodex.gssmart.bean.LatestInformationBean;
import com.telvodex.gssmart.okhttp.GetTask;
import com.telvodex.gssmart.okhttp.ResultListener;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.UpdateHelp;
import com.telvodex.gssmart.view.CustomListView;
import com.stx.xhb.xbanner.XBanner;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views bound below, and the list fields, are shared between the request callbacks and the
 * click listeners.
 */
public class HomeFragment extends Fragment {
    @BindView(R.id.mXBanner)
    XBanner mXBanner;
    @BindView(R.id.tv_banner)
    TextBannerView tv_banner;
    @BindView(R.id.listView)
    CustomListView listView;
    @BindView(R.id.tx_tsmore)
    TextView tx_tsmore;
    @BindView(R.id.homeGridview)
    GridView homeGridview;

    Unbinder unbinder;
    @BindView(R.id.title)
    TextView title;
    /**
     * imgList, titleList and bannerList are filled in the same loop in initViewPager, so index i
     * refers to the same banner in each.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<DemoBean.MenuBean> menuList = new ArrayList<>();
    /**
     * infoList and ziXunList are parallel: text-banner entry i is infoList item i. ziXunList is
     * replaced on every initList call and infoList once the response has parsed.
     */
    private List<BmznBean.RowsBean> infoList;
    private List<String> ziXunList;
    /**
     * Icons for the four menu cells; their order matches positions 0 to 3 in the grid click
     * switch.
     */
    private int[] imgs = {R.mipmap.img_dangjian, R.mipmap.img_wenming, R.mipmap.img_bmfw, R.mipmap.img_teshe};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // initView starts the banner request and the update check. initListener only attaches the
        // grid tap handler, so neither depends on data having arrived.
        initView();
        initListener();

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData runs before the checks below, so ziXunList is already a fresh list here, and
        // titleList is never null since it is initialised at declaration.
        initData();
        if (titleList != null) {
            mXBanner.startAutoPlay();
        }
        if (ziXunList != null) {
            tv_banner.startViewAnimator();
        }
    }

    private void initData() {
        initGrid(menuList);
        // The grid adapter is rebuilt and the latest-news request is sent again each time the
        // fragment resumes.
        initList();
    }

    private void initList() {
        // Rows are collected into a local list and assigned to infoList only after the whole
        // response parses, so taps during the request still read the previous rows.
        final List<BmznBean.RowsBean> newInfoList = new ArrayList<>();
        ziXunList = new ArrayList<>();
        // The callback runs after execute returns, so the listener setup below is in place before
        // any data arrives.
        new GetTask<>(getActivity(), null, "http://203.0.113.10:18011/AppServer/TDBszn/findFive", true, new ResultListener<List<LatestInformationBean>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络访问失败");
            }

            @Override
            public void succ(List<LatestInformationBean> s) {
                // A null result leaves infoList, the list adapter and the ticker unchanged.
                if (s != null) {
                    try {
                        JSONArray listArray = new JSONArray(s);
                        // Each element is a group object whose "vaule" field selects how its
                        // "rows" are read. Groups with any other value, and empty objects, are
                        // skipped.
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject dutyObject = listArray.getJSONObject(i);
                            if (dutyObject.length() > 0) {
                                // Guide rows are stored field for field. Their "type" becomes the
                                // ticker text.
                                if ("便民指南".equals(dutyObject.getString("vaule"))) {
                                    JSONArray wiList = dutyObject.getJSONArray("rows");
                                    if (wiList.length() > 0) {
                                        for (int j = 0; j < wiList.length(); j++) {
                                            JSONObject info = wiList.getJSONObject(j);
                                            BmznBean.RowsBean bean = new BmznBean.RowsBean();
                                            bean.setId(info.getString("id"));
                                            bean.setType(info.getString("type"));
                                            bean.setCailiao(info.getString("cailiao"));
                                            bean.setChengxu(info.getString("chengxu"));
                                            bean.setCreatetime(info.getString("createtime"));
                                            bean.setContent(info.getString("content"));
                                            newInfoList.add(bean);
                                            ziXunList.add(info.getString("type"));
                                        }
                                    }
                                } else if ("党建要闻".equals(dutyObject.getString("vaule"))) {
                                    JSONArray wiList = dutyObject.getJSONArray("rows");
                                    if (wiList.length() > 0) {
                                        // The list keeps response order. For example, a guide
                                        // group with 2 rows followed by a news group with 3 gives
                                        // 5 entries: positions 0 and 1 are guide rows, and 2 to 4
                                        // are news rows.
                                        for (int j = 0; j < wiList.length(); j++) {
                                            JSONObject info = wiList.getJSONObject(j);
                                            BmznBean.RowsBean bean = new BmznBean.RowsBean();
                                            bean.setId(info.getString("id"));
                                            bean.setType(info.getString("name"));
                                            bean.setCailiao(info.getString("shpeople"));
                                            bean.setChengxu(info.getString("shtime"));
                                            bean.setCreatetime(info.getString("fbtime"));
                                            bean.setContent(info.getString("beizhu"));
                                            newInfoList.add(bean);
                                            ziXunList.add(info.getString("name"));
                                        }
                                    }
                                }
                            }
                        }
                        // Assigned only after the loop finishes. If any getString throws for a
                        // missing key, the catch below skips this assignment and the adapter and
                        // ticker updates, although ziXunList may already hold some new entries.
                        infoList = newInfoList;
                        HomeListAdapter adapter = new HomeListAdapter(infoList, getActivity());
                        listView.setAdapter(adapter);//刷新
                        // Ticker entry i is the type or name of infoList row i, which lets the
                        // click handler index infoList with the ticker position.
                        tv_banner.setDatas(ziXunList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).execute();
        listView.setFocusable(false);
        homeGridview.setFocusable(false);
        // A new listener replaces the old one on each call. It reads infoList at tap time, so it
        // sees whatever list the latest successful response assigned.
        tv_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                Intent intent = new Intent(getActivity(), PartyDetailActivity.class);
                intent.putExtra("theme", infoList.get(position).getType());
                intent.putExtra("content", infoList.get(position).getContent());
                intent.putExtra("time", infoList.get(position).getCreatetime());
                intent.putExtra("id", infoList.get(position).getId());
                // The detail screen is always titled with the fixed latest-news heading, whichever
                // group the row came from.
                intent.putExtra("title", "最新资讯");
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tx_tsmore})
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), SpecializedWorkActivity.class);
        startActivity(intent);
    }

    private void initGrid(List<?> list) {
        homeGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is built from the menuList field and the fixed imgs array, not from the
        // method's argument.
        MenuAdapter adapter = new MenuAdapter(getActivity(), menuList, imgs);
        homeGridview.setAdapter(adapter);
    }

    public void initView() {
        initViewPager();
        // getInstance receives the activity before isUpdate runs; isUpdate takes no arguments of
        // its own.
        UpdateHelp.getInstance(getActivity());
        UpdateHelp.isUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViewPager() {
        new GetTask<>(getActivity(), null, "http://203.0.113.10:18011/AppServer/TMLbt/find", true, new ResultListener<List<BannerBean>>() {
            @Override
            public void error(int code) {
                ToastUtil.shortToast("网络访问失败");
            }

            @Override
            public void succ(List<BannerBean> s) {
                try {
                    JSONArray array = new JSONArray(s);
                    // Lists are cleared only when the response has at least one entry, so an empty
                    // reply keeps the banners already shown.
                    if (array.length() > 0) {
                        bannerList.clear();
                        imgList.clear();
                        titleList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setId(jsonObject.getString("id"));
                            bannerBean.setPhoto(jsonObject.getString("photo"));
                            bannerBean.setType(jsonObject.getString("type"));
                            bannerBean.setTitle(jsonObject.getString("title"));
                            bannerBean.setFabutime(jsonObject.getString("fabutime"));
                            bannerBean.setContent(jsonObject.getString("content"));
                            bannerList.add(bannerBean);
                            imgList.add(jsonObject.getString("photo"));
                            titleList.add(jsonObject.getString("title"));
                        }

                        // mXBanner is checked because the callback can arrive after onDestroyView
                        // has unbound the views.
                        if (!imgList.isEmpty() && mXBanner != null) {
                            mXBanner.setData(imgList, titleList);
                            // 设置banner加载方式
                            mXBanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // Photo values are paths joined to the server base URL. The
                                    // same placeholder image is shown while loading and if loading
                                    // fails.
                                    Glide.with(getActivity()).load("http://203.0.113.10:18011/AppServer" + imgList.get(position))
                                            .placeholder(R.mipmap.img_nophoto).error(R.mipmap.img_nophoto).into((ImageView) view);
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).execute();

        mXBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Guards against taps before the first response fills bannerList. Position indexes
                // bannerList directly, since the carousel was given the aligned imgList.
                if (bannerList != null && bannerList.size() > 0) {
                    // Type "0" opens the text detail screen; any other type, including null, opens
                    // the URL detail screen. Both receive the same three extras.
                    if ("0".equals(bannerList.get(position).getType())) {
                        Intent intent = new Intent(getActivity(), BannerTXTDetailActivity.class);
                        intent.putExtra("theme", bannerList.get(position).getTitle());
                        intent.putExtra("content", bannerList.get(position).getContent());
                        intent.putExtra("time", bannerList.get(position).getFabutime());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), BannerUrlDetailActivity.class);
                        intent.putExtra("theme", bannerList.get(position).getTitle());
                        intent.putExtra("content", bannerList.get(position).getContent());
                        intent.putExtra("time", bannerList.get(position).getFabutime());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    public void initListener() {
        homeGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Cases follow the imgs order: party list, civilization, guide and feature screens
                // for positions 0 to 3.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), PartyListActivity.class);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), NewAgeCivilizationActivity.class);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), BmznActivity.class);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), FeatureActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * The empty body neither calls super nor writes anything to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume: carousel autoplay and the ticker animation stop while the fragment
        // is not visible and restart on the next resume.
        mXBanner.stopAutoPlay();
        tv_banner.stopViewAnimator();
    }
}
