/*
 * Builds a compound input row around a TPCommonEditText from the layout returned by getInflateID:
 * a left label or icon, a right toggle icon, an underline, a bottom hint line and a three-label
 * password strength bar. The look of the row is driven by a state table: the setup methods
 * register a StateCallback per integer state (0 normal, 1 focus, 2 alert, 3 password strength)
 * into stateMap. The edit text reports each validation through ValidationListenerImpl, which calls
 * dispatchState to find and run the matching callback. Registering an index again replaces the
 * earlier callback, so the setup method called last decides how that state looks. Until a setup
 * method has registered a state, dispatchState only logs an error for it and changes nothing.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.jaltatia.foundation.Logger;
import com.jaltatia.foundation.R;
import com.jaltatia.foundation.TPUtils;
import com.jaltatia.foundation.input.Validator.SanityResult;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;
import java.util.Locale;

/**
 * 说明：界面编辑视图view
 */

public class TPCommonEditTextCombine extends LinearLayout {

    private static final String TAG = "TPCommonEditTextCombine";
    public static final int PWD_LEVEL_MAX = 5;
    public static final int SANITY_OK = 1;
    /**
     * Upper bound for the port validator in setTextAndPortValidator; larger numeric input is
     * replaced there, not reported as an error.
     */
    public static final int MAX_PORT_VALUE = 65535;
    public static final int PWD_LEVEL_MIN = 1;
    public static final int PWD_LEVEL_LOW = 2;
    //密码级别强
    public static final int PWD_LEVEL_STRONG = 3;
    //密码级别中
    public static final int PWD_LEVEL_MIDDLE = 4;
    //密码级别弱
    public static final int PWD_LEVEL_WEAK = 5;
    /**
     * SANITY_EMPTY and SANITY_ERR_4 are the two negative codes with special handling:
     * setPasswordSecurityView returns early on them, and the default intercept rule reverts on
     * them.
     */
    public static final int SANITY_EMPTY = -2;
    public static final int SANITY_ERR_3 = -3;
    public static final int SANITY_ERR_4 = -4;
    public static final int SANITY_ERR_5 = -5;
    public static final int SANITY_ERR_6 = -6;
    public static final int SANITY_ERR_7 = -7;
    //失焦状态
    public static final int STATE_NORMAL = 0;
    //聚焦状态
    public static final int STATE_FOCUS = 1;
    //错误状态
    public static final int STATE_ALERT = 2;
    //密码强度状态
    public static final int STATE_INDEX_PWD  = 3;
    //密码是否以明文显示
    private boolean passwordVisible = false;
    //输入状态
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {}

    //错误状态下左侧图标资源id
    private int leftHintIconRes;

    //左侧提示词
    private TextView leftHintTv;
    //左侧图标
    private ImageView leftHintIv;
    //编辑框
    private TPCommonEditText clearEditText;
    //编辑框右侧的图标
    private ImageView rightHintIv;
    //编辑框底部的下划线
    private View underLine;
    //密码条容器
    private RelativeLayout pwdHintLayout;
    //密码弱的提示
    private TextView pwdWeakTv;
    //密码中级提示
    private TextView pwdMiddleTv;
    //密码强的提示
    private TextView pwdStrongTv;
    //编辑框底部的提示词
    private TextView underHintTv;
    //状态映射表[状态ID -> StateCallback]
    private SparseArray<StateCallback> stateMap;
    //当前状态
    private StateCallback currentState;
    //上下文
    private Context context;
    //编辑框动作回调
    private EditorActionListener editorActionListener;

    /**
     * Both constructors inflate the layout and wire the listeners through initView; the row has no
     * state callbacks until one of the setup methods registers them.
     */
    public TPCommonEditTextCombine(Context context) {
        super(context);
        this.initView(context);
    }

    public TPCommonEditTextCombine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    /**
     * 作用：内嵌view资源id
     */
    protected int getInflateID() {
        // An overriding layout must contain every view id that initView looks up, because initView
        // calls methods on those views right after finding them.
        return R.layout.view_common_edit_text;
    }

