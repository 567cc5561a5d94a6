/*
 * A bottom text-input dialog holds an edit text and a send button; a non-empty entry goes to a
 * TextSendListener and the field is then cleared. showInput shows the dialog and raises the soft
 * keyboard after a delay. Each closing path hides the keyboard and resets the inputShowing flag: a
 * send from the IME, the EdittextDown key-down callback, a tap outside, the dismiss override and
 * the dismiss listener. pendingShow, set by showInput, lets the layout listener close the dialog
 * when the visible frame reaches the full screen height again, which is how a hidden keyboard is
 * detected.
 */
package com.talnolio.mobile.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnolio.mobile.android.R;
import com.talnodor.martian.utils.ScreenUtils;
import com.talnodor.martian.utils.ToastUtils;

public class InputTextDialog extends Dialog {
    /**
     * Must be set through setTextSendListener before any send, because both send paths call it
     * without a null check.
     */
    private TextSendListener textSendListener;
    private KeyboardHeightListener heightListener;
    private RelativeLayout outsideView;
    EdittextDown editText;
    private int keyboardHeight = 0;
    private InputMethodManager inputMethodManager;
    /**
     * Holds the showInput argument. The layout listener dismisses the dialog when this is true and
     * the keyboard is found hidden, and it is cleared by each such check and on dismiss.
     */
    private boolean pendingShow;
    /**
     * True while the input is considered open. It is set by showInput and by the layout listener,
     * and cleared on each closing path so the layout listener can act again.
     */
    boolean inputShowing;

    public InputTextDialog(@androidx.annotation.NonNull final Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        editText = (EdittextDown) findViewById(R.id.edi_messge);
        TextView sendBut = (TextView) findViewById(R.id.btn_send_msg);
        LinearLayout inputLay = (LinearLayout) findViewById(R.id.input_message);
        // When EdittextDown reports its key-down event, the dialog closes at once and the keyboard
        // is hidden 100 ms later through a posted runnable.
        editText.setOnkeyDown(new EdittextDown.KeyDownListener() {
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
                inputShowing=false;
                InputTextDialog.this.dismiss();
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                },100);

            }
        });
        // An empty listener still makes the input row clickable, so taps on it are consumed there
        // instead of passing through to views behind it.
        inputLay.setOnClickListener(v -> {

        });

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 点击发送按钮
        sendBut.setOnClickListener(v -> sendText(context,v));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // 用户点击软键盘发送按钮的监听
                if (actionId != EditorInfo.IME_ACTION_SEND) {
                    // Other IME actions return false, so the editor keeps its default handling for
                    // them.
                    return false;
                }
                // Unlike the send button, this path passes the text untrimmed, so a field holding
                // only spaces is sent here but rejected by sendText.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    textSendListener.onTextSend(editText.getText().toString());
                    // After a send from the IME the field is cleared.
                    editText.setText("");
                    inputShowing=false;
                    InputMethodManager  inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    InputTextDialog.this.dismiss();
                } else {
                    ToastUtils.show("输入内容不能为空");
                }
                // Returning true consumes the send action even when the input was empty and only
                // the toast was shown.
                return true;
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                Log.d("My test", "onKey "+event.getCharacters());
                // Returning false leaves the key event to the edit text's normal handling; the
                // listener only logs.
                return false;
            }
        });
        outsideView = (RelativeLayout) findViewById(R.id.rl_outside_view);
        // A tap on the outside area hides the keyboard first and then dismisses, the same order
        // used in dismiss().
        outsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.input_message) {
                    inputShowing=false;
                    InputMethodManager  inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    InputTextDialog.this.dismiss();
                    //会关闭Dialog的代码
                }
            }
        });

        inputLay=  (LinearLayout) findViewById(R.id.input_message);
        // Read once at construction; the layout listener treats a visible frame whose bottom
        // equals this height as the keyboard being hidden.
        int height = ScreenUtils.getScreenHeight();

        // 软键盘收起（可见区域底部回到屏幕高度）时的处理
        inputLay.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight,
                    final int oldBottom) {
                Rect keypadHeight = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(keypadHeight);
                // Acts only when inputShowing is false and the visible frame's bottom equals the
                // screen height. It marks the input as showing, then dismisses if pendingShow is
                // set; in both branches pendingShow ends false, so this dismiss happens at most
                // once per showInput.
                if(!inputShowing&&(keypadHeight.bottom==height)){
                    inputShowing=true;
                    if (pendingShow) {
                        inputShowing=false;
                        InputMethodManager  inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        InputTextDialog.this.dismiss();
                        pendingShow=false;
                    }else {
                        pendingShow=false;
                    }
                }
            }
        });

        // Runs after any dismissal, including a cancel from back press or outside touch, and
        // resets both flags so the next showInput starts from a known state.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                inputShowing = false;
                pendingShow = false;
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

            }
        });
    }

    /**
     * On each global layout, if the root view height exceeds the visible frame bottom by more than
     * 100 px, the content scrolls so that focusView's bottom sits at the visible bottom; otherwise
     * the scroll resets to 0. Example: root 2000, visible bottom 1200, and a focus view at y 1500
     * with height 100 give dy = 1500 + 100 - 1200 = 400.
     */
    private void keepViewAboveKeyboard(final View bottomLay, final View focusView) {
        final View contentView = bottomLay;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int heightDiffer = contentView.getRootView().getHeight() - r.bottom;
                if (heightDiffer > 100) {
                    int[] location = new int[2];
                    focusView.getLocationInWindow(location);
                    int y = location[1];
                    int dy = y + focusView.getHeight() - r.bottom;
                    contentView.scrollTo(0, dy);
                } else {
                    contentView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * The content is trimmed before the empty check, so whitespace-only input shows a toast; the
     * field is cleared in both cases.
     */
    private void sendText(final Context context,View v) {
        String content = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            textSendListener.onTextSend(content);
            editText.setText("");
        } else {
            Toast.makeText(context, "输入内容不能为空", Toast.LENGTH_LONG).show();
        }
        editText.setText(null);
    }

    @Override
    public void dismiss() {
        inputShowing = false;
        InputMethodManager inputmanger = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        super.dismiss();

        keyboardHeight = 0;
        inputShowing = false;
    }

    public EdittextDown getEditText() {
        return editText;
    }

    public void setKeyboardHeightListener(KeyboardHeightListener keyboardHeightListener) {
        heightListener = keyboardHeightListener;
    }

    public void setTextSendListener(TextSendListener onTextSendListener) {
        textSendListener = onTextSendListener;
    }


    /**
     * Shows the dialog and raises the keyboard after 100 ms. The delay lets the window attach
     * before focus is requested.
     */
    public boolean showInput(boolean isSin) {
        // The flag is stored before show(), so layout passes that follow the show already see it.
        pendingShow = isSin;
        inputShowing = true;
        show();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {

                // toggleSoftInput flips the keyboard's current state, so it opens the keyboard
                // only if it is hidden at this moment; focus is then requested on the edit text.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        }, 100);
        // Returns the argument unchanged.
        return isSin;
    }

    public interface KeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    public interface TextSendListener {
        void onTextSend(String msg);
    }


}
