/*
 * Runs a repeating three-hour countdown while the service is started and, at the end of each
 * round, checks how long it has been since a timestamp stored in MMKV under refreshTokenTime. Once
 * three or more whole hours have passed and a stored login bean has a refresh expiry, it posts an
 * InvalidTokenEvent on the default EventBus. onStartCommand starts or restarts the timer, onFinish
 * runs the check and starts the same timer again, and onDestroy cancels it so no round fires after
 * the service ends.
 */
package com.evvivex.tonyshop.ui.serivce

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import com.evvivex.tonyshop.data.model.bean.LoginResponseBean
import com.evvivex.tonyshop.event.InvalidTokenEvent
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus

class TokenService : Service() {
    private val TAG: String = TokenService::class.java.getSimpleName()
    private var timer: CountDownTimer? = null

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "TokenService 服务：已创建")
    }

    /**
     * Returning null gives binders nothing, so the service only works when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timerToken()
        return super.onStartCommand(intent, flags, startId)
    }

    private fun timerToken() {
        // 1000 * 60 * 60 * 3 = 10,800,000 ms, so this fires every three hours. The one-second tick
        // does nothing. Each start command replaces any running timer.
        timer?.cancel()
        timer = object : CountDownTimer(1000 * 60 * 60 * 3, 1 * 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                Log.d(TAG, "结束了")
                judeTime()
                // Restarting from onFinish reuses the same CountDownTimer, so the check repeats
                // every three hours until onDestroy cancels it.
                start()
            }
        }.start()
    }

    fun judeTime() {

        val loginResponseBean =
            MMKV.defaultMMKV().decodeParcelable("login_token", LoginResponseBean::class.java);
        var refreshExpiresTime = loginResponseBean?.refreshExpiresTime  //刷新token过期时间
        var refreshTokenTime =
            MMKV.defaultMMKV().decodeString("refreshTokenTime")  //记录刷新tokne的时间

        val currentTimeMillis = System.currentTimeMillis()

        // With no stored timestamp the current time is saved, so that check sees a zero difference
        // and posts nothing; later checks measure from this saved value, which this method never
        // overwrites.
        if (refreshTokenTime.isNullOrEmpty()) {
            refreshTokenTime = "${currentTimeMillis}"
            MMKV.defaultMMKV().encode("refreshTokenTime", refreshTokenTime)
        }

        // 计算两个时间的天数和小时数
        val differenceInMillis = currentTimeMillis - refreshTokenTime.toLong()
        // Example: a difference of 100,800,000 ms (28 h) gives days 1 and hours 28 − 24 = 4, so
        // days * 24 + hours below reassembles 28 whole hours.
        val days = differenceInMillis / (1000 * 60 * 60 * 24)
        val hours = differenceInMillis / (1000 * 60 * 60) - days * 24

        Log.d(TAG, "俩者时间差，精确到毫秒: " + differenceInMillis)
        if (refreshExpiresTime != null) {
            // The event needs a refresh expiry to exist, the stored time to lie in the past and at
            // least three whole hours elapsed; refreshExpiresTime itself is never compared with
            // the clock.
            if (currentTimeMillis > refreshTokenTime.toLong() && days * 24 + hours  >= 3) {
                EventBus.getDefault().post(InvalidTokenEvent())
            }
        }

    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
        Log.d(TAG, "TokenService 服务：已销毁")
    }

    /**
     * 时间搓转时间
     */
    fun stampToDate(time: Long): String {
        // Formats in the device's default locale and time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(time)
        return simpleDateFormat.format(date)
    }
}
