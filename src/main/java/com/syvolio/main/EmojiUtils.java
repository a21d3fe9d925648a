/*
 * Escapes text so that each UTF-16 char at or above 0x100 becomes backslash-u plus four lowercase
 * hex digits, and decode turns such escapes back into chars. Both methods work one char at a time,
 * so an emoji, stored as a surrogate pair, becomes two escapes and is rebuilt from both of them.
 */
package com.syvolio.main;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * emoji表情
 */

public class EmojiUtils {

    /**
     * 字符串转Unicode码
     */
    public static String encode(String s) {
        // Chars below 0x100 are copied unchanged, so ASCII and Latin-1 text passes through without
        // escaping.
        final int limit = 0x100;
        
        // The capacity of three chars per input char is only a starting size; the builder grows
        // when many chars are escaped.
        StringBuilder sb = new StringBuilder(s.length() * 3);
        for(char c : s.toCharArray()){
            if(c < limit){
                sb.append(c);
            }else{
                sb.append("\\u");
                sb.append(Character.forDigit((char)(c >>> 12) & 0xf, 16));
                sb.append(Character.forDigit((char)(c >>> 8) & 0xf, 16));
                sb.append(Character.forDigit((char)(c >>> 4) & 0xf, 16));
                sb.append(Character.forDigit((char)(c & 0xf), 16));
            }
        }
        return sb.toString();
    }

    /**
     * Unicode码转字符串
     */
    public static String decode(String s) {
        // The pattern needs exactly four hex digits after backslash-u and accepts either case, so
        // it matches the lowercase output of encode.
        Pattern pattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        Matcher matcher = pattern.matcher(s);
        
        StringBuffer sb = new StringBuffer(s.length());
        while(matcher.find()) {
            matcher.appendReplacement(sb, Character.toString((char)Integer.parseInt(matcher.group(1), 16)));
        }
        matcher.appendTail(sb);
        // After unescaping, the literal sequence of a backslash followed by 267 is also replaced
        // with a middle dot.
        return sb.toString().replace("\\267","·");
    }
}
