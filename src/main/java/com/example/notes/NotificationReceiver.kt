/*
 * Turns an incoming broadcast with a title, text and channel id into a posted notification that
 * opens the main screen when tapped. It then drops the matching stored reminder and rebroadcasts
 * the reminder's position so an open reminder page can update too. The position passes through
 * unchanged and stays -1 when the sender gave none.
 */
package com.example.notes

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bravelix.vpnmaster.R
import androidx.core.app.NotificationCompat
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main
import app.contacts.ui.NotificationsFragment

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val title = intent.getStringExtra("title")
        val description = intent.getStringExtra("content")
        val channelId = intent.getStringExtra("channelId")
        val notificationPosition = intent.getIntExtra("notificationPosition", -1)

        val mainIntent = Intent(context, Activity_mycontact_Main::class.java)
        // With the fixed request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent whose extras are replaced each time; FLAG_IMMUTABLE stops the system from
        // filling it in.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0, // Запрос код 0 (можно изменить, если нужно уникальное значение)
            mainIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(context, channelId!!)
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(description)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setAutoCancel(true)

        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With a fixed id, each new notification replaces the one still shown instead of stacking.
        val notificationId = 1

        notificationManager.notify(notificationId, notificationBuilder.build())

        // The fired reminder leaves the stored list too, for when no reminder page is open.
        NotificationsFragment.removeStored(context, notificationPosition)

        // Отправляем broadcast, чтобы указать, что уведомление было показано
        val triggerIntent = Intent("com.bravelix.vpnmaster.NOTIFICATION_TRIGGERED")
        triggerIntent.putExtra("notificationPosition", notificationPosition)
        context.sendBroadcast(triggerIntent)
    }
}
