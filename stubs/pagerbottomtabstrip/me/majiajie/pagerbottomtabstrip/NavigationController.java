// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip, not served): selects tabs and tells the listeners.
package me.majiajie.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) setSelect(0);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        if (index == old) {
            for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) l.onRepeat(index);
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) l.onSelected(index, old);
    }

    public int getSelected() {
        return selected;
    }

    public void setTitle(int index, String title) {
        if (index >= 0 && index < items.size()) items.get(index).setTitle(title);
    }

    public int getItemCount() {
        return items.size();
    }
}
