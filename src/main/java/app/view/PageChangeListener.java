package app.view;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Only onPageSelected forwards its page index, boxed as an Integer. The other two callbacks are ignored.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final Function1<Integer, Unit> listener;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public PageChangeListener(Function1<? super Integer, Unit> listener) {
        this.listener = (Function1<Integer, Unit>) listener;
    }

    @Override
    public final void onPageSelected(int position) {
        this.listener.invoke(Integer.valueOf(position));
    }
}
