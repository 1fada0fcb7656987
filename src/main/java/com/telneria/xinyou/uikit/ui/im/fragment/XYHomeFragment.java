package com.telneria.xinyou.uikit.ui.im.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telneria.xinyou.uikit.databinding.XyActivityMainBinding;
import com.telneria.xinyou.uikit.ui.im.fragment.base.XYBaseFragment;
import com.telneria.xinyou.uikit.ui.im.hybrid.callback.XyImBusinessCallback;
import com.telneria.xinyou.uikit.ui.im.route.RouteEntrance;

/**
 * The chat tab's home: the conversations, the contacts and the work notices, one page each under
 * the tab bar.
 * {@link Builder} hands it the host's callback.
 */
public class XYHomeFragment extends XYBaseFragment {

    private static final String[] TITLES = {"消息", "通讯录", "工作"};

    XyActivityMainBinding binding;
    private XyImBusinessCallback imBusinessCallback;

    public static class Builder {
        private XyImBusinessCallback imBusinessCallback;

        public Builder imBusinessCallback(XyImBusinessCallback callback) {
            this.imBusinessCallback = callback;
            return this;
        }

        public XYHomeFragment create() {
            XYHomeFragment fragment = new XYHomeFragment();
            fragment.imBusinessCallback = imBusinessCallback;
            return fragment;
        }
    }

    @Override
    protected View onCreateView() {
        binding = XyActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void processLogic() {
        Fragment[] pages = {new XYConversationFragment(), new XYContactsFragment(), new XYWorkFragment()};
        binding.contentViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.tabSegment.setupWithViewPager(binding.contentViewPager);
        binding.btnRefresh.setOnClickListener(v -> {
            if (imBusinessCallback != null) {
                imBusinessCallback.refreshImOnClick();
            }
        });
    }

    /** Renews the chat's token with a new ticket from the host, without connecting again. */
    public void refreshTicket2Im(String ticket) {
        RouteEntrance.refreshTicket(ticket);
    }
}
