/*
 * Fixed map from the sub category id strings "1" to "6" to the names shown on screen. The
 * constructor adds no other entries.
 */
package app.exam;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;

import java.util.HashMap;

public class SubCategoryMap extends HashMap<String, String> {
    public SubCategoryMap(ECTCSCApp app) {
        put("1", "Vocabulary");
        put("2", "Grammer and Correct Usage");
        put("3", "Word Analogy");
        put("4", "Synonyms");
        put("5", "Antonyms");
        put("6", "Idioms and Phrases");
    }
}
