/*
 * Builds a toolbar from the view_toolbar layout: a back icon and text, a centred title, a right
 * text view, and a right panel holding more and close icons split by a line. Every constructor
 * runs init, which finds the child views, reads the ToolBarView XML attributes, and applies
 * colours, icons and visibility in a fixed order. After that, the public setters change the same
 * child views at runtime. Clicks on the back area go to this class's onClick, which passes them to
 * the registered OnBackClickListener.
 */
package com.telneria.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.telneria.common.R;

public class ToolBarView extends ConstraintLayout implements View.OnClickListener{
    private Context mContext;
    private ImageView ivBack;
    private TextView tvBack, tvRight;
    private TextView tvTitle;
    private View backView, divider;
    private LinearLayout mRightLayout;

    private ImageView mMore;
    private ImageView mClose;
    private View mViewLine;

    private String title,backText;
    private OnBackClickListener onBackClickListener;
    /**
     * Holds a raw View visibility constant (0 visible, 4 invisible, 8 gone) that init passes
     * straight to ivBack.setVisibility, so the default 0 shows the back icon.
     */
    private int visibility = 0, dividerVisibility;
    private int tbBackground,tbTextColor,tbBackDrawable,tbMoreDrawable,tbCloseDrawable,tbRightBg;
    /**
     * These flags use 0 to mean hide and any other value to mean show; the right panel starts
     * hidden, while the more and close icons start shown.
     */
    private int isShowRight = 0;
    private int isShowMore = 1;
    private int isShowCancel = 1;
    /**
     * 0 selects the dark icon set and title colour, and any other value selects the white set.
     */
    private int tbThemeBg = 0;
    private ConstraintLayout cl;

