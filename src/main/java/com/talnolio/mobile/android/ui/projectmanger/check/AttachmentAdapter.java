/*
 * Binds attachment tiles for an AdapterView from a list of file paths, which it keeps by reference
 * without copying. Each entry becomes a tile showing the last path segment, except the exact entry
 * UPLOAD, which becomes the add tile with no name or delete mark. The delete mark passes the
 * tile's position to the listener set by setOnDeleteListener. That listener must remove the entry
 * and refresh the view.
 */
package com.talnolio.mobile.android.ui.projectmanger.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * File tiles of the application forms: one tile per uploaded file name, and the trailing "UPLOAD"
 * entry as the add tile. The delete mark of a file tile hands its position to the delete listener.
 */
public class AttachmentAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> fileNames;
    /**
     * May stay null; tapping a delete mark then does nothing.
     */
    private Function1<Integer, Unit> onDeleteListener;

    public AttachmentAdapter(Context context, List<String> fileNames) {
        this.context = context;
        this.fileNames = fileNames;
    }

    public void setOnDeleteListener(Function1<Integer, Unit> onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getCount() {
        return fileNames.size();
    }

    @Override
    public String getItem(int position) {
        return fileNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every bind sets the visibility and text of all three views;
        // otherwise a recycled add tile could keep file-tile state, or the reverse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_attachment_file, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_file_name);
        ImageView add = convertView.findViewById(R.id.image_add);
        ImageView delete = convertView.findViewById(R.id.image_delete);
        String file = getItem(position);
        // Only the exact string UPLOAD marks the add tile; any other entry is treated as a file
        // path.
        boolean upload = TextUtils.equals(file, "UPLOAD");
        add.setVisibility(upload ? View.VISIBLE : View.GONE);
        name.setVisibility(upload ? View.GONE : View.VISIBLE);
        delete.setVisibility(upload ? View.GONE : View.VISIBLE);
        // Only the name part is shown: a/b/plan.pdf appears as plan.pdf.
        name.setText(upload ? "" : new java.io.File(file).getName());
        // The listener is replaced on every bind, so a recycled view reports this binding's
        // position and not the old one.
        delete.setOnClickListener(v -> {
            if (onDeleteListener != null) {
                onDeleteListener.invoke(position);
            }
        });
        return convertView;
    }
}
