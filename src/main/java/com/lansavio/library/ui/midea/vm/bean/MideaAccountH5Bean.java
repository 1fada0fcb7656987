package com.lansavio.library.ui.midea.vm.bean;

/** The bank's own page for an account. */
public class MideaAccountH5Bean {

    private String url;

    public String getUrl() {
        return url;
    }
}
