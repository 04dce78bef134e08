/*
 * Stand-in for the TextDrawable library's ColorGenerator (not served by Maven Central): picks a
 * colour from a fixed palette of dark Material colours by the key's hash, so one key always gets
 * one colour and white text on it stays readable.
 */
package com.amulyakhare.textdrawable.util;

public class ColorGenerator {
    /**
     * The library's MATERIAL palette holds other, lighter colours, so keys get different colours.
     */
    public static ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF1976D2, 0xFF00796B,
            0xFF388E3C, 0xFFE64A19, 0xFF5D4037, 0xFF455A64});

    private final int[] mColors;

    private ColorGenerator(int[] colors) {
        mColors = colors;
    }

    public int getColor(Object key) {
        return mColors[Math.floorMod(key.hashCode(), mColors.length)];
    }
}
