/*
 * Shows one contact's details: reads a JSON string from the launching intent's bundle, pulls out
 * the nested contact and fills the bound text views and avatar. If no contact can be read, it
 * shows a toast and closes the screen.
 */
package com.nornelor.android.contacts

import androidutil.ToastUtils
import androidutil.getBundleExtra as getBundleSafe
import androidutil.getString as getStringSafe
import androidutil.json

import base.BaseBindingActivity

import com.nornelor.android.R

import app.entity.ContactsModel as ContactInfo

import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation

import com.gyf.immersionbar.ImmersionBar
import com.nornelor.android.databinding.ActContactsDetailBinding

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement

class ContactsDetailAct :BaseBindingActivity<ActContactsDetailBinding>(){

    override fun initialize() {
        super.initialize()

       // The color and font settings only take effect when init() runs, so they have to be set
       // before that call.
       val bar= ImmersionBar.with(this, false)
        bar.statusBarColor(R.color.statusBar)
        bar.statusBarDarkFont(false)
        bar.init()
        binding.headBanner.setStyle(R.style.banner)

        // A blank params string skips parsing, and runCatching turns any decode failure into null,
        // so every failure path ends in the same else branch.
        intent.getBundleSafe("bundle_name").getStringSafe("params").takeIf { it.isNotBlank() }?.let { runCatching {
            // The contact is nested under "peopleInfo" in the params JSON
            val peopleInfo = json.decodeFromString<Map<String, JsonElement>>(it)["peopleInfo"]
            // The peopleInfo element is encoded back to text and decoded again as ContactInfo. A
            // missing key gives null here rather than an exception.
            peopleInfo?.let { json.decodeFromString<ContactInfo>(json.encodeToString(it)) }
        }.getOrNull() }?.let {
            binding.run {
                tvUserName.text=it.username
                tvCompany.text=it.companyname
                tvContactMobile.text=it.phone
                tvContactShortMobile.text=it.shortphone
                tvContactDepartment.text=it.deptname
                tvContactPosition.text=it.myposition
                contactsAvatar.load(it.portraiturl) {

                    scale(Scale.FILL)
                    placeholder(R.drawable.avatar)
                    error(R.drawable.avatar)
                    // The same default avatar is shown while loading and on failure.
                    transformations(RoundedCornersTransformation(99f))
                    crossfade(false)
                }

            }
        }?:let {

            // Reached for blank or unreadable params, or params without a peopleInfo; the screen
            // closes rather than showing empty fields.
            ToastUtils.show("解析联系人失败")
            finish()
        }

    }
}
