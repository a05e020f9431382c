package com.nornelor.android.contacts

import utils.ToastUtils
import utils.getBundleSafe
import utils.getStringSafe
import utils.json

import base.BaseBindingActivity

import theme.ColorRes
import theme.ResIds

import model.ContactInfo

import res.ImagePlaceholder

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

       val bar= ImmersionBar.u0(this, false)
        bar.k0(ColorRes.statusBar)
        bar.m0(false)
        bar.G()
        binding.headBanner.setStyle(ResIds.banner)

        // Blank params skip decoding entirely and end at the toast below.
        intent.getBundleSafe("bundle_name").getStringSafe("params").takeIf { it.isNotBlank() }?.let {
            // The contact is nested under "peopleInfo" in the params JSON
            val peopleInfo = json.decodeFromString<Map<String, JsonElement>>(it)["peopleInfo"]
            // Re-encodes the peopleInfo subtree to a string so it can be decoded as a typed
            // ContactInfo.
            json.decodeFromString<ContactInfo>(json.encodeToString(peopleInfo))
        }?.let {
            binding.run {
                tvUserName.text=it.name
                tvCompany.text=it.company
                tvContactMobile.text=it.mobile
                tvContactShortMobile.text=it.shortMobile
                tvContactDepartment.text=it.department
                tvContactPosition.text=it.position
                contactsAvatar.load(it.avatar) {

                    scale(Scale.FILL)
                    i(ImagePlaceholder.avatar)
                    g(ImagePlaceholder.avatar)
                    transformations(RoundedCornersTransformation(99f))
                    d(false)
                }

            }
        }?:let {

            // Reached only for blank params, since the decode and binding steps never yield null;
            // the screen closes rather than showing empty fields.
            ToastUtils.show("解析联系人失败")
            finish()
        }

    }
}
