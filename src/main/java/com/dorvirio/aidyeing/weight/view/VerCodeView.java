/*
 * Compound view that takes characters typed into an edit field, moves each one into a list, clears
 * the field, and shows the list in four boxes with the next empty box highlighted. A delete key
 * press removes the last character, and listeners hear the joined code after every change. A
 * Handler on the main looper drives a once-a-second countdown from 60 that hides the seconds and
 * enables the resend text only at zero. setAccount and an accepted resend tap both restart the
 * countdown, and onDestroy removes the pending tick.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.LayoutVerCodeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-box code entry with the account the code went to and a resend countdown. Resend becomes
 * available when the countdown has run out.
 */
public class VerCodeView extends LinearLayout {
    /**
     * Must match the four TextViews in tvCodes. showCode loops over tvCodes.length, while the list
     * is capped at CODE_LENGTH.
     */
    private static final int CODE_LENGTH = 4;
    private static final int COUNTDOWN_SECONDS = 60;

    private LayoutVerCodeBinding binding;
    private TextView[] tvCodes;
    private final List<String> mVerCodeList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds left before resend is allowed. It starts at 0, so a resend tap is accepted before
     * any countdown has begun.
     */
    private int mSecond;
    private OnTextChangedListener onTextChangedListener;
    private OnResendVerCodeListener onResendVerCodeListener;

    /**
     * Each run decrements the counter, redraws, and reposts itself while the counter is above 0.
     * Starting from 60 it runs 60 times, and the last run shows no seconds and enables resend.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecond--;
            showCountdown();
            if (mSecond > 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public VerCodeView(Context context) {
        super(context);
        initView(context);
    }

    public VerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        binding = LayoutVerCodeBinding.inflate(LayoutInflater.from(context), this, true);
        tvCodes = new TextView[]{binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4};
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    String input = editable.toString();
                    // Clearing the field calls afterTextChanged again with empty text, which the
                    // length check skips. The field stays empty, so each keystroke arrives as
                    // fresh text.
                    binding.etCode.setText("");
                    // Characters beyond the fourth are dropped. Pasting "123456" into an empty
                    // list adds 1, 2, 3 and 4 only.
                    for (int i = 0; i < input.length() && mVerCodeList.size() < CODE_LENGTH; i++) {
                        mVerCodeList.add(String.valueOf(input.charAt(i)));
                    }
                    showCode();
                    if (onTextChangedListener != null) {
                        onTextChangedListener.afterTextChanged(getVerCode());
                    }
                }
            }
        });
        binding.etCode.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN counts, so one press removes one character. When the list is empty
            // the handler returns false and the field handles the key itself.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && mVerCodeList.size() > 0) {
                mVerCodeList.remove(mVerCodeList.size() - 1);
                showCode();
                if (onTextChangedListener != null) {
                    onTextChangedListener.afterTextChanged(getVerCode());
                }
                return true;
            }
            return false;
        });
        binding.llCode.setOnClickListener(v -> showSoftInput());
        binding.tvResend.setOnClickListener(v -> {
            // Taps during the countdown are ignored, so resend works only once mTick has brought
            // the counter to 0.
            if (mSecond > 0) {
                return;
            }
            // The old code is cleared and the countdown restarted before the listener hears of the
            // resend with the full 60 seconds.
            clearVerCode();
            startCountdown();
            if (onResendVerCodeListener != null) {
                onResendVerCodeListener.onResend(COUNTDOWN_SECONDS);
            }
        });
        showCode();
    }

    private void showSoftInput() {
        binding.etCode.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.etCode, 0);
        }
    }

    /**
     * Shows where the code was sent and starts the resend countdown.
     */
    public void setAccount(String account) {
        binding.tvAccount.setText(account);
        startCountdown();
    }

    private void startCountdown() {
        // Removing the pending tick first keeps a restart from chaining two ticks, which would
        // count down twice per second.
        mHandler.removeCallbacks(mTick);
        mSecond = COUNTDOWN_SECONDS;
        showCountdown();
        mHandler.postDelayed(mTick, 1000);
    }

    private void showCountdown() {
        boolean counting = mSecond > 0;
        binding.tvSecond.setText(counting ? mSecond + "s" : "");
        binding.tvSecond.setVisibility(counting ? View.VISIBLE : View.GONE);
        binding.tvResend.setEnabled(!counting);
        binding.tvResend.setAlpha(counting ? 0.5f : 1f);
    }

    private void showCode() {
        for (int i = 0; i < tvCodes.length; i++) {
            tvCodes[i].setText(i < mVerCodeList.size() ? mVerCodeList.get(i) : "");
            // The highlighted box is the next empty one, clamped to the last box. With 2
            // characters box 2 is highlighted. With 4 characters min(4, 3) = 3, so the last box
            // stays highlighted.
            boolean focused = i == Math.min(mVerCodeList.size(), CODE_LENGTH - 1);
            tvCodes[i].setBackgroundResource(focused ? R.drawable.shape_vercode_focused : R.drawable.shape_vercode_normal);
        }
    }

    public String getVerCode() {
        StringBuilder sb = new StringBuilder();
        for (String code : mVerCodeList) {
            sb.append(code);
        }
        return sb.toString();
    }

    public void clearVerCode() {
        mVerCodeList.clear();
        showCode();
    }

    /**
     * Stops the countdown; safe to call more than once.
     */
    public void onDestroy() {
        // Only the countdown stops; the entered code and the shown seconds stay as they are.
        mHandler.removeCallbacks(mTick);
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public void setResendVerCodeListener(OnResendVerCodeListener onResendVerCodeListener) {
        this.onResendVerCodeListener = onResendVerCodeListener;
    }

    public interface OnTextChangedListener {
        void afterTextChanged(String text);
    }

    public interface OnResendVerCodeListener {
        void onResend(int countdownSeconds);
    }
}
