// Stand-in for a merged lambda placed in androidx.lifecycle: kind 3 is the fast scroller bubble's fade-out end (hidden, emptied).
package androidx.lifecycle;

import android.view.View;

import com.simplemobiletools.commons.views.FastScroller;

public final class BubbleFadeOutEnd implements Runnable {
    public final FastScroller target;
    public final int kind;

    public BubbleFadeOutEnd(FastScroller target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.bubble.setVisibility(View.INVISIBLE);
        target.bubble.setText("");
    }
}
