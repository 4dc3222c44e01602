/*
 * Plays one camera's live stream on a SurfaceView through LiveControl, taking the camera's address
 * and name from a serialized VideoListBean.RowsBean extra or, failing that, from plain "url" and
 * "name" extras. playVideo does the work on a new thread: it sets LiveControl's parameters, stops
 * a running stream and starts a new one once the control reports its init state. LiveControl
 * reports progress through onMessageCallback, which forwards each code to MyHandler so that toasts
 * and the progress bar change on the main thread. urlType keeps the chosen stream ("SUB" or
 * "MAIN") for every restart, and isScreen records whether the full-screen layout is showing.
 */
package com.telvodex.gssmart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.telvodex.gssmart.R;
import com.telvodex.gssmart.bean.VideoListBean;
import com.telvodex.gssmart.tools.Constant;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.playvideo.LiveCallBack;
import com.telvodex.gssmart.view.playvideo.LiveControl;

public class PlayActivity extends Activity implements SurfaceHolder.Callback, LiveCallBack {

    private static final String TAG = "PlayActivity";

    @BindView(R.id.title_img_left)
    ImageView titleImgLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.txt_sxname)
    TextView txt_sxname;
    @BindView(R.id.img_qp)
    ImageView img_qp;
    @BindView(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.lin_bottom)
    LinearLayout lin_bottom;
    @BindView(R.id.lin_center)
    LinearLayout lin_center;
    @BindView(R.id.mProgress)
    ProgressBar mProgressBar;
    @BindView(R.id.txt_type)
    TextView txt_type;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    private Activity mActivity = this;
    private Display display;
    private Window window;
    private LiveControl mLiveControl;
    private OrientationEventListener mOrientationListener;
    private String name, url;

    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * the main looper and handleMessage runs on the UI thread.
     */
    private Handler mMessageHandler = new MyHandler();
    private VMSNetSDK mVmsNetSDK = null;
    private RtspClient mRtspHandle = null;
    /**
     * Lets the first onResume pass without playing, because initData already started playback in
     * onCreate; later resumes restart the stream that surfaceDestroyed stopped.
     */
    private int isFirst = 0;
    private PopupWindow popupWindow;
    private LinearLayout layout;
    private ListView listView;
    //显示的数据
    private String[] titles = {"标清", "高清"};
    /**
     * Starts as "SUB" to match the first entry of titles.
     */
    private String urlType = "SUB";
    /**
     * True only between a tap on img_qp and the next tap on the video.
     */
    private boolean isScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public void initView() {
        title.setText("视频监控");

        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        window = getWindow();
        mLiveControl = new LiveControl();
        mLiveControl.setLiveCallBack(this);

        // If the SDK instance is null this returns early and skips the RtspClient lookup, but
        // mLiveControl is already created, so playback is still attempted.
        mVmsNetSDK = VMSNetSDK.getInstance();
        if (null == mVmsNetSDK) {
            Log.e(Constant.LOG_TAG, "mVmsNetSDK is null");
            return;
        }
        mRtspHandle = RtspClient.getInstance();
        if (null == mRtspHandle) {
            Log.e(Constant.LOG_TAG, "initialize:RealPlay mRtspHandle is null!");
        }
    }

    public void initData() {
        // Expects the intent to carry extras; a non-null "data" entry takes the first branch and
        // the plain string extras are used otherwise.
        VideoListBean.RowsBean rowsBean = (VideoListBean.RowsBean) getIntent().getExtras().getSerializable("data");
        if(rowsBean !=null){
            url = rowsBean.getRtsp();
            name = rowsBean.getName();
            txt_sxname.setText(name);

            display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            // Registers this activity for surface callbacks, so surfaceDestroyed can stop the
            // stream when the surface goes away.
            mSurfaceView.getHolder().addCallback(this);
            // Fixes the video buffer at a 4:3 ratio from the screen width, for example a
            // 1080-pixel-wide display gives 1080 x 810.
            mSurfaceView.getHolder().setFixedSize(display.getWidth(), display.getWidth() * 3 / 4);

            Log.d(TAG, "initData: --" + url + "::" + name);
            // Playback starts only when Util.isContent accepts url; otherwise a toast reports the
            // device as offline and no stream is requested.
            if (Util.isContent(url)) {
                playVideo(url, urlType);
            } else {
                ToastUtil.shortToast("设备不在线");
            }
        }else{
            url = getIntent().getStringExtra("url");
            name = getIntent().getStringExtra("name");

            txt_sxname.setText(name);

            display = ((WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            mSurfaceView.getHolder().addCallback(this);
            mSurfaceView.getHolder().setFixedSize(display.getWidth(), display.getWidth() * 3 / 4);

            Log.d(TAG, "initData: --" + mSurfaceView.getWidth() + "::" + mSurfaceView.getHeight());
            if (Util.isContent(url)) {
                playVideo(url, urlType);
            } else {
                ToastUtil.shortToast("设备不在线");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: the first call after onCreate moves isFirst from 0 to 1 and plays nothing, and
        // every later resume calls playVideo with the last chosen urlType.
        if(isFirst==0){
            isFirst++;
        }else{
            playVideo(url, urlType);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    private void playVideo(final String url, final String urlType) {
        // Shown on the calling thread before the worker starts; MyHandler hides it again on
        // success or on either start-failure code.
        mProgressBar.setVisibility(View.VISIBLE);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Parameters are set before the state checks, so a restart after a stream change
                // plays with the new urlType.
                mLiveControl.setLiveParams("rtsp://203.0.113.1:554/pag://10.11.1.4:7302:" + url + ":0:" + urlType + ":TCP", "admin", "PASSWORD_PLACEHOLDER");
                // An active stream is stopped first, so switching streams replaces the current
                // one.
                if (LiveControl.LIVE_PLAY == mLiveControl.getLiveState()) {
                    mLiveControl.stop();
                }
                // startLive runs only if the state reads LIVE_INIT after the optional stop; in any
                // other state this call just updates the parameters.
                if (mLiveControl.getLiveState() == LiveControl.LIVE_INIT) {
                    mLiveControl.startLive(mSurfaceView);
                }

            }
        }.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void initListener() {
        mSurfaceView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps on the video do nothing until the full-screen layout is showing.
                if (!isScreen) {
                    return;
                } else {
                    // Reverses the img_qp branch: back to portrait, the surface resized at 4:3
                    // from the display height, and the header, centre and bottom bars shown again.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mSurfaceView.getHolder().setFixedSize(display.getHeight(), display.getHeight() * 3 / 4);
                    lin_bottom.setVisibility(View.VISIBLE);
                    lin_center.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    isScreen = false;
                }
            }
        });
    }


    @OnClick({R.id.title_img_left, R.id.txt_type, R.id.img_qp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qp:
                // Set before the layout changes so the next tap on the video restores the normal
                // layout.
                isScreen = true;
                // Sizes the buffer at 4:3 from the display height read now, for example a height
                // of 1920 gives 1920 x 1440, then hides all surrounding bars before asking for
                // landscape.
                mSurfaceView.getHolder().setFixedSize(display.getHeight(), display.getHeight() * 3 / 4);
                lin_bottom.setVisibility(View.GONE);
                lin_center.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.title_img_left:
                finish();
                break;
            case R.id.txt_type:
                showPopupWindow(txt_type);
                break;
        }
    }

    /**
     * 显示popwindow
     */
    public void showPopupWindow(View view) {

        //设置contentView
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.videotype_item, null);
        //第一步：绑定自定义layout
        listView = (ListView) layout.findViewById(R.id.lv_dialog);
        //第二步：通过适配器绑定Item数据源并且把适配器数据源添加到listView中
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.text, R.id.tv_text, titles));

        // A fresh 200 x 190 pixel popup is built on each call.
        popupWindow = new PopupWindow(layout, 200, 190);
        // 设置焦点(必须)
        popupWindow.setFocusable(true);
        // 点击其他区域才能隐藏PopupWindow
        BitmapDrawable drawable = new BitmapDrawable(null, "");
        popupWindow.setBackgroundDrawable(drawable);
        int xoffInPixels = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2;// x轴对齐屏幕中心点
        int ww = popupWindow.getWidth() / 2;
        int xoff = -35;
        // Drops below the stream-type label, shifted 35 pixels left and 5 pixels down.
        popupWindow.showAsDropDown(view, xoff,5);
        //第三步 点击每个item事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置标题
                txt_type.setText(titles[position]);
                // Position 0 picks the sub stream and any other position picks the main stream;
                // both restart playback at once with the new type.
                if (position == 0) {
                    urlType = "SUB";
                    playVideo(url, urlType);
                } else {
                    urlType = "MAIN";
                    playVideo(url, urlType);
                }
                //关闭弹框
                popupWindow.dismiss();
                // Cleared after dismissal because each showPopupWindow call creates its own
                // window.
                popupWindow = null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the stream whenever the surface is torn down, for example when the activity goes to
     * the background; onResume restarts it later.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (null != mLiveControl) {
            mLiveControl.stop();
        }
    }

    @Override
    public void onMessageCallback(int msg) {
        // LiveControl may call this off the main thread, so the code is only handed to the handler
        // here.
        sendMessageCase(msg);
    }

    private void sendMessageCase(int msg) {
        if (null != mMessageHandler) {
            // Message.obtain reuses pooled messages; the LiveControl code travels in arg1 and what
            // stays 0.
            Message m = Message.obtain();
            m.arg1 = msg;
            mMessageHandler.sendMessage(m);
        }
    }

    private final class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Switches on arg1 because sendMessageCase stores the code there.
            switch (msg.arg1) {
                case LiveControl.MSG_PLAYER_START_FAIL:
                    ToastUtil.shortToast("开启播放库失败");
                    if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
                    break;
                // An RTSP failure also stops the control, in addition to the toast and hiding the
                // progress bar.
                case LiveControl.MSG_RTSP_START_FAIL:
                    ToastUtil.shortToast("RTSP链接失败");
                    if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
                    if (mLiveControl != null) {
                        mLiveControl.stop();
                    }
                    break;
                // These codes only show a toast and leave the progress bar as it is.
                case 10007:
                    ToastUtil.shortToast("获取OSD时间失败");
                    break;
                case 10008:
                    ToastUtil.shortToast("SD卡不可用");
                    break;
                case 10009:
                    ToastUtil.shortToast("SD卡空间不足");
                    break;
                case 10011:
                    ToastUtil.shortToast("非播放状态不能录像");
                    break;
                case 10010:
                    ToastUtil.shortToast("非播放状态不能抓拍");
                    break;
                case 10012:
                    ToastUtil.shortToast("非播放状态不能开启音频");
                    break;
                case LiveControl.MSG_LIVE_START_SUCCESS:
                    if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }

}
