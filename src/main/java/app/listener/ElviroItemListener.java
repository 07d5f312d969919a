package app.listener;

import model.UdharItem;

/**
 * Callback for edits to and deletions of a single elviro entry.
 */
public interface ElviroItemListener {

    void onItemEdited(UdharItem item);

    void onItemDeleted(UdharItem item);
}
