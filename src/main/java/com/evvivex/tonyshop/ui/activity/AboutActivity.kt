/*
 * Shows an about screen with a title, a back button, fixed version text and a list of six labels.
 * Taps on the list are ignored while ButtonUtils reports a fast double click. Otherwise goAction
 * picks the action by the tapped label. The account-deletion label asks for confirmation before
 * opening LogoutShopActivity. Each of the other five labels opens WebviewActivity with its own
 * fixed address in the "url" extra.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityAboutBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.adapter.AboutAdapter
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

//关于我们
class AboutActivity : BaseActivity1<BaseViewModel, ActivityAboutBinding>() {

    /**
     * Starts empty and gets its rows from list in initView.
     */
    private val adapter: AboutAdapter by lazy {
        AboutAdapter(arrayListOf())
    }
    /**
     * Order matters: goAction looks up the label by position and then matches the first five
     * entries by index, list[0] to list[4].
     */
    private var list = mutableListOf(
        "托你商家版服务协议",
        "托你商家版隐私政策",
        "预约服务及结算协议",
        "个人信息收集清单",
        "第三方信息共享清单",
        "注销账号"
    )

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "关于我们"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }
        mViewBind.tvVersion.text = "V1.0.2"
        mViewBind.rvAbout.init(LinearLayoutManager(this), adapter, false)

        // The adapter's rows come from this same list, so a row position maps straight to the
        // label that goAction reads.
        adapter.setNewInstance(list)
        //条目点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!ButtonUtils.isFastDoubleClick())
                goAction(position)
        }
    }

    private fun goAction(position: Int) {
        // Branches compare label text. For example, position 5 reads "注销账号" and takes the
        // confirmation branch, and position 0 reads the first label, which equals list[0]. A label
        // that matches no branch does nothing.
        when (list[position]) {
            "注销账号" -> {
                //注销账号
                ComUtils.showConfirm1(
                    this@AboutActivity, "确定要注销当前账号吗？",
                    " (1) 如仅需修改店铺营业状态，可至“预约设置”页关闭在线预约功能\n" +
                            " (2) 注销后会清空您账号内的身份信息及账号信息\n" +
                            " (3) 注销账号即等于注销店铺，注销后无法恢复，请谨慎操作",
                    "确定注销", "取消", {
                        //注销店铺页面
                        startActivity(Intent(this@AboutActivity, LogoutShopActivity::class.java))
                    }
                )
            }
            // Each web branch builds an explicit Intent to WebviewActivity and sends the address
            // under the key "url".
            list[0] -> {
                var intent = Intent()
                intent.putExtra("url", "https://protocol.example/#/protocol/merchant-serve")
                intent.setClass(this, WebviewActivity::class.java)
                startActivity(intent)
            }
            list[1] -> {
                var intent = Intent()
                intent.putExtra("url", "https://protocol.example/#/protocol/merchant-privacy")
                intent.setClass(this, WebviewActivity::class.java)
                startActivity(intent)
            }
            list[2] -> {
                var intent = Intent()
                intent.putExtra("url", "https://protocol.example/#/protocol/reservation")
                intent.setClass(this, WebviewActivity::class.java)
                startActivity(intent)
            }
            list[3] -> {
                var intent = Intent()
                intent.putExtra("url", "https://protocol.example/#/protocol/personal-information-list")
                intent.setClass(this, WebviewActivity::class.java)
                startActivity(intent)
            }
            list[4] -> {
                var intent = Intent()
                intent.putExtra("url", "https://protocol.example/#/protocol/information-sharing-list")
                intent.setClass(this, WebviewActivity::class.java)
                startActivity(intent)
            }
        }
    }

}
