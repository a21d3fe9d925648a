/*
 * Converts Chinese text to toneless, lowercase pinyin with no spaces through one shared ICU
 * transliterator; other characters are lowercased and reduced to ASCII.
 */
package com.zenvara.tennis.util.tool;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音：getSelling("北京") -> "beijing"，非汉字原样保留（字母转小写）
 */
public class CharacterParser {

    private static CharacterParser instance;

    /**
     * The chain runs left to right: Han to pinyin with tone marks, Latin-ASCII removes the marks,
     * Lower lowercases.
     */
    private final Transliterator transliterator =
            Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** 整句转成不带声调、不带空格的小写拼音 */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        // Han-Latin separates syllables with spaces, and this removes them along with any spaces
        // in the input.
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
