/*
 * Part of the server stand-in (see StandInServer): under which keys the server's answer to a path
 * carries its payload, where the app's reply class names it otherwise than the stand-in's general
 * names. Worked out from the app's reply classes; a key as StandInServer reads it: a plural key
 * ("...vos") makes the path answer a list, a singular one one record; "name[]" a list the reply
 * class names in the singular; "*" the record's fields at the top level.
 */
package com.zenvara.tennis.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Replies {

    /** path ("index!listMasterArticle") -> the keys its answer carries the payload under. */
    static final Map<String, List<String>> KEYS = new LinkedHashMap<>();

    private Replies() {
    }

    private static void put(String path, String... keys) {
        KEYS.put(path, Arrays.asList(keys));
    }

    static {
        // One line a path: put("resource!action", "key"); // the reply class that reads it
        put("children-class!list", "childrenclassvo");  // CherienLessEntity.data (one record)
        put("index!listCityTennisActivityProduct", "indexlistvo");  // IndexListVoEntity.indexlistvo
        put("index!listMasterArticle", "indexmasterarticlevo");  // InformationNewsResponse.indexmasterarticlevo
        put("little-horse-value!getMineRanking", "littlehorsevalueminevo");  // XiaomaMineRankingResult.littlehorsevalueminevo
        put("match!mainMatch", "mineMatchSearchVos");  // MyHalvedMatchResult.mineMatchSearchVos
        put("venues!list", "venuesListVo[]");  // CoachAddVenueBean.venuesListVo
        put("venues-coach!coachTopView", "coachtopviewvo");  // CoachMarageTopViewBean.coachtopviewvo
        put("venues-coach!list", "coachVenuesSearchVos");  // CoachMarageVenuesBean.coachVenuesSearchVos
    }
}
