/*
 * Holds string key constants, and each value is the lowercase form of its constant's name. Code
 * can refer to a key by a compile-time name instead of repeating the literal. The constants sit in
 * three blank-line-separated groups and carry no logic.
 */
package com.telneria.xxf.mainTab.mine.subCardcase;

/**
 * Interface fields are implicitly public static final, so every String here is a compile-time
 * constant that javac inlines into the classes that read it. Changing a value therefore means
 * recompiling those classes.
 */
public interface PhonekookKey {

    /**
     * Every entry below keeps its value equal to its lowercased name.
     */
    String BIZCARD_5ED066C00B4673743630A9A1 = "bizcard_5ed066c00b4673743630a9a1";
    String BIZCARD_5ED066C00B4673743630A9A6 = "bizcard_5ed066c00b4673743630a9a6";
    String BIZCARD_5ED0677B0B4673743630A9A8 = "bizcard_5ed0677b0b4673743630a9a8";
    String BIZCARD_5ED067F00B4673743630A9AD = "bizcard_5ed067f00b4673743630a9ad";
    String BIZCARD_5EF161D5C2DC2358E896AD3B = "bizcard_5ef161d5c2dc2358e896ad3b";
    String BIZCARD_5EF161EFC2DC2358E896AD3C = "bizcard_5ef161efc2dc2358e896ad3c";
    String BIZCARD_5EF161FAC2DC2358E896AD3D = "bizcard_5ef161fac2dc2358e896ad3d";
    String BIZCARD_5EF16210C2DC2358E896AD3E = "bizcard_5ef16210c2dc2358e896ad3e";
    String BIZCARD_5EF1622AC2DC2358E896AD40 = "bizcard_5ef1622ac2dc2358e896ad40";

    String BIZCARD_5EF1623DC2DC2358E896AD41 = "bizcard_5ef1623dc2dc2358e896ad41";
    String BIZCARD_5EF16249C2DC2358E896AD42 = "bizcard_5ef16249c2dc2358e896ad42";
    String BIZCARD_5EF16258C2DC2358E896AD43 = "bizcard_5ef16258c2dc2358e896ad43";
    String BIZCARD_5EF16282C2DC2358E896AD44 = "bizcard_5ef16282c2dc2358e896ad44";
    String BIZCARD_5EF162DAC2DC2358E896AD45 = "bizcard_5ef162dac2dc2358e896ad45";
    String BIZCARD_5EF162E4C2DC2358E896AD46 = "bizcard_5ef162e4c2dc2358e896ad46";

    String BIZCARD_5F45F4F1E4B0233E270788BE = "bizcard_5f45f4f1e4b0233e270788be";
}
