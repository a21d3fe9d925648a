package com.zenvara.tennis.base

/**
 * 数据模型类
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Poko
