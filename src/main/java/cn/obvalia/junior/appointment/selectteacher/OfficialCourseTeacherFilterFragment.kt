/*
 * Shows a teacher filter panel over a dimmed full-screen backdrop, where the user picks one
 * gender, one nationality and one voice option and then confirms. The three picks start from the
 * view model's teacherFilterData and are held as local Compose state while the panel is shown.
 * They reach the view model only through changeTeacherFilter, when the confirm button is tapped.
 * Each option tile is drawn by GetFilterItem and the two bottom buttons by GetActionButton, all
 * placed through constraint references created in SetComposeContent. The companion factory stores
 * the kid in the arguments bundle.
 */
package cn.obvalia.junior.appointment.selectteacher

import android.os.Bundle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel

import com.obvalia.baselogic.base.BaseController
import androidx.databinding.ViewDataBinding
import com.obvalia.compose.fragment.RendaVelBaseComposeFragment
import com.obvalia.compose.theme.GlobalTheme
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

import v2.ResourceUtils

import java.util.ArrayList

/**
 * Hosts the panel as a Compose fragment; build it through instance(kid) so the kid lands in the
 * arguments.
 */
class OfficialCourseTeacherFilterFragment : RendaVelBaseComposeFragment<ViewDataBinding>() {

    /** Kept in the arguments, so the fragment the system re-creates has it too. */
    val kid: Long get() = arguments?.getLong("kid") ?: 0L

