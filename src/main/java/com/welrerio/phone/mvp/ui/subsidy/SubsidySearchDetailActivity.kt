/*
 * Shows an InfoItem's detailJson rows in a vertical list, in a plain Activity with no presenter,
 * and closes when the cancel image is tapped. The item comes from the intent's "model" extra.
 */
package com.welrerio.phone.mvp.ui.subsidy

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView

import com.welrerio.data.bean.InfoItem
import com.welrerio.data.util.ListUtils
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.DetailRowAdapter

class SubsidySearchDetailActivity : Activity() {


    private val subsidyInfo: InfoItem by lazy {
        intent.getSerializableExtra("model") as InfoItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not return early, so with empty details the layout and adapter are still
        // set up before the activity closes.
        if(ListUtils.isEmpty(subsidyInfo.detailJson))
        {
            finish()
        }
        setContentView(R.layout.activity_subsidy_search_detail)
        findViewById<ImageView>(R.id.cancel_view).setOnClickListener {
            finish()
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter=DetailRowAdapter(subsidyInfo.detailJson)
    }
}