    public ToolBarView(Context context) {
        super(context);
        init(context, null);
    }

    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Must run before any setter, since every setter reaches the child views found here; the
     * layout is attached to this view because attachToRoot is true.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_toolbar, this, true);
        tvBack = view.findViewById(R.id.tvBack);
        ivBack = view.findViewById(R.id.ivBack);
        backView = view.findViewById(R.id.viewBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvRight = view.findViewById(R.id.tv_toolbar_right);
        cl = view.findViewById(R.id.cl_toolbar);
        divider = view.findViewById(R.id.view_divider);
        mRightLayout = view.findViewById(R.id.ll_right);
        mMore = view.findViewById(R.id.iv_more);
        mClose = view.findViewById(R.id.iv_close);
        mViewLine = view.findViewById(R.id.view_line);
        mMore.setVisibility(View.GONE);

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.ToolBarView);
        if(ta != null){
            title = ta.getString(R.styleable.ToolBarView_tbTitle);
            backText = ta.getString(R.styleable.ToolBarView_tbBackText);
            visibility = ta.getInt(R.styleable.ToolBarView_tbBackViewVisibility, 0);
            dividerVisibility = ta.getInt(R.styleable.ToolBarView_tbDividerVisble, 0);
            // Falls back to transparent and black87 when the attributes are absent.
            tbBackground = ta.getColor(R.styleable.ToolBarView_tbBackground, ContextCompat.getColor(mContext, R.color.transparent));
            tbTextColor = ta.getColor(R.styleable.ToolBarView_tbTextColor,ContextCompat.getColor(mContext, R.color.black87));
            tbBackDrawable = ta.getResourceId(R.styleable.ToolBarView_tbBackDrawable, R.drawable.icon_black_return);
            tbMoreDrawable = ta.getResourceId(R.styleable.ToolBarView_tbBackDrawable, R.drawable.icon_more_black);
            tbCloseDrawable = ta.getResourceId(R.styleable.ToolBarView_tbBackDrawable, R.drawable.icon_close_black);
            tbRightBg = ta.getResourceId(R.styleable.ToolBarView_tbRightBg, R.drawable.border_12dp_title_right_bg);

            //右则显示
            isShowRight = ta.getInt(R.styleable.ToolBarView_tbIsShowRight, 0);
            //显示更多
            isShowMore = ta.getInt(R.styleable.ToolBarView_tbIsShowMore, 1);
            //显示关闭按钮
            isShowCancel = ta.getInt(R.styleable.ToolBarView_tbIsShowCancel, 1);
            //toolbarbg
            tbThemeBg = ta.getInt(R.styleable.ToolBarView_tbThemeBg, 0);

        }
        ta.recycle();
        // These attribute-based icons and the title colour are set first, but the tbThemeBg block
        // below runs later and replaces them with the theme's icon set and title colour.
        cl.setBackgroundColor(tbBackground);
        tvTitle.setTextColor(tbTextColor);
        tvBack.setTextColor(tbTextColor);
        ivBack.setImageResource(tbBackDrawable);
        mMore.setImageResource(tbMoreDrawable);
        mClose.setImageResource(tbCloseDrawable);

        //右侧是否显示
        if (isShowRight == 0){
            mRightLayout.setVisibility(GONE);
        }else {
            mRightLayout.setVisibility(View.VISIBLE);
        }
        // The more and close flags both write mViewLine, and the close check runs second, so it
        // decides the line: for example, more 1 and close 0 leave the line GONE.
        if (isShowMore == 0){
            mMore.setVisibility(GONE);
            mViewLine.setVisibility(GONE);
        }else {
            mMore.setVisibility(VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }
        if (isShowCancel == 0){
            mClose.setVisibility(GONE);
            mViewLine.setVisibility(GONE);
        }else {
            mClose.setVisibility(VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }
        mRightLayout.setBackgroundResource(tbRightBg);

        if (tbThemeBg == 0){
            ivBack.setImageResource(R.drawable.icon_black_return);
            mMore.setImageResource(R.drawable.icon_more_black);
            mClose.setImageResource(R.drawable.icon_close_black);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black87));
        }else {
            ivBack.setImageResource(R.drawable.icon_white_return);
            mMore.setImageResource(R.drawable.icon_more_white);
            mClose.setImageResource(R.drawable.icon_close_white);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        // Empty or missing attribute strings keep whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if(!TextUtils.isEmpty(backText)){
            tvBack.setText(backText);
        }

        ivBack.setVisibility(visibility);
        // The back text is always made invisible here, so setBackText changes the text without
        // showing it.
        tvBack.setVisibility(View.INVISIBLE);
        // Registers the whole back area, not only the icon, so it is the only view whose clicks
        // reach onClick.
        backView.setOnClickListener(this);
    }

    /**
     * Takes a string resource id, unlike the String overload, which ignores null or empty text.
     */
    public void setTitle(int res) {
        if (tvTitle != null) {
            tvTitle.setText(res);
        }
    }

    public void setTitle(String res) {
        if (tvTitle != null && !TextUtils.isEmpty(res)) {
            tvTitle.setText(res);
        }
    }

    /**
     * 设置是否显示返回键
     * @param status
     */
    public void showIvBack(int status){
        // A status of 1 hides the back icon, and any other value, including 0, shows it.
        if (status == 1){
            ivBack.setVisibility(GONE);
        }else{
            ivBack.setVisibility(VISIBLE);
        }
    }

    /**
     * 右则显示样式
     * @param style
     */
    public void setRightStyle(int style){
        // Styles 1 to 4 pick which right-panel parts show: all of them, close only, more only, or
        // none; any other value hides the whole cl container, title and back area included.
        if (style == 1){
            mRightLayout.setVisibility(VISIBLE);
            mClose.setVisibility(VISIBLE);
            mViewLine.setVisibility(VISIBLE);
            mMore.setVisibility(VISIBLE);
        }else if (style == 2){
            mRightLayout.setVisibility(VISIBLE);
            mClose.setVisibility(VISIBLE);
            mViewLine.setVisibility(GONE);
            mMore.setVisibility(GONE);
        }else if (style == 3){
            mRightLayout.setVisibility(VISIBLE);
            mClose.setVisibility(GONE);
            mViewLine.setVisibility(GONE);
            mMore.setVisibility(VISIBLE);
        }else if (style == 4){
            mRightLayout.setVisibility(GONE);
            mClose.setVisibility(GONE);
            mViewLine.setVisibility(GONE);
            mMore.setVisibility(GONE);
        }else{
            cl.setVisibility(GONE);
        }
    }

    /**
     * 右部是否显示
     * @param isShow
     */
    public void setRightShow(Boolean isShow){
        // Unboxes the Boolean, so a null argument throws a NullPointerException.
        if (isShow){
            mRightLayout.setVisibility(VISIBLE);
        }else {
            mRightLayout.setVisibility(GONE);
        }
    }

    /**
     * 换肤：白则或黑则
     * @param style
     */
    public void setThemeBg(int style){
        // Stores the style and repeats the icon and title-colour switch from init, so a later call
        // can swap between the dark and white sets.
        tbThemeBg = style;
        if (tbThemeBg == 0){
            ivBack.setImageResource(R.drawable.icon_black_return);
            mMore.setImageResource(R.drawable.icon_more_black);
            mClose.setImageResource(R.drawable.icon_close_black);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black87));
        }else {
            ivBack.setImageResource(R.drawable.icon_white_return);
            mMore.setImageResource(R.drawable.icon_more_white);
            mClose.setImageResource(R.drawable.icon_close_white);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * 设置bg
     * @param resources
     */
    public void setRightBg(int resources){
        // Replaces the panel background that init set from tbRightBg.
        mRightLayout.setBackgroundResource(resources);
    }


    public void setRight(String str) {
        // Delegates with black87 and leaves tvRight's visibility unchanged, unlike the overloads
        // that take a listener.
        setRight(str, R.color.black87);
    }

    public void setRightDrawable(int drawable, View.OnClickListener listener) {
        if (tvRight != null) {
            tvRight.setVisibility(VISIBLE);
            // setCompoundDrawables draws with the bounds exactly as given, so the bounds are set
            // to the drawable's minimum size first, or it would have no size to draw.
            Drawable dr = ContextCompat.getDrawable(mContext,drawable);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            tvRight.setCompoundDrawables(null, null, dr, null);
            tvRight.setOnClickListener(listener);
        }
    }



    public void setRightEvent(String str, View.OnClickListener listener) {
        setRightEvent(str, R.color.black87, listener);
    }

    public void setRightEvent(String str, int color, View.OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(str);
        // The color argument is a colour resource id resolved through ContextCompat, whereas
        // setTitleColor takes an already-resolved colour value.
        tvRight.setTextColor(ContextCompat.getColor(mContext, color));
        tvRight.setOnClickListener(listener);
    }

    public void setRight(String str, int color) {
        if (tvRight != null) {
            tvRight.setText(str);
            tvRight.setTextColor(ContextCompat.getColor(mContext, color));
        }
    }

    public void setRight(String str, int color, View.OnClickListener listener) {
        if (tvRight != null) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(str);
            tvRight.setTextColor(ContextCompat.getColor(mContext, color));
            tvRight.setOnClickListener(listener);
        }
    }

    public TextView getRightView() {
        return tvRight;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public View getCloseView() {
        return mClose;
    }

    public ImageView getBackView() {
        return ivBack;
    }

    public ImageView getMoreView() {
        return mMore;
    }

    public void setBackViewImage(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, a back tap does nothing.
        if (onBackClickListener != null) {
            onBackClickListener.onBackClick();
        }
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    /**
     * 设置文字内容
     * @param backText
     */
    public void setBackText(String backText) {
        // Null leaves the current text, but an empty string is applied, unlike the empty check in
        // init.
        if(backText != null){
            tvBack.setText(backText);
        }
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
