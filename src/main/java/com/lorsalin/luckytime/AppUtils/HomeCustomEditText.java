/*
 * Plain EditText subclass with no added behaviour; it declares the two-argument constructor that
 * layout inflation calls, so XML layouts can use it.
 */
package com.lorsalin.luckytime.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The sign-up form's text field.
 */
public class HomeCustomEditText extends EditText {
    public HomeCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
