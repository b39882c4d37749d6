/**
 * A style: values by number. 0 foreground colour, 1 background colour (-1 none), 2 font size,
 * 3 font style, 4 fill the width (1), 5 image placement (0..4), 6 image location.
 */
public class d {
    private Object[] values;

    public d(Object[] values) {
        this.values = values;
    }

    public Integer a_3(int key) {
        Object v = key < values.length ? values[key] : null;
        return v instanceof Integer ? (Integer) v : null;
    }

    public String a(int key) {
        Object v = key < values.length ? values[key] : null;
        return v instanceof String ? (String) v : null;
    }
}
