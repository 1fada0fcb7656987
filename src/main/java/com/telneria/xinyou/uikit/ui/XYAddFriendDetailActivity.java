package com.telneria.xinyou.uikit.ui;

import android.view.View;
import android.widget.EditText;

import com.telneria.xinyou.uikit.R;
import com.telneria.xinyoulib.chat.manager.XYIMContactsManager;

/**
 * The friend request screen for the user whose id arrives in the "id" extra: a verify message and
 * a send button; {@link AddFriendCallback} closes it once the request is sent.
 */
public class XYAddFriendDetailActivity extends BaseActivity {

    @Override
    protected View getLayoutView() {
        return getLayoutInflater().inflate(R.layout.xy_activity_add_friend_detail, null);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvents() {
        EditText verifyInfo = findViewById(R.id.verify_info);
        findViewById(R.id.btn_send).setOnClickListener(v -> XYIMContactsManager.getInstance()
                .addFriends(getIntent().getStringExtra("id"), verifyInfo.getText().toString(), new AddFriendCallback(this)));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void releaseOnDestroy() {
    }
}
