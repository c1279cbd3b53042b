/*
 * Lets the user drag the caller ID popup window and swipe it away. On a down event it saves the
 * touch position and the window origin into fields of the owning CallerIdPopup. Each move then
 * slides and fades the view horizontally and moves the window by the total finger offset since the
 * down event. Past half the view width, a delayed dismiss is posted instead of a layout update. A
 * move that arrives before any down uses whatever values those fields already hold.
 */
package app.callerid;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.ads.overlay.NullChecks;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Holds the drag state (lastTouchX and the start and down positions) and the window objects
     * that this listener reads and writes.
     */
    public final CallerIdPopup owner;

    public DragTouchListener(CallerIdPopup callerIdPopup) {
        this.owner = callerIdPopup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NullChecks.checkParameterIsNotNull(owner, "this$0");
        int action = motionEvent.getAction();
        boolean handled = true;
        // Down, up and move return true, and any other action returns false.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    handled = false;
                } else {
                    // The slide adds up each move's change in finger X, so lastTouchX must be updated
                    // after every move.
                    float translationX = view.getTranslationX() + (motionEvent.getRawX() - owner.lastTouchX);
                    // Opacity falls linearly with the slide. For a width of 400 and a translation
                    // of 100, alpha is 1 - 100/200 = 0.5, and at 200 it reaches 0.
                    view.setAlpha(1 - Math.abs(translationX) / (view.getWidth() / 2));
                    view.setTranslationX(translationX);
                    owner.lastTouchX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    WindowManager.LayoutParams layoutParams = owner.layoutParams;
                    int startX = owner.startX;
                    // The window position is the start position plus the total finger offset since
                    // the down event, not a running sum. Start x 50, down at 300 and finger at 340
                    // gives x = 90.
                    int windowX = ((int) (motionEvent.getRawX() - owner.downRawX)) + startX;
                    layoutParams.x = windowX;
                    layoutParams.y = (((int) (rawY - owner.downRawY)) + owner.startY);
                    int width = view.getWidth() / 2;
                    // Dragged more than half the view width to either side
                    if (view.getTranslationX() > width || view.getTranslationX() < (-width)) {
                        NullChecks.checkParameterIsNotNull(owner.layoutView, "view");
                        try {
                            // Either direction past half the width closes the popup 200 ms later.
                            new Handler(Looper.getMainLooper()).postDelayed(owner::dismiss, 200L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The window moves only while the slide stays under the threshold. Past
                        // it, the layout is left as it is.
                        owner.windowManager.updateViewLayout(owner.layoutView, owner.layoutParams);
                    }
                }
            }
        } else {
            owner.lastTouchX = motionEvent.getRawX();
            motionEvent.getRawY();
            WindowManager.LayoutParams layoutParams = owner.layoutParams;
            // Window origin at touch start, which every move event adds to the finger offset.
            owner.startX = layoutParams.x;
            owner.startY = layoutParams.y;
            owner.downRawX = motionEvent.getRawX();
            owner.downRawY = motionEvent.getRawY();
        }
        return handled;
    }
}
