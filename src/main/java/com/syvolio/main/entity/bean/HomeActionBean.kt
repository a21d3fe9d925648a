package com.syvolio.main.entity.bean

/**
 * 首页/我的 功能入口：图标资源与标题
 */
class HomeActionBean(var icon: Int, var title: String)
