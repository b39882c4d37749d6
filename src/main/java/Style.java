/**
 * A style: values by number. 0 foreground colour, 1 background colour (-1 none), 2 font size,
 * 3 font style, 4 fill the width (1), 5 image placement (0..4), 6 image location.
 */
public class Style {
    private Object[] values;

    public Style(Object[] values) {
        this.values = values;
    }

    public Integer getInteger(int key) {
        // Keys past the end of the array, and values of another type, read as null, so callers use
        // their defaults.
        Object v = key < values.length ? values[key] : null;
        return v instanceof Integer ? (Integer) v : null;
    }

    public String getString(int key) {
        Object v = key < values.length ? values[key] : null;
        return v instanceof String ? (String) v : null;
    }
}
