/*
 * Strips characters in fixed Unicode ranges from a string, walking it by code point so surrogate
 * pairs are judged whole.
 */
package com.zenvara.tennis.util.tool;

/**
 * 去掉文字中的 emoji（昵称等服务端不收 emoji 的字段）
 */
public class EmojiUtils {

    /** 返回去掉 emoji 后的文字；source 为 null 时返回 null */
    public CharSequence filterEmoji(String source) {
        if (source == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(source.length());
        int i = 0;
        while (i < source.length()) {
            // codePointAt joins a surrogate pair into one value, so a supplementary emoji is
            // tested as one character.
            int cp = source.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
            }
            // Moves on by one or two chars, matching the code point just read.
            i += Character.charCount(cp);
        }
        // The result is the StringBuilder itself; call toString when a String is needed.
        return sb;
    }

    private static boolean isEmoji(int cp) {
        // Every code point from 0x1F000 upward is dropped, in whichever supplementary plane it
        // lies.
        return cp >= 0x1F000                       // 表情、符号与象形文字等补充平面字符
                || (cp >= 0x2600 && cp <= 0x27BF)  // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)  // 变体选择符
                || cp == 0x200D                    // 零宽连接符
                || cp == 0x20E3;
    }
}
