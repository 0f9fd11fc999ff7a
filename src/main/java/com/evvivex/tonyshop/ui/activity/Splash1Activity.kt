/*
 * A guide screen that pages through four full-screen images in a ViewPager2. It records
 * updateStatus as true in MMKV on every launch. It hands off to SplashActivity through goLogin,
 * either at once when loginState is stored as true, from the skip button, or when the user drags
 * past the last page. scrollState is updated by onPageScrollStateChanged and read in
 * onPageScrolled to tell a user drag apart from settling.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivitySplash1Binding
import com.evvivex.tonyshop.util.ComUtils
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * ClassName:splash1
 *
 * 引导页
 */
class Splash1Activity : BaseActivity1<BaseViewModel, ActivitySplash1Binding>() {

    var images = arrayListOf(R.mipmap.ic_splash1, R.mipmap.ic_splash2, R.mipmap.ic_splash3, R.mipmap.ic_splash4)

    override fun initView(savedInstanceState: Bundle?) {

        MMKV.defaultMMKV().encode("updateStatus", true)
        // A stored login state goes straight on to SplashActivity. The setup below still runs
        // before the activity closes.
        if (MMKV.defaultMMKV().decodeBool("loginState")) {
            goLogin()
        }

        mViewBind.vp.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val iv = ImageView(this@Splash1Activity)
                // -1 is MATCH_PARENT for both width and height, which ViewPager2 requires of its
                // page views.
                iv.layoutParams = RecyclerView.LayoutParams(-1, -1)
                iv.scaleType = ImageView.ScaleType.CENTER_CROP
                return object : RecyclerView.ViewHolder(iv) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val iv = holder.itemView as ImageView
                iv.setImageResource(images.get(position))
            }

            override fun getItemCount(): Int = images.size
        }

        mViewBind.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Example: on the last page (index 3), a drag toward a next page that does not
                // exist keeps the offset at 0. Because the state is DRAGGING, the user is pulling
                // past the end, and goLogin runs.
                if (position == images.size - 1 && positionOffsetPixels <= 0 && scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    goLogin()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollState = state
            }
        })

        ComUtils.onGoAppAction(this, "引导页")

        mViewBind.tvSkip.setOnClickListener {
            goLogin()
        }

    }

    internal fun goLogin() {
        // Finishing removes the guide from the back stack, so Back from the next screen does not
        // return here.
        ActivityUtils.startActivity(SplashActivity::class.java)
        finish()
    }

    override fun createObserver() {
    }

    /**
     * Starts at 0, which matches ViewPager2.SCROLL_STATE_IDLE, until the first state change is
     * reported.
     */
    private var scrollState: Int = 0

    /**
     * Calls goLogin once after one second. onTick does nothing because the interval equals the
     * total duration.
     */
    private fun initTimer() {
        val countDownTimer: CountDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                goLogin()
            }
        }
        countDownTimer.start()
    }


}
