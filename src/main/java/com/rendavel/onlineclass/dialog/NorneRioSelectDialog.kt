/*
 * Shows a popup in which the user picks a virtual background from a three-column grid, and reports
 * the choice through the constructor callback. The current choice lives in a MutableLiveData
 * seeded from the "classroom_selected_virtual_background" preference. Tapping a tile changes only
 * that LiveData, and the Compose tree observes it to move the selection marker. Nothing is saved
 * until Confirm, which asks NorneRio for the chosen name's bitmap, writes the preference and
 * invokes the callback. Cancel invokes the callback with nulls and true and leaves the preference
 * untouched; both buttons call dismiss on the popup.
 */
package com.rendavel.onlineclass.dialog

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import cn.obvalia.talk.module.classroom.classroom.ColorResources
import cn.obvalia.talk.module.classroom.classroom.Dimens
import cn.obvalia.talk.module.classroom.classroom.DrawableResources
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.StringResourceIds
import cn.obvalia.talk.module.classroom.classroom.ViewIds
import com.weldalor.utils.PreferenceUtils
import com.obvalia.compose.theme.GlobalTheme
import app.popup2.BasePopup
import nornerio.NorneRio

/**
 * The callback receives the chosen name, its bitmap and a flag that is true only from Cancel;
 * Confirm passes false with either a name and a bitmap or two nulls. The list is held by reference
 * and read by index during composition. It is not Compose state, so changing it does not by itself
 * redraw the grid.
 */
