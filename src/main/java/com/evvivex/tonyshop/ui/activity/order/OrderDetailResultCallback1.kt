/*
 * Handles an activity result delivered through a GhostFragment: a non-null Intent reloads the
 * order detail, and the fragment is removed in every case.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.content.Intent
import androidx.fragment.app.FragmentManager
import me.hgj.jetpackmvvm.util.GhostFragment

class OrderDetailResultCallback1(
    private val fm: FragmentManager,
    private val fragment: GhostFragment,
    private val activity: OrderDetailActivity
): (Intent?) -> Unit{
    override fun invoke(it: Intent?) {
        if(it!= null){
            activity.requestOrderViewModel.orderDetail(activity.orderNo)
        }
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its instance state.
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
