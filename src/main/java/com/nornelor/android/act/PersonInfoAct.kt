/*
 * Shows a user profile from the User record stored under key_user, read once at start-up. The
 * state view starts at loading, then shows content once the avatar and text fields are filled, or
 * shows error when no record is stored.
 */
package com.nornelor.android.act

import base.BaseBindingActivity
import androidutil.showContent
import androidutil.showError
import androidutil.showLoading
import auth.User
import app.di.DrawableRes
import app.core.util.MmkvStore

import coil.load

import com.nornelor.android.databinding.ActPersonInfoBinding

class PersonInfoAct :
    BaseBindingActivity<ActPersonInfoBinding>() {
    override fun initialize() {
        super.initialize()
        binding().state.showLoading()
        val user = MmkvStore.getParcelable("key_user", User::class.java)
        if (user != null) {
            // The default avatar serves as both placeholder and error image, so a missing or
            // unloadable portrait URL still shows it; crossfade is off, so the image swaps in
            // directly.
            binding().myAvatar.load(user.portraiturl) {
                crossfade(false)
                placeholder(DrawableRes.defaultAvatar)
                error(DrawableRes.defaultAvatar)
            }
            binding().tvUserName.text = user.username
            binding().tvMobile.text = user.mobile
            binding().tvOrganization.text = user.companyname
            binding().tvDepartment.text = user.deptname
            binding().tvPosition.text = user.myposition
            binding().state.showContent()
        } else {
            binding().state.showError()
        }
    }
}
