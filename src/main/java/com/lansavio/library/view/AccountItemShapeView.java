package com.lansavio.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The edge drawn under a list's first card while the list is folded and holds more cards, so that
 * the stack shows; hidden otherwise.
 */
public class AccountItemShapeView extends View {

    public AccountItemShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateAccountListData(AccountItemView first, List<?> accounts, boolean expanded) {
        updateListData(first, accounts, expanded);
    }

    public void updateListData(AccountItemView first, List<?> items, boolean expanded) {
        setVisibility(!expanded && items != null && items.size() > 1 ? VISIBLE : GONE);
    }
}
