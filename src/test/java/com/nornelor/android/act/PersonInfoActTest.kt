/*
 * Checks that the personal info screen lists the fields of the stored user, and that it switches
 * to the error state with a reload text once that user is gone.
 */
package com.nornelor.android.act

import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.R
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonInfoActTest {
    @Test
    fun showsTheStoredUserOrTheErrorPageWithoutOne() {
        loggedIn(User(username = "李四", mobile = "13900139000", companyname = "演示公司", deptname = "财务部", myposition = "会计")).use {
            val act = Robolectric.buildActivity(PersonInfoAct::class.java).setup().get()
            val page = texts(act.findViewById(R.id.ll_person_info))
            assertTrue(page.containsAll(listOf("李四", "13900139000", "演示公司", "财务部", "会计")))
        }
        // The logged-in block has ended. Removing key_user leaves no user at all, which this
        // screen shows as an error rather than as empty fields.
        MmkvStore.remove("key_user")
        val act = Robolectric.buildActivity(PersonInfoAct::class.java).setup().get()
        assertEquals(listOf("发生错误", "重新加载"), texts(act.findViewById(R.id.state)))
    }
}
