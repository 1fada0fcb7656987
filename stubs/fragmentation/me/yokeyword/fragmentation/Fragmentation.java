// Stand-in for Fragmentation (me.yokeyword:fragmentation, not served): the global settings
// (debug stack view mode and the handler of transaction errors).
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation instance;
    private final boolean debug;
    private final int mode;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder b) {
        debug = b.debug;
        // This stub keeps the builder's mode even when debug is false; Fragmentation itself uses
        // NONE unless debug is on.
        mode = b.mode;
        handler = b.handler;
    }

    public static Fragmentation getDefault() {
        if (instance == null) instance = new FragmentationBuilder().install();
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() { return debug; }

    public int getMode() { return mode; }

    public ExceptionHandler getHandler() { return handler; }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = BUBBLE;
        ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
