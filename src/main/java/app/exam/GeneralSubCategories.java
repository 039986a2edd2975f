/*
 * Fixed map from sub-category ids "1" to "3" to their general-knowledge display names.
 */
package app.exam;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;

import java.util.HashMap;

public class GeneralSubCategories extends HashMap<String, String> {

    public GeneralSubCategories(ECTCSCApp app) {
        put("1", "General Information");
        put("2", "Clerical Operations");
        put("3", "Constitution");
    }

}
