/*
 * Centered popup that shows a group activity's rules: its start–end time, the purchase threshold
 * from clusterNum, and a titled rule description, all from ActivityInfo. Views are looked up and
 * filled in onCreate, after the layout named by getImplLayoutId is in place. showPop wraps this
 * instance in an XPopup builder that ignores outside touches and destroys the popup on dismiss, so
 * within the popup the close icon is the way to close it.
 */
package com.evvivex.tonyshop.ui.popup

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.GroupDetailBean
import com.evvivex.tonyshop.util.ComUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class CusActRulePopup(context: Context, info: GroupDetailBean.ActivityInfo) : CenterPopupView(context) {

    /**
     * Held from construction so onCreate can fill the texts.
     */
    private var mInfo: GroupDetailBean.ActivityInfo
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvTime:AppCompatTextView
    private lateinit var tvExplain:AppCompatTextView
    private lateinit var tvDescTitle:AppCompatTextView
    private lateinit var tvDesc:AppCompatTextView

    init {
        this.mInfo = info
    }

    override fun getImplLayoutId(): Int {
        return R.layout.cus_actrule_pop
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        ComUtils.expandTouchArea(ivClose, "50")
        ivClose.setOnClickListener { dismiss() }

        tvTime= findViewById(R.id.tv_time)
        tvExplain= findViewById(R.id.tv_explain)
        tvDesc= findViewById(R.id.tv_desc)
        tvDescTitle= findViewById(R.id.tv_desc_title)
        // Both ends are formatted the same way and joined by a hyphen.
        tvTime.text=ComUtils.getSimpleDateTime(mInfo.startTime)+"-"+ComUtils.getSimpleDateTime(mInfo.endTime)
        tvExplain.text="总购买件数达到"+mInfo.clusterNum+"件，则开始发货；\n"+"若未达到数量，系统将对已付款订单进行退款操作。"
        tvDescTitle.text="三、"+mInfo.ruleTitle
        tvDesc.text=mInfo.ruleDesc

    }

    fun showPop(){
        // With destroy-on-dismiss set, a closed popup is torn down, so showing it again needs a
        // new instance.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

}
