// Part of the stand-in for com.yzp.mvvmlibrary (private MVVM base module): finds the view-model class a
// screen names as its type argument.
package com.yzp.mvvmlibrary.base

import java.lang.reflect.ParameterizedType

internal object ViewModels {
    /** The class given for [base]'s type parameter in [cls]'s superclass chain; NoViewModel if none. */
    @Suppress("UNCHECKED_CAST")
    fun <VM> typeArgument(cls: Class<*>, base: Class<*>): Class<VM> {
        var c: Class<*>? = cls
        while (c != null && c != base) {
            val t = c.genericSuperclass
            if (t is ParameterizedType && t.rawType == base) {
                val arg = t.actualTypeArguments[0]
                if (arg is Class<*>) return arg as Class<VM>
                if (arg is ParameterizedType) return arg.rawType as Class<VM>
                break
            }
            c = c.superclass
        }
        return NoViewModel::class.java as Class<VM>
    }
}
