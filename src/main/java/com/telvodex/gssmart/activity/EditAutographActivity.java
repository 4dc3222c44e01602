/*
 * Shows the signature-editing screen using the nickname layout, with the title set to "修改签名" and a
 * visible save label. onViewClicked closes the screen on the back image and empties the text field
 * on the delete icon. initData and initListener do nothing here.
 */
package com.telvodex.gssmart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;

public class EditAutographActivity extends BaseActivity {


    ImageView titleImgLeft;
    TextView title;
    TextView titleTextRight;
    RelativeLayout titleLayout;
    EditText editnicknameTx;
    ImageView editnicknameDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared with EditNickNameActivity, so both screens use the same view ids.
        setContentView(R.layout.activity_editnickname);
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        title.setText("修改签名");
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        titleTextRight.setText("保存");
        titleTextRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Clicks are routed by view id; any id other than these two falls through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.editnickname_delete:
                // Setting an empty string clears the field in place; the screen stays open.
                editnicknameTx.setText("");
                break;
        }
    }
}
