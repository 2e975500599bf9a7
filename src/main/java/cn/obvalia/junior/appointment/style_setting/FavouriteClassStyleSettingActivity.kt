/*
 * Shows a screen for choosing a preferred class style, built with Compose and opened through a
 * route. initViews obtains a ClassStyleViewModel, onResume asks it to load class styles, and
 * SetComposeContent collects its classStyles state so each new value recomposes the option list.
 * The layout is a gradient-filled ConstraintLayout: decorative images sit at the top end, the
 * option card is placed relative to the icon, and the hint text and tip bubble stack upward from
 * the card. The view model must be assigned in initViews before the content is composed.
 */
package cn.obvalia.junior.appointment.style_setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.compose.activity.RendaVelBaseComposeActivity
import com.obvalia.compose.theme.GlobalTheme
import com.obvalia.compose.widget.NavigationBar
import com.obvalia.compose.widget.ShadowView
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import v2.ResourceUtils

/**
 * Other modules open this screen through ARouter by this path, so changing it breaks every caller
 * that still uses the old one.
 */
@Route(path = "/junior_appointment/favourite/setting/activity", name = "课堂氛围偏好设置")
class FavouriteClassStyleSettingActivity : RendaVelBaseComposeActivity() {

    /**
     * Assigned only in initViews; because it is lateinit, reading it before that assignment
     * throws.
     */
    private lateinit var mViewModel: ClassStyleViewModel

