// Stand-in for XRichText's RichTextEditor (com.sendtion.xrichtext): a scrolling editor of text blocks and pictures; pictures go in at the cursor, can be tapped or deleted, and the blocks read back in order.
package com.sendtion.xrichtext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    /** one block: its text, or the path of its picture */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    private final LinearLayout mAllLayout;
    private EditText mLastFocusEdit;
    private OnRtImageDeleteListener mOnRtImageDeleteListener;
    private OnRtImageClickListener mOnRtImageClickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAllLayout = new LinearLayout(context);
        mAllLayout.setOrientation(LinearLayout.VERTICAL);
        addView(mAllLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLastFocusEdit = createEditText("");
        mAllLayout.addView(mLastFocusEdit);
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        mOnRtImageDeleteListener = listener;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        mOnRtImageClickListener = listener;
    }

    private EditText createEditText(CharSequence text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setGravity(Gravity.TOP);
        edit.setText(text);
        edit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        edit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLastFocusEdit = (EditText) v;
                }
            }
        });
        return edit;
    }

    /** removes every block, leaving one empty text block to type in */
    public void clearAllLayout() {
        mAllLayout.removeAllViews();
        mLastFocusEdit = createEditText("");
        mAllLayout.addView(mLastFocusEdit);
    }

    /** the index after the last block */
    public int getLastIndex() {
        return mAllLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText edit = createEditText(text);
        mAllLayout.addView(edit, Math.min(index, mAllLayout.getChildCount()));
        mLastFocusEdit = edit;
    }

    public void addImageViewAtIndex(int index, final String imagePath) {
        final RelativeLayout frame = new RelativeLayout(getContext());
        frame.setTag(imagePath);
        final ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);
        frame.addView(image, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRtImageClickListener != null) {
                    mOnRtImageClickListener.onRtImageClick(image, imagePath);
                }
            }
        });
        // The delete control is a text label in this stub, while the library's editor puts a close
        // icon over the top corner of the picture.
        TextView delete = new TextView(getContext());
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        delete.setPadding(pad, pad / 2, pad, pad / 2);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        frame.addView(delete, lp);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImage(frame, imagePath);
            }
        });
        mAllLayout.addView(frame, Math.min(index, mAllLayout.getChildCount()),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        XRichText.getInstance().loadImage(imagePath, image, 0);
    }

    /** takes the picture out; the text blocks around it become one */
    private void removeImage(View frame, String imagePath) {
        int index = mAllLayout.indexOfChild(frame);
        mAllLayout.removeView(frame);
        View before = mAllLayout.getChildAt(index - 1);
        View after = mAllLayout.getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            EditText first = (EditText) before;
            int cursor = first.length();
            first.append(((EditText) after).getText());
            mAllLayout.removeView(after);
            first.requestFocus();
            first.setSelection(cursor);
            mLastFocusEdit = first;
        }
        if (mOnRtImageDeleteListener != null) {
            mOnRtImageDeleteListener.onRtImageDelete(imagePath);
        }
    }

    /** puts the picture at the cursor: the text after the cursor moves into a new block after the picture */
    public void insertImage(String imagePath) {
        if (mLastFocusEdit == null || mAllLayout.indexOfChild(mLastFocusEdit) < 0) {
            addImageViewAtIndex(getLastIndex(), imagePath);
            addEditTextAtIndex(getLastIndex(), "");
            return;
        }
        Editable text = mLastFocusEdit.getText();
        int cursor = Math.max(0, mLastFocusEdit.getSelectionStart());
        CharSequence tail = text.subSequence(cursor, text.length());
        text.delete(cursor, text.length());
        int index = mAllLayout.indexOfChild(mLastFocusEdit);
        addImageViewAtIndex(index + 1, imagePath);
        addEditTextAtIndex(index + 2, tail);
        mLastFocusEdit.requestFocus();
        mLastFocusEdit.setSelection(0);
    }

    /** the blocks in order; empty text blocks are left out */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < mAllLayout.getChildCount(); i++) {
            View child = mAllLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (text.isEmpty()) {
                    continue;
                }
                data.inputStr = text;
            } else {
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }
}
