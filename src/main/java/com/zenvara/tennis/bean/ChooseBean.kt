package com.zenvara.tennis.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * One wheel item of an option picker; the picker shows name.
 */
data class ChooseBean(
        val name: String
) : IPickerViewData {
    override fun getPickerViewText(): String = name
}
