package com.nornelor.android.act

import base.BaseBindingActivity
import ext.showContent
import ext.showError
import ext.showLoading
import model.User
import resource.ImagePlaceholder
import storage.KeyValueStore

import coil.load

import com.nornelor.android.databinding.ActPersonInfoBinding

class PersonInfoAct :
    BaseBindingActivity<ActPersonInfoBinding>() {
    override fun initialize() {
        super.initialize()
        binding().state.showLoading()
        val user = KeyValueStore.getObject("key_user", User::class.java)
        if (user != null) {
            binding().myAvatar.load(user.avatar) {
                d(false)
                i(ImagePlaceholder.defaultAvatar)
                g(ImagePlaceholder.defaultAvatar)
            }
            binding().tvUserName.text = user.userName
            binding().tvMobile.text = user.mobile
            binding().tvOrganization.text = user.organization
            binding().tvDepartment.text = user.department
            binding().tvPosition.text = user.position
            binding().state.showContent()
        } else {
            binding().state.showError()
        }
    }
}
