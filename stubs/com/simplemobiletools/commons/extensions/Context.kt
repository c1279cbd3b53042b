// Stand-in for Simple-Commons' Context extensions: clipboard, the thank-you app check, SAF need of a path.
package com.simplemobiletools.commons.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

fun Context.copyToClipboard(text: String) {
    val clip = ClipData.newPlainText(text, text)
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
}

fun Context.isThankYouInstalled(): Boolean = try {
    packageManager.getPackageInfo("com.simplemobiletools.thankyou", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/** A path outside the primary storage (SD card, USB) is written through a granted document tree. */
fun Context.needsStupidWritePermissions(path: String): Boolean =
    !path.startsWith(Environment.getExternalStorageDirectory().absolutePath)
