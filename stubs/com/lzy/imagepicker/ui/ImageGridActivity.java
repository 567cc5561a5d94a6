// Stand-in for com.lzy.imagepicker.ui.ImageGridActivity (lzy imagepicker fork, not served): lists the images in the device's DCIM and Pictures folders and returns the picked ones; images already put in the intent under EXTRA_RESULT_ITEMS come back at once.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ImageGridActivity extends Activity {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};

    private final List<File> mImages = new ArrayList<>();
    private ListView mListView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Images put in the starting intent under EXTRA_RESULT_ITEMS come straight back, cut to
        // the select limit, without showing a list. The library's picker does not take its result
        // from the starting intent.
        ArrayList<ImageItem> given = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (given != null) {
            finishWith(given);
            return;
        }
        // The library's picker reads images from the MediaStore and shows a thumbnail grid. Here
        // only image files under DCIM and Pictures are found, by file suffix, and shown as file
        // names, newest first.
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        Collections.sort(mImages, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        // A select limit of 0 or less is treated as 1.
        final int limit = Math.max(1, ImagePicker.getInstance().getSelectLimit());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (limit > 1) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(v -> finishWithChecked());
            root.addView(done);
        }
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        root.addView(empty);
        mListView = new ListView(this);
        mListView.setEmptyView(empty);
        List<String> names = new ArrayList<>();
        for (File image : mImages) {
            names.add(image.getName());
        }
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int checked = mListView.getCheckedItemCount();
                // A tap past the limit unchecks that row again, with no message. With a limit of
                // 1, the first check ends the pick.
                if (checked > limit) {
                    mListView.setItemChecked(position, false);
                } else if (limit == 1 && checked == 1) {
                    finishWithChecked();
                }
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void collectImages(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectImages(file);
            } else if (isImage(file.getName())) {
                mImages.add(file);
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private void finishWithChecked() {
        ArrayList<ImageItem> items = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mImages.size(); i++) {
            if (checked.get(i)) {
                ImageItem item = new ImageItem();
                item.uri = Uri.fromFile(mImages.get(i));
                items.add(item);
            }
        }
        finishWith(items);
    }

    private void finishWith(ArrayList<ImageItem> items) {
        int limit = Math.max(1, ImagePicker.getInstance().getSelectLimit());
        ArrayList<ImageItem> result = new ArrayList<>(items.subList(0, Math.min(limit, items.size())));
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
