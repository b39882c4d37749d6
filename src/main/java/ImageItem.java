/*
 * Draws an optional image to the left of, to the right of, above, below or centred on the text of
 * a StringItem. measure adds the image size to the text size that the superclass computes. paint
 * draws the image at the matching anchor and then passes shifted coordinates and borders to the
 * superclass. setStyle reads the placement and an image location from the style. measure must run
 * before paint, because paint reads imageWidth, imageHeight, yOffset and itemHeight as measure
 * left them.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageItem extends StringItem {
    
    /**
     * Image width as measure laid it out, including horizontal padding for side placement; paint
     * shifts the text by this amount.
     */
    private int imageWidth;
    private int imageHeight;
    // image placement, stored as a Graphics anchor value
    private int layout = Graphics.LEFT;
    /**
     * Shift applied to the text when a side image is taller than the text, so the text sits
     * centred beside the image.
     */
    private int yOffset;
    public Image image;
    
    /** Creates a new instance of ImageItem */
    public ImageItem(String label, Image img, Style style)
    {
        super(null, label, 1, style);
        if (img != null)
        {
            setImage(img);
        }
    }

    public void measure(int width, int height) {
        if (image == null) {
            super.measure(width, height);
            return;
        }
        
        imageWidth  = image.getWidth();
        imageHeight = image.getHeight();
        
        
        // Any placement other than left or right stacks image and text: the image height plus
        // vertical padding is added to the text height, and the width becomes the wider of the
        // two.
        if (layout != Graphics.LEFT && layout != Graphics.RIGHT) {
            imageHeight += paddingVertical;
            super.measure(width, height);
            itemHeight += imageHeight;
            if (imageWidth > itemWidth) {
                itemWidth = imageWidth;
            }
        } else {
            // The horizontal padding is added to the image width so text keeps a gap from the image.
            imageWidth += paddingHorizontal;
            
            // Width left for the text; an expanded right-placed item stretches its text area to
            // all of it.
            int w = width - imageWidth;
            
            super.measure(width - imageWidth, height);
            
            // Example: an image 40 high beside text 20 high gives yOffset (40-20)/2 = 10 and an
            // item height of 40; text taller than the image keeps its own height and gets no
            // shift.
            if (imageHeight > itemHeight) {
                yOffset = (imageHeight - itemHeight)/2;
                itemHeight = imageHeight;
            } else {
                yOffset = 0;
            }
            if (expand && layout == Graphics.RIGHT) {
                itemWidth = w;
            }
            // The padded image width is added last so itemWidth covers text plus image, which
            // paint relies on for right alignment.
            itemWidth += imageWidth;
        }
    }
    
    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        
        if (image != null) {
            if (layout == Graphics.LEFT) {
                g.drawImage(image, x, y, Graphics.LEFT | Graphics.TOP);
                // The left border moves with x so wrapped lines also start after the image.
                x += imageWidth;
                leftBorder += imageWidth;
                y += yOffset;
            } else if (layout == Graphics.RIGHT) {
                // itemWidth is the full item width here, so the image's right edge is aligned to it.
                g.drawImage(image, x + itemWidth, y, Graphics.RIGHT | Graphics.TOP);
                // Only the right border shrinks, keeping wrapped text clear of the image.
                rightBorder -= imageWidth;
                y += yOffset;
            } else if (layout == Graphics.TOP) {
                int centerX = leftBorder + (rightBorder - leftBorder)/2;
                g.drawImage(image, centerX, y, Graphics.HCENTER | Graphics.TOP);
                y += imageHeight;
            } else if (layout == Graphics.BOTTOM) {
                int centerX = leftBorder + (rightBorder - leftBorder)/2;
                // Anchored at y plus itemHeight, the image fills the height measure added, while
                // the text is painted from the unshifted y.
                g.drawImage(image, centerX, y + itemHeight, Graphics.HCENTER | Graphics.BOTTOM);
            } else {
                int centerX = leftBorder + (rightBorder - leftBorder)/2;
                g.drawImage(image, centerX, y + itemHeight/2, Graphics.VCENTER | Graphics.HCENTER);
            }
        }
        
        super.paint(x, y, leftBorder, rightBorder, g);
    }
    
    public void setStyle(Style style) {
        super.setStyle(style);
        
        // Style key 5 picks the placement: 0 left, 1 right, 2 top, 3 bottom, 4 centred; other
        // values or an absent key keep the current layout.
        Integer placement = style.getInteger(5);
        if (placement != null) {
            switch(placement) {
                case 0:
                    layout = Graphics.LEFT;
                    break;
                case 1:
                    layout = Graphics.RIGHT;
                    break;
                case 2:
                    layout = Graphics.TOP;
                    break;
                case 3:
                    layout = Graphics.BOTTOM;
                    break;
                case 4:
                    layout = Graphics.HCENTER | Graphics.VCENTER;
                    break;
            }
        }
        
        // Style key 6 holds an image location, which an owning ChoiceGroup may rewrite for this
        // item before loading.
        String location = style.getString(6);
        if (location != null) {
            if (parent instanceof ChoiceGroup) {
                location = ((ChoiceGroup)parent).imageLocation(location, this);
            }
            // A failed load or a null result leaves the previous image in place.
            try {
                Image img = Toolkit.loadImage(location, this, true);
                if (img != null) {
                    image = img;
                }
            } catch (IOException e) {
            }
        }
    }
    
    public void setImage(Image img)
    {
        // Clears measured so sizes worked out for the previous image are not reused.
        measured = false;
        image = img;
    }
}
