package com.telneria.lib.common.module_base.event;

/** The xsz pages' EventBus events. */
public class XszCommonEvent {

    /** The app went to (or came back from) the background. */
    public static class FloatingState {
        private final boolean background;

        public FloatingState(boolean background) {
            this.background = background;
        }

        public boolean isBackground() {
            return background;
        }
    }

    /** A tab of the xsz home, by its channel url, is to load its data again. */
    public static class XszRefreshHomePage {
        private final String channelUrl;

        public XszRefreshHomePage(String channelUrl) {
            this.channelUrl = channelUrl;
        }

        public String getChannelUrl() {
            return channelUrl;
        }
    }

    /** The user switched to another employee record (company). */
    public static class ChangeEmployee {
    }

    /** The user logged out. */
    public static class Logout {
    }
}
