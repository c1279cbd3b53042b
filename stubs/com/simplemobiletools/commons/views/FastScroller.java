// Stand-in for the Simple-Commons FastScroller: a FrameLayout whose bubble shows the label of the list position.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.wrapper.ScrollerRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FastScroller extends FrameLayout {
    /** The bubble that shows the label; it fades out after a scroll. */
    public TextView bubble;
    /** The handle at the end edge that is dragged; shown while the bound list can scroll. */
    public View handle;
    public int scrollToY;
    private RecyclerView recyclerView;
    private Function1<? super Integer, Unit> callback;
    private boolean dragging;
    private final Runnable hideBubble = new ScrollerRunnable(this, 1);

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        bubble = new TextView(context);
        bubble.setAlpha(0f);
        bubble.setTextSize(24);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(0xFF1E88E5);
        bubble.setGravity(Gravity.CENTER);
        // A fixed size: a new label needs no layout pass (labels are set while the list lays out).
        LayoutParams bubbleParams = new LayoutParams((int) (56 * dp), (int) (56 * dp), Gravity.TOP | Gravity.END);
        bubbleParams.rightMargin = (int) (24 * dp);
        addView(bubble, bubbleParams);
        handle = new View(context);
        handle.setBackgroundColor(0xFF1565C0);
        handle.setVisibility(INVISIBLE);
        addView(handle, new LayoutParams((int) (8 * dp), (int) (48 * dp), Gravity.TOP | Gravity.END));
    }

    /** Follows the list's scrolling and asks the callback for the bubble label. */
    public static void setViews(FastScroller scroller, MyRecyclerView recyclerView, Function1<? super Integer, Unit> callback) {
        scroller.recyclerView = recyclerView;
        scroller.callback = callback;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                scroller.handle.setVisibility(range > 0 ? VISIBLE : INVISIBLE);
                if (!scroller.dragging && range > 0) {
                    scroller.handle.setTranslationY(view.computeVerticalScrollOffset() * (scroller.getHeight() - scroller.handle.getHeight()) / (float) range);
                }
                if (dx != 0 || dy != 0) {
                    scroller.measureRecyclerView();
                }
            }
        });
    }

    /** The label follows the first visible row. */
    public void measureRecyclerView() {
        if (!dragging && recyclerView != null && callback != null && recyclerView.getChildCount() > 0) {
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            if (position != RecyclerView.NO_POSITION) {
                callback.invoke(position);
            }
        }
    }

    /** Dragging the handle scrolls the list to the same share of its rows and shows their label. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle.getVisibility() != VISIBLE || event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getX() < handle.getLeft()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            postDelayed(hideBubble, 1000);
            return true;
        }
        dragging = true;
        float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        int position = Math.round(share * (recyclerView.getAdapter().getItemCount() - 1));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        handle.setTranslationY(share * (getHeight() - handle.getHeight()));
        bubble.setTranslationY(Math.min(handle.getTranslationY(), getHeight() - bubble.getHeight()));
        if (callback != null) {
            callback.invoke(position);
        }
        return true;
    }

    public void setScrollToY(int y) {
        scrollToY = y;
    }

    /** Sets the label; the bubble fades a second after the last scroll or once the drag ends. */
    public void updateBubbleText(String text) {
        bubble.animate().cancel();
        bubble.setText(text);
        bubble.setAlpha(1f);
        bubble.setVisibility(VISIBLE);
        removeCallbacks(hideBubble);
        if (!dragging) {
            postDelayed(hideBubble, 1000);
        }
    }
}
