/*
 * Fixed map from the category id strings "1" to "4" to the category names shown on screen.
 */
package app.exam;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;

import java.util.HashMap;

public class CategoryMap extends HashMap<String, String> {
    public CategoryMap(ECTCSCApp app) {
        put("1", "English");
        put("2", "Tagalog");
        put("3", "Numerical & Logical Reasoning");
        put("4", "General Information");
    }
}
