/*
 * A centered modal dialog with a title, a message, up to two text buttons and a close icon, built
 * from one inflated layout and set up through chained setters that each return the dialog. The
 * constructor looks up the views by id and routes their clicks to onClick, which maps each id to
 * rightClick, leftClick or xClick; those pass the dialog itself to the registered
 * OnClickDialogListenter, if any. None of these click paths dismiss the dialog, so closing is up
 * to the listener. The window size is worked out only in showSelf, from the screen width and the
 * two scale fields, so scale setters must run before showSelf to take effect.
 */
package com.telneria.xfete.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.xfete.R;

import java.lang.ref.WeakReference;

public class XFeteCommonWithXDialog extends Dialog implements View.OnClickListener
{

    /**
     * Receives button and close-icon clicks; while null, those clicks do nothing.
     */
    public OnClickDialogListenter mCallbackListener;
    public TextView mTitle;
    public TextView mContent;
    public TextView mLeftBtn;
    public TextView mRightBtn;
    public ImageView ivX;
    /**
     * Fraction of the screen width used as the dialog width in showSelf; 0.72 on a 1080 px screen
     * gives 777 px after truncation.
     */
    public double widthScale = 0.72;
    /**
     * Ratio of dialog height to dialog width, not to screen height; with a 777 px width the
     * default gives 466 px.
     */
    public double heightScale = 0.6;

    public XFeteCommonWithXDialog(Context context)
    {
        this(context, false, R.layout.xfete_common_dialog);
    }

    public XFeteCommonWithXDialog(Context context, boolean singleBtn)
    {
        this(context, singleBtn, R.layout.xfete_common_dialog);
    }

