/*
 * Shows one environmental-publicity item passed in through Intent extras and lets the user open
 * its attachments. onCreate binds the views, initView reads the extras and sets up the title bar,
 * and initData fills in the title, time, HTML body and a list of attachment paths. Tapping a list
 * row stores that path in enclosureName and enclosureUrl and calls getEnclosure. getEnclosure
 * downloads the file on a worker thread through downLoad, or reuses a copy already saved, and
 * posts the result to handler. handler opens the file in another app and closes this screen. A
 * hidden title-bar action opens a dialog with a radio choice, a text field and two buttons.
 */
package com.telvodex.gssmart.activity.xzgl.hbgl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telvodex.gssmart.R;
import com.telvodex.gssmart.base.BaseActivity;
import com.telvodex.gssmart.utils.TimeUtils;
import com.telvodex.gssmart.utils.ToastUtil;
import com.telvodex.gssmart.utils.Util;
import com.telvodex.gssmart.view.HtmlHttpImageGetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：环保宣传---详情
 */

public class EMPropagandaDetailActivity extends BaseActivity {
    /**
     * Raw Intent extras read in initView; any of them may be null, which initData checks through
     * Util.isContent before use.
     */
    private String theme;
    private String content;
    private String time;
    private String titleType;
    private String picture;
    /**
     * Assigned by the view binding during ButterKnife.bind in onCreate, so these are null until
     * that call.
     */
    ImageView titleImgLeft;
    TextView title;
    TextView partyContent;
    TextView partyTime;
    TextView partyTitle;
    TextView title_text_right;
    LinearLayout ly_fujian;
    ListView list_view;
    private List<String> imgList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empropaganda_detail);
        // Binding must run before initView, which writes to the bound views, and initView must run
        // before initData, which reads the fields initView fills.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        theme = getIntent().getStringExtra("theme");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
        titleType = getIntent().getStringExtra("title");
        picture = getIntent().getStringExtra("picture");
        title.setText(titleType);
        titleImgLeft.setImageResource(R.mipmap.img_back);
        titleImgLeft.setVisibility(View.VISIBLE);
        // The right title action gets a label but is hidden, so its click path to showSelectDialog
        // cannot be reached while it stays gone.
        title_text_right.setText("审核");
        title_text_right.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        if (Util.isContent(theme)) {
            partyTitle.setText(theme);
        }
        if (Util.isContent(time)) {
            // Keeps the first 16 characters of a timestamp shaped like yyyy-MM-ddTHH:mm:ss, which
            // are the date, hours and minutes, and turns the T separator into a space. A shorter
            // string makes substring throw StringIndexOutOfBoundsException. The view is then
            // hidden, so the text is set but not shown.
            partyTime.setText(time.substring(0, 16).replace("T", " "));
            partyTime.setVisibility(View.GONE);
        }
        if (Util.isContent(content)) {
            partyContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // This replaces the scrolling method set just above; LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls and its links also become
            // clickable.
            partyContent.setMovementMethod(LinkMovementMethod.getInstance());
            HtmlHttpImageGetter imgGetter = new HtmlHttpImageGetter(partyContent);
            // The image getter supplies drawables for img tags in the HTML; no tag handler is
            // passed.
            partyContent.setText(Html.fromHtml(content, imgGetter, null));
        }
        if (Util.isContent(picture)) {
            // Attachments arrive as one string of paths separated by semicolons: "a/x.pdf;b/y.doc"
            // gives two rows, and split drops trailing empty pieces.
            final String[] data = picture.split(";");
            ly_fujian.setVisibility(View.VISIBLE);
            list_view.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data));
            list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's path is used twice. Through getFileName its last segment names the
                    // local file, and appended to the fixed server prefix it forms the download
                    // URL. Both fields must be set before getEnclosure reads them.
                    enclosureName = data[position];
                    enclosureUrl = "http://203.0.113.10:18011/GuSuCun" + data[position];
                    getEnclosure();
                }
            });
        } else {
            ly_fujian.setVisibility(View.GONE);
        }
    }

    /**
     * State shared by the row click, getEnclosure, its worker thread and handler; each download
     * overwrites enclosureUrl, enclosureName, attachmentFile and mProgressDialog.
     */
    private Activity mActivity = this;
    private String enclosureUrl;
    private String enclosureName;
    private File attachmentFile;
    private ProgressDialog mProgressDialog;

    /**
     * 获取附件
     */
    private void getEnclosure() {
        // This horizontal, non-cancelable dialog shows byte progress that downLoad updates, and
        // the worker thread dismisses it after posting a result.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The target sits in the external storage root under the attachment's last path segment,
        // so two attachments with the same file name map to one local file.
        attachmentFile = new File(Environment.getExternalStorageDirectory(), getFileName(enclosureName));
        new Thread() {
            @Override
            public void run() {
                File savedFile = new File(attachmentFile.getAbsolutePath());
                // An existing file counts as already downloaded and is opened without contacting
                // the server. downLoad creates the final name only after a complete transfer, so a
                // partial download never matches here.
                if (savedFile.exists()) {
                    Message msg = Message.obtain();
                    msg.obj = savedFile;
                    msg.what = DOWNLOAD_SUCCESS;
                    handler.sendMessage(msg);
                    mProgressDialog.dismiss();
                    return;
                }
                // This is a blocking network call, and a null result becomes DOWNLOAD_ERROR. The
                // outcome goes through handler so that the Intent work in handleMessage runs on
                // the main thread.
                File file = downLoad(enclosureUrl, attachmentFile.getAbsolutePath(), mProgressDialog);
                Message msg = Message.obtain();
                if (file != null) {
                    msg.obj = file;
                    msg.what = DOWNLOAD_SUCCESS;
                } else {
                    msg.what = DOWNLOAD_ERROR;
                }
                handler.sendMessage(msg);
                mProgressDialog.dismiss();
            }
        }.start();
    }

    /**
     * Downloads path into savePath and returns that file. It returns null for a non-200 response,
     * a failed rename or any exception. Bytes go first to savePath plus ".tmp" and are renamed at
     * the end, so savePath exists only for complete downloads. For example, a 2500-byte body is
     * read in chunks of 1024, 1024 and 452, which sets progress to 1024, 2048 and 2500.
     */
    public static File downLoad(String path, String savePath, ProgressDialog progressDialog) {
        int total = 0;
        InputStream is = null;
        FileOutputStream fos = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(path);
            con = (HttpURLConnection) url.openConnection();
            // Only connecting is limited, to five seconds; no read timeout is set.
            con.setConnectTimeout(5 * 1000);
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // getContentLength returns -1 when the server sends no length, and then the bar
                // has no usable maximum.
                progressDialog.setMax(con.getContentLength());
                is = con.getInputStream();
                byte[] buff = new byte[1024];
                int len = 0;
                File file = new File(savePath);
                File tmp = new File(savePath + ".tmp");
                fos = new FileOutputStream(tmp);
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    total += len;
                    progressDialog.setProgress(total);
                }
                fos.flush();
                fos.close();
                is.close();
                // renameTo returns false instead of throwing, so a failed rename is reported as
                // null and the .tmp file stays on disk.
                if (!tmp.renameTo(file)) {
                    return null;
                }
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing again after the success path does no harm. These blocks matter when an
            // exception skips the closes above, and errors from close are ignored.
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
            try {
                if (is != null) is.close();
            } catch (Exception ignored) {
            }
            if (con != null) con.disconnect();
        }
    }

    /**
     * Returns the text after the last slash. "a/b/c.pdf" gives "c.pdf", and a path without a slash
     * comes back whole because lastIndexOf gives -1. A trailing slash gives an empty name, and
     * path must not be null.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Message codes posted by the getEnclosure thread and handled by handler.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_ERROR = 2;
    /**
     * Created with the no-argument constructor while the Activity is being constructed, so it is
     * tied to the main thread's Looper and handleMessage runs there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    File file = (File) msg.obj;
                    String type = TimeUtils.getMIMEType(file);
                    // The saved file is offered as a file URI, with the type that
                    // TimeUtils.getMIMEType reports for it.
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = Uri.fromFile(file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    Log.d("参数", "handleMessage: " + type + "::" + uri);
                    Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                    openFileIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    openFileIntent.setDataAndType(uri, type);
                    // The chooser lets the user pick a viewer, and this screen then closes, so
                    // leaving the viewer returns to the screen before this one.
                    startActivity(Intent.createChooser(openFileIntent, "附件"));
                    finish();
                    break;
                case DOWNLOAD_ERROR:
                    // The same toast covers non-200 responses, network or file errors and failed
                    // renames.
                    ToastUtil.shortToast("文件加载失败");
                    break;
            }
        }
    };

    /**
     * The view binding calls this for clicks on the back image and the right title text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_left:
                finish();
                break;
            case R.id.title_text_right:
                showSelectDialog();
                break;
        }
    }

    /**
     * Holds the dialog currently shown so that the cancel listener can dismiss it; each
     * showSelectDialog call replaces it.
     */
    private Dialog conflictBuilder;

    private void showSelectDialog() {
        LayoutInflater inflater = LayoutInflater.from(EMPropagandaDetailActivity.this);
        LinearLayout ly = (LinearLayout) inflater.inflate(R.layout.housefull_dialog, null);
        // requestWindowFeature has to come before show, and the custom layout is put on the window
        // only after show, once the window exists.
        conflictBuilder = new AlertDialog.Builder(mActivity, AlertDialog.THEME_HOLO_DARK).create();
        conflictBuilder.requestWindowFeature(Window.FEATURE_ACTION_BAR);
        conflictBuilder.setCancelable(false);
        conflictBuilder.show();
        // Clearing these flags lets the EditText in the custom layout take focus and raise the
        // soft keyboard, which the next line asks to show.
        conflictBuilder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        conflictBuilder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        conflictBuilder.getWindow().setContentView(ly);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable again, overriding the
        // setCancelable(false) above.
        conflictBuilder.setCanceledOnTouchOutside(true);
        TextView tip = (TextView) ly.findViewById(R.id.tip);
        rg = (RadioGroup) ly.findViewById(R.id.rg_huodong);
        rb_True = (RadioButton) ly.findViewById(R.id.rb_true);
        rb_False = (RadioButton) ly.findViewById(R.id.rb_False);
        // A change of selection is only logged with the chosen button's label; the choice is not
        // stored anywhere.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_true:
                        Log.d("单选", "onCheckedChanged: " + rb_True.getText().toString());
                        break;
                    case R.id.rb_False:
                        Log.d("单选", "onCheckedChanged: " + rb_False.getText().toString());
                        break;
                }
            }

        });
        EditText editContent = (EditText) ly.findViewById(R.id.edit_content);
        Button btnSure = (Button) ly.findViewById(R.id.btn_sure);
        Button btnCancle = (Button) ly.findViewById(R.id.btn_cancle);
        // Cancel closes the dialog without reading the radio choice or the text field.
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conflictBuilder.dismiss();
            }
        });
    }

    /**
     * Set in showSelectDialog and read by the radio listener to log the labels.
     */
    private RadioButton rb_True;
    private RadioButton rb_False;
    private RadioGroup rg;

}
