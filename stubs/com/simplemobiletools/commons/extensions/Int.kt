// Stand-in for Simple-Commons' Int colour extensions: black or white, whichever reads on the colour.
package com.simplemobiletools.commons.extensions

import android.graphics.Color

fun Int.getContrastColor(): Int {
    val y = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (y >= 149 && this != Color.BLACK) 0xFF333333.toInt() else Color.WHITE
}
