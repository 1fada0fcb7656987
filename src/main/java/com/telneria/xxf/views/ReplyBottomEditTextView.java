/*
 * A reply input bar that combines a text editor, an emoji panel, an image strip and four action
 * buttons in one LinearLayout. The constructor only inflates and wires views, so the host must
 * also call initListener, setRecordKeyboardStatus, initKey and initEmoji, and later
 * onDetachKeyboardUtil with the same activity. Keyboard-visibility callbacks and button clicks
 * share the isClickExpression and isClickKeyboard flags to decide which toggle icon to show. Emoji
 * tokens in brackets and @-mentions ending in U+2005 are deleted as whole units. Selected images
 * are kept in three lists that share indexes.
 */
package com.telneria.xxf.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.rxbinding.RxViewUtils;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.draredex.baselibrary.framework.views.EasyButton;
import com.draredex.baselibrary.framework.views.EasyEditText;
import com.draredex.baselibrary.log.LogUtils;
import com.draredex.baselibrary.utils.KeyboardHelper;
import com.telneria.platform.adapter.base.BaseQuickAdapter;
import com.telneria.xxf.R;
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem;
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils;
import com.telneria.xxf.mainFunctionModule.utils.CRMViewEditUtils;
import com.telneria.xxf.views.adapter.ReplyBottomEditTextViewImageAdapter;
import com.telneria.xxf.views.listener.OnReplyBottomEditTextViewListener;
import com.example.emojilibrary.emoji.Emoji;
import com.example.emojilibrary.emoji.FaceFragment;
import com.example.kpswitchconflictutils.keyboard.util.KPSwitchConflictUtil;
import com.example.kpswitchconflictutils.keyboard.util.KeyboardUtil;
import com.example.kpswitchconflictutils.keyboard.widget.KPSwitchFSPanelLinearLayout;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles both its own button clicks and the delete-icon clicks from the image adapter, and passes
 * results to the host only through mOnReplyBottomEditTextViewListener.
 */
