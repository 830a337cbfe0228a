package ui;

/**
 * Touch state shared between a paged list and its parent.
 */
public class TouchState {

    /** Whether the parent may take the gesture over. */
    public boolean allowIntercept = true;
}
