/*
 * Shows a dialog with one text field and OK and Cancel buttons, and passes the trimmed text and a
 * caller-set position to a listener when OK is pressed. The constructor inflates the layout, sends
 * both button clicks to this object's onClick, and makes the window full width. setTitle,
 * setEditTextHint and setPosition are called before show to configure it. Cancel dismisses the
 * dialog, but OK does not, so the listener must call dismiss if the dialog should close.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;

public class SaveDialog implements View.OnClickListener {
    private Dialog mDialog;
    private TextView tv_title;
    private EditText et_name;

    public interface OnConfirmClickListener {
        /**
         * Receives the trimmed field text and the value last given to setPosition, which is 0 if
         * it was never set.
         */
        void onClickListener(String value, int position);
    }

    /**
     * An opaque tag echoed back to the listener, so one dialog instance can serve several rows.
     */
    private int mPosition;
    private OnConfirmClickListener mListener;


    public SaveDialog(Context context, OnConfirmClickListener listener) {
        this.mListener = listener;
        // The view is inflated with a null parent, so the setLayout call below supplies the window
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        et_name = view.findViewById(R.id.et_name);
        tv_title = view.findViewById(R.id.tv_title);
        setFocusable(et_name);

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        mDialog.getWindow().setContentView(view);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setLayout(width, height);
    }

    public void setFocusable(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    public void setTitle(String title) {
        // An empty or null title is ignored, and the layout's default text stays.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
    }

    public void setEditTextHint(String hint) {
        if (!TextUtils.isEmpty(hint))
            et_name.setHint(hint);
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * Fills the field and moves the cursor to the end of the text, so "abc" puts the cursor at
     * index 3. setSelection is skipped for empty or null input.
     */
    public void show(String name) {
        et_name.setText(name);
        if (!TextUtils.isEmpty(name))
            et_name.setSelection(name.length());
        et_name.requestFocus();
        mDialog.show();
    }

    /**
     * Leaves the field untouched, so text from an earlier showing stays.
     */
    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    public boolean isShowing() {
        if (mDialog != null) return mDialog.isShowing();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                if (mListener != null) {
                    // trim turns input made only of spaces into an empty string, and no empty
                    // check is done before the callback.
                    String text = et_name.getText().toString().trim();
                    mListener.onClickListener(text, mPosition);
                }
                break;
        }
    }
}