public class ReplyBottomEditTextView extends LinearLayout implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private Context mContext;
    private EasyEditText mEtReplyBottomEditContent;
    private EasyButton mBtnReplyBottomSend;
    private RecyclerView mRvReplyBottomImage;
    private ImageView mIvReplyBottomExpression,mIvReplyBottomKeyboard,mIvReplyBottomCamera,mIvReplyBottomMiddleHeel;
    private KPSwitchFSPanelLinearLayout mPanelRootReplyBottom;

    private ReplyBottomEditTextViewImageAdapter mReplyBottomEditTextViewImageAdapter;

    public OnReplyBottomEditTextViewListener mOnReplyBottomEditTextViewListener;

    /**
     * Upper limit on attached images; the camera click compares it with mLocalMediaList.size() and
     * sends the host the remaining count.
     */
    private int mMaxUploadeNums = 9;
    /**
     * mLocalMediaList, mLocalMediaPathList and the adapter's data are kept in step by index, so
     * every add or remove must touch all three in the same order.
     */
    private ArrayList<LocalMedia>   mLocalMediaList = new ArrayList();   //已经选中的图片
    private ArrayList<String>   mLocalMediaPathList = new ArrayList();   //已经选中的图片路径
    /**
     * Gains an entry on every setAtUserName call and is emptied only by cleanAllData, so it can
     * still hold users whose mention text was deleted.
     */
    private ArrayList<CommentRemindUsersItem> mRemindUsers = new ArrayList();

    /**
     * Mirror of the editor text, written only by the text-change stream and by cleanAllData; the
     * send button's colour and the send check both read it.
     */
    private String mEditTextContent = "";
    private int maxContentLength = 500;    //内容最多多少字

    private boolean lastIsShowing = false;
    /**
     * One-shot flags set by the toggle clicks and cleared by the next keyboard-visibility
     * callback, which uses them to tell a toggle from a plain tap on the editor.
     */
    private boolean isClickExpression = false;
    private boolean isClickKeyboard = false;


    public ReplyBottomEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ReplyBottomEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ReplyBottomEditTextView(Context context) {
        this(context, null);
    }

    /**
     * Runs from every constructor, before any public setup method, and so guarantees that all view
     * fields are non-null. The image list scrolls horizontally.
     */
    private void init(Context context) {
        this.mContext = context;
        inflate(context, R.layout.crm_view_reply_bottom_edit_text_item, this);
        mEtReplyBottomEditContent = findViewById(R.id.et_reply_bottom_edit_content);
        mBtnReplyBottomSend = findViewById(R.id.btn_reply_bottom_send);
        mRvReplyBottomImage = findViewById(R.id.rv_reply_bottom_image);
        mIvReplyBottomExpression = findViewById(R.id.iv_reply_bottom_expression);
        mIvReplyBottomKeyboard = findViewById(R.id.iv_reply_bottom_keyboard);
        mIvReplyBottomCamera = findViewById(R.id.iv_reply_bottom_camera);
        mIvReplyBottomMiddleHeel = findViewById(R.id.iv_reply_bottom_middle_heel);
        mPanelRootReplyBottom = findViewById(R.id.panel_root_reply_bottom);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvReplyBottomImage.setLayoutManager(linearLayoutManager);
        mReplyBottomEditTextViewImageAdapter = new ReplyBottomEditTextViewImageAdapter(R.layout.crm_adapter_reply_bottom_edit_text_view_image);
        mRvReplyBottomImage.setAdapter(mReplyBottomEditTextViewImageAdapter);
    }

    /**
     * Not called by the constructor; until the host calls it, no button and no image delete icon
     * responds.
     */
    public void initListener() {
        mReplyBottomEditTextViewImageAdapter.setOnItemChildClickListener(this);
        mBtnReplyBottomSend.setOnClickListener(this);
        mIvReplyBottomExpression.setOnClickListener(this);
        mIvReplyBottomKeyboard.setOnClickListener(this);
        mIvReplyBottomCamera.setOnClickListener(this);
        mIvReplyBottomMiddleHeel.setOnClickListener(this);
    }

    /**
     * Has the panel layout record the keyboard state for the given window. Returns this so it can
     * be chained with initKey and initEmoji.
     */
    public ReplyBottomEditTextView setRecordKeyboardStatus(Window window) {
        mPanelRootReplyBottom.recordKeyboardStatus(window);
        return this;
    }

    /**
     * Stores both global-layout listeners in fields so that onDetachKeyboardUtil can remove them
     * later; calling it twice overwrites the fields and leaves the first pair attached.
     */
    public ReplyBottomEditTextView initKey(Activity activity) {
        mOnGlobalLayoutListener  = KeyboardUtil.attach(activity,mPanelRootReplyBottom);
        // Every callback ends by showing one of the two toggle icons: true shows the emoji icon,
        // false shows the keyboard icon.
        mVisibilityEventListener = KeyboardHelper.setVisibilityEventListener(activity, (isShowing, keyboardHeight) -> {
            // After the emoji click the keyboard is expected to close. If it reports showing, the
            // panel is hidden and the emoji icon returns; otherwise the keyboard icon stays.
            if (isClickExpression) { // 点表情
                isClickExpression = false;
                if (isShowing) {
                    mPanelRootReplyBottom.setVisibility(View.GONE);
                    setSwitchToPanel(true);
                } else {
                    setSwitchToPanel(false);
                }
            } else if (isClickKeyboard) { // 点键盘
                isClickKeyboard = false;
                setSwitchToPanel(isShowing);
            } else {             // 普通点击EditText
                mPanelRootReplyBottom.setVisibility(View.GONE);
                setSwitchToPanel(true);
            }

            lastIsShowing = isShowing;
            return false;
        });

        // skip(1) drops the first value the stream emits, and each later change goes to
        // textChangesEditContent to refresh mEditTextContent and the send colour.
        RxViewUtils.textChanges(mEtReplyBottomEditContent).skip(1).subscribe(charSequence -> textChangesEditContent(charSequence));
        // 禁用输入特殊符号
        CRMViewEditUtils.setEditTextCommontFilters(mEtReplyBottomEditContent, maxContentLength);


        // Replaces the default backspace behaviour so that an emoji token or an @-mention is
        // removed in one keystroke. Returning true consumes the key; returning false lets the
        // editor delete on its own.
        mEtReplyBottomEditContent.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( keyCode ==KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                    //处理事件
                    try{
                        //文字改变后，光标会跳到前面或后面，需要重新计算位置
                        int selectionStart =  mEtReplyBottomEditContent.getSelectionStart();
                        // A non-empty selection is left to the editor's own deletion.
                        if (selectionStart != mEtReplyBottomEditContent.getSelectionEnd()) {
                            return false;
                        }
                        String content = mEtReplyBottomEditContent.getText().toString();
                        if (content.isEmpty()) {
                            return false;
                        }
                        // A cursor at position 0 has nothing before it, so the key passes through.
                        if (selectionStart - 1 < 0) {
                            return false;
                        }
                        // A cursor at 1 always deletes just the first character, without checking
                        // for a token.
                        if (selectionStart - 1 == 0) {
                            mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                            displayTextView();
                            toSelect(selectionStart - 1);
                            return true;
                        }
                        // Example: text "ab[smile]" with the cursor at 9; the character before it
                        // is "]", lastIndexOf("[") gives 2, delete(2, 9) leaves "ab" and the
                        // cursor moves to 2.
                        if ("]".equals(content.substring(selectionStart - 1, selectionStart))) {
                            String substring = content.substring(0, selectionStart);
                            // Searches only the text before the cursor, so the nearest earlier "["
                            // marks the token start; if there is none, only the "]" is removed.
                            int i = substring.lastIndexOf("[");
                            if(i == -1) {
                                mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                                displayTextView();
                                toSelect(selectionStart - 1);
                                return true;
                            }
                            mEtReplyBottomEditContent.getText().delete(i,selectionStart);
                            displayTextView();
                            toSelect(i);
                            return true;
                        } else if ("\u2005".equals(content.substring(selectionStart - 1, selectionStart))) {
                            String substring = content.substring(0, selectionStart);
                            int i = substring.lastIndexOf("@");
                            if(i == -1) {
                                mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                                displayTextView();
                                toSelect(selectionStart - 1);
                                return true;
                            }
                            mEtReplyBottomEditContent.getText().delete(i,selectionStart);
                            displayTextView();
                            toSelect(i);
                            return true;
                        } else {
                            mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                            displayTextView();
                            toSelect(selectionStart - 1);
                            return true;
                        }
                    }catch (Exception e){
                        LogUtils.e(e.getMessage());
                    }
                    return false;
                }else{
                    return false;
                }
            }
        });
        return this;
    }

    /**
     * Each call creates a new emoji fragment and adds it to fl_reply_bottom_content, so calling it
     * twice adds two fragments.
     */
    public ReplyBottomEditTextView initEmoji(FragmentManager fragmentManager) {
        FaceFragment faceFragment = FaceFragment.Instance();
        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                //文字改变后，光标会跳到前面或后面，需要重新计算位置
                try{
                    // Same token-aware deletion as the backspace handler, except that it has no
                    // check for a selected range and deletes at the selection start.
                    String context = mEtReplyBottomEditContent.getText().toString();
                    int selectionStart = mEtReplyBottomEditContent.getSelectionStart();

                    if (TextUtils.isEmpty(context)) {
                        return;
                    }

                    if (selectionStart - 1 < 0) {
                        return;
                    }

                    // As in the key handler, a cursor at 1 removes only the first character.
                    if (selectionStart - 1 == 0) {
                        mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                        displayTextView();
                        toSelect(selectionStart - 1);
                        return;
                    }

                    if ("]".equals(context.substring(selectionStart - 1, selectionStart))) {
                        String substring = context.substring(0, selectionStart);
                        int i = substring.lastIndexOf("[");
                        if(i == -1) {
                            mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                            displayTextView();
                            toSelect(selectionStart - 1);
                            return;
                        }
                        mEtReplyBottomEditContent.getText().delete(i,selectionStart);
                        displayTextView();
                        toSelect(i);
                    } else if ("\u2005".equals(context.substring(selectionStart - 1, selectionStart))) {
                        String substring = context.substring(0, selectionStart);
                        int i = substring.lastIndexOf("@");
                        if(i == -1) {
                            mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                            displayTextView();
                            toSelect(selectionStart - 1);
                            return;
                        }
                        mEtReplyBottomEditContent.getText().delete(i,selectionStart);
                        displayTextView();
                        toSelect(i);
                    }else {
                        mEtReplyBottomEditContent.getText().delete(selectionStart - 1,selectionStart);
                        displayTextView();
                        toSelect(selectionStart - 1);
                    }
                }catch (Exception e){
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                String text = emoji.getContent();
                int start = mEtReplyBottomEditContent.getSelectionStart();
                Editable editAble = mEtReplyBottomEditContent.getEditableText();//获取EditText的文字
                // getSelectionStart returns a negative value when the editor has no selection.
                if (start < 0) {
                    editAble.append(emoji.getContent());
                } else {
                    editAble.insert(start, text);
                }
                displayTextView();
                toSelect(text.length() + start);
            }
        });

        // The transaction is committed asynchronously, so the fragment is attached after this
        // method returns.
        fragmentManager.beginTransaction().add(R.id.fl_reply_bottom_content, faceFragment).commit();

        return this;
    }

    /**
     * Shared reset used by the send, camera and middle-heel clicks before they notify the host: it
     * closes the panel and keyboard and restores the emoji icon.
     */
    private void resetPanelRoot() {
        mPanelRootReplyBottom.setVisibility(View.GONE);
        KeyboardHelper.hideKeyboard(mEtReplyBottomEditContent);
        setSwitchToPanel(true);
    }

    /**
     * Hides both icons first so that exactly one is visible afterwards: true shows the emoji icon
     * (tap to open the panel), false shows the keyboard icon.
     */
    public void setSwitchToPanel(boolean switchToPanel) {
        mIvReplyBottomExpression.setVisibility(GONE);
        mIvReplyBottomKeyboard.setVisibility(GONE);
        if (switchToPanel) { // 切换到表情面板
            mIvReplyBottomExpression.setVisibility(VISIBLE);
        } else {             // 切换到键盘
            mIvReplyBottomKeyboard.setVisibility(VISIBLE);
        }
    }

    /**
     * Passes the current editor text to CRMViewEditUtils for re-rendering after each programmatic
     * edit; any failure is logged and the edit still stands.
     */
    private void displayTextView() {
        String content = mEtReplyBottomEditContent.getText().toString();
        try{
            CRMViewEditUtils.setInspectCommentSepListEmojiTexts(mEtReplyBottomEditContent, content, mContext);
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }
    }

    /**
     * Moves the cursor only when start lies in 1..length; 0, negative values and anything past the
     * end are ignored, which also guards setSelection against out-of-range positions.
     */
    private void toSelect(int start) {
        if (start > 0 && start <= mEtReplyBottomEditContent.getText().toString().length()) {
            mEtReplyBottomEditContent.setSelection(start);
        }
    }

    /**
     * Ignores the call if either the id or the name is empty; otherwise it records the user and
     * inserts the mention at the cursor.
     */
    public void setAtUserName(String userId, String userName) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) {
            return;
        }
        mRemindUsers.add(new CommentRemindUsersItem(userId, userName));
        // The U+2005 suffix is what the deletion handlers look for to remove the whole mention
        // back to its "@".
        String atUserName = "@" + userName + "\u2005";
        int start = mEtReplyBottomEditContent.getSelectionStart();
        Editable editAble = mEtReplyBottomEditContent.getEditableText();//获取EditText的文字
        if (start < 0) {
            editAble.append(atUserName);
        } else {
            editAble.insert(start, atUserName);
        }
        displayTextView();
        // Example: name "Ann" inserted at 4 gives a 5-character mention, so the cursor moves to 9.
        // The keyboard is then asked to show after a 500 ms delay.
        toSelect(atUserName.length() + start);
        KeyboardHelper.showKeyboard(mEtReplyBottomEditContent, 500);
    }


    /**
     * Blue when the text is non-empty and grey when empty, matching the empty check the send click
     * makes.
     */
    private void textChangesEditContent(CharSequence charSequence) {
        mEditTextContent = charSequence.toString();
        if (!TextUtils.isEmpty(mEditTextContent)) {
            mBtnReplyBottomSend.setTextColor(UIUtils.getColor(R.color.crm_color_ff2080ed));
        } else {
            mBtnReplyBottomSend.setTextColor(UIUtils.getColor(R.color.crm_color_ffc3c6c7));
        }
    }

    /**
     * Also asks for the keyboard after a 500 ms delay, so setting a hint opens input.
     */
    public void setEditHintText(String hintText) {
        mEtReplyBottomEditContent.setHint(hintText);
        KeyboardHelper.showKeyboard(mEtReplyBottomEditContent, 500);
    }


    /**
     * Adds one image to the media list, the adapter and the path list, then shows the strip; a
     * null selector is ignored, including its path.
     */
    public void upImageList(LocalMedia selector, String imageurl) {
        if (selector == null) {
            return;
        }
        mLocalMediaList.add(selector);
        mReplyBottomEditTextViewImageAdapter.addData(selector);
        mLocalMediaPathList.add(imageurl);
        checkImageListView();
    }

    /**
     * Images and paths are appended in two separate loops, so the lists stay aligned by index only
     * if both lists have the same length.
     */
    public void upImageList(List<LocalMedia> selectList, List<String> imageurlList) {
        if (selectList == null) {
            return;
        }
        for (LocalMedia localMedia : selectList) {
            mLocalMediaList.add(localMedia);
            mReplyBottomEditTextViewImageAdapter.addData(localMedia);
        }
        for (String s : imageurlList) {
            mLocalMediaPathList.add(s);
        }
        checkImageListView();
    }

    /**
     * The strip is shown only while at least one image is selected.
     */
    private void checkImageListView() {
        mRvReplyBottomImage.setVisibility(mLocalMediaList.size() > 0 ? VISIBLE : GONE);
    }

    /**
     * Resets text, images, paths and mentions, then hides the panel and keyboard; the path list
     * handed to the host on send is this same list object and is emptied here.
     */
    public void cleanAllData() {
        mEditTextContent = "";
        mEtReplyBottomEditContent.setText("");
        mLocalMediaList.clear();
        mLocalMediaPathList.clear();
        mRemindUsers.clear();
        // Clears the adapter's data while the two local lists are cleared directly, keeping all
        // three empty together.
        mReplyBottomEditTextViewImageAdapter.setNewData(null);
        checkImageListView();
        KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRootReplyBottom);
    }

    /**
     * Both fields are null until initKey assigns them, and onDetachKeyboardUtil skips any that are
     * still null.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mVisibilityEventListener;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;



    /**
     * 获取输入框内容 @ 的用户列表
     */
    public ArrayList<CommentRemindUsersItem> getContentCommentRemindUsersItemList() {
        // Hands the current text and every recorded mention to CRMDataUtils, which builds the
        // returned list.
        return CRMDataUtils.getInspectCommentSepList(mEditTextContent, mRemindUsers);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Sending is refused when the mirrored text is empty; otherwise the panel is reset, then
        // the text, the mention list and the path list go to the listener.
        if (id == R.id.btn_reply_bottom_send) {
            if (TextUtils.isEmpty(mEditTextContent)) {
                ToastUtil.show("");
                return;
            }
            // Runs before the listener, so the panel and keyboard are already closed when the host
            // handles the send.
            resetPanelRoot();
            if (mOnReplyBottomEditTextViewListener != null) {
                mOnReplyBottomEditTextViewListener.onReplyBottomSendClick(mEditTextContent, getContentCommentRemindUsersItemList(), mLocalMediaPathList);
            }
        } else if (id == R.id.iv_reply_bottom_expression) {
            isClickExpression = true;
            isClickKeyboard = false;
            KeyboardHelper.hideKeyboard(mEtReplyBottomEditContent);
            mPanelRootReplyBottom.setVisibility(View.VISIBLE);
            setSwitchToPanel(false);
        } else if (id == R.id.iv_reply_bottom_keyboard) {
            isClickExpression = false;
            isClickKeyboard = true;
            mPanelRootReplyBottom.setVisibility(View.GONE);
            KeyboardHelper.showKeyboard(mEtReplyBottomEditContent, 0);
            setSwitchToPanel(true);
        } else if (id == R.id.iv_reply_bottom_camera) {
            resetPanelRoot();
            // Example: with 3 images selected the listener is asked for 6 more; with 9 a toast
            // built from the limit is shown instead.
            if (mMaxUploadeNums <= mLocalMediaList.size()) {
                ToastUtil.show(String.format(mContext.getString(R.string.crm_name_upload_at_most_placeholder), "" + mMaxUploadeNums));
            } else {
                if (mOnReplyBottomEditTextViewListener != null) {
                    mOnReplyBottomEditTextViewListener.onReplyBottomCameraClick(mMaxUploadeNums - mLocalMediaList.size());
                }
            }
        } else if (id == R.id.iv_reply_bottom_middle_heel) {
            resetPanelRoot();
            if (mOnReplyBottomEditTextViewListener != null) {
                mOnReplyBottomEditTextViewListener.onReplyBottomMiddleHeelClick();
            }
        }
    }


    /**
     * 圖片列表
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete icon inside an image item acts, removing the same index from all three
        // lists.
        if (view.getId() == R.id.iv_delete) {
            // Stops positions past the end of the media list from reaching remove, which would
            // otherwise throw.
            if ((mLocalMediaList.size() - 1) < position ) {
                return;
            }
            mLocalMediaList.remove(position);
            mLocalMediaPathList.remove(position);
            mReplyBottomEditTextViewImageAdapter.remove(position);
            checkImageListView();
        }
    }

    /**
     * Stores the host callback; any click that needs it does nothing while it is null.
     */
    public void setmOnReplyBottomEditTextViewListener(OnReplyBottomEditTextViewListener mOnReplyBottomEditTextViewListener) {
        this.mOnReplyBottomEditTextViewListener = mOnReplyBottomEditTextViewListener;
    }

    /**
     * Must be called with the same activity passed to initKey so that both layout listeners are
     * removed from its view tree.
     */
    public void onDetachKeyboardUtil(Activity activity) {
        if (mVisibilityEventListener != null) {
            KeyboardHelper.detach(activity, mVisibilityEventListener);
        }
        if (mOnGlobalLayoutListener != null) {
            KeyboardUtil.detach(activity, mOnGlobalLayoutListener);
        }
    }
}
