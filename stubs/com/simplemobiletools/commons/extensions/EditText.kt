// Stand-in for Simple-Commons' EditText extensions: the trimmed text.
package com.simplemobiletools.commons.extensions

import android.widget.EditText

val EditText.value: String get() = text.toString().trim()
