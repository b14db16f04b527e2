// Stand-in for the expandable-layout library (com.github.aakira:expandable-layout, not served): listener with empty events.
package com.github.aakira.expandablelayout;

public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onClosed() {
    }
}
