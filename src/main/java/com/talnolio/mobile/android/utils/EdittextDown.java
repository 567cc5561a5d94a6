package com.talnolio.mobile.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports the back key pressed while the soft keyboard is up (it reaches the view
 * before the input method closes), so a dialog holding it can close together with the keyboard.
 */
public class EdittextDown extends AppCompatEditText {

    private KeyDownListener keyDownListener;

    public EdittextDown(Context context) {
        super(context);
    }

    public EdittextDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdittextDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnkeyDown(KeyDownListener listener) {
        keyDownListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so the listener fires once per press. Returning true keeps
        // the key from the input method. With no listener set, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && keyDownListener != null) {
            keyDownListener.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyDownListener {
        void onKeyDown(int keyCode, KeyEvent event);
    }
}
