package me.jessyan.autosize;

/**
 * Stand-in for the AutoSize library's settings (me.jessyan.autosize): the design width, and the
 * custom-fragment flag the app sets.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    /** 0 when the manifest names no design width. */
    int designWidthInDp;
    /**
     * Unlike the library, nothing reads this.
     */
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
