/*
 * Fixed map from sub-category ids "1" to "4" to the Filipino display names shown for them.
 */
package app.exam;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;

import java.util.HashMap;

public class FilipinoSubCategories extends HashMap<String, String> {

    public FilipinoSubCategories(ECTCSCApp app) {
        put("1", "Kasingkahulugan");
        put("2", "Kasalungat");
        put("3", "Wastong Gamit");
        put("4", "Kawikaan");
    }

}
