/*
 * Opens the contact detail screen while the test server runs, checks that the contact's fields
 * appear, then checks how the screen behaves when it is started without a contact.
 */
package com.nornelor.android.contacts

import com.nornelor.android.SettingsSupport.closesWithoutPeopleInfo
import com.nornelor.android.SettingsSupport.openContact
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.StartSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsDetailActTest {
    @Test
    fun bindsTheContactOfTheParamsOrClosesWithoutOne() {
        startServer().use {
            val act = openContact(ContactsDetailAct::class.java)
            // containsAll ignores the order of the texts and any extra texts, such as labels.
            assertTrue(texts(act.window.decorView).containsAll(listOf("王五", "演示公司", "13700137000", "6601", "市场部", "经理")))

            closesWithoutPeopleInfo(ContactsDetailAct::class.java)
        }
    }
}
