/*
 * Builds and shows AlertDialog variants from the given Context, each wiring one or two buttons to
 * a caller-supplied callback interface declared here. Every method creates a fresh dialog, so
 * calls share nothing except the lazily created instance. Variants built with create() are shown
 * first and then resized through their window's layout parameters, while Builder-based variants
 * keep the default size. Listeners are invoked on every click without a check, so callers must
 * pass non-null ones.
 */
package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.talnodor.martian.utils.DensityUtils;

public class DialogUtils {
    /**
     * Created on the first getInstance() call and holds no fields, so each dialog call is
     * independent of earlier ones.
     */
    private static DialogUtils instance;

    private DialogUtils() {

    }

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * The dialog can be closed by the back key or an outside touch. The listener runs before
     * dismiss(), so it still sees an open dialog.
     */
    public void showSingleButtonDialog(Context context, String message,
                                       String buttonText,
                                       final ConfirmListener listener) {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
        alertDialog2.setMessage(message);
        alertDialog2.setCancelable(true);
        alertDialog2.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm();
                dialog.dismiss();
            }
        });
        alertDialog2.show();
    }


    public void showConfirmDialog(Context context, String message, String cancle, String issue, final ConfirmListener listener) {
        // create() returns the dialog itself rather than a builder, which is why buttons are
        // attached with setButton and the window can be resized after show().
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setMessage(message);
        builder.setCancelable(true);
        // Unlike the other variants, the title here is fixed and not taken from a parameter.
        builder.setTitle("温馨提示");
        builder.setButton(DialogInterface.BUTTON_POSITIVE, issue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // cancel() runs before the callback, so the confirm action happens after the
                // dialog has begun closing.
                dialog.cancel();
                listener.onConfirm();
            }
        });
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
        // getWindow() is read only after show(), once the window exists, because a width set
        // before showing can be replaced when the dialog lays out its content. Height wraps the
        // message.
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = DensityUtils.dp2px(300.0F);//定义宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//定义高度
        builder.getWindow().setAttributes(lp);
    }

    /**
     * 双按钮选择对话框，回调中 1 为确定，0 为取消
     */
    public void showChoiceDialog(Context context, String title, String content, String sure, String cancle, boolean loftOn, final PermissionCallback callback) {

        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setTitle(title);
        builder.setMessage(content);
        // When loftOn is false, neither the back key nor an outside touch closes the dialog, so
        // the user must choose a button.
        builder.setCancelable(loftOn);
        builder.setButton(DialogInterface.BUTTON_POSITIVE, sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // 1 and 0 are this class's own codes, not DialogInterface.BUTTON_POSITIVE (-1) or
                // BUTTON_NEGATIVE (-2), so callers must compare against 1 and 0.
                callback.onClick(dialog, 1);
            }
        });
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                callback.onClick(dialog, 0);
            }
        });
        builder.show();
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = DensityUtils.dp2px(300.0F);//定义宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//定义高度
        builder.getWindow().setAttributes(lp);
    }

    public interface PermissionCallback {
        void onClick(DialogInterface dialog, int which);
    }

    public interface MessageDialogListener {
        void onPositive(DialogInterface dialog);
    }

    /**
     * Overload of the message-only showConfirmDialog: it has a single positive button and a
     * caller-supplied title, and tableOn controls whether the dialog can be cancelled.
     */
    public void showConfirmDialog(Context context, String title, String content, String positiveTv,
                                  boolean tableOn, final MessageDialogListener listener) {
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(tableOn);
        builder.setButton(DialogInterface.BUTTON_POSITIVE, positiveTv, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                listener.onPositive(dialog);
            }
        });
        builder.show();
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = DensityUtils.dp2px(300.0F);//定义宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//定义高度
        builder.getWindow().setAttributes(lp);
    }


    /**
     * Same as showSingleButtonDialog, except that dissMiss decides whether the back key or an
     * outside touch can close the dialog.
     */
    public void showDismissableDialog(Context context, boolean dissMiss, String message,
                                      String buttonText,
                                      final ConfirmListener listener) {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
        alertDialog2.setMessage(message);
        alertDialog2.setCancelable(dissMiss);
        alertDialog2.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm();
                dialog.dismiss();
            }
        });
        alertDialog2.show();
    }

    /**
     * 自定义对话框
     * */
    public void showTitledDialog(Context context, String title, String message,String cancleTv,
                                 String buttonText,boolean dissMiss,
                                 final MessageDialogListener listener) {
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context);
        alertDialog2.setTitle(title);
        alertDialog2.setMessage(message);
        alertDialog2.setCancelable(dissMiss);
        // A null or empty cancleTv leaves out the negative button entirely, giving a one-button
        // dialog.
        if (!TextUtils.isEmpty(cancleTv)) {
            // The handler is empty because AlertDialog buttons close the dialog themselves after a
            // click, so no callback fires on this path.
            alertDialog2.setNegativeButton(cancleTv, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        }
        alertDialog2.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                listener.onPositive(dialog);
            }
        });

        alertDialog2.show();
    }

    /**
     * 退出对话框
     * */
    public void showExitDialog(Context context, String title, String content, String positiveTv,
                               boolean tableOn, final MessageDialogListener listener) {
        AlertDialog builder = new AlertDialog.Builder(context).create();
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setCancelable(tableOn);
        builder.setButton(DialogInterface.BUTTON_POSITIVE, positiveTv, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                listener.onPositive(dialog);
            }
        });
        // The negative label is fixed rather than passed in. Pressing this button closes the
        // dialog and then ends the whole process through System.exit(0).
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                System.exit(0);
            }
        });
        builder.show();
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.width = DensityUtils.dp2px(300.0F);//定义宽度
        // Unlike the other resized dialogs, the height is a fixed value derived from 400 dp
        // instead of wrapping the content, so a short message leaves empty space below it.
        lp.height = DensityUtils.dp2px(400.0F);//定义高度
        builder.getWindow().setAttributes(lp);
    }
}
