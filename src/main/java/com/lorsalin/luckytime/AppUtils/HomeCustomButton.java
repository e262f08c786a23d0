/*
 * Plain Button subclass with no added behaviour; it declares the two-argument constructor that
 * layout inflation calls, so XML layouts can use it.
 */
package com.lorsalin.luckytime.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The sign-up form's button.
 */
public class HomeCustomButton extends Button {
    public HomeCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
