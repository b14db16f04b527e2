/*
 * A read-only pair of a label and its list of string values, with no setters or defaults, so both
 * start null.
 */
package mx.com.ia.cinepolis4.models;

import java.util.List;

public class Cast extends BaseBean {
    private String label;
    private List<String> value;

    public String getLabel() {
        return label;
    }

    public List<String> getValue() {
        return value;
    }
}
