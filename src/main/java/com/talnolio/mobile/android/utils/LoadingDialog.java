/*
 * A dialog for loading or upload progress with optional progress text. A tap outside it does not
 * close it.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;

/**
 * 加载中/上传进度对话框
 */
public class LoadingDialog extends Dialog {
    private TextView progressText;

    public LoadingDialog(Context context) {
        super(context, R.style.AppThemeBlack);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_loading, null);
        progressText = contentView.findViewById(R.id.tv_progress);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 进度文字，如 "上传中"、"处理中: 50%"
     */
    public void setProgress(String progressStr) {
        progressText.setText(progressStr);
        // Null or empty text hides the progress line, leaving the rest of the layout shown.
        progressText.setVisibility(progressStr == null || progressStr.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showLoading() {
        // A second call while the dialog is up does nothing, so repeated calls don't show it
        // twice.
        if (!isShowing()) {
            show();
        }
    }
}