class NorneRioSelectDialog(
    private val activity: Activity,
    private val mBackgroundList : MutableList<NorneRio>,
    callback: (String?, Bitmap?, Boolean) -> Unit
) : BasePopup(activity, LayoutIds.online_class_dialog_virtual_dialog) {
    /**
     * Holds the highlighted background's name, not its index, so tiles are matched by name; two
     * entries with the same name would both be marked. Because it starts from the stored
     * preference, each new dialog opens on the last confirmed choice, not on taps left unconfirmed
     * in an earlier one.
     */
    private val mSelectedBackground = MutableLiveData(PreferenceUtils.getString("classroom_selected_virtual_background", ""))

    init {
        // The holder is registered for the ViewIds.compose_view view and typed as ComposeView.
        // onGetView receives that view together with the popup, which the button handlers use to
        // dismiss the dialog.
        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<ComposeView>(ViewIds.compose_view) {
            override fun onGetView(popup: BasePopup?, view: ComposeView) {
                view.setContent {
                    GlobalTheme {
                        // observeAsState turns the LiveData into Compose state, so each tap that
                        // changes mSelectedBackground recomposes the readers of selectedBackground
                        // and moves the marker.
                        val selectedBackground by mSelectedBackground.observeAsState()

                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = dimensionResource(id = Dimens.space_40))
                                .background(
                                    color = colorResource(id = ColorResources.white),
                                    shape = RoundedCornerShape(dimensionResource(id = Dimens.space_15))
                                )
                        ) {
                            // The card's height comes from its vertical chain: title, then grid,
                            // then the two buttons held 20dp above the bottom edge. The grid's top
                            // links to the title and both buttons' tops link to the grid; dropping
                            // one of these links would leave that element without a vertical
                            // position in the chain.
                            val (title, cancel, recyclerView, confirm) = createRefs()

                            Text(
                                text = stringResource(id = StringResourceIds.text_virtual_background_title),
                                modifier = Modifier
                                    .constrainAs(title) {
                                        top.linkTo(parent.top, 20.dp)
                                        start.linkTo(parent.start, 20.dp)
                                        end.linkTo(parent.end, 20.dp)
                                    },
                                color = colorResource(id = ColorResources.c_333333),
                                textAlign = TextAlign.Center,
                                fontSize = 18.sp
                            )

                            // Fixed(3) places three entries per row, so seven backgrounds give
                            // rows of 3, 3 and 1, with rows spaced space_18 apart.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(3),
                                modifier = Modifier
                                    .constrainAs(recyclerView) {
                                        top.linkTo(title.bottom, 17.dp)
                                    }
                                    .wrapContentSize()
                                    .padding(dimensionResource(id = Dimens.space_10)),
                                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = Dimens.space_18)),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Tiles are created by index over the list's current size. An
                                // empty list yields no tiles while the title and buttons still
                                // show, and Confirm then uses whatever name the preference held.
                                items(mBackgroundList.size) {
                                    val backgroundInfo = mBackgroundList[it]
                                    Column(
                                        modifier = Modifier.width(dimensionResource(id = Dimens.space_80)),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Top
                                    ) {
                                        // The 80-sized box stacks the icon and an optional marker,
                                        // both linked to all four parent edges so the marker is
                                        // centred over the icon.
                                        ConstraintLayout(
                                            modifier = Modifier.size(dimensionResource(id = Dimens.space_80))
                                        ) {
                                            val (image, selected) = createRefs()

                                            // Only the icon is clickable, not the name label under
                                            // it; indication = null removes the press feedback,
                                            // and Crop fills the rounded square whatever the
                                            // image's aspect ratio.
                                            Image(
                                                painter = painterResource(id = backgroundInfo.iconResourceId),
                                                contentDescription = "icon",
                                                modifier = Modifier
                                                    .constrainAs(image) {
                                                        top.linkTo(parent.top)
                                                        start.linkTo(parent.start)
                                                        end.linkTo(parent.end)
                                                        bottom.linkTo(parent.bottom)
                                                    }
                                                    .clip(RoundedCornerShape(dimensionResource(id = Dimens.space_10)))
                                                    .clickable(
                                                        interactionSource = remember { MutableInteractionSource() },
                                                        indication = null,
                                                        onClick = {
                                                            if (mSelectedBackground.value != backgroundInfo.name) {
                                                                // Guarded so a tap on the tile that is already
                                                                // selected does not set an equal value, because
                                                                // LiveData setValue notifies observers even when the
                                                                // value is unchanged.
                                                                mSelectedBackground.value = backgroundInfo.name
                                                            }
                                                        }
                                                    ),
                                                contentScale = ContentScale.Crop
                                            )

                                            // Marker shown on the empty entry and on the selected background
                                            if (backgroundInfo.isEmpty || selectedBackground == backgroundInfo.name) {
                                                // A selected entry shows virtual_background_selected
                                                // even when it is the empty entry. An unselected
                                                // empty entry shows virtual_background_empty_icon,
                                                // and any other unselected entry gets no overlay.
                                                // For example, with empty entry E plus A and B, and
                                                // A selected: E shows the empty icon, A shows the
                                                // selected marker and B shows nothing.
                                                Image(
                                                    painter = painterResource(
                                                        id = if (selectedBackground == backgroundInfo.name) DrawableResources.virtual_background_selected
                                                        else DrawableResources.virtual_background_empty_icon
                                                    ),
                                                    contentDescription = "icon",
                                                    modifier = Modifier
                                                        .constrainAs(selected) {
                                                            top.linkTo(parent.top)
                                                            start.linkTo(parent.start)
                                                            end.linkTo(parent.end)
                                                            bottom.linkTo(parent.bottom)
                                                        }
                                                )
                                            }
                                        }

                                        Spacer(modifier = Modifier.height(dimensionResource(id = Dimens.space_7d5)))

                                        // The label shows the same name that is matched against
                                        // the selection, saved to the preference and passed to the
                                        // callback on Confirm.
                                        Text(
                                            text = backgroundInfo.name,
                                            color = colorResource(id = ColorResources.c_333333),
                                            textAlign = TextAlign.Center,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }

                            // Cancel dismisses with true, then calls callback(null, null, true).
                            // It neither reads nor writes the preference, so taps made in this
                            // dialog are dropped and the stored choice stays as it was.
                            Box(
                                modifier = Modifier
                                    .constrainAs(cancel) {
                                        // Cancel and confirm share the same top and bottom links,
                                        // so they sit on one row, with cancel 15dp from the start
                                        // edge and confirm 15dp from the end.
                                        top.linkTo(recyclerView.bottom, 22.dp)
                                        start.linkTo(parent.start, 15.dp)
                                        bottom.linkTo(parent.bottom, 20.dp)
                                    }
                                    .height(dimensionResource(id = Dimens.space_48))
                                    .width(dimensionResource(id = Dimens.space_125))
                                    .background(
                                        colorResource(id = ColorResources.text_color_e5),
                                        shape = RoundedCornerShape(dimensionResource(id = Dimens.space_24))
                                    )
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            popup?.dismiss(true)
                                            callback(null, null, true)
                                        }
                                    )
                                    .wrapContentSize(align = Alignment.Center)
                            ) {
                                Text(
                                    text = stringResource(id = StringResourceIds.cancel),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = colorResource(id = ColorResources.text_color_99),
                                    textAlign = TextAlign.Center,
                                    fontSize = 18.sp
                                )
                            }
                            // Confirm looks up the bitmap for the selected name before anything is
                            // stored. Only the preference write and the callback arguments depend
                            // on whether a bitmap comes back; dismiss(false) runs in both cases,
                            // after the callback.
                            Box(
                                modifier = Modifier
                                    .constrainAs(confirm) {
                                        top.linkTo(recyclerView.bottom, 22.dp)
                                        end.linkTo(parent.end, 15.dp)
                                        bottom.linkTo(parent.bottom, 20.dp)
                                    }
                                    .height(dimensionResource(id = Dimens.space_48))
                                    .width(dimensionResource(id = Dimens.space_125))
                                    .background(
                                        colorResource(id = ColorResources.main_yellow),
                                        shape = RoundedCornerShape(dimensionResource(id = Dimens.space_24))
                                    )
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            NorneRio.getNorneRioBitmap(activity, mSelectedBackground.value)
                                                ?.let {
                                                    // A bitmap was found, so the name is saved for the
                                                    // next dialog and the callback gets the name, the
                                                    // bitmap and false. This let block returns the
                                                    // callback's Unit, which is non-null, so the elvis
                                                    // branch below does not also run.
                                                    PreferenceUtils.putString("classroom_selected_virtual_background", mSelectedBackground.value)
                                                    callback(mSelectedBackground.value, it, false)
                                                }
                                                ?:let {
                                                    // No bitmap was found for the selected name: the
                                                    // preference is reset to the same value used as its
                                                    // default when read, and the callback gets two nulls
                                                    // and false. Only the false flag tells this case
                                                    // apart from Cancel.
                                                    PreferenceUtils.putString("classroom_selected_virtual_background", "")
                                                    callback(null, null, false)
                                                }
                                            popup?.dismiss(false)
                                        }
                                    )
                                    .wrapContentSize(align = Alignment.Center)
                            ) {
                                Text(
                                    text = stringResource(id = StringResourceIds.confirm),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = colorResource(id = ColorResources.white),
                                    textAlign = TextAlign.Center,
                                    fontSize = 18.sp
                                )
                            }
                        }
                    }
                }
            }
        }).setCancelAble(true).setCancelableOutSide(true)
    }
}
