/*
 * Shared constants; EXTRA_MESSAGE is the intent extra key that carries the word to spell.
 */
package com.meltevex.apps.spellwords;

public class Constants {
    public static final String PACKAGENAME = "com.meltevex.apps.spellwords";

    public static final String EXTRA_MESSAGE = PACKAGENAME + ".qordintent";
}
