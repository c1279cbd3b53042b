// Stand-in for Simple-Commons' String extensions: file-name check and accent-free form for sorting.
package com.simplemobiletools.commons.extensions

import java.text.Normalizer

fun String.isAValidFilename(): Boolean = none { it in "/\n\r\t\u0000\u000c`?*\\<>|\":" }

fun String.normalizeString(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
