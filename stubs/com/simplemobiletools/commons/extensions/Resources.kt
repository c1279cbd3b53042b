// Stand-in for Simple-Commons' Resources extensions: a drawable tinted with a colour.
package com.simplemobiletools.commons.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable

fun Resources.getColoredDrawableWithColor(drawableId: Int, color: Int): Drawable {
    val drawable = getDrawable(drawableId, null)
    drawable.applyColorFilter(color)
    return drawable
}
