/*
 * Keeps a foreground media-playback notification up while playback runs in the background.
 * onStartCommand reads a MediaNotifyEntity from the intent bundle, registers with EventBus, builds
 * the notification and moves the service to the foreground. Later EventBus events either retitle
 * that notification or remove it and stop the service. notificationBuilder is shared by these
 * handlers, so a title event must arrive after onStartCommand has set it.
 */
package com.rendavel.syvetor.mrd.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.weldalor.utils.PendingIntentUtils
import com.rendavel.syvetor.mrd.MrdActivity
import com.rendavel.syvetor.mrd.module.MediaNotifyEntity
import com.obvalia.data.EventReporter
import com.velraria.utils.AppContextHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mrd.CloseNotifyEvent

/**
 * 弹窗通知
 */
class MediaNotificationService : Service() {

    /**
     * Stays uninitialized when the service is started with a null intent, so
     * createNotificationBuilder checks ::entity.isInitialized before reading it.
     */
    private lateinit var entity: MediaNotifyEntity
    private lateinit var notificationBuilder: NotificationCompat.Builder

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val bundle = it.getBundleExtra("activity_extra");
            entity =
                bundle?.getSerializable("activity_extra_params_key") as com.rendavel.syvetor.mrd.module.MediaNotifyEntity
        }
        // onStartCommand runs on every start request, and EventBus throws when the same subscriber
        // registers twice, so registration is checked first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        notificationBuilder = createNotificationBuilder(applicationContext)
        val notification = notificationBuilder.build()
        startForegroundCompat(notification)
        // If the process is killed, the system restarts the service with the last intent, so the
        // entity is read again.
        return Service.START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
        val channelId = "media_id"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only once; once it exists, Android keeps its settings, so changes
        // made here do not reach installed channels.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channelName = "media_channel"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val customNotificationCompatBuilder =
            NotificationCompat.Builder(context, channelId)
        val contentIntent = Intent()

        // Without an entity the content intent names no component.
        if (::entity.isInitialized) {
            contentIntent.setClass(context, MrdActivity::class.java)
        }

        val intent: PendingIntent =
            PendingIntentUtils.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        customNotificationCompatBuilder
            .setContentTitle("后台播放中：" + (if (::entity.isInitialized) entity.name else ""))
            .setSmallIcon(com.rendavel.syvetor.R.drawable.ic_launcher)
            .setContentIntent(intent)
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)

        EventReporter.reportEvent(
            AppContextHolder.getContext(),
            "MediaNotificationService",
            "磨耳朵成功创建前台通知"
        )
        return customNotificationCompatBuilder
    }

    private fun startForegroundCompat(notification: Notification) {
        // The same id is reused by every startForeground call, so onMessageEvent replaces the
        // shown notification rather than adding a second one.
        val id = 110 //identifies the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                id, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(id, notification)
        }
    }

    /**
     * Runs on the main thread and rebuilds from the stored builder. A name of "A" gives the title
     * "后台播放中：A". The entity field is not updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(entity: MediaNotifyEntity) {
        notificationBuilder.setContentTitle("后台播放中：" + entity.name)
        val notification = notificationBuilder.build()
        startForegroundCompat(notification)
    }

    /**
     * Drops the foreground state and removes the notification, then stops the service, which leads
     * to onDestroy unregistering from EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseNotify(entity: CloseNotifyEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            stopForeground(true)
        }
        this.stopSelf();
    }
}
