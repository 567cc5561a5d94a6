/*
 * Dialog with one text field and cancel and confirm buttons. Confirm passes the entered text to
 * the TaskEditCallback given at construction and then closes, while cancel just closes.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.ToastUtils;

public class TaskEditDialog extends Dialog {
    private Context context;
    EditText editText;
    TextView cancelButton, confirmButton;
    TaskEditCallback callback;

    public TaskEditDialog(Context context, TaskEditCallback click) {
        super(context, R.style.AppThemeBlack);
        this.context = context;
        callback = click;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_task_edit, null);
        editText = view.findViewById(R.id.edt_num);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_ok);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(view1 -> onConfirmClick(view1));

        setContentView(view);
    }

    /**
     * Empty input shows a toast and keeps the dialog open. The check doesn't trim, so text made
     * only of spaces is submitted. onSubmit runs before dismiss, so the callback still sees the
     * dialog open.
     */
    private void onConfirmClick(View v) {
        if (editText.getText().toString().isEmpty()) {
            ToastUtils.show("请输入完成量");
            return;
        }
        callback.onSubmit(editText.getText().toString());
        dismiss();
    }

    public interface TaskEditCallback {
        void onSubmit(String text);
    }

}