    public XFeteCommonWithXDialog(Context context, boolean singleBtn, int layoutResId)
    {
        // The window style is always xfete_CommonDialogStyle, whichever layout is passed in.
        super(context, R.style.xfete_CommonDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any layout passed here must contain the right button, close icon and left button ids,
        // because those three views are used at once; title and content are touched only by the
        // setters.
        View view = inflater.inflate(layoutResId, null);

        // 右按钮
        mRightBtn = (TextView) view.findViewById(R.id.xfete_common_dialog_right);
        mRightBtn.setOnClickListener(this);

        //单按钮的时候隐藏中间分割线
        if (singleBtn)
        {
            // The second divider is optional in the layout, and once hidden here nothing shows it
            // again.
            View diverView2 = view.findViewById(R.id.xfete_common_dialog_diver2);
            if (diverView2 != null)
            {
                diverView2.setVisibility(View.GONE);
            }
        }

        //x
        ivX = (ImageView) view.findViewById(R.id.xfete_common_dialog_x);
        ivX.setOnClickListener(this);

        // 左按钮
        mLeftBtn = (TextView) view.findViewById(R.id.xfete_common_dialog_left);
        mLeftBtn.setOnClickListener(this);
        // In single-button mode only the right button stays; setLeftBtnVisiblity can bring the
        // left one back, but the divider stays hidden.
        mLeftBtn.setVisibility(singleBtn ? View.GONE : View.VISIBLE);

        // 标题
        mTitle = (TextView) view.findViewById(R.id.xfete_common_dialog_title);


        // 内容
        mContent = (TextView) view.findViewById(R.id.xfete_common_dialog_content);

        // The title and content keep the visibility set in the layout until a setter changes it.
        setContentView(view);
    }


    public XFeteCommonWithXDialog setLeftBtnVisiblity(int visibility)
    {
        // Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
        mLeftBtn.setVisibility(visibility);
        return this;
    }

    public XFeteCommonWithXDialog setXVisiblity(int visibility)
    {
        ivX.setVisibility(visibility);
        return this;
    }

    /**
     * 设置头部标题
     *
     * @param title
     */
    public XFeteCommonWithXDialog setTitleTxt(String title)
    {
        // A null or empty title hides the title view rather than leaving a blank line.
        if (title != null && !title.isEmpty())
        {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
        else
        {
            mTitle.setVisibility(View.GONE);
        }

        return this;
    }


    /**
     * 设置头部标题
     *
     * @param titleResId
     */
    public XFeteCommonWithXDialog setTitleTxt(final int titleResId)
    {
        // Resource id 0 means no title and hides it; any other id must name an existing string.
        if (titleResId == 0)
        {
            mTitle.setVisibility(View.GONE);

        }
        else
        {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(titleResId);
        }
        return this;
    }

    /**
     * 设置提示内容
     *
     * @param content
     */
    public XFeteCommonWithXDialog setContentTxt(String content)
    {
        // Null or empty hides the content view, the same rule as the title.
        if (content != null && !content.isEmpty())
        {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(content);
        }
        else
        {
            mContent.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * 设置提示内容
     *
     * @param content
     */
    public XFeteCommonWithXDialog setContentTxt(SpannableStringBuilder content)
    {
        // Only null hides the view; an empty builder keeps it visible with no text.
        if (content == null)
        {
            mContent.setVisibility(View.GONE);
        }
        else
        {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(content);
        }

        return this;
    }

    /**
     * 设置提示内容
     *
     * @param contentId
     */
    public XFeteCommonWithXDialog setContentTxt(final int contentId)
    {
        // Id 0 hides the content; any other id must name an existing string.
        if (contentId != 0)
        {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(contentId);
        }
        else
        {
            mContent.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * 设置左按钮显示文本
     *
     * @param leftString
     */
    public XFeteCommonWithXDialog setLeftButtonText(final int leftString)
    {
        // Id 0 keeps the current text instead of clearing it, and visibility is never changed
        // here.
        if (leftString != 0)
        {
            mLeftBtn.setText(leftString);
        }
        return this;
    }


    /**
     * 设置左按钮显示文本
     *
     * @param leftString
     */
    public XFeteCommonWithXDialog setLeftButtonText(String leftString)
    {
        // Null or empty keeps the text from the layout.
        if (!TextUtils.isEmpty(leftString))
        {
            mLeftBtn.setText(leftString);
        }
        return this;
    }

    /**
     * 设置右按钮显示文本
     *
     * @param rightString
     */
    public XFeteCommonWithXDialog setRightButtonText(final int rightString)
    {
        if (rightString != 0)
        {
            mRightBtn.setText(rightString);
        }
        return this;
    }

    /**
     * 设置右按钮显示文本
     *
     * @param rightString
     */
    public XFeteCommonWithXDialog setRightButtonText(String rightString)
    {
        if (!TextUtils.isEmpty(rightString))
        {
            mRightBtn.setText(rightString);
        }
        return this;
    }


    public XFeteCommonWithXDialog setRightBtnTextColor(int color)
    {
        // The argument is a color resource id resolved through the dialog's context, not an ARGB
        // value.
        mRightBtn.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public XFeteCommonWithXDialog setLeftBtnTextColor(int color)
    {
        mLeftBtn.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }

    public XFeteCommonWithXDialog setContentTextColor(int color)
    {
        mContent.setTextColor(ContextCompat.getColor(getContext(), color));
        return this;
    }



    public XFeteCommonWithXDialog setWidthScale(double scale)
    {
        // Only stored; it is applied on the next showSelf, which also derives the height from the
        // resulting width.
        this.widthScale = scale;
        return this;
    }



    public XFeteCommonWithXDialog setHeightScale(double height)
    {
        this.heightScale = height;
        return this;
    }

    public void showSelf(Activity activity)
    {
        try
        {
            WeakReference<Activity> weakActivity = new WeakReference<>(activity);
            // A call while the dialog is already showing does nothing, so new scales apply only
            // after it is hidden and shown again.
            if (!isShowing())
            {
                Window window = getWindow();
                window.setGravity(Gravity.CENTER);
                WindowManager.LayoutParams params = window.getAttributes();
                // Screen width times widthScale, truncated to int.
                int width = (int) (weakActivity.get().getWindowManager().getDefaultDisplay().getWidth() * widthScale);
                params.width = width;
                // Height follows the dialog width: 777 px wide with 0.6 gives 466 px.
                int height = (int) (width * heightScale);
                params.height = height;
                window.setAttributes(params);
                show();
            }
        }
        catch (Exception e)
        {

            // Any exception while sizing or showing is printed and swallowed, and the call returns
            // normally.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id; clicks from any other view are ignored.
        if (v.getId() == R.id.xfete_common_dialog_right)
        {
            rightClick();
        }
        else if (v.getId() == R.id.xfete_common_dialog_left)
        {
            leftClick();
        }
        else if (v.getId() == R.id.xfete_common_dialog_x)
        {
            xClick();
        }
    }


    /**
     * Can also be called directly to fire the same callback as a tap on the right button.
     */
    public void rightClick()
    {
        if (mCallbackListener != null)
        {
            mCallbackListener.onRightClick(XFeteCommonWithXDialog.this);
        }
    }


    public void leftClick()
    {
        if (mCallbackListener != null)
        {
            mCallbackListener.onLeftClick(XFeteCommonWithXDialog.this);
        }
    }


    public void xClick()
    {
        if (mCallbackListener != null)
        {
            mCallbackListener.onXClick(XFeteCommonWithXDialog.this);
        }
    }

    public void setOnClickDialogListenter(OnClickDialogListenter listenter)
    {
        // Replaces any earlier listener; passing null turns the callbacks off.
        this.mCallbackListener = listenter;
    }


    /**
     * 自定义对话框点击事件
     */
    public interface OnClickDialogListenter
    {
        /**
         * Each callback gets the dialog that was clicked, which the listener must dismiss itself
         * if needed.
         */
        void onLeftClick(XFeteCommonWithXDialog dialog);

        void onRightClick(XFeteCommonWithXDialog dialog);

        void onXClick(XFeteCommonWithXDialog dialog);
    }


}
