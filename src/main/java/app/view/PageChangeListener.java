package app.view;

import androidx.viewpager.widget.ViewPager;

import lang.Unit;

import functions.ViewCallback;

/**
 * Only b forwards its page index, boxed as an Integer. The other two callbacks are ignored.
 */
public final class PageChangeListener implements ViewPager.i_2 {
    public final ViewCallback<Integer, Unit> listener;

    @Override
    public final void c(int i, float f) {
    }

    @Override
    public final void a(int i) {
    }

    public PageChangeListener(ViewCallback<? super Integer, Unit> listener) {
        this.listener = (ViewCallback<Integer, Unit>) listener;
    }

    @Override
    public final void b(int i) {
        this.listener.invoke(Integer.valueOf(i));
    }
}
