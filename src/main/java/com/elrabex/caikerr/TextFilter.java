package com.elrabex.caikerr;

/**
 * Clears text that users write before it is posted: drops emoji (characters beyond the basic
 * plane, which the server's text fields do not keep) and control characters other than line
 * breaks.
 */
public class TextFilter {
    public static String filter(String text) {
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isBmpCodePoint(codePoint) && (codePoint == '\n' || !Character.isISOControl(codePoint))) {
                kept.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return kept.toString().trim();
    }
}
