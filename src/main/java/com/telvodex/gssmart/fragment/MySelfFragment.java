/*
 * Shows the signed-in user's profile page. It inflates a layout and lets the binder fill the view
 * fields, then sets the title, shows the stored user name and duty, and reveals menu rows
 * according to stored permissions. All data comes from SPUtils and is read once per view creation
 * in initData. Clicks on bound rows reach onViewClicked, which maps each row id to an activity and
 * starts it, and the bindings are released in onDestroyView.
 */
package com.telvodex.gssmart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.activity.LogActivity;
import com.telvodex.gssmart.activity.MyHDActivity;
import com.telvodex.gssmart.activity.MySuggestActivity;
import com.telvodex.gssmart.activity.MyYYActivity;
import com.telvodex.gssmart.activity.SettingActivity;
import com.telvodex.gssmart.activity.my.MyQuestionActivity;
import com.telvodex.gssmart.activity.ssp.MyNewSSPActivity;
import com.telvodex.gssmart.bean.LoginBean;
import com.telvodex.gssmart.bean.PermisssionsBean;
import com.telvodex.gssmart.utils.SPUtils;

public class MySelfFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the view fields
     * below are null before binding and after unbinding.
     */
    Unbinder unbinder;
    TextView title;
    RelativeLayout titleLayout;
    ImageView titleImgRight;
    ImageView myselfHead;
    TextView txNicheng;
    RelativeLayout content11;
    ImageView myTakephoto1;
    TextView myTakephoto2;
    RelativeLayout mytakephoto;
    ImageView myAppoint1;
    TextView myAppoint2;
    RelativeLayout myappoint;
    ImageView myFeedback1;
    TextView myFeedback2;
    RelativeLayout myfeedback;
    TextView myActivity2;
    ImageView myActivity1;
    RelativeLayout myactivity;
    RelativeLayout mysetting;
    TextView txType;
    ImageView myTakephoto3;
    ImageView myAppoint3;
    ImageView myFeedback3;
    ImageView myActivity3;
    RelativeLayout myquestion;
    ImageView myLog3;
    RelativeLayout mylog;

    /**
     * bind runs first, then initView, initData and initListener in that order. The last three
     * touch fields that only the bind call sets, so moving them earlier would read nulls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定布局
        View view = inflater.inflate(R.layout.fragment_myself, container, false);
        //绑定注解框架
        unbinder = ButterKnife.bind(this, view);
        //初始化所有view
        initView();
        //初始化数据
        initData();
        //初始化监听器
        initListener();
        return view;
    }

    //初始化监听器
    private void initListener() {

    }

    //初始化view
    private void initView() {
        title.setText("个人");
        titleLayout.setBackgroundResource(R.drawable.myselft_bottom);
    }

    //不保存实例状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    //初始化数据
    private void initData() {
        // The stored user object is cast to LoginBean.DataBean, and its name is shown with no
        // check.
        LoginBean.DataBean userBean = (LoginBean.DataBean) SPUtils.getObj("userBean");
        txNicheng.setText(userBean.getUserName());
        // Duty replaces the txType text only when it is non-null, non-empty and not the literal
        // "string"; otherwise txType keeps its inflated text.
        if (userBean.getDuty() != null && !"".equals(userBean.getDuty())&&!"string".equals(userBean.getDuty())){
            txType.setText(userBean.getDuty());
        }
        // Permission rows are processed only when the stored "Permissions" value is neither null
        // nor equal to the string "null"; the empty branch leaves every row as inflated.
        if (SPUtils.getObj("Permissions") == null || "null".equals(SPUtils.getObj("Permissions"))) {
        } else {
            PermisssionsBean.PermissionsListBean permissionsListBean = (PermisssionsBean.PermissionsListBean) SPUtils.getObj("Permissions");
            // Each child permission is matched by exact name, and a match only ever sets a row
            // VISIBLE; nothing here hides a row. For example, children named "随手拍" and "意见反馈"
            // reveal mytakephoto and myfeedback, while any of the three management names reveals
            // myquestion. Unmatched names change nothing, and duplicates change nothing beyond the
            // first match.
            if (permissionsListBean.getChildTDPermissions().size()>0){
                for (int i = 0; i < permissionsListBean.getChildTDPermissions().size(); i++) {
                    if ("行政管理(APP)".equals(permissionsListBean.getChildTDPermissions().get(i). getPermissionsname())
                            || "党建要闻(App)".equals(permissionsListBean.getChildTDPermissions().get(i).getPermissionsname())
                            || "经济管理(APP)".equals(permissionsListBean.getChildTDPermissions().get(i).getPermissionsname())){
                        myquestion.setVisibility(View.VISIBLE);
                    }else if ("服务预约".equals(permissionsListBean.getChildTDPermissions().get(i).getPermissionsname())){
                        myappoint.setVisibility(View.VISIBLE);
                    }else if ("意见反馈".equals(permissionsListBean.getChildTDPermissions().get(i).getPermissionsname())){
                        myfeedback.setVisibility(View.VISIBLE);
                    }else if ("随手拍".equals(permissionsListBean.getChildTDPermissions().get(i).getPermissionsname())){
                        mytakephoto.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields. The binder refuses a second unbind, so this must pair
        // with the single bind in onCreateView.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        // Stays null for any id without a case, and the check below then starts nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.mytakephoto://随手拍
                intent = new Intent(getActivity(), MyNewSSPActivity.class);
                break;
            case R.id.myappoint://服务预约
                intent = new Intent(getActivity(), MyYYActivity.class);
                break;
            case R.id.myfeedback://意见反馈
                intent = new Intent(getActivity(), MySuggestActivity.class);
                break;
            case R.id.myactivity://我的活动
                intent = new Intent(getActivity(), MyHDActivity.class);
                break;
            case R.id.mylog://查看日志
                intent = new Intent(getActivity(), LogActivity.class);
                break;
            case R.id.mysetting://设置
                intent = new Intent(getActivity(), SettingActivity.class);
                break;
            case R.id.myquestion://我的问答
                intent = new Intent(getActivity(), MyQuestionActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
