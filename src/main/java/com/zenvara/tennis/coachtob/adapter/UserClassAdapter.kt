/*
 * Lists ClassDataX items by their nested jiaowuClass name. Tapping tv_status is reported through
 * the child-click listener, and the hosting screen handles it.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ClassDataX

class UserClassAdapter(mData:MutableList<ClassDataX>):BaseQuickAdapter<ClassDataX,BaseViewHolder>(R.layout.item_user_class,mData) {
    init {
        addChildClickViewIds(R.id.tv_status)
    }

    override fun convert(holder: BaseViewHolder, item: ClassDataX) {
        // jiaowuClass is dereferenced directly, so each item must carry it.
        holder.setText(R.id.tv_name,item.jiaowuClass.name)
    }
}
