// Stand-in for the expandable-layout library (com.github.aakira:expandable-layout, not served): the expand/collapse state
// shared by the two layouts. Starts collapsed; the state changes only through code calls, never through XML attributes.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Tracks two states: the one reached (expanded) and the one aimed at (target). Expand and collapse
 * animate from the current height over 300 ms, calling onPreOpen or onPreClose first and onOpened
 * or onClosed at the end. A cancelled run sends no end event and leaves expanded unchanged. While
 * a run lasts, measuredHeight reports the animated height.
 */
final class Expansion {

    private static final long DURATION = 300;

    private final View layout;
    private ExpandableLayoutListener listener;
    private ValueAnimator animator;
    private boolean expanded;
    private boolean target;
    private int contentHeight;
    private int shownHeight;

    Expansion(View layout) {
        this.layout = layout;
    }

    void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        cancel();
        this.expanded = expanded;
        this.target = expanded;
        layout.requestLayout();
    }

    void toggle() {
        if (target) {
            collapse();
        } else {
            expand();
        }
    }

    void expand() {
        if (!target) {
            animateTo(true);
        }
    }

    void collapse() {
        if (target) {
            animateTo(false);
        }
    }

    /**
     * Height to report once the content has been measured at contentHeight.
     */
    int measuredHeight(int contentHeight) {
        this.contentHeight = contentHeight;
        if (animator != null) {
            return shownHeight;
        }
        return expanded ? contentHeight : 0;
    }

    private void animateTo(final boolean open) {
        cancel();
        target = open;
        int from = layout.getHeight();
        int to = open ? contentHeight : 0;
        shownHeight = from;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownHeight = (Integer) animation.getAnimatedValue();
                layout.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                animator = null;
                expanded = open;
                layout.requestLayout();
                if (listener != null) {
                    if (open) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        if (listener != null) {
            if (open) {
                listener.onPreOpen();
            } else {
                listener.onPreClose();
            }
        }
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }
}
