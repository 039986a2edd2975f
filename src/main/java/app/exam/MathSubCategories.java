/*
 * Fixed map from sub-category ids "1" to "3" to the math and reasoning display names.
 */
package app.exam;

import com.ephesuscomputertechnologies.cscexamreviewer.ECTCSCApp;

import java.util.HashMap;

public class MathSubCategories extends HashMap<String, String> {

    public MathSubCategories(ECTCSCApp app) {
        put("1", "Math - Basic Operations");
        put("2", "Math - Word Problems");
        put("3", "Logical Reasoning");
    }

}
