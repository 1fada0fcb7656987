package com.beltabex.sdk.net;

/** The big-data SDK's settings: logging on or off, and where events go. */
public class BeltaBexHttpConfig {

    /** The setting that points the SDK at this machine's server. */
    static final String SERVER_SETTING = "galaxy.backend";
    private static final BeltaBexHttpConfig INSTANCE = new BeltaBexHttpConfig();
    private boolean enabled;

    public static BeltaBexHttpConfig getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK logs. */
    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Whether the package is an app whose permissions the SDK leaves to the app itself. The host
     * app sets up no such app, so the SDK asks for its permissions.
     */
    public boolean isAppId(String packageName) {
        return false;
    }

    /** The URL that takes user behaviour events; empty when no server is set. */
    public String getBehaviorUrl() {
        String base = System.getProperty(SERVER_SETTING, "");
        if (base.isEmpty()) return "";
        return (base.endsWith("/") ? base : base + "/") + "bigdata/behavior";
    }
}
