package com.nornelor.android

import app.di.BaseApplication

/** 应用：onCreate 时建立 app.di 的组件图（手写，不经注解处理） */
class App : BaseApplication()
