/*
 * Shows the current user's profile: avatar, username, mobile, company, department and position,
 * split into two white groups on a page background. The activity hosts a Compose screen that gets
 * PersonInfoViewModel through Hilt and reads every displayed value from its user property. The
 * rows sit inside StateCompose, which is driven by a remembered page state. An effect keyed on the
 * user sets that state to success or empty, so what the page shows follows whether a user is
 * present. Missing fields become empty strings rather than hiding rows.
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.topBar
import app.di.DrawableRes
import app.di.StringRes
import app.login.PersonInfoViewModel
import coil3.compose.AsyncImage
import dagger.hilt.android.AndroidEntryPoint
import pagestate.StateCompose
import pagestate.rememberPageState
import theme.AppTheme
import theme.DividerColor
import theme.LabelColor
import theme.PageBackground
import theme.ValueColor

/**
 * The entry point annotation and the Hilt_PersonInfoAct base let hiltViewModel below resolve a
 * PersonInfoViewModel scoped to this activity; without them that call could not supply one.
 */
@AndroidEntryPoint
class PersonInfoAct : Hilt_PersonInfoAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The whole UI is Compose content wrapped in AppTheme, so theme values are available to
        // the screen.
        setContent {
            AppTheme {
                PersonInfoScreen()
            }
        }
    }

    //总LazyColumn
    @Composable
    fun PersonInfoScreen(viewModel: PersonInfoViewModel = hiltViewModel()) {
        // Remembered so the state set by the effect at the end survives recompositions; a fresh
        // object on each pass would drop a showSuccess or showEmpty result.
        val pageState = rememberPageState()

        // The top bar's back action goes to backPressed, and the status bar padding keeps the
        // title below the system bar.
        Scaffold(
            topBar = {
                topBar(
                    modifier = Modifier.statusBarsPadding(),
                    title = "个人信息",
                    onBack = this::backPressed
                )
            }
        ) {
            // Only the top inner padding from the Scaffold is applied, which pushes content below
            // the top bar; the white background fills the area behind it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(top = it.calculateTopPadding()),
                verticalArrangement = Arrangement.Top
            ) {
                // The list is passed as StateCompose content, and pageState decides what is
                // rendered; onRetry is given an empty lambda here.
                StateCompose(
                    state = pageState,
                    onRetry = {}
                ) {
                    // spacedBy(20.dp) puts a 20dp gap between the two items, and that gap shows
                    // PageBackground rather than white, which separates the two groups visually.
                    LazyColumn (
                        modifier = Modifier
                            .fillMaxSize()
                            .background(PageBackground),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        // First group: avatar, then username and mobile rows separated by thin
                        // dividers.
                        item {
                            // Top padding is applied before background, so the 20dp strip above
                            // the avatar row stays PageBackground while only the row area below it
                            // turns white.
                            Column(
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .fillMaxWidth()
                                    .background(Color.White),
                            ) {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // weight(1f) gives the label all width left over after the
                                    // avatar, which pushes the avatar to the trailing edge;
                                    // maxLines = 1 keeps each row one line tall.
                                    Text(
                                        text = stringResource(StringRes.avatar),
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(12.dp),
                                        color = LabelColor,
                                        fontSize = 14.sp,
                                        maxLines = 1
                                    )
                                    // Loads portraiturl from the user; the default avatar is shown
                                    // while loading and also when loading fails, so the row never
                                    // shows an empty 32dp slot.
                                    AsyncImage(
                                        model = viewModel.user?.portraiturl,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(end = 12.dp)
                                            .size(32.dp),
                                        placeholder = painterResource(DrawableRes.defaultAvatar),
                                        error = painterResource(DrawableRes.defaultAvatar)
                                    )
                                }
                            }
                            // A 0.2dp divider between rows, drawn in DividerColor.
                            HorizontalDivider(thickness = 0.2.dp, color = DividerColor)
                            // Here padding comes after background, so the white fills the 12dp
                            // padding too; the avatar row instead pads the label and image
                            // directly.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Same label pattern as the avatar row: weighted label on the
                                // left, value pushed to the right.
                                Text(
                                    text = stringResource(StringRes.username),
                                    modifier = Modifier.weight(1f),
                                    color = LabelColor,
                                    fontSize = 14.sp,
                                    maxLines = 1
                                )
                                // When the user or its username is null the value falls back to
                                // "", so the row still shows its label with a blank value.
                                Text(
                                    text = viewModel.user?.username ?: "",
                                    color = ValueColor,
                                    fontSize = 14.sp
                                )
                            }
                            HorizontalDivider(thickness = 0.2.dp, color = DividerColor)
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White)
                                    .padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(StringRes.mobile),
                                    modifier = Modifier.weight(1f),
                                    color = LabelColor,
                                    fontSize = 14.sp,
                                    maxLines = 1
                                )
                                // The mobile number is shown as stored, with no formatting or
                                // masking.
                                Text(
                                    text = viewModel.user?.mobile ?: "",
                                    color = ValueColor,
                                    fontSize = 14.sp
                                )
                            }
                        }
                        // Second group: company, department and position. It has no top padding;
                        // the 20dp spacedBy gap alone separates it from the first group.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color.White),
                            ) {
                                // This first row carries only the 12dp padding; the white comes
                                // from the enclosing Column's background.
                                Row(
                                    modifier = Modifier.padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(StringRes.company),
                                        modifier = Modifier.weight(1f),
                                        color = LabelColor,
                                        fontSize = 14.sp,
                                        maxLines = 1
                                    )
                                    // Company name, with the same empty-string fallback when the
                                    // user or field is null.
                                    Text(
                                        text = viewModel.user?.companyname ?: "",
                                        color = ValueColor,
                                        fontSize = 14.sp
                                    )
                                }
                                HorizontalDivider(thickness = 0.2.dp, color = DividerColor)
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White)
                                        .padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(StringRes.department),
                                        modifier = Modifier.weight(1f),
                                        color = LabelColor,
                                        fontSize = 14.sp,
                                        maxLines = 1
                                    )
                                    // Department name, falling back to an empty string.
                                    Text(
                                        text = viewModel.user?.deptname ?: "",
                                        color = ValueColor,
                                        fontSize = 14.sp
                                    )
                                }
                                HorizontalDivider(thickness = 0.2.dp, color = DividerColor)
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White)
                                        .padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(StringRes.position),
                                        modifier = Modifier.weight(1f),
                                        color = LabelColor,
                                        fontSize = 14.sp,
                                        maxLines = 1
                                    )
                                    // Position taken from myposition, falling back to an empty
                                    // string.
                                    Text(
                                        text = viewModel.user?.myposition ?: "",
                                        color = ValueColor,
                                        fontSize = 14.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Keyed on the user reference, so the effect restarts whenever a recomposition sees a
        // different user. For example, a first pass with null calls showEmpty, and a later pass
        // with a loaded user calls showSuccess. Effects run after composition, so placing it after
        // the Scaffold does not delay the first frame.
        LaunchedEffect(viewModel.user) {
            // Any non-null user counts as success, even when every displayed field is null and
            // each row shows blank.
            if (viewModel.user != null) {
                pageState.showSuccess()
            } else {
                pageState.showEmpty()
            }
        }
    }
}
