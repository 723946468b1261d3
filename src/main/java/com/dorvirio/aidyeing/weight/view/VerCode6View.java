/*
 * Collects a six-entry code through one EditText and shows each entry in its own box. Each
 * non-empty edit is moved from the EditText into mVerCodeList, up to six entries, and the field is
 * emptied; the delete key removes the last entry. After every change, showCode writes the list
 * into the six boxes and setViewState highlights the box where the next entry goes. An optional
 * listener hears about typed text and deletions, and getVerCode joins the list back into one
 * string.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;

import java.util.ArrayList;
import java.util.List;

public class VerCode6View extends RelativeLayout {
    private TextView tv_code1, tv_code2, tv_code3, tv_code4, tv_code5, tv_code6;
    private EditText et_code;
    /**
     * Entries typed so far, at most six; index i is shown in box i+1.
     */
    private List<String> mVerCodeList = new ArrayList<>();
    private Context context;
    private OnTextChangedListener onTextChangedListener;
    private static final int defaultResId = R.drawable.shape_vercode_normal;
    private static final int focusedResId = R.drawable.shape_vercode_focused;

    public VerCode6View(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VerCode6View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with this as root, so the returned view is this layout and the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ver_code6, this);
        tv_code1 = view.findViewById(R.id.tv_code1);
        tv_code2 = view.findViewById(R.id.tv_code2);
        tv_code3 = view.findViewById(R.id.tv_code3);
        tv_code4 = view.findViewById(R.id.tv_code4);
        tv_code5 = view.findViewById(R.id.tv_code5);
        tv_code6 = view.findViewById(R.id.tv_code6);
        et_code = view.findViewById(R.id.et_code);
        initEvent();
    }

    private void initEvent() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The field is emptied right away so it never holds more than the latest edit. The
                // setText call re-enters this method with empty text, which skips the append but
                // still reaches the listener call below.
                if (editable != null && editable.length() > 0) {
                    et_code.setText("");
                    // Input after the sixth entry is dropped, but the listener below is still
                    // notified.
                    if (mVerCodeList.size() < 6) {
                        mVerCodeList.add(editable.toString());
                        showCode();
                    }
                }

                // Runs on every edit, including edits where nothing was stored.
                if (onTextChangedListener != null)
                    onTextChangedListener.afterTextChanged(editable.toString());
            }
        });
        et_code.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press removes one entry instead of one for
                // the down event and another for the up event.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mVerCodeList.size() > 0) {
                        mVerCodeList.remove(mVerCodeList.size() - 1);
                        showCode();

                        // After a deletion the listener gets an empty string rather than the
                        // removed entry.
                        if (onTextChangedListener != null)
                            onTextChangedListener.afterTextChanged("");

                        // Consuming the key stops the EditText from handling it too. With an empty
                        // list, false is returned and the key passes on.
                        return true;
                    }
                }

                return false;
            }
        });
    }

    /**
     * Blanks the boxes and moves the highlight back to the first one; the listener is not
     * notified.
     */
    public void clearVerCode() {
        if (mVerCodeList != null) mVerCodeList.clear();
        showCode();
    }

    private void showCode() {
        // Boxes beyond the list size are blanked, so after a deletion the removed entry disappears
        // from its box.
        String textCode1 = mVerCodeList.size() >= 1 ? mVerCodeList.get(0) : "";
        String textCode2 = mVerCodeList.size() >= 2 ? mVerCodeList.get(1) : "";
        String textCode3 = mVerCodeList.size() >= 3 ? mVerCodeList.get(2) : "";
        String textCode4 = mVerCodeList.size() >= 4 ? mVerCodeList.get(3) : "";
        String textCode5 = mVerCodeList.size() >= 5 ? mVerCodeList.get(4) : "";
        String textCode6 = mVerCodeList.size() >= 6 ? mVerCodeList.get(5) : "";
        tv_code1.setText(textCode1);
        tv_code2.setText(textCode2);
        tv_code3.setText(textCode3);
        tv_code4.setText(textCode4);
        tv_code5.setText(textCode5);
        tv_code6.setText(textCode6);
        setViewState();
    }

    /**
     * Every box is reset first so that only one ends up highlighted: the one at index size, so
     * three entries highlight box 4.
     */
    private void setViewState() {
        tv_code1.setBackgroundResource(R.drawable.shape_vercode_normal);
        tv_code2.setBackgroundResource(R.drawable.shape_vercode_normal);
        tv_code3.setBackgroundResource(R.drawable.shape_vercode_normal);
        tv_code4.setBackgroundResource(R.drawable.shape_vercode_normal);
        tv_code5.setBackgroundResource(R.drawable.shape_vercode_normal);
        tv_code6.setBackgroundResource(R.drawable.shape_vercode_normal);

        if (mVerCodeList.size() == 0) tv_code1.setBackgroundResource(R.drawable.shape_vercode_focused);
        if (mVerCodeList.size() == 1) tv_code2.setBackgroundResource(R.drawable.shape_vercode_focused);
        if (mVerCodeList.size() == 2) tv_code3.setBackgroundResource(R.drawable.shape_vercode_focused);
        if (mVerCodeList.size() == 3) tv_code4.setBackgroundResource(R.drawable.shape_vercode_focused);
        if (mVerCodeList.size() == 4) tv_code5.setBackgroundResource(R.drawable.shape_vercode_focused);
        // With five or six entries the sixth box stays highlighted, as there is no seventh box to
        // move to.
        if (mVerCodeList.size() >= 5) tv_code6.setBackgroundResource(R.drawable.shape_vercode_focused);
    }

    /**
     * Joins the entries in typing order; returns an empty string when nothing has been entered.
     */
    public String getVerCode() {
        StringBuilder sb = new StringBuilder();
        for (String code : mVerCodeList) {
            sb.append(code);
        }
        return sb.toString();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public interface OnTextChangedListener {
        void afterTextChanged(String text);
    }
}
