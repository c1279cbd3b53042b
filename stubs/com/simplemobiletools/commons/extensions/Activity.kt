// Stand-in for Simple-Commons' Activity extensions: open a link in the viewer app.
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Activity.launchViewIntent(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
