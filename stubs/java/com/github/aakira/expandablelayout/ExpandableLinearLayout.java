// Stand-in for the expandable-layout library (com.github.aakira:expandable-layout, not served): a LinearLayout that
// expands, collapses and toggles its height, telling the listener. Starts collapsed.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private final Expansion expansion = new Expansion(this);

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), expansion.measuredHeight(getMeasuredHeight()));
    }

    /**
     * Measures the content again, e.g. after it changed.
     */
    public void initLayout() {
        requestLayout();
    }

    public void setListener(ExpandableLayoutListener listener) {
        expansion.setListener(listener);
    }

    /**
     * Sets the state at once, without animation or events.
     */
    public void setExpanded(boolean expanded) {
        expansion.setExpanded(expanded);
    }

    /**
     * The state reached; while an animation runs it is still the state it started from.
     */
    public boolean isExpanded() {
        return expansion.isExpanded();
    }

    public void toggle() {
        expansion.toggle();
    }

    public void expand() {
        expansion.expand();
    }

    public void collapse() {
        expansion.collapse();
    }
}
