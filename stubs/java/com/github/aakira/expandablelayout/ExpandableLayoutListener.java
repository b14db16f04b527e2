// Stand-in for the expandable-layout library (com.github.aakira:expandable-layout, not served): events of an expanding layout.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {

    void onPreOpen();

    void onOpened();

    void onPreClose();

    void onClosed();
}
