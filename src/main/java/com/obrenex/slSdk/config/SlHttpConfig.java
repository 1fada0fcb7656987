package com.obrenex.slSdk.config;

/** The SDK's server address and display mode. */
public class SlHttpConfig {
    private static final SlHttpConfig INSTANCE = new SlHttpConfig();
    private boolean darkMode;

    public static SlHttpConfig getInstance() {
        return INSTANCE;
    }

    /** The SDK's server: the one setting (galaxy.backend) that points every base URL at this machine. */
    public String getHost() {
        return System.getProperty("galaxy.backend");
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }
}
