package com.telneria.model.home;

import java.util.Random;

/** What the xsz home pages share. */
public class XszHomeConst {

    /** Shown in place of an amount the user chose to hide. */
    public static String closeStr = "****";

    /** The channel list is to load again when the home comes back to the front. */
    public static boolean isNeedRefreChannel = false;

    private static final int[] PLACEHOLDERS = {R.drawable.xsz_shape_placeholder_blue, R.drawable.xsz_shape_placeholder_green};
    private static final Random RANDOM = new Random();

    /** A placeholder picture for a cover still loading or missing. */
    public static int getRandomImg() {
        return PLACEHOLDERS[RANDOM.nextInt(PLACEHOLDERS.length)];
    }
}
