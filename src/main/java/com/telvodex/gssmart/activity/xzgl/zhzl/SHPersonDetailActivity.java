/*
 * Shows one person row of SettlementHelpBean and offers two actions: opening the visit-log list
 * for that row or starting driving directions in the Baidu Map app. initData picks the row from
 * the intent, initLayout writes each field into its label with a placeholder for missing text, and
 * onViewClicked dispatches the three clickable views. The shared rowsBean field is what the
 * layout, the visit-log intent and the navigation URI all read, so it must be set by initData
 * before any click.
 */
package com.telvodex.gssmart.activity.xzgl.zhzl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.bean.SettlementHelpBean;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;

public class SHPersonDetailActivity extends BaseActivity {

	@BindView(R.id.title_img_left)
	ImageView titleImgLeft;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.title_text_right)
	TextView titleTextRight;
	@BindView(R.id.title_img_right)
	ImageView titleImgRight;
	@BindView(R.id.txt_Name)
	TextView txt_Name;
	@BindView(R.id.txt_Sex)
	TextView txt_Sex;
	@BindView(R.id.txt_Birth)
	TextView txt_Birth;
	@BindView(R.id.txt_Jiguan)
	TextView txt_Jiguan;
	@BindView(R.id.txt_Time)
	TextView txt_Time;
	@BindView(R.id.txt_Wenhua)
	TextView txt_Wenhua;
	@BindView(R.id.txt_Phone)
	TextView txt_Phone;
	@BindView(R.id.txt_Adress)
	TextView txt_Adress;
	@BindView(R.id.txt_Zhibu)
	TextView txt_Zhibu;
	@BindView(R.id.txt_ZCTime)
	TextView txt_ZCTime;
	@BindView(R.id.txt_ZCZhibu)
	TextView txt_ZCZhibu;
	@BindView(R.id.txt_ZRZhibu)
	TextView txt_ZRZhibu;
	@BindView(R.id.txt_DFTime)
	TextView txt_DFTime;
	@BindView(R.id.txt_ZRTime)
	TextView txt_ZRTime;
	@BindView(R.id.txt_Beizhu)
	TextView txt_Beizhu;
	@BindView(R.id.txt_hgbx)
	TextView txt_hgbx;
	@BindView(R.id.btn_VisitLog)
	Button btn_VisitLog;
	@BindView(R.id.txt_Navigation)
	TextView txt_Navigation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shperson_detail);
		ButterKnife.bind(this);

		initView();

		initData();

		initListener();

	}

	@Override
	public void initView() {
		title.setText("安置帮教详情");
		titleImgLeft.setImageResource(R.mipmap.img_back);
		titleImgLeft.setVisibility(View.VISIBLE);
		titleImgRight.setVisibility(View.GONE);

	}

	@Override
	public void initData() {
		Bundle bundle = getIntent().getExtras();
		// "position" decides how "data" is read: when it is present and non-empty, "data" is a
		// JSON string of the whole list and position is the row index, e.g. position "2" selects
		// rows.get(2); otherwise "data" is a single serialized row.
		String position = bundle.getString("position");
		// 读取数据
		String dataJson = bundle.getString("data");
		if (position != null && position.length() != 0) {
			SettlementHelpBean settlementHelpBean = JSON.parseObject(dataJson, SettlementHelpBean.class);
			List<SettlementHelpBean.RowsBean> rows = settlementHelpBean.getRows();
			// Non-numeric text makes Integer.valueOf throw, and an index outside the parsed list
			// makes rows.get throw.
			int index = Integer.valueOf(position);
			rowsBean = rows.get(index);
		} else {
			rowsBean = (SettlementHelpBean.RowsBean) bundle.getSerializable("data");
		}

		initLayout(rowsBean);
	}

	/**
	 * Initialised at construction and replaced in initData before initLayout runs.
	 */
	SettlementHelpBean.RowsBean rowsBean = new SettlementHelpBean.RowsBean();

	private void initLayout(SettlementHelpBean.RowsBean rowsBean) {
		txt_Name.setText(rowsBean.getName());
		// Sex is wrapped in parentheses and age followed by " 岁", with no empty-value fallback for
		// name, sex or age.
		txt_Sex.setText("(" + rowsBean.getSex() + ")");
		txt_Birth.setText(rowsBean.getAge() + " 岁");
		if (rowsBean.getZuiming() != null && rowsBean.getZuiming().trim().length() != 0) {
			txt_Jiguan.setText(rowsBean.getZuiming());
		} else {
			txt_Jiguan.setText("不详");
		}
		if (rowsBean.getHuiguitime() != null && rowsBean.getHuiguitime().trim().length() != 0) {
			txt_Time.setText(rowsBean.getHuiguitime());
		} else {
			txt_Time.setText("暂无");
		}
		// The text must pass Util.isContent and also be non-empty untrimmed to be shown.
		if (Util.isContent(rowsBean.getWenhua()) && rowsBean.getWenhua().length() != 0) {
			txt_Wenhua.setText(rowsBean.getWenhua());
		} else {
			txt_Wenhua.setText("暂无");
		}
		// Only null falls back here, so an empty value shows as blank.
		if (rowsBean.getYuanzhiye() != null) {
			txt_Phone.setText(rowsBean.getYuanzhiye());
		} else {
			txt_Phone.setText("暂无");
		}
		if (rowsBean.getAddress() != null && rowsBean.getAddress().trim().length() != 0) {
			txt_Adress.setText(rowsBean.getAddress());
		} else {
			txt_Adress.setText("暂无");
		}
		if (rowsBean.getTechang() != null && rowsBean.getTechang().trim().length() != 0) {
			txt_Zhibu.setText(rowsBean.getTechang());
		} else {
			txt_Zhibu.setText("暂无");
		}
		if (rowsBean.getXingqi() != null && rowsBean.getXingqi().trim().length() != 0) {
			txt_ZCTime.setText(rowsBean.getXingqi());
		} else {
			txt_ZCTime.setText("暂无");
		}
		if (rowsBean.getAnzhistatus() != null && rowsBean.getAnzhistatus().trim().length() != 0) {
			txt_ZCZhibu.setText(rowsBean.getAnzhistatus());
		} else {
			txt_ZCZhibu.setText("暂无");
		}
		if (rowsBean.getBjzerenren() != null && rowsBean.getBjzerenren().trim().length() != 0) {
			txt_ZRZhibu.setText(rowsBean.getBjzerenren());
		} else {
			txt_ZRZhibu.setText("暂无");
		}
		if (rowsBean.getZhiwu() != null && rowsBean.getZhiwu().trim().length() != 0) {
			txt_DFTime.setText(rowsBean.getZhiwu());
		} else {
			txt_DFTime.setText("暂无");
		}
		if (rowsBean.getBangjiaostatus() != null && rowsBean.getBangjiaostatus().trim().length() != 0) {
			txt_ZRTime.setText(rowsBean.getBangjiaostatus());
		} else {
			txt_ZRTime.setText("暂无");
		}
		if (rowsBean.getBeizhu() != null && rowsBean.getBeizhu().trim().length() != 0) {
			txt_Beizhu.setText(rowsBean.getBeizhu());
		} else {
			txt_Beizhu.setText("暂无");
		}

		// Same rule as the other trimmed checks: null or whitespace-only text shows "暂无".
		if (rowsBean.getHgbiaoxian() != null && rowsBean.getHgbiaoxian().trim().length() != 0) {
			txt_hgbx.setText(rowsBean.getHgbiaoxian());
		} else {
			txt_hgbx.setText("暂无");
		}

	}

	@OnClick({ R.id.title_img_left, R.id.btn_VisitLog,R.id.txt_Navigation })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.title_img_left:
			finish();
			break;
		case R.id.btn_VisitLog:
			// The current row goes to the visit-log screen under "data" as a serializable extra.
			Intent intent = new Intent(SHPersonDetailActivity.this, VisitLogListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", rowsBean);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.txt_Navigation:
			goToBaiduMap();
			break;
		}
	}

	//跳转到百度地图
	private void goToBaiduMap() {
		// The package check decides between launching the map app and showing a toast.
		if (TimeUtils.isInstalled("com.baidu.BaiduMap")) {
			Intent intent = new Intent();
			// Builds a direction URI with the row's lat,lon as destination, its URL-encoded name
			// plus "（终点）" as label, driving mode and this app's package as src, e.g.
			// latlng:36.1,103.8 for lat "36.1" and lon "103.8".
			intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + rowsBean.getLat() + "," + rowsBean.getLon() + "|name:" + Uri.encode(rowsBean.getName()) + "（终点）&mode=driving&src=" + getPackageName()));
			startActivity(intent);
		} else {
			ToastUtil.shortToast("请先安装百度地图客户端");
		}

	}

	@Override
	public void initListener() {

	}
}
