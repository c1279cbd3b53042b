// Stand-in for Simple-Commons' TextView extensions: the trimmed text.
package com.simplemobiletools.commons.extensions

import android.widget.TextView

val TextView.value: String get() = text.toString().trim()
