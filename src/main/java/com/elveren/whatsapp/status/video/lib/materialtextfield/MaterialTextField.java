/*
 * Finds and keeps the EditText declared inside this frame in XML once inflation has finished.
 */
package com.elveren.whatsapp.status.video.lib.materialtextfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A frame around one EditText of a form, declared as its child in the layout.
 */
public class MaterialTextField extends FrameLayout {
    private EditText editText;

    public MaterialTextField(Context context) {
        super(context);
    }

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are searched, and the last EditText wins if there are several.
        // getEditText returns null before inflation finishes and for frames built in code.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                editText = (EditText) child;
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }
}
