import java.util.Vector;

/** A small list: a() is the count, a(i) the element at i. */
public class aa extends Vector {
    public int a() {
        return size();
    }

    public Object a(int i) {
        return elementAt(i);
    }
}