    /**
     * Resolved on first access, which here is the first composition reading teacherFilterData.
     * When the fragment is attached, the activity is passed as both owner arguments; before
     * attachment activity is null, so the fragment itself is passed instead.
     */
    internal val mViewModel: SelectTeacherViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            SelectTeacherViewModel::class.java,
            activity ?: this
        )
    }

    /**
     * Builds the whole panel; every option's selected flag is recomputed from the three local
     * picks on each recomposition, so changing a pick is enough to move the highlight.
     */
    @Composable
    override fun SetComposeContent() {
        // Each pick is seeded once from the current teacherFilterData; remember keeps it across
        // recompositions, but later changes to teacherFilterData are not picked up. A missing
        // filter falls back to 0.
        var genderFilter  by remember { mutableStateOf(mViewModel.teacherFilterData.value?.gender ?: 0)}
        var voiceFilter  by remember { mutableStateOf(mViewModel.teacherFilterData.value?.voice ?: 0)}
        // Read on every recomposition but only used for the nationality seed just below.
        val countries = mViewModel.teacherFilterData.value?.countries ?: ArrayList()
        // An empty or missing country list starts on "NONE", the key the first nationality option
        // and the reset button use; otherwise the first country is taken, e.g. a list starting
        // with "韩国" preselects the third nationality tile. A first country that matches no tile's
        // key leaves no nationality tile highlighted.
        var nationFilter  by remember { mutableStateOf(
            if(countries.isEmpty()){
                "NONE"
            }else{
                countries[0]
            }
        )}

        GlobalTheme {
            // The empty click handlers swallow touches so they don't reach what lies below
            Box(modifier = Modifier.fillMaxSize().background(color = Color(ResourceUtils.getColor(context, ColorRes.black_40)))
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = {}),
                contentAlignment = Alignment.TopStart){
                // The white panel is rounded only at its bottom corners (top start and end 0,
                // bottom end and start 20dp), sized to its content, and pinned to the top by the
                // Box's TopStart alignment.
                ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .background(color = Color.White, shape = RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp))
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = {})) {
                    // Inner layout that holds every constrained child; the top and bottom padding
                    // frame the content inside the white panel.
                    ConstraintLayout(Modifier.fillMaxWidth().padding(top = h_10, bottom = h_16)) {
                         // References are split over two destructurings because the result of
                         // createRefs can be destructured into at most 16 components; 13 are taken
                         // here and 10 in the next call.
                         val (
                         title,close,
                         gender, sex1, sex2, sex3,
                         national, nat1, nat2, nat3, nat4, nat5, nat6,
                         ) = createRefs()
                         val (
                         voice,vo1,vo2,vo3,vo4,vo5,vo6,vo7,
                         reset,sure,
                         ) = createRefs()

                        // Title, linked to both the top and the bottom of the parent and inset 20
                        // from its start.
                        Text("选择老师",
                            modifier = MaxSizeModifier.constrainAs(title){
                                start.linkTo(parent.start,padding_20)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }.wrapContentSize(),
                            style = STTypography.t_xxLL_style_1.copy(color = ST999999_x2),
                            fontSize = tsp_16)
                        // An unnamed divider gets its own inline reference since nothing else
                        // links to it; it sits 16 below the title and is inset 20 on each side.
                        Spacer(modifier = MaxSizeModifier.fillMaxWidth().height(height = w_1).constrainAs(createRef())
                        {
                            top.linkTo(title.bottom, padding_16)
                            start.linkTo(parent.start, padding_20)
                            end.linkTo(parent.end, padding_20)
                        }.background(color = Color(ResourceUtils.getColor(context, ColorRes.black_05))))
                        // Close icon: 18 square on a round grey background. The padding comes
                        // after size and background, so the image is inset by 4dp inside the
                        // circle.
                        Image(painter = painterResource(id = cn.obvalia.junior.appointment.R.mipmap.icon_close_bg), contentDescription = "",
                            modifier = MaxSizeModifier.size(width = w_18, height = h_18).background(color = Color(color = ResourceUtils.getColor(context, ColorRes.c_f5f5f5)), RoundedCornerShape(w_18)).clickable {
                                // The tap only calls remeasure(); it does not change or submit any
                                // pick.
                                remeasure()
                            }.constrainAs(close){
                                start.linkTo(parent.start,w_64)
                                top.linkTo(title.top)
                                bottom.linkTo(title.bottom)
                            }.padding(all = 4.dp)
                        )
                        // Gender heading, 20 below the title.
                        Text("性别",
                            modifier = MaxSizeModifier.constrainAs(gender){
                                start.linkTo(parent.start,padding_20)
                                top.linkTo(title.bottom,h_20)
                            }.wrapContentSize(),
                            style = STTypography.t_xL_style_1.copy(color = ST555555_x2,
                                fontWeight = FontWeight.Medium),
                            fontSize = tsp_14)
                        // Options in a row chain start to end: the first is tied to the parent
                        // start, and each next one sits 16 after the previous one's end. Each
                        // click is ignored when its option is already selected, so remeasure()
                        // runs only on a real change.
                        GetFilterItem(item = sex1, constrainBlock = {
                            top.linkTo(gender.bottom, padding_12)
                            start.linkTo(parent.start, padding_20)
                        },
                            selected = genderFilter == Gender_ALL,
                            text = "全部",
                            click = {
                                if (genderFilter != Gender_ALL){
                                    genderFilter = Gender_ALL
                                    remeasure()
                                }
                            })
                        GetFilterItem(item = sex2, constrainBlock = {
                            top.linkTo(gender.bottom, padding_12)
                            start.linkTo(sex1.end, padding_16)
                        },selected = genderFilter == Gender_MALE,
                            text = "男老师",
                            click = { if (genderFilter != Gender_MALE){
                                genderFilter = Gender_MALE
                                remeasure()
                            } })
                        GetFilterItem(item = sex3, constrainBlock = {
                            top.linkTo(gender.bottom, padding_12)
                            start.linkTo(sex2.end, padding_16)
                        },selected = genderFilter == Gender_FEMALE,
                            text = "女老师",
                            click = { if (genderFilter != Gender_FEMALE){
                                genderFilter = Gender_FEMALE
                                remeasure()
                            } })
                        // The nationality heading is measured from sex1, so it sits 24 below the
                        // whole gender row.
                        Text("国籍",
                            modifier = MaxSizeModifier.constrainAs(national){
                                start.linkTo(parent.start,padding_20)
                                top.linkTo(sex1.bottom,padding_24)
                            }.wrapContentSize(),
                            style = STTypography.t_xL_style_1.copy(color = ST555555_x2,
                                fontWeight = FontWeight.Medium),
                            fontSize = tsp_14)
                        // Nationality tiles compare nationFilter to string keys: "NONE" for the
                        // first tile, "OTHERS" for the last, and a country name for each of the
                        // four between.
                        GetFilterItem(item = nat1, constrainBlock = {
                            top.linkTo(national.bottom, padding_12)
                            start.linkTo(parent.start, padding_20)
                        }, selected = nationFilter == "NONE",
                            text = "英语",
                            click = { if (nationFilter != "NONE"){
                                nationFilter = "NONE"
                                remeasure()
                            } })
                        GetFilterItem(item = nat2, constrainBlock = {
                            top.linkTo(national.bottom, padding_12)
                            start.linkTo(nat1.end, padding_16)
                        }, selected = nationFilter == "印度",
                            text = "印度老师",
                            click = { if (nationFilter != "印度"){
                                nationFilter = "印度"
                                remeasure()
                            } })
                        GetFilterItem(item = nat3, constrainBlock = {
                            top.linkTo(national.bottom, padding_12)
                            start.linkTo(nat2.end, padding_16)
                        }, selected = nationFilter == "韩国",
                            text = "韩国老师",
                            click = { if (nationFilter != "韩国"){
                                nationFilter = "韩国"
                                remeasure()
                            } })
                        // Start of the second nationality row: tied below nat1 and restarting at
                        // the parent start, so the six tiles form two rows of three.
                        GetFilterItem(item = nat4, constrainBlock = {
                            top.linkTo(nat1.bottom, padding_12)
                            start.linkTo(parent.start, padding_20)
                        }, selected = nationFilter == "菲律宾",
                            text = "菲律宾老师",
                            click = { if (nationFilter != "菲律宾"){
                                nationFilter = "菲律宾"
                                remeasure()
                            } })
                        GetFilterItem(item = nat5, constrainBlock = {
                            top.linkTo(nat1.bottom, padding_12)
                            start.linkTo(nat4.end, padding_16)
                        }, selected = nationFilter == "越南",
                            text = "越南老师",
                            click = { if (nationFilter != "越南"){
                                nationFilter = "越南"
                                remeasure()
                            } })
                        // Picking this tile stores "OTHERS", which the confirm button passes on
                        // unchanged.
                        GetFilterItem(item = nat6, constrainBlock = {
                            top.linkTo(nat1.bottom, padding_12)
                            start.linkTo(nat5.end, padding_16)
                        }, selected = nationFilter == "OTHERS",
                            text = "其他",
                            click = { if (nationFilter != "OTHERS"){
                                nationFilter = "OTHERS"
                                remeasure()
                            } })
                        // Voice heading, 24 below nat4, the second nationality row.
                        Text("音色",
                            modifier = MaxSizeModifier.constrainAs(voice){
                                start.linkTo(parent.start,padding_20)
                                top.linkTo(nat4.bottom,padding_24)
                            }.wrapContentSize(),
                            style = STTypography.t_xL_style_1.copy(color = ST555555_x2,
                                fontWeight = FontWeight.Medium),
                            fontSize = tsp_14)

                        // Voice options: four in the first row, with the next three tied below vo1
                        // as a second row.
                        GetFilterItem(item = vo1, constrainBlock = {
                            top.linkTo(voice.bottom, padding_12)
                            start.linkTo(parent.start, padding_20)
                        }, selected = voiceFilter == Voice_ALL,
                            text = "全部",
                            click = { if (voiceFilter != Voice_ALL){
                                voiceFilter = Voice_ALL
                                remeasure()
                            } })
                        GetFilterItem(item = vo2, constrainBlock = {
                            top.linkTo(voice.bottom, padding_12)
                            start.linkTo(vo1.end, padding_16)
                        }, selected = voiceFilter == Voice_Young_Male,
                            text = "年轻男声",
                            click = { if (voiceFilter != Voice_Young_Male){
                                voiceFilter = Voice_Young_Male
                                remeasure()
                            } })
                        GetFilterItem(item = vo3, constrainBlock = {
                            top.linkTo(voice.bottom, padding_12)
                            start.linkTo(vo2.end, padding_16)
                        }, selected = voiceFilter == Voice_Magnetic_Male,
                            text = "磁性男声",
                            click = { if (voiceFilter != Voice_Magnetic_Male){
                                voiceFilter = Voice_Magnetic_Male
                                remeasure()
                            } })
                        GetFilterItem(item = vo4, constrainBlock = {
                            top.linkTo(voice.bottom, padding_12)
                            start.linkTo(vo3.end, padding_16)
                        }, selected = voiceFilter == Voice_Mature_Male,
                            text = "成熟男声",
                            click = { if (voiceFilter != Voice_Mature_Male){
                                voiceFilter = Voice_Mature_Male
                                remeasure()
                            } })
                        // Second voice row restarts at the parent start, under vo1.
                        GetFilterItem(item = vo5, constrainBlock = {
                            top.linkTo(vo1.bottom, padding_12)
                            start.linkTo(parent.start, padding_20)
                        }, selected = voiceFilter == Voice_Sweet_Female,
                            text = "甜美女声",
                            click = { if (voiceFilter != Voice_Sweet_Female){
                                voiceFilter = Voice_Sweet_Female
                                remeasure()
                            } })
                        GetFilterItem(item = vo6, constrainBlock = {
                            top.linkTo(vo1.bottom, padding_12)
                            start.linkTo(vo5.end, padding_16)
                        }, selected = voiceFilter == Voice_Atmosphere_Female,
                            text = "大气女声",
                            click = { if (voiceFilter != Voice_Atmosphere_Female){
                                voiceFilter = Voice_Atmosphere_Female
                                remeasure()
                            } })
                        GetFilterItem(item = vo7, constrainBlock = {
                            top.linkTo(vo1.bottom, padding_12)
                            start.linkTo(vo6.end, padding_16)
                        }, selected = voiceFilter == Voice_Magnetic_Female,
                            text = "磁性女声",
                            click = { if (voiceFilter != Voice_Magnetic_Female){
                                voiceFilter = Voice_Magnetic_Female
                                remeasure()
                            } })
                        // Reset restores all three picks to their defaults locally and does not
                        // call the view model, so the cleared filter takes effect only after
                        // confirm. Both buttons sit 48 below vo5, the lower voice row, at opposite
                        // edges with an 18 inset.
                        GetActionButton(item = reset, constrainBlock = {
                            start.linkTo(parent.start,margin = padding_18)
                            top.linkTo(vo5.bottom,padding_48)
                        },false, text = "重置", click = {
                            genderFilter = Gender_ALL
                            voiceFilter = Voice_ALL
                            nationFilter = "NONE"
                            remeasure()
                        })

                        // The only place the picks leave this screen: the current three values are
                        // passed as they stand, in gender, voice, nationality order.
                        GetActionButton(item = sure,constrainBlock = {
                            end.linkTo(parent.end,margin = padding_18)
                            top.linkTo(vo5.bottom,padding_48)
                        },
                            true, text = "确认筛选", click = { mViewModel.changeTeacherFilter(genderFilter,voiceFilter,nationFilter)})
                    }
                }
            }
        }
    }

    /**
     * Draws a 158 by 48 pill with centered 16sp text. selected = true gives the filled style with
     * white text and false the light style; that is how confirm and reset are told apart.
     * indication = null removes the press ripple, and a tap simply forwards to click().
     */
    @Composable
    fun ConstraintLayoutScope.GetActionButton(
        item: ConstrainedLayoutReference,
        constrainBlock: ConstrainScope.() -> Unit,
        selected : Boolean,
        text : String,
        click : () -> Unit
    ){
        Box(
            modifier =   Modifier.constrainAs(item, constrainBlock).height(48.dp).width(158.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = {click()})
                .background(color = Color(ResourceUtils.getColor(context, if(selected)ColorRes.c_32d2ff else ColorRes.c_fafafa)),RoundedCornerShape(24.dp, 24.dp, 24.dp, 24.dp)), contentAlignment = Alignment.Center)
        {
            Text(text = text, modifier = Modifier.wrapContentSize(), color = Color(ResourceUtils.getColor(context, if(selected)ColorRes.white else ColorRes.c_555555)),fontSize = 16.sp)
        }
    }

    /**
     * Draws one 158 by 44 option tile with 12dp corners and centered 14sp text; the selected flag
     * swaps the background and text colours so the current pick stands out. The tile keeps no
     * state: the caller decides what is selected and how a click changes it.
     */
    @Composable
    fun ConstraintLayoutScope.GetFilterItem(
        item: ConstrainedLayoutReference,
        constrainBlock: ConstrainScope.() -> Unit,
        selected : Boolean,
        text : String,
        click : () -> Unit
    ){
            Box(
                modifier =   Modifier.constrainAs(item, constrainBlock).height(44.dp).width(158.dp)
                .clickable(
                    interactionSource = remember {
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = {click()})
                .background(color = Color(ResourceUtils.getColor(context, if(selected)ColorRes.c_eafaff else ColorRes.c_fafafa)),RoundedCornerShape(12.dp, 12.dp, 12.dp, 12.dp)), contentAlignment = Alignment.Center)
            {
                Text(text = text, modifier = Modifier.wrapContentSize(), color = Color(ResourceUtils.getColor(context, if(selected)ColorRes.c_32d2ff else ColorRes.c_333333)),fontSize = 14.sp)
            }
    }

    companion object {
        /**
         * Use this instead of the constructor. The kid goes into a new Bundle under the same "kid"
         * key the kid getter reads, so a fragment the system re-creates with the no-argument
         * constructor still finds it.
         */
        fun instance(kid: Long): OfficialCourseTeacherFilterFragment {
            val fragment = OfficialCourseTeacherFilterFragment()
            val bundle = Bundle()
            bundle.putLong("kid", kid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
