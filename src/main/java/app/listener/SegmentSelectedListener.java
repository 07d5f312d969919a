package app.listener;

/**
 * Told which option of a SegmentView is checked: 0 for the first, 1 for the second.
 */
public interface SegmentSelectedListener {

    /**
     * Called with 0 or 1 after the user checks an option.
     */
    void showTab(int index);
}