    @Composable
    override fun SetComposeContent() {
        GlobalTheme {
            // collectAsState with no initial value requires classStyles to be a StateFlow; its
            // current value is shown first, and each later emission recomposes this block.
            val items by mViewModel.classStyles.collectAsState()
            // The gradient runs top to bottom between the two color resources and fills the whole
            // screen behind every child.
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
                        .background(brush = Brush.verticalGradient(listOf(
                            Color(ResourceUtils.getColor(this@FavouriteClassStyleSettingActivity, ColorRes.c_32d2ff_40)),
                            Color(ResourceUtils.getColor(this@FavouriteClassStyleSettingActivity,ColorRes.c_32d2ff_1)),
                        ))
                )
                        ) {

                // All references are created before any child is declared, so a child can link to
                // siblings declared after it; hintText links to hintTip and hintTip links to
                // itemGroup.
                val (topEndBg, topEndIcon) = createRefs()
                val (hintText, hintTip) = createRefs()
                val itemGroup = createRef()
                /**
                 * 右上背景
                 */
                Image(
                    painter = painterResource(id = DrawableResources.favorite_class_style_setting_tr),
                    contentDescription = "右上角背景",
                    modifier = Modifier.constrainAs(topEndBg) {
                        // This 59dp offset starts the vertical chain: the icon adds 30dp below
                        // this image's top, and the card adds 128dp below the icon's top.
                        top.linkTo(parent.top, 59.dp)
                        end.linkTo(parent.end)
                    }.wrapContentSize(),
                    alignment = Alignment.TopEnd,
                )
                Image(
                    painter = painterResource(id = DrawableResources.favorite_class_style_setting_tricon),
                    contentDescription = "右上角图标",
                    modifier = Modifier.constrainAs(topEndIcon) {
                        // Positioned relative to the background image rather than the parent, so
                        // moving topEndBg moves the icon with it.
                        top.linkTo(topEndBg.top, 30.dp)
                        end.linkTo(topEndBg.end, 12.dp)
                    }.wrapContentSize()
                )
                // Without constrainAs, ConstraintLayout places the bar at its top-start corner,
                // drawn over the images declared before it. Back goes through
                // onBackPressedDispatcher, so any registered back callbacks get the event first.
                NavigationBar(
                    title = stringResource(StringResourceIds.favourite_class_style_setting_title),
                    titleColor = Color(ResourceUtils.getColor(this@FavouriteClassStyleSettingActivity, ColorRes.c_333333)),
                    showBack = true,
                    navBackground = Color.Transparent,
                    onBackClick = {
                        onBackPressedDispatcher.onBackPressed()
                    })
                // The bottom is pinned 16dp above the tip bubble, so the text grows upward. The
                // fixed width and two-line limit cut a longer hint with an ellipsis.
                Text(
                    text = stringResource(id = StringResourceIds.favourite_class_style_setting_hint),
                    modifier = Modifier
                        .constrainAs(hintText) {
                            start.linkTo(parent.start, 20.dp)
                            bottom.linkTo(hintTip.top, 16.dp)
                        }
                            .width(width = dimensionResource(id = AppointmentDimenRes.space_230)),
                    color = Color(ResourceUtils.getColor(this@FavouriteClassStyleSettingActivity, ColorRes.c_333333)),
                    fontSize = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                //提示气泡
                Box(
                    modifier = Modifier
                        .constrainAs(hintTip) {
                            // Pinned 20dp above the card's top, so the bubble, and the hint text
                            // above it, move whenever the card's position changes.
                            start.linkTo(parent.start, 20.dp)
                            bottom.linkTo(itemGroup.top, 20.dp)
                        }
                        .height(height = dimensionResource(id = AppointmentDimenRes.space_32))
                        .background(
                            color = Color(
                                ResourceUtils.getColor(
                                    this@FavouriteClassStyleSettingActivity,
                                    ColorRes.c_32d2ff
                                )
                            ),
                            shape = RoundedCornerShape(
                                size = dimensionResource(
                                    id = AppointmentDimenRes.space_16
                                )
                            )
                        )
                        .padding(horizontal = dimensionResource(id = AppointmentDimenRes.space_12)),
                    contentAlignment = Alignment.Center
                ) {
                    // The Box applies its background before its padding, so the colored rounded
                    // shape also covers the horizontal padding around this centered text.
                    Text(
                        text = stringResource(id = StringResourceIds.favourite_class_style_setting_tip),
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 18.sp
                    )
                }
                //偏好内容区域
                Column(
                    modifier = Modifier
                        .constrainAs(itemGroup) {
                            start.linkTo(parent.start, 10.dp)
                            end.linkTo(parent.end, 10.dp)
                            // The card's top is the icon's top plus 128dp. The icon sits 30dp
                            // below the background image, which sits 59dp below the parent top, so
                            // the card starts 59 + 30 + 128 = 217dp from the top of the screen.
                            top.linkTo(topEndIcon.top, 128.dp)
                        }
                            .fillMaxWidth()
                            .height(height = 500.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The card has a fixed 355dp width inside the 500dp-tall column and is
                    // centered by the column's horizontal alignment. Its shadow blur, spread and
                    // vertical offset come from dimension resources.
                    ShadowView(
                        modifier = Modifier.width(355.dp),
                        shadowColor = colorResource(ColorRes.black_4),
                        blurRadius = dimensionResource(AppointmentDimenRes.space_10),
                        spread = dimensionResource(AppointmentDimenRes.space_16),
                        offsetY = dimensionResource(AppointmentDimenRes.space_2)
                    ) {
                        // The white background is applied before the padding, so the fill covers
                        // the padded area and the title and list are inset inside it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(
                                    color = colorResource(ColorRes.white),
                                )
                                .padding(horizontal = dimensionResource(id = AppointmentDimenRes.space_20), vertical = dimensionResource(
                                    id = AppointmentDimenRes.space_24
                                )),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(StringResourceIds.favourite_class_style_setting_select),
                                modifier = Modifier,
                                color = colorResource(ColorRes.c_333333),
                                fontSize = 20.sp
                            )

                            // Fixed vertical gap between the title and the list.
                            Spacer(modifier = Modifier.height(dimensionResource(id = AppointmentDimenRes.space_35)))

                            LazyColumn {
                                // Called in the LazyColumn's list scope with the latest collected
                                // items and the activity, so the rows follow each classStyles
                                // update.
                                ClassStyleListContent(items, this@FavouriteClassStyleSettingActivity)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
       // Obtains the view model through LifecycleViewModel with the application and this activity.
       // This must run before composition reads mViewModel.
       mViewModel = LifecycleViewModel.instance(application, this, ClassStyleViewModel::class.java,this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to this screen requests the class
        // styles again and the collected state refreshes the list.
        mViewModel.getClassStyles()
    }
}
