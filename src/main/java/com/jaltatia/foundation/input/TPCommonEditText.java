/*
 * Extends the clearable edit text with validation. A text watcher checks every edit with the
 * Validator and may roll the text back to the last accepted value when the InterceptRule says so.
 * Focus changes send status codes to the ValidationListener: 1 on gaining focus; on losing it, 0
 * for a pass or 2 for a negative error code. After an edit the watcher sends 3, but only when a
 * result exists and both listeners from setListeners are set. Callers should set the validator and
 * listeners before input begins; until then results stay null and nothing is reported. The context
 * menu can also be made to refuse copy or paste.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.jaltatia.foundation.Logger;

public class TPCommonEditText extends TPAbstractCommonEditText implements View.OnFocusChangeListener {
    private static final String TAG2 = "TPCommonEditText";
    /**
     * The last text the InterceptRule accepted; the watcher restores it when an edit is rejected.
     * It starts empty, so rejecting the very first edit clears the field.
     */
    private String lastValidText;
    private boolean copyable = true;
    private boolean pastable = true;

    protected Validator validator;
    private FocusChangeListener focusChangeListener;
    private ResultObserver resultObserver;
    private InterceptRule interceptRule;
    private TextChangeListener textChangeListener;
    private ValidationListener validationListener;

    /**
     * The most recent result, from either the watcher or a focus loss; null when no validator is
     * set.
     */
    protected Validator.SanityResult sanityResult;

    public interface InterceptRule {

        boolean shouldRevert(Validator.SanityResult sanityResult);
    }

    public interface ValidationListener {
        void onValidated(int status, Validator.SanityResult sanityResult);
    }

    public interface ResultObserver {
        boolean onCheck(Validator.SanityResult sanityResult);
    }

    public interface TextChangeListener {
        void onTextUpdated(Editable s);
    }

    public interface FocusChangeListener {
        void onFocusChanged(View v, boolean hasFocus);
    }

    public TPCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TPCommonEditText(Context context) {
        this(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        lastValidText = "";
        setOnFocusChangeListener(this);
        addTextChangedListener(new ValidatingTextWatcher());
        // The default rule never reverts, so every edit is accepted until setInterceptRules
        // replaces it.
        interceptRule = new InterceptRule() {
            @Override
            public boolean shouldRevert(Validator.SanityResult sanityResult) {
                return false;
            }
        };
    }

    private class ValidatingTextWatcher implements TextWatcher {
        /**
         * Set while the watcher writes lastValidText back, because s.replace fires this watcher
         * again. The guard stops the nested call before it validates.
         */
        private boolean restoring = false;

        @Override
        public void beforeTextChanged(CharSequence s,
                                      int start, int count, int after) {
            if (restoring) {
                return;
            }
        }

        @Override
        public void onTextChanged(CharSequence s,
                                  int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger.log(TAG2, "afterTextChanged s=" + s);
            // Runs before the restoring check, so during a rollback the listener also receives the
            // restored text and the clear icon is updated for it.
            if (textChangeListener != null) {
                textChangeListener.onTextUpdated(s);
            }
            TPCommonEditText.this.updateClearIcon();

            if (restoring) {
                return;
            }

            // validate string
            sanityResult = TPCommonEditText.this.validate();
            if (!interceptRule.shouldRevert(TPCommonEditText.this.sanityResult)) {
                lastValidText = s.toString();
            }
            else {
                restoring = true;
                // For example, with lastValidText "12" and a rejected edit to "12a", the field
                // goes back to "12". sanityResult still holds the result for "12a".
                s.replace(0, s.length(), lastValidText);
                restoring = false;
            }
            if (sanityResult != null && resultObserver != null && validationListener != null) {
                validationListener.onValidated(3, sanityResult);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChanged(v, hasFocus);
        }
        Logger.log(TAG2, "onFocusChange" + hasFocus + " " + this.toString());
        updateClearIcon();
        if (!hasFocus) {
            if (validator != null) {
                // The text is validated again here instead of reusing the watcher's result, so the
                // result always matches the text at the moment focus leaves.
                sanityResult = validator.validate(this, this.getText().toString());
                // A null result, or an error code of zero or more, counts as a pass (status 0); a
                // negative code is a failure (status 2).
                if (sanityResult == null || sanityResult.errorCode >= 0) {
                    if (validationListener != null) {
                        validationListener.onValidated(0, sanityResult);
                    }
                } else {
                    if (validationListener != null) {
                        validationListener.onValidated(2, sanityResult);
                    }
                }
            } else {
                // With no validator, sanityResult is still the value it had before, so status 0
                // carries null unless a validator was set earlier.
                if (validationListener != null) {
                    validationListener.onValidated(0, sanityResult);
                }
            }
        } else {
            if (validationListener != null) {
                // Gaining focus reports the result from the last validation, if there was one.
                validationListener.onValidated(1, sanityResult);
            }
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling super skips the paste or copy action; other menu items
        // pass through.
        if (!pastable && id == android.R.id.paste) {
            return false;
        }
        if (!copyable && id == android.R.id.copy) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    public Validator.SanityResult validate() {
        // Returns null when no validator is set; the watcher then always sees a null result, so
        // the default rule never rolls text back.
        return validator != null ? validator.validate(this, this.getText().toString()): null;
    }

    public void setInterceptRules(@NonNull InterceptRule interceptRule) {
        this.interceptRule = interceptRule;
    }

    public void setValidator(@NonNull Validator validator) {
        this.validator = validator;
    }

    /**
     * Both are stored together because the watcher's status 3 report needs each of them to be
     * non-null.
     */
    public void setListeners(@NonNull ResultObserver resultObserver,@NonNull ValidationListener validationListener) {
        this.resultObserver = resultObserver;
        this.validationListener = validationListener;
    }

    public void setFocusChanger(@NonNull FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setTextChanger(@NonNull TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setIsCopyable(boolean copyable) {
        this.copyable = copyable;
    }

    public void setIsPastable(boolean pastable) {
        this.pastable = pastable;
    }

    public Validator.SanityResult getSanityResult() {
        return sanityResult;
    }

}
