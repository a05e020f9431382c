/*
 * Shows one contact's details in a Compose screen. onCreate reads a JSON string from the intent
 * extras and takes its "peopleInfo" object. It decodes that object as a ContactsModel and composes
 * ContactsDetailsScreen with it, or shows a toast and finishes if any step yields nothing. The
 * screen is one column: a header with the top bar, a round avatar, name and company, then four
 * label/value rows for phone, short number, department and position. Decoding must finish before
 * setContent, because the screen takes a non-null contact and holds no state of its own.
 */
package com.nornelor.android.presentation.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidutil.getBundleExtra as bundleExtra
import androidutil.json
import androidutil.getString as stringValue
import androidutil.toast
import app.base.LargeTextActivity
import app.compose.topBar
import app.entity.ContactsModel
import app.theme.AppTheme
import app.theme.HeaderBackground
import app.theme.LabelColor
import app.theme.PageBackground
import app.theme.ValueColor
import coil3.compose.AsyncImage
import com.nornelor.android.R
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonElement

class ContactsDetailAct : LargeTextActivity() {

    /**
     * Stateless layout; everything shown comes from the contact passed once from onCreate, so it
     * never changes while the activity lives.
     */
    @Composable
    fun ContactsDetailsScreen(contact: ContactsModel) {
        Column(modifier = Modifier.fillMaxSize().background(PageBackground)) {
            // Header: top bar, avatar, name and company
            Column(modifier = Modifier.fillMaxWidth().background(HeaderBackground)) {
                // Passes an empty title with white tint, and statusBarsPadding keeps the bar clear
                // of the status bar inset; back presses go to the activity's backPressed.
                topBar(
                    Modifier.statusBarsPadding(),
                    "",
                    color = Color.White,
                    onBack = ::backPressed
                )

                Row(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    // The same drawable serves as placeholder and error, so a slow, failing or
                    // unusable portrait URL still shows the loading image; Crop fills the 65dp
                    // circle without stretching.
                    AsyncImage(
                        model = contact.portraiturl,
                        contentDescription = null,
                        modifier = Modifier.size(65.dp).clip(CircleShape),
                        placeholder = painterResource(R.drawable.loading_img),
                        error = painterResource(R.drawable.loading_img),
                        contentScale = ContentScale.Crop,
                    )

                    // The height matches the 65dp avatar, so SpaceEvenly spaces the name and
                    // company across the avatar's height.
                    Column(
                        modifier = Modifier.height(65.dp).padding(start = 12.dp),
                        verticalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Text(
                            text = contact.username,
                            color = Color.White,
                            fontSize = 20.sp
                        )

                        Text(
                            text = contact.companyname,
                            color = Color.White,
                            fontSize = 13.sp
                        )
                    }
                }
            }

            // Modifier order matters here: the first padding sits outside the white background and
            // leaves a 12dp strip of PageBackground above the row, and the second padding insets
            // the text inside the white area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(Color.White)
                    .padding(12.dp)
            ) {
                // A weight of 1 makes the label take all leftover width, which pushes the value to
                // the row's right edge.
                Text(
                    text = "手机号码",
                    modifier = Modifier.weight(1.0f),
                    color = LabelColor,
                    fontSize = 14.sp
                )

                Text(
                    text = contact.phone,
                    color = ValueColor,
                    fontSize = 14.sp
                )
            }

            // The 1dp top padding lets PageBackground show through as a thin divider between the
            // white rows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp)
                    .background(Color.White)
                    .padding(12.dp)
            ) {
                Text(
                    text = "手机短号",
                    modifier = Modifier.weight(1.0f),
                    color = LabelColor,
                    fontSize = 14.sp
                )

                Text(
                    text = contact.shortphone,
                    color = ValueColor,
                    fontSize = 14.sp
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp)
                    .background(Color.White)
                    .padding(12.dp)
            ) {
                Text(
                    text = "所属部门",
                    modifier = Modifier.weight(1.0f),
                    color = LabelColor,
                    fontSize = 14.sp
                )

                Text(
                    text = contact.deptname,
                    color = ValueColor,
                    fontSize = 14.sp
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 1.dp)
                    .background(Color.White)
                    .padding(12.dp)
            ) {
                Text(
                    text = "所处职位",
                    modifier = Modifier.weight(1.0f),
                    color = LabelColor,
                    fontSize = 14.sp
                )

                Text(
                    text = contact.myposition,
                    color = ValueColor,
                    fontSize = 14.sp
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this to false gives light status bar icons, which read against the coloured
        // header behind them.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // takeUnless turns a blank params string into null, so it skips decoding and goes straight
        // to the failure path.
        val encodedContact = intent.bundleExtra("bundle_name").stringValue("params")
            .takeUnless { it.isBlank() }
        // The contact arrives wrapped under "peopleInfo"; re-encode that element and decode it as the model
        val contact = if (encodedContact != null) runCatching {
            // Decoding to a map of raw elements means only "peopleInfo" matters and other keys are
            // ignored; a missing key gives null here.
            val peopleInfoJson = json.decodeFromString<Map<String, JsonElement>>(encodedContact)["peopleInfo"]
            // The element is written back to text and decoded again as the model; for
            // {"peopleInfo":{…},"code":0}, only the inner object reaches ContactsModel.
            peopleInfoJson?.let { json.decodeFromString<ContactsModel>(json.encodeToString(it)) }
        }.getOrNull() else {
            null
        }

        // Leaving before setContent means the screen is never composed without a contact; blank or
        // missing or unreadable params, or params without a peopleInfo, end up here.
        if (contact == null) {
            // The toast reports that the contact could not be parsed; finish plus return stop
            // onCreate from going on to setContent.
            toast("解析联系人失败")
            finish()
            return
        }
        // Here contact is smart-cast to non-null, since the null case has already returned.
        setContent {
            AppTheme {
                ContactsDetailsScreen(contact)
            }
        }
    }
}
