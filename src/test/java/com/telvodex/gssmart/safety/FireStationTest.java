/*
 * Checks the micro fire station screens without going through the map. One test only builds
 * FireStationActivity and checks that its content view has a child. The other stores a TCAqscWxxfz
 * record, fetches it back as a FireStationBean row the way the map does, opens
 * FireStationDetailActivity with that row as the serializable "data" extra, checks every shown
 * field, and taps navigation.
 */
package com.telvodex.gssmart.safety;

import static com.telvodex.gssmart.safety.SafetyListsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.telvodex.gssmart.Backend;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.xzgl.aqsc.FireStationActivity;
import com.telvodex.gssmart.activity.xzgl.aqsc.FireStationDetailActivity;
import com.telvodex.gssmart.bean.FireStationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 微型消防站: the station screen and the detail the map's marker opens with the station's record. */
@RunWith(RobolectricTestRunner.class)
public class FireStationTest {

    @Test
    public void stationScreenOpens() {
        Activity a = Robolectric.buildActivity(FireStationActivity.class).setup().get();
        assertNotNull(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void detailShowsTheRecordAndNavigationNeedsTheMapClient() throws Exception {
        String tag = Ui.tag();
        // Fields left empty, such as mianji here, are shown as 暂无 on the detail screen.
        Ui.insert("TCAqscWxxfz", "name", "消防站" + tag, "address", "村委会东侧", "jstime", "2019-10", "mianji", "",
                "banzhang", "陈七", "zzjiagou", "站长1名队员6名", "xfqcstatus", "良好", "fgdwstatus", "齐全",
                "gzzhidu", "24小时值班", "lat", "31.31", "lon", "120.61");
        // The map fetches the stations and opens a tapped one with its row as "data".
        FireStationBean.RowsBean row = JSON.parseObject(Ui.get("/GuSuCun/TCAqscWxxfz/findall", "currPage", "0",
                "pageSize", "10", "key", tag), FireStationBean.class).getRows().get(0);
        Bundle extras = new Bundle();
        extras.putSerializable("data", row);
        // The intent names the detail class explicitly and carries the row in its extras.
        Activity detail = Robolectric.buildActivity(FireStationDetailActivity.class,
                new Intent().setClassName("com.telvodex.gssmart", FireStationDetailActivity.class.getName()).putExtras(extras)).setup().get();
        // The view ids do not follow the field names: for example, txt_guimo shows jstime and
        // txt_Time shows banzhang.
        shows(detail, R.id.title, "微型消防站详情", R.id.txt_xiangmu, "消防站" + tag, R.id.txt_jianshe, "村委会东侧",
                R.id.txt_guimo, "2019-10", R.id.txt_zongtouzi, "暂无", R.id.txt_Time, "陈七", R.id.txt_endTime, "站长1名队员6名",
                R.id.txt_gongqi, "良好", R.id.txt_wufang, "齐全", R.id.txt_xmbiaoti, "24小时值班", R.id.txt_xmneirong, "暂无");

        Backend.click(detail.findViewById(R.id.txt_Navigation));
        assertEquals("请先安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        // Without the map client installed, the tap only shows a toast and starts no other screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
