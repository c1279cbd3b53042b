// Stand-in for the Simple-Commons FastScroller: a FrameLayout whose bubble shows the label of the list position.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FastScroller extends FrameLayout {
    public static final int R = 0;
    /** The bubble that shows the label; it fades out after a scroll. */
    public TextView d;
    public int scrollToY;
    private RecyclerView recyclerView;
    private Function1<? super Integer, Unit> callback;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = new TextView(context);
        d.setAlpha(0f);
        addView(d);
    }

    /** setViews: follows the list's scrolling and asks the callback for the bubble label. */
    public static void d(FastScroller scroller, MyRecyclerView recyclerView, Function1<? super Integer, Unit> callback) {
        scroller.recyclerView = recyclerView;
        scroller.callback = callback;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                scroller.c();
            }
        });
    }

    /** measureRecyclerView: the label follows the first visible row. */
    public void c() {
        if (recyclerView != null && callback != null && recyclerView.getChildCount() > 0) {
            int position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            if (position != RecyclerView.NO_POSITION) {
                callback.invoke(position);
            }
        }
    }

    public void setScrollToY(int y) {
        scrollToY = y;
    }

    /** updateBubbleText */
    public void h(String text) {
        d.setText(text);
        d.setAlpha(1f);
    }
}
