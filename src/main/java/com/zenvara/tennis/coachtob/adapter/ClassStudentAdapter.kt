/*
 * Lists the students in a class by name and phone, marks absent students with an indicator, and
 * exposes the status view as a clickable child.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ClassDataX

class ClassStudentAdapter(mData: MutableList<ClassDataX>) :
    BaseQuickAdapter<ClassDataX, BaseViewHolder>(R.layout.item_student_class, mData) {
    init {
        addChildClickViewIds(R.id.tv_state)
    }

    override fun convert(holder: BaseViewHolder, item: ClassDataX) {
        holder.setText(R.id.tv_name, item.jiaowuStudent.name)
        holder.setText(R.id.tv_phone, item.jiaowuStudent.mobile)
        // isAbsent equal to 1 shows tv_abend, and any other value hides it. The else branch is
        // needed because holders are reused between rows.
        if(item.isAbsent == 1){
            holder.setVisible(R.id.tv_abend,true)
        }else{
            holder.setVisible(R.id.tv_abend,false)
        }
    }
}
