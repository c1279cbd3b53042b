// Stand-in for Simple-Commons' View extensions: a keyboard-tap haptic.
package com.simplemobiletools.commons.extensions

import android.view.HapticFeedbackConstants
import android.view.View

fun View.performHapticFeedback() = performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
