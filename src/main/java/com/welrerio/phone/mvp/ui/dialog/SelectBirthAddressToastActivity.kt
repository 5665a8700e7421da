/*
 * Shows a full-screen prompt, reusing the authentication toast layout, that asks the user to
 * choose a household registration address. Its only exit is the action button, which opens
 * SetBirthAddressActivity and then closes this screen; the back key is swallowed.
 */
package com.welrerio.phone.mvp.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity
import com.welrerio.phone.util.AppUtils

class SelectBirthAddressToastActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.authentication_toast_layout)
        // The layout's close control is hidden so the prompt cannot be dismissed without acting on
        // it.
        findViewById<View>(R.id.close).visibility = View.GONE
        findViewById<View>(R.id.image_view).setBackgroundResource(R.mipmap.pic_select_birth_address)
        findViewById<TextView>(R.id.title_view).text = "请完善户籍地址"
        findViewById<TextView>(R.id.content_view).text =
            "您还未选择户籍地址，选择后可查看户籍相关补贴和新闻政策。"
        findViewById<TextView>(R.id.bind_View).text = "立即完善"
        findViewById<View>(R.id.bind_View).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppUtils.startActivity(
                    this@SelectBirthAddressToastActivity,
                    SetBirthAddressActivity::class.java
                )

                // Finishing after the start call takes the prompt off the back stack, so returning
                // from the address screen does not land here again.
                finish()
            }
        })
    }

    /**
     * Leaving out the super call keeps the activity open, which leaves the button as the only way
     * out.
     */
    override fun onBackPressed() {
        // Back press is ignored.
    }
}
