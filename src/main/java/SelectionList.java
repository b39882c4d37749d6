/*
 * Turns a ChoiceGroup into a list widget supporting exclusive, multiple and fit-policy implicit
 * selection. The constructor fixes the mode and appends one ListElement per string, with its
 * optional image. It adds either mark/unmark or the select command and routes widget commands to
 * its own commandAction. handleKey and commandAction both end in setSelectedIndex, which keeps the
 * single-selection index and the element states in step and then asks for a redraw or refresh.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

public class SelectionList extends ChoiceGroup implements WidgetCommandListener {
    
    public static final Command markCommand =
        new Command("Mark", Command.ITEM, 9);
    public static final Command unmarkCommand =
        new Command("Unmark", Command.ITEM, 10);
    
    /**
     * -1 means nothing selected yet; single selection only.
     */
    private int selectedIndex = -1; // selected index for single selection
    
    private boolean     multiSelect; // True if multiple selection list
    private int         mode; // list type passed to the constructor
    /**
     * Set only for implicit lists built with fitPolicy; these report the focused index as selected
     * and fire a command as soon as an item is chosen.
     */
    private boolean          restoreCommand; // true if restore default command
    private Command defaultCommand; // default select command
    private WidgetCommandListener  listener;
    
    public SelectionList(String title, int listType, String[] stringElements,
                         Image[] imageElements, Style style, boolean fitPolicy) {
        
        // Construct the default choice group.
        super(title, false, style, -1, -1);
        
        // Determine the type of Choice Group we need and initialize some flags
        if (listType != Choice.EXCLUSIVE) {
            // EXCLUSIVE leaves both flags false, MULTIPLE enables multi selection, and IMPLICIT is
            // accepted only with fitPolicy; any other type throws.
            if (listType == Choice.MULTIPLE){
                multiSelect = true;
            } else if (listType == Choice.IMPLICIT && fitPolicy){
                restoreCommand = true;
                redrawPending = true;
            } else {
                throw new IllegalArgumentException();
            }
        }
        
        // Images are optional, but when given there must be exactly one per string.
        if (imageElements != null) {
            if (imageElements.length != stringElements.length) {
                throw new IllegalArgumentException();
            }
        }
        
        //Now append the elements
        mode = listType;
        // mode is assigned before this loop because appendItem passes it to every new ListElement.
        for (int i = 0; i <stringElements.length; i++)
        {
            Image img = null;
            if (imageElements != null){
                img = imageElements[i];
            }
            appendItem(stringElements[i], img, style);
        }
        
        // Multiple selection lists get mark/unmark commands, all others the select command
        if (listType == Choice.MULTIPLE){
            addCommand(markCommand);
            addCommand(unmarkCommand);
        } else {
            addCommand(ListScreen.selectCommand);
        }
        // The list registers itself as the handler, so commands reach commandAction(Command, Widget) below.
        commandListener = this;
        
    }
    
    public int appendItem(String text, Image image, Style style) {
        
        ListElement item = new ListElement(text, image, mode, style);
        
        append(item);
        
        // The new element is always last, so its index is size minus one.
        return elements.size()-1;
        
    }
    
    /**
     * Returns -1 for multiple selection or an empty list; fit-policy implicit lists return the
     * focused index, others the index last set through setSelectedIndex.
     */
    public int getSelectedIndex() {
        // If multiselect don't bother, unsupported.
        if (multiSelect || (elements.size() == 0))
            return -1;
        
        if (restoreCommand)
            return focusedIndex;
        
        return selectedIndex;
        
    }
    
    public void setSelectedIndex(int i, boolean selectState) {
        
        // Each element keeps its own state in multiple selection, so only that element changes.
        if (multiSelect){
            
            // Multiple selection list
            ((ListElement)elements.elementAt(i)).setSelected(selectState);
            
        } else {
            
            // Single selectList
            if (! selectState){
                // A choice element must be selected in a single selection list
                return;
            } else {
                // Single selection list
                if (selectedIndex != -1){
                    ((ListElement)elements.elementAt(selectedIndex)).setSelected(false);
                }
                ((ListElement)elements.elementAt(i)).setSelected(true);
                // The old index is read before this update so the previously selected element
                // could be cleared, leaving at most one selected.
                selectedIndex = i;
            }
            // The list is showing
            // Update the list directly
            if (measured) {
                // A measured list redraws the changed row at once; otherwise redrawPending and
                // redrawIndex record it for later.
                redraw(i,(ListElement)elements.elementAt(i));
            } else {
                redrawPending = true;
                redrawIndex = i;
            }
        }
        // Clearing measured and calling refresh makes the group lay out again with the new
        // selection state.
        if (measured) {
            measured = false;
            refresh();
        }
    }
    
    
    public boolean handleKey(int keyCode, int action) {
        if (elements.size() == 0){
            return false;
        }
        
        
        int keyIndex;
        
        // The superclass gets the key first; only keys it leaves unhandled select items here.
        boolean retval = super.handleKey(keyCode, action);
        if (retval) {
            return true;
        }
        // Fire acts on the focused element, toggling it in a multiple list and selecting it
        // otherwise.
        if (action == Canvas.FIRE && focusedIndex != -1) {
            if (multiSelect){
                ((ListElement)focusedElement).toggle();
            } else {
                setSelectedIndex(focusedIndex, true);
            }
            
            // Remove the menu and display the results
            if ((mode != Choice.IMPLICIT) && (getScreen() instanceof Form)) {
                showScreen();
            }
            
            // Fit-policy implicit lists fire defaultCommand, or the select command when none is
            // set, on their screen so the choice is acted on at once.
            if (restoreCommand){
                Screen screen = getScreen();
                if (screen != null){
                    Command command = defaultCommand;
                    if (command == null){
                        command = ListScreen.selectCommand;
                    }
                    screen.fireCommand(command);
                }
            }
            
            return true;
        }
        
        // Number keys 1 to 9 pick elements 0 to 8 directly; in a three-element list, key 5 gives
        // index 4, which is out of range, so the key is not consumed.
        if (keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9){
            keyIndex  = keyCode - Canvas.KEY_NUM1;
            if (keyIndex < elements.size()) {
                setSelectedIndex(keyIndex, true);
                
                // Remove the SelectionListMenu and display the options
                if (mode != Choice.IMPLICIT && (getScreen() instanceof Form)) {
                    showScreen();
                }
                
                if (restoreCommand){
                    
                    Screen screen = getScreen();
                    if (screen != null){
                        Command command = defaultCommand;
                        if (command == null) {
                            command = ListScreen.selectCommand;
                        }
                        screen.fireCommand(command);
                    }
                    
                }
                
                return true;
            }
        }
        // retval is always false here, since a handled key returned earlier.
        return retval;
    }
    
    /**
     * Select, mark and the default command select the focused element, while unmark clears it; any
     * other command goes to listener when one is set.
     */
    public void commandAction(Command c, Widget s) {
        
        if (c == ListScreen.selectCommand || c == markCommand || c==defaultCommand){
            if (focusedIndex != -1) {
                setSelectedIndex(focusedIndex, true);
            }
        }
        else if (c == unmarkCommand) {
            if (focusedIndex != -1) {
                setSelectedIndex(focusedIndex, false);
            }
        } else if (listener != null) {
            listener.commandAction(c, s);
        }
    }
}
