// Stand-in for the photopicker library's gallery screen: lists the image files found on the device
// (the app's and the shared Pictures/DCIM folders, plus the paths already chosen) and returns the checked ones.
package com.foamtrace.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a plain checkable list of file paths, without the library's grid of thumbnails and folder
 * chooser.
 */
public class PhotoPickerActivity extends Activity {

    /** Result extra: ArrayList<String> of the chosen file paths. */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_IMAGE_CONFIG = "image_config";
    private static final int REQUEST_CAMERA = 1;

    private final List<String> paths = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private Button btnDone;
    private int maxTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxTotal = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ImageConfig config = (ImageConfig) intent.getSerializableExtra(EXTRA_IMAGE_CONFIG);
        List<String> selected = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (selected == null) {
            selected = new ArrayList<>();
        }

        for (String p : selected) {
            if (!paths.contains(p)) {
                paths.add(p);
            }
        }
        // Only these four folders are scanned, not the device's whole media store that the library
        // queries.
        for (File dir : new File[]{getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                new File(getFilesDir(), Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}) {
            addImages(dir, config);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        btnDone = new Button(this);
        bar.addView(btnDone);
        if (intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (capture.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(capture, REQUEST_CAMERA);
                    } else {
                        Toast.makeText(PhotoPickerActivity.this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            bar.addView(camera);
        }
        root.addView(bar);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        for (int i = 0; i < paths.size(); i++) {
            listView.setItemChecked(i, selected.contains(paths.get(i)));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listView.isItemChecked(position) && checkedPaths().size() > maxTotal) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxTotal + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateDone();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(EXTRA_RESULT, checkedPaths());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        updateDone();
    }

    private void addImages(File dir, ImageConfig config) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            String path = f.getAbsolutePath();
            if (f.isFile() && !paths.contains(path) && accepts(f, config)) {
                paths.add(path);
            }
        }
    }

    // The file's type must be one of the config's MIME types and its size at least the config's minimum.
    private static boolean accepts(File f, ImageConfig config) {
        String name = f.getName().toLowerCase();
        String mime = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : null;
        if (mime == null || config == null) {
            return mime != null;
        }
        if (config.mimeType != null && !Arrays.asList(config.mimeType).contains(mime)) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
        return opts.outWidth >= config.minWidth && opts.outHeight >= config.minHeight;
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                result.add(paths.get(i));
            }
        }
        return result;
    }

    private void updateDone() {
        btnDone.setText("完成(" + checkedPaths().size() + "/" + maxTotal + ")");
    }

    // A photo from the camera app comes back as a thumbnail; it is saved as a JPEG and added checked.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) {
            return;
        }
        // The library instead has the camera write a full-size photo to a file it chose
        // beforehand.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        paths.add(file.getAbsolutePath());
        adapter.notifyDataSetChanged();
        listView.setItemChecked(paths.size() - 1, checkedPaths().size() < maxTotal);
        updateDone();
    }
}
