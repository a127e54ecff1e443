package com.elrabex.caikerr;

/**
 * Takes out of the text what the server can't keep: characters outside the Basic Multilingual
 * Plane (emoji and the like). Text made only of such characters filters to "".
 */
public class TextFilter {
    public static String filter(String text) {
        StringBuilder kept = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (!Character.isSupplementaryCodePoint(codePoint)) {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return kept.toString().trim();
    }
}
