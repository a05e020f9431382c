/*
 * Tests the Compose contact detail screen while the test server runs. The contact from openContact
 * must show its fields with their labels in display order, and closesWithoutPeopleInfo covers
 * starting without a contact.
 */
package com.nornelor.android.presentation.screen

import com.nornelor.android.SettingsSupport.closesWithoutPeopleInfo
import com.nornelor.android.SettingsSupport.openContact
import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.texts
import com.nornelor.android.StartSupport.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactsDetailActTest {
    @Test
    fun composesTheContactOfTheParamsOrClosesWithoutOne() {
        startServer().use {
            val act = openContact(ContactsDetailAct::class.java)
            // The test waits for the name before reading all texts, since composition runs after
            // setup; blank texts are dropped before the comparison.
            idleUntil { "王五" in texts(act) }
            assertEquals(listOf("王五", "演示公司", "手机号码", "13700137000", "手机短号", "6601", "所属部门", "市场部", "所处职位", "经理"),
                texts(act).filter { it.isNotBlank() })

            closesWithoutPeopleInfo(ContactsDetailAct::class.java)
        }
    }
}
