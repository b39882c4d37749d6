import javax.microedition.lcdui.Image;

/** A picture on a form, placed by the form's style; with no image it shows its alternative text. */
public class PictureItem extends ImageItem {
    public PictureItem(String label, Image img, int layout, String altText) {
        // With no image, the alternative text takes the label's place.
        super(img == null ? altText : label, img, null);
    }
}
