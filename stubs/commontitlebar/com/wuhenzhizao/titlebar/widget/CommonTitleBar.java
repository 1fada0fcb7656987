// Stand-in for CommonTitleBar (com.wuhenzhizao:titlebar, not served): a title bar with a left text or custom
// view, a centre title and a right image button or custom view. The custom views and texts come from
// the layout's leftCustomView, rightCustomView, leftText, centerText and rightImageResource attributes (read by name).
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {
    private final TextView leftTextView, centerTextView;
    private final ImageButton rightImageButton;
    private View leftCustomView, rightCustomView;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int leftLayout = 0, rightLayout = 0, rightImage = 0;
        String leftText = null, centerText = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            // Only these five attributes are read, by their plain names; the real CommonTitleBar
            // reads a larger set (such as the left, centre and right types and the bar's colours),
            // which this stub ignores.
            if ("leftCustomView".equals(name)) leftLayout = attrs.getAttributeResourceValue(i, 0);
            else if ("rightCustomView".equals(name)) rightLayout = attrs.getAttributeResourceValue(i, 0);
            else if ("leftText".equals(name)) leftText = text(attrs, i);
            else if ("centerText".equals(name)) centerText = text(attrs, i);
            else if ("rightImageResource".equals(name)) rightImage = attrs.getAttributeResourceValue(i, 0);
        }
        leftTextView = new TextView(context);
        leftTextView.setText(leftText);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        centerTextView = new TextView(context);
        centerTextView.setText(centerText);
        centerTextView.setGravity(Gravity.CENTER);
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        if (rightImage != 0) rightImageButton.setImageResource(rightImage);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (leftLayout != 0) leftCustomView = inflater.inflate(leftLayout, this, false);
        if (rightLayout != 0) rightCustomView = inflater.inflate(rightLayout, this, false);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_START);
        addView(leftCustomView != null ? leftCustomView : leftTextView, left);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        center.addRule(CENTER_IN_PARENT);
        addView(centerTextView, center);
        LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_END);
        addView(rightCustomView != null ? rightCustomView : rightImageButton, right);
    }

    private String text(AttributeSet attrs, int i) {
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? getContext().getString(res) : attrs.getAttributeValue(i);
    }

    public TextView getLeftTextView() { return leftTextView; }

    public TextView getCenterTextView() { return centerTextView; }

    public ImageButton getRightImageButton() { return rightImageButton; }

    public View getLeftCustomView() { return leftCustomView; }

    public View getRightCustomView() { return rightCustomView; }
}