    private void initView(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout and the findViewById calls on this can find them. initView ends with
        // setShowRealTimeErrorMsg(true), so by default the edit text gets both the result observer
        // and the validation listener.
        LayoutInflater.from(context).inflate(getInflateID(), this, true);
        //上下文
        this.context = context;
        //错误状态下左侧图标资源id
        this.leftHintIconRes = 0;
        //状态映射表
        this.stateMap = new SparseArray<StateCallback>();
        //左侧提示文字和图标
        this.leftHintTv = (TextView) this.findViewById(R.id.common_edit_text_left_hint_tv);
        this.leftHintIv = (ImageView) this.findViewById(R.id.common_edit_text_left_hint_iv);
        //输入框
        this.clearEditText = (TPCommonEditText) this.findViewById(R.id.common_edit_text_commonedit);
        //编辑框右侧的图标
        this.rightHintIv = (ImageView) this.findViewById(R.id.common_edit_text_right_hint_iv);
        //编辑框底部的下划线
        this.underLine = this.findViewById(R.id.common_edit_text_underline);
        //密码强度条容器
        this.pwdHintLayout = (RelativeLayout) this.findViewById(R.id.common_edit_text_pwd_progress);
        //密码强度取值时，较弱
        this.pwdWeakTv = (TextView) this.findViewById(R.id.common_edit_text_pwd_weak);
        //密码强度取值时，中等
        this.pwdMiddleTv = (TextView) this.findViewById(R.id.common_edit_text_pwd_middle);
        //密码强度取值时，较强
        this.pwdStrongTv = (TextView) this.findViewById(R.id.common_edit_text_pwd_strong);
        //编辑框正下方显示的说明文字
        this.underHintTv = (TextView) this.findViewById(R.id.common_edit_text_bottom_tv);
        //键盘类型
        this.clearEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        //按钮单击触发
        this.clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles two cases: a key-down event whose action is IME_NULL or IME_ACTION_DONE,
                // or any IME_ACTION_DONE with or without an event. For example, IME_NULL with a
                // null event falls through and returns false. An accepted action is consumed
                // (returns true) even when no EditorActionListener is set.
                if (((event != null && event.getAction() == KeyEvent.ACTION_DOWN)
                        && (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if (TPCommonEditTextCombine.this.editorActionListener != null)
                        TPCommonEditTextCombine.this.editorActionListener.onEditorAction2(v, actionId, event);
                    return true;
                }
                return false;
            }
        });
        //右侧按钮单击事件
        this.rightHintIv.setOnClickListener(new OnClickListener() {
            // Flips passwordVisible and swaps the transformation method and icon in the same
            // branch, so the flag, the masking and the icon stay in step. Each branch also moves
            // the caret back to the end of the text.
            @Override
            public void onClick(View v) {
                //切换编辑框明文和秘文
                if (!passwordVisible) {
                    //输入原始信息
                    TPCommonEditTextCombine.this.clearEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    //聚焦到最后位置
                    TPCommonEditTextCombine.this.clearEditText.setSelection(TPCommonEditTextCombine.this.clearEditText.getText().length());
                    //右侧按钮变为显示密码的图标
                    TPCommonEditTextCombine.this.rightHintIv.setImageResource(R.drawable.password_show_on);
                    //修改标记位
                    passwordVisible = true;
                } else {
                    //输入类似于*一样的字符
                    TPCommonEditTextCombine.this.clearEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //聚焦到最后位置。
                    TPCommonEditTextCombine.this.clearEditText.setSelection(TPCommonEditTextCombine.this.clearEditText.getText().length());
                    //右侧按钮变为隐藏密码的图标
                    TPCommonEditTextCombine.this.rightHintIv.setImageResource(R.drawable.password_show_off);
                    //修改标记位
                    passwordVisible = false;
                }
            }
        });
        //单行
        this.clearEditText.setSingleLine();
        //编辑框的提示功能
        this.setShowRealTimeErrorMsg(true);
    }

    /**
     * 作用：对话框样式
     * @param anchor  编辑框正下方的提示性文字
     */
    public void setDialogStyle(final String anchor) {
        // 是否默认显示正下方的提示
        this.setShowRealTimeErrorMsg(false);
        // 底部提示文字显示
        this.underHintTv.setVisibility(VISIBLE);
        // 下划线显示
        this.underLine.setVisibility(VISIBLE);
        // 下划线正常颜色
        this.underLine.setBackgroundColor(ContextCompat.getColor(this.context, R.color.underline_edittext_underline_normal));
        // 底部提示文字背景
        this.underHintTv.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
        // With the observer detached just above, these three callbacks replace any earlier ones
        // for states 0, 1 and 2. In normal and focus states the bottom line shows anchor, or an
        // empty string when anchor is null, in the same text colour; only the underline colour
        // differs.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //底部提示的说明性文字
                TPCommonEditTextCombine.this.underHintTv.setText(anchor == null ? "" : anchor);
                // 字体颜色
                TPCommonEditTextCombine.this.underHintTv.setTextColor(ContextCompat.getColor
                        (TPCommonEditTextCombine.this.context, R.color.text_black_54));
                // 下划线正常颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor
                        (TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_normal));
            }
        }, 0);
        // Besides showing the anchor text again, focus moves the caret to the end of the current
        // text and switches the underline to the focus colour.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //当增加焦点时，底部再次显示说明性文字
                TPCommonEditTextCombine.this.underHintTv.setText(anchor == null ? "" : anchor);
                // 当前光标置于文本中的位置
                TPCommonEditTextCombine.this.clearEditText.setSelection(TPCommonEditTextCombine.this.clearEditText.getText().length());
                // 字体颜色
                TPCommonEditTextCombine.this.underHintTv.setTextColor(ContextCompat.getColor
                        (TPCommonEditTextCombine.this.context, R.color.text_black_54));
                // 下划线聚焦颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor
                        (TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_focus));
            }
        }, 1);
        // Reads the error from clearEditText.getSanityResult() rather than the passed result. When
        // that is null nothing changes, so the previous state's text and colours stay on screen.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //显示编辑框错误信息
                if (TPCommonEditTextCombine.this.clearEditText.getSanityResult() != null) {
                    TPCommonEditTextCombine.this.underHintTv.setTextColor(ContextCompat.getColor
                            (TPCommonEditTextCombine.this.context, R.color.edittext_alert));
                    TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor
                            (TPCommonEditTextCombine.this.context, R.color.edittext_alert));
                    TPCommonEditTextCombine.this.underHintTv.setText(TPCommonEditTextCombine.this.clearEditText.getSanityResult().message);
                }
            }
        }, 2);
    }

    /**
     * 作用：及时修改编辑框的状态
     */
    public void resetState() {
        //下划线显示
        this.underLine.setVisibility(VISIBLE);
        //编辑框底部的下划线默认颜色
        this.underLine.setBackgroundColor(ContextCompat.getColor(this.context, R.color.underline_edittext_underline_normal));
        // Replaces only states 1 and 0; state 2 keeps whatever callback was registered earlier.
        // The focus callback hides the bottom text, and the normal callback does not show it
        // again.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                // 当前光标置于文本中的位置
                TPCommonEditTextCombine.this.clearEditText.setSelection(TPCommonEditTextCombine.this.clearEditText.getText().toString().length());
                //编辑框聚焦时，下划线显示聚焦颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor
                        (TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_focus));
                //隐藏底部的说明性文字
                TPCommonEditTextCombine.this.underHintTv.setVisibility(GONE);
            }
        }, 1);

        // Only restores the normal underline colour. updatePasswordSecurity then registers state
        // 3.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //编辑框失焦时，下划线显示默认颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor
                        (TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_normal));
            }
        }, 0);
        //更新密码的安全性；
        this.updatePasswordSecurity();
    }

    /**
     * 作用：设置编辑框左侧的提示文字
     * @param leftHintReason 左侧提示文字
     * @param hint 编辑框的hint提示信息，清空编辑框时可以显示出来
     */
    public void setLeftHint(String leftHintReason, String hint) {
        //下划线显示
        this.underLine.setVisibility(VISIBLE);
        //初始化时编辑框底部下划线，显示默认颜色
        this.underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.underline_edittext_underline_normal));
        //文字靠右并垂直居中
        this.clearEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        //hint处文字颜色浅灰
        this.clearEditText.setHintTextColor(ContextCompat.getColor(context, R.color.text_black_28));
        //输入框hint处
        this.clearEditText.setHint(hint);
        //编辑框左侧提示文字
        this.leftHintTv.setText(leftHintReason);
        //显示
        this.leftHintTv.setVisibility(VISIBLE);
        //文字颜色、大小
        this.leftHintTv.setTextColor(ContextCompat.getColor(context, R.color.black_80));
        // setTextSize with a plain float uses scaled pixels, so 16 follows the user's font scale.
        // This method registers no state callbacks; focus and error styling come only from
        // callbacks registered by other setup methods.
        this.leftHintTv.setTextSize(16);
        //隐藏
        this.underHintTv.setVisibility(GONE);
    }

    /**
     * 作用：设置编辑框的左侧提示和右侧图标
     * @param leftHintReason 左侧提示文字
     * @param showLine 下划线是否显示
     * @param rightHintRes 右侧图标
     */
    public void setLeftHintAndRightIcon(String leftHintReason, boolean showLine, @DrawableRes int rightHintRes) {
        //聚焦时左侧提示文字切换颜色
        this.setLeftHintFull(leftHintReason, showLine, true, rightHintRes);
    }

    /**
     * 作用：完整全部参数的设置
     * @param leftHintReason 左侧提示信息
     * @param showLine 下划线
     * @param focusLeftHint 聚焦时是否改变左侧提示文字颜色
     * @param rightHintRes icon
     */
    public void setLeftHintFull(String leftHintReason, boolean showLine, final boolean focusLeftHint, @DrawableRes int rightHintRes) {
        //下划线显示
        this.underLine.setVisibility(showLine ? VISIBLE : INVISIBLE);
        // The underline is hidden with INVISIBLE rather than GONE, so it still takes up its space.
        // The left label's width is then fixed at 96 dp converted to pixels, which lines up the
        // inputs of rows that use this method.
        this.underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.underline_edittext_underline_normal));
        //左侧提示性文字
        this.leftHintTv.setText(leftHintReason);
        //显示
        this.leftHintTv.setVisibility(VISIBLE);
        //字体颜色
        this.leftHintTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        //宽度
        this.leftHintTv.getLayoutParams().width = TPUtils.dp2px(96, context);
        // A zero resource id means no icon, and the right view keeps its current visibility and
        // image.
        if (rightHintRes != 0) {
            //编辑框右侧图标显示
            this.rightHintIv.setVisibility(VISIBLE);
            this.rightHintIv.setImageResource(rightHintRes);
        }

        // Normal state: hides the bottom text and returns the label and underline to their normal
        // colours.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //失焦时隐藏底部的提示性文字
                TPCommonEditTextCombine.this.underHintTv.setVisibility(GONE);
                //设置编辑框左侧提示的字体颜色
                TPCommonEditTextCombine.this.leftHintTv.setTextColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.edittext_title_normal));
                //失焦时编辑框下划线显示默认颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_normal));
            }
        }, 0);
        // focusLeftHint is captured here, so setLeftHintAndRightIcon, which passes true, gets a
        // focus-coloured label, while false leaves the label in whatever colour it had.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //聚焦时编辑框底部的提示信息隐藏
                TPCommonEditTextCombine.this.underHintTv.setVisibility(GONE);
                if (focusLeftHint) {
                    //设置编辑框左侧提示的字体颜色
                    TPCommonEditTextCombine.this.leftHintTv.setTextColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.edittext_title_focus));
                }
                //编辑框底部下划线显示聚焦颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_focus));
            }
        }, 1);
        // showErrorMsg also hides the password bar, paints the label and underline in alert
        // colours and, if setLeftIconState stored an alert icon, switches the left icon to it.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //编辑框输入有问题时
                if (TPCommonEditTextCombine.this.clearEditText.getSanityResult() != null) {
                    TPCommonEditTextCombine.this.showErrorMsg(TPCommonEditTextCombine.this.clearEditText.getSanityResult().message, R.color.white);
                }
            }
        }, 2);

        //更新密码安全性
        this.updatePasswordSecurity();
    }

    /**
     * The alert icon is stored in leftHintIconRes for showErrorMsg to use. The normal and focus
     * icons are captured by the callbacks below, so entering state 0 or 1 after an error puts back
     * the matching icon.
     */
    public void setLeftIconState(@DrawableRes final int nomalStateIc, @DrawableRes final int focusStateIc, @DrawableRes int alertStateIc, @DrawableRes int rightHintRes) {
        this.underLine.setVisibility(VISIBLE);
        this.underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.underline_edittext_underline_normal));
        this.leftHintIconRes = alertStateIc;

        //编辑框左侧图标
        this.leftHintIv.setImageResource(nomalStateIc);
        this.leftHintIv.setVisibility(VISIBLE);

        if (rightHintRes != 0) {
            this.rightHintIv.setVisibility(VISIBLE);
            this.rightHintIv.setImageResource(rightHintRes);
        }
        // Normal state: hides the bottom text, sets the normal underline colour and shows the
        // normal-state icon.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                TPCommonEditTextCombine.this.hideUnderHint();
                TPCommonEditTextCombine.this.getUnderLine().setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_normal));
                TPCommonEditTextCombine.this.getLeftHintIv().setImageResource(nomalStateIc);
            }
        }, 0);
        // Focus state: the same steps as the normal state, but with the focus underline colour and
        // the focus icon.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                TPCommonEditTextCombine.this.hideUnderHint();
                TPCommonEditTextCombine.this.getUnderLine().setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_focus));
                TPCommonEditTextCombine.this.getLeftHintIv().setImageResource(focusStateIc);
            }
        }, 1);
        // Alert state: shows the edit text's current sanity message on a white background, or does
        // nothing if there is no result.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //编辑框输入错误
                if (TPCommonEditTextCombine.this.clearEditText.getSanityResult() != null) {
                    TPCommonEditTextCombine.this.showErrorMsg(TPCommonEditTextCombine.this.clearEditText.getSanityResult().message, R.color.white);
                }
            }
        }, 2);
        //状态更新
        this.updatePasswordSecurity();
    }

    /**
     * Unlike the other setup methods, the alert callback here shows the message from the result
     * passed to dispatchState, with an empty string for null. This method does not register state
     * 3; showUnderHint adds that.
     */
    public void setUnderHint(boolean showLine, final String underText, @DrawableRes int rightHintRes) {
        //编辑框底部下划线默认颜色
        this.underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.underline_edittext_underline_normal));
        //编辑框底部下划线是否显示
        this.underLine.setVisibility(showLine ? VISIBLE : GONE);
        //编辑框底部是否显示提示性文字underText
        if (underText != null) {
            // A null underText leaves the bottom text as it is for now; the state callbacks below
            // hide it once a state is entered.
            this.underHintTv.setVisibility(VISIBLE);
            this.underHintTv.setText(underText);
        }
        //编辑框右侧按钮的图标显示
        if (rightHintRes != 0) {
            this.rightHintIv.setVisibility(VISIBLE);
            this.rightHintIv.setImageResource(rightHintRes);
        }

        // Normal state: bottom text shown only when underText is non-null, with the normal hint
        // colour and the normal underline.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                //编辑框底部的提示性文字underText显示情况
                TPCommonEditTextCombine.this.underHintTv.setVisibility(underText == null ? GONE : VISIBLE);
                //编辑框底部提示性文字的内容
                TPCommonEditTextCombine.this.underHintTv.setText(underText);
                //编辑框底部提示性文字的颜色
                TPCommonEditTextCombine.this.underHintTv.setTextColor(getResources().getColor(R.color.edittext_under_hint_tv_normal));
                //编辑框底部的下划线颜色，失焦时显示默认颜色
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_normal));
            }
        }, 0);
        // Focus state: the same as normal, but with the focus colours for both the hint text and
        // the underline.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                TPCommonEditTextCombine.this.underHintTv.setVisibility(underText == null ? GONE : VISIBLE);
                TPCommonEditTextCombine.this.underHintTv.setText(underText);
                TPCommonEditTextCombine.this.underHintTv.setTextColor(getResources().getColor(R.color.edittext_under_hint_tv_focus));
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_focus));
            }
        }, 1);
        // Alert state: always visible, even when underText is null, because the validation message
        // replaces the hint text.
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                TPCommonEditTextCombine.this.underHintTv.setVisibility(VISIBLE);
                TPCommonEditTextCombine.this.underHintTv.setText(result == null ? "" : result.message);
                TPCommonEditTextCombine.this.underHintTv.setTextColor(getResources().getColor(R.color.edittext_under_hint_tv_alert));
                TPCommonEditTextCombine.this.underLine.setBackgroundColor(ContextCompat.getColor(TPCommonEditTextCombine.this.context, R.color.underline_edittext_underline_alert));
            }
        }, 2);
    }

    /**
     * Equals setUnderHint followed by updatePasswordSecurity, so the strength bar also reacts to
     * state 3.
     */
    public void showUnderHint(boolean showLine, final String underText, @DrawableRes int rightHintRes) {
        //设置显示情况
        this.setUnderHint(showLine, underText, rightHintRes);
        //密码安全性显示情况
        this.updatePasswordSecurity();
    }

    /**
     * Registers the callback for STATE_INDEX_PWD (3), which passes the result code to
     * setPasswordSecurityView. Each setup method that calls this replaces the same single entry.
     */
    public void updatePasswordSecurity() {
        this.registerState(new StateCallback() {
            @Override
            public void onStateEnter(SanityResult result) {
                TPCommonEditTextCombine.this.setPasswordSecurityView(result.code);
            }
        }, STATE_INDEX_PWD);
    }

    /**
     * A zero hint id skips both the hint and its colour; the text is set in every case.
     */
    public void setTextWithHint(@Nullable final String text, @StringRes final int hint) {
        //编辑框中的内容
        this.clearEditText.setText(text);
        if (hint != 0) {
            this.getClearEditText().setHint(hint);
            this.getClearEditText().setHintTextColor(ContextCompat.getColor(context, R.color.text_black_28));
        }
    }

    /**
     * Unlike setTextWithHint, null text keeps the current content, and the hint colour is applied
     * even when no hint id is given. The validator installed here replaces any earlier one on the
     * edit text.
     */
    public void setTextAndPortValidator(@Nullable final String text, @StringRes final int hint) {
        if (text != null) {
            this.clearEditText.setText(text);
        }
        if (hint != 0) {
            this.clearEditText.setHint(hint);
        }

        this.clearEditText.setHintTextColor(ContextCompat.getColor(context, R.color.text_black_28));
        //判定输入的是不是端口号
        this.clearEditText.setValidator(new Validator() {
            @Override
            public SanityResult validate(TPCommonEditText input, String text) {
                // BigInteger is used so that long digit strings cannot overflow an int during the
                // comparison. For example, if TPUtils.isNumeric accepts "70000", it compares above
                // 65535, and the text is replaced by the port_max string with the caret placed at
                // index 5. "8080" is left as it is.
                if (TPUtils.isNumeric(text) && new BigInteger(text).compareTo(BigInteger.valueOf(MAX_PORT_VALUE)) > 0) {
                    //输入文字的值超过限制
                    TPCommonEditTextCombine.this.clearEditText.setText(getContext().getString(R.string.port_max));
                    //光标后移动
                    TPCommonEditTextCombine.this.clearEditText.setSelection(5);
                }
                // Always returns null, so this validator only rewrites over-limit text and never
                // reports an error state.
                return null;
            }
        });
    }

    /**
     * setPasswordText first switches to PasswordTransformationMethod; the plain-text method set
     * next overrides it, so the password ends up visible and matches passwordVisible and the "on"
     * icon.
     */
    public void setPasswordShown(@Nullable String pwd, @StringRes int passwordEditciveText) {
        //设置密码内容
        this.setPasswordText(pwd, passwordEditciveText);
        //以明文显示密码
        this.clearEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        //编辑框右侧的图标显示
        this.rightHintIv.setVisibility(VISIBLE);
        //编辑框右侧图标为显示密码的图标
        this.rightHintIv.setImageResource(R.drawable.password_show_on);
        //密码可见标识位
        passwordVisible = true;
    }
 
    /**
     * A null pwd and a zero hint id each skip their own step. Masking and the password input type
     * are applied in every case.
     */
    public void setPasswordText(@Nullable final String pwd, @StringRes int PasswordAlertText) {
        if (pwd != null) {
            //设置编辑框的文字内容
            this.clearEditText.setText(pwd);
        }
        if (PasswordAlertText != 0) {
            //设置编辑框hint的颜色
            this.clearEditText.setHintTextColor(ContextCompat.getColor(context, R.color.text_black_28));
            //设置编辑框文字为空时，提示性内容
            this.clearEditText.setHint(PasswordAlertText);
        }
        //设置为密码样式
        this.clearEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //设置密码输入时的类型
        this.clearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * color is a colour resource id for the bottom text's background, resolved through
     * ContextCompat; the alert callbacks here pass R.color.white.
     */
    public void showErrorMsg(final String text, int color) {
        //隐藏密码进度条布局
        this.pwdHintLayout.setVisibility(GONE);
        //显示底部的文字
        this.underHintTv.setVisibility(VISIBLE);
        //底部文字背景色
        this.underHintTv.setBackgroundColor(ContextCompat.getColor(context, color));
        //底部文字颜色，错误提示信息
        this.underHintTv.setTextColor(ContextCompat.getColor(context, R.color.edittext_under_hint_tv_alert));
        //决定文字内容
        this.underHintTv.setText(text);
        // The left label and underline both switch to alert colours, even if the label was never
        // made visible.
        this.leftHintTv.setTextColor(ContextCompat.getColor(context, R.color.edittext_title_alert));
        this.underLine.setBackgroundColor(ContextCompat.getColor(context, R.color.underline_edittext_underline_alert));

        // Zero is the value set in initView and means setLeftIconState never supplied an alert
        // icon, so the left icon stays as it is.
        if (leftHintIconRes != 0) {
            this.leftHintIv.setImageResource(leftHintIconRes);
        }
    }

    public void setPasswordSecurityView(int level) {
        // Maps a code to the bar: 5 shows the weak label, 4 the middle label and 3 the strong
        // label. -4 and -2 return at once and leave the bar and bottom text unchanged. Any other
        // code hides the bar.
        if (level == PWD_LEVEL_WEAK) {
            this.setPwdLevelVisibility(VISIBLE, GONE, GONE);
        } else if (level == PWD_LEVEL_MIDDLE) {
            this.setPwdLevelVisibility(GONE, VISIBLE, GONE);
        } else if (level == PWD_LEVEL_STRONG) {
            this.setPwdLevelVisibility(GONE, GONE, VISIBLE);
        } else if (level == SANITY_ERR_4 || level == SANITY_EMPTY) {
            return;
        } else {
            this.pwdHintLayout.setVisibility(GONE);
        }

        // Any non-negative code hides the bottom text. For example, 4 shows the middle label and
        // hides the hint, 0 hides both the bar and the hint, and -3 hides the bar but keeps the
        // hint.
        if (level >= 0) {
            this.hideUnderHint();
        }
    }

    /**
     * 作用：改变密码强度显示的条状图
     */
    private void setPwdLevelVisibility(int weak, int middle, int strong) {
        // Each argument is a View visibility constant. The container is shown first, and the
        // callers pass VISIBLE for exactly one label.
        this.pwdHintLayout.setVisibility(VISIBLE);
        this.pwdWeakTv.setVisibility(weak);
        this.pwdMiddleTv.setVisibility(middle);
        this.pwdStrongTv.setVisibility(strong);
    }

    /**
     * These getters expose the inner views for direct styling; the next state callback can
     * overwrite colours or visibility set this way.
     */
    public TextView getLeftHintTv() {
        return this.leftHintTv;
    }

    public ImageView getLeftHintIv() {
        return this.leftHintIv;
    }

    public TPCommonEditText getClearEditText() {
        return this.clearEditText;
    }

    public ImageView getRightHintIv() {
        return this.rightHintIv;
    }

    public View getUnderLine() {
        return this.underLine;
    }

    public RelativeLayout getPwdHintLayout() {
        return this.pwdHintLayout;
    }

    public TextView getUnderHintTv() {
        return this.underHintTv;
    }

    /**
     * Used by the callbacks from setLeftIconState and by setPasswordSecurityView for non-negative
     * codes.
     */
    public void hideUnderHint() {
        //隐藏底部文字
        this.underHintTv.setVisibility(GONE);
    }

    public String getText() {
        // Reads the current content of the inner edit text as a String.
        return this.clearEditText.getText().toString();
    }

    public void setText(String text) {
        this.clearEditText.setText(text);
    }

    /**
     * 作用：编辑框动作事件处理
     */
    public void setEditorActionListener(TPCommonEditTextCombine.EditorActionListener editorActionListener) {
        // Read by the editor-action handler installed in initView. With null, forwarding stops,
        // but DONE actions are still consumed.
        this.editorActionListener = editorActionListener;
    }

    /**
     * 作用：界面编辑框的输入类型
     */
    public void setInputType(int type) {
        // Overrides the input type, including the password type that setPasswordText sets.
        this.clearEditText.setInputType(type);
    }

    public void setInterceptRules(@NonNull TPCommonEditText.InterceptRule rule) {
        // Passed straight to the inner edit text; this row does not call the rule itself.
        this.clearEditText.setInterceptRules(rule);
    }

    public void setDefaultInterceptRules() {
        this.setInterceptRules(new TPCommonEditText.InterceptRule() {
            @Override
            public boolean shouldRevert(SanityResult sanityResult) {
                // shouldRevert is true only for a non-null result with code -2 or -4; a null
                // result gives false.
                return sanityResult != null && (sanityResult.code == TPCommonEditTextCombine.SANITY_EMPTY
                        || sanityResult.code == TPCommonEditTextCombine.SANITY_ERR_4);
            }
        });
    }

    /**
     * 作用：设置编辑框的校验器
     */
    public void setValidator(@NonNull Validator validator) {
        // Replaces any validator set earlier, including the port validator from
        // setTextAndPortValidator.
        this.clearEditText.setValidator(validator);
    }

    public void setTextChanger(@NonNull TPCommonEditText.TextChangeListener changer) {
        // Delegates to the inner edit text; this row keeps no reference to the listener.
        this.clearEditText.setTextChanger(changer);
    }

    public void setFocusChanger(@NonNull TPCommonEditText.FocusChangeListener changer) {
        // Delegates to the inner edit text; this row keeps no reference to the listener.
        this.clearEditText.setFocusChanger(changer);
    }

    public SanityResult getSanityResult() {
        // Calls validate() on the edit text each time, unlike the alert callbacks, which read
        // clearEditText.getSanityResult().
        return this.clearEditText.validate();
    }

    public void setShowRealTimeErrorMsg(boolean pwdCareModel) {
        // True attaches ResultObserverImpl and false passes null as the observer.
        // ValidationListenerImpl is attached in both cases, so state dispatch keeps working.
        this.clearEditText.setListeners(pwdCareModel ? new ResultObserverImpl() : null, new ValidationListenerImpl());
    }

    /**
     * 作用：处理编辑框状态函数调用
     * @param state - 变换后的状态
     * @param result - 监测的条件结果
     */
    public boolean dispatchState(int state, SanityResult result) {
        // A missing index logs an error and returns false without touching currentState. For
        // example, dispatchState(3, r) before updatePasswordSecurity has been called does nothing.
        // Otherwise currentState is set before the callback runs.
        StateCallback callback = this.stateMap.get(state);
        if (callback == null) {
            //没有找到当前状态的映射表
            Logger.e(TAG, String.format(Locale.getDefault(), "State with index : %d does not exists", state));
            return false;
        } else {
            this.currentState = callback;
            //进入到要执行的状态的逻辑代码当中
            callback.onStateEnter(result);
        }

        return true;
    }

    public boolean registerState(StateCallback callback, int stateIndex) {
        // A duplicate index only logs a warning and is then overwritten; the method returns true
        // in every case.
        if (this.stateMap.get(stateIndex) != null) {
            Logger.w(TAG, String.format(Locale.getDefault(), "State with index : %d already exists , default replace it", stateIndex));
        }
        //添加到Map中
        this.stateMap.put(stateIndex, callback);
        return true;
    }

    /**
     * Forwards each validation report's state and result to dispatchState, which is how the edit
     * text drives the registered callbacks.
     */
    private class ValidationListenerImpl implements TPCommonEditText.ValidationListener {
        @Override
        public void onValidated(int currentState, SanityResult result) {
            //状态变化
            TPCommonEditTextCombine.this.dispatchState(currentState, result);
        }
    }

    private class ResultObserverImpl implements TPCommonEditText.ResultObserver {
        @Override
        public boolean onCheck(SanityResult result) {
            // Returns true only for codes 5, 4 and 3, the three password-strength levels; a null
            // result or any other code gives false.
            return result != null && (result.code == TPCommonEditTextCombine.PWD_LEVEL_WEAK
                    || result.code == TPCommonEditTextCombine.PWD_LEVEL_MIDDLE
                    || result.code == TPCommonEditTextCombine.PWD_LEVEL_STRONG);
        }
    }

    /**
     * onStateEnter receives the result passed to dispatchState. The callbacks here differ in
     * whether they use that result or read clearEditText.getSanityResult() again.
     */
    public interface StateCallback {
        void onStateEnter(SanityResult sanityResult);
    }

    public interface EditorActionListener {
        /**
         * Called from the editor-action handler in initView with that handler's arguments, only
         * for the actions it accepts.
         */
        void onEditorAction2(TextView v, int actionId, KeyEvent event);
    }
}
