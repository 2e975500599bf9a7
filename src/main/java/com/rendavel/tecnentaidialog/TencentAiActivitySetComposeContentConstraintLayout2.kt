/*
 * Composes one screen inside an outer ConstraintLayout: a cropped full-page background, a
 * fixed-width lottie column in its own nested ConstraintLayout, a bottom background strip, exit
 * and mute buttons, a square break area, and a centered white text line. The drawables shown
 * depend on activity.userMia() and on the mute state, and taps go to action objects built from the
 * activity. Every constraint block and click handler is cached in the composer's remembered slots.
 * Blocks that capture nothing are stored once, and blocks that capture the activity, a State or a
 * layout reference are rebuilt when that key changes. Each pass records the scope's
 * helpersHashCode, resets the scope, recreates all references, constrains every child and then
 * compares the hash again.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import com.rendavel.tecnentaidialog.model.BottomState
import compose.resources.e_2
import compose.resources.f_2
import kotlin.jvm.internal.Lambda
import m0.w_2

/**
 * Constructor values live as long as this function object. muteLocalState, aiText and
 * aiBottomState are read through .value during invoke, so their changes reach this content, while
 * aiLottieState is only forwarded to the lottie layout's content lambda.
 */
@Suppress("ktlint:standard:function-naming")
class TencentAiActivitySetComposeContentConstraintLayout2(
  private val scope: ConstraintLayoutScope,
  private val changed: Int,
  private val onHelpersChanged: () -> Unit,
  private val activity: TencentAiActivity,
  private val muteLocalState: State<Boolean?>,
  private val aiText: State<String?>,
  private val aiLottieState: State<Any?>,
  private val aiBottomState: State<BottomState?>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

  override fun invoke(c: Composer, changed: Int) {
    // Skips only when (changed and 0xb) equals 2 and the composer allows skipping. For example,
    // changed = 2 gives (2 and 0xb) xor 2 = 0 and may skip, while changed = 3 gives 3 xor 2 = 1
    // and always recomposes.
    if ((changed and 0xb xor 2) == 0 && c.skipping) {
      c.skipToGroupEnd()
      return
    }
    // The hash is read before reset() so it can be compared after every constrainAs below, which
    // means the two reads must bracket all child composition.
    val cHashCodeBefore: Int = this.scope.helpersHashCode
    this.scope.reset()
    val scopeWith2: ConstraintLayoutScope = this.scope
    c.startReplaceGroup(148253552)

    // Three createRefs batches supply the references in use: background and lottie, then the
    // bottom background, then exit, mute, break and text. Later constraint blocks for break and
    // text capture the exit and mute references.
    val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = scopeWith2.createRefs()
    val backgroundReference: ConstrainedLayoutReference = refs.component1()
    val lottieReference: ConstrainedLayoutReference = refs.component2()

    val refs2: ConstraintLayoutScope.ConstrainedLayoutReferences = scopeWith2.createRefs()
    val bottomBackgroundReference: ConstrainedLayoutReference = refs2.component1()
    refs2.component2()

    val refs3: ConstraintLayoutScope.ConstrainedLayoutReferences = scopeWith2.createRefs()
    val exitReference: ConstrainedLayoutReference = refs3.component1()
    val muteReference: ConstrainedLayoutReference = refs3.component2()
    val breakReference: ConstrainedLayoutReference = refs3.component3()
    val textReference: ConstrainedLayoutReference = refs3.component4()

    val modifier: Modifier = Modifier

    // Pattern used for each constant constraint block: on the first pass the slot holds
    // Composer.Empty, so the singleton INSTANCE is stored, and later passes read the same instance
    // back.
    c.startReplaceGroup(-1657791332)
    var backgroundConstraints: Any? = c.rememberedValue()
    if (backgroundConstraints === Composer.Empty) {
      backgroundConstraints = TencentAiActivity.BackgroundConstraints.INSTANCE
      c.updateRememberedValue(backgroundConstraints)
    }
    c.endReplaceGroup()
    // The background fills the whole layout, and ContentScale.Crop scales it to cover that area
    // while keeping its aspect ratio.
    val fillMaxSize: Modifier = with(scopeWith2) {
      modifier.constrainAs(
        backgroundReference,
        backgroundConstraints as ConstrainScope.() -> Unit,
      )
    }.fillMaxSize()
    // userMia() true selects ten_ai_act_bg_mia and false selects ten_ai_act_bg. The same
    // true/false split picks the bottom background, exit, mute and speak drawables below.
    val painterResource: Painter = e_2.painterResource(
      if (this.activity.userMia()) {
        R.drawable.ten_ai_act_bg_mia
      } else {
        R.drawable.ten_ai_act_bg
      },
      c,
      0,
    )
    val contentScale: ContentScale = ContentScale.Crop
    ImageKt.Image(
      painterResource,
      "full page background",
      fillMaxSize,
      null,
      contentScale,
      0.0f,
      null,
      c,
      24624,
      104,
    )

    c.startReplaceGroup(-1657767492)
    var lottieConstraints: Any? = c.rememberedValue()
    if (lottieConstraints === Composer.Empty) {
      lottieConstraints = TencentAiActivity.FullWidthConstraints.INSTANCE
      c.updateRememberedValue(lottieConstraints)
    }
    c.endReplaceGroup()
    // The lottie column takes the space_375 dimension as its width and the full height of the
    // space its constraints give it.
    val modifier3: Modifier = with(scopeWith2) {
      modifier.constrainAs(
        lottieReference,
        lottieConstraints as ConstrainScope.() -> Unit,
      )
    }.width(f_2.dimensionResource(R.dimen.space_375, c, 0)).fillMaxHeight()

    // Nested constraint layout holding the lottie animation
    c.startReplaceableGroup(-270265335)
    // Measurer, inner scope and the needsUpdate flag are each remembered once, in this fixed
    // order. Remembered slots are matched by call position, so moving or conditionally skipping
    // one would hand the wrong object to the next read.
    c.startReplaceableGroup(-3687241)
    var rememberedMeasurer: Any? = c.rememberedValue()
    if (rememberedMeasurer === Composer.Empty) {
      rememberedMeasurer = Measurer()
      c.updateRememberedValue(rememberedMeasurer)
    }
    c.endReplaceableGroup()
    val measurer: Measurer = rememberedMeasurer as Measurer
    c.startReplaceableGroup(-3687241)
    var rememberedScope: Any? = c.rememberedValue()
    if (rememberedScope === Composer.Empty) {
      rememberedScope = ConstraintLayoutScope()
      c.updateRememberedValue(rememberedScope)
    }
    c.endReplaceableGroup()
    val lottieScope: ConstraintLayoutScope = rememberedScope as ConstraintLayoutScope
    c.startReplaceableGroup(-3687241)
    var needsUpdate: Any? = c.rememberedValue()
    if (needsUpdate === Composer.Empty) {
      needsUpdate = mutableStateOf(false)
      c.updateRememberedValue(needsUpdate)
    }
    c.endReplaceableGroup()
    // The pair splits into the measure policy for MultiMeasureLayout and a callback that the
    // content lambda receives in the same position where this class receives onHelpersChanged.
    val measurePolicyPair: Pair<MeasurePolicy, () -> Unit> =
      ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
        257,
        lottieScope,
        needsUpdate as MutableState<Boolean>,
        measurer,
        c,
        4544,
      )
    val measurePolicy: MeasurePolicy = measurePolicyPair.component1()
    val lottieHelpersChanged: () -> Unit = measurePolicyPair.component2()
    // The nested layout's semantics get the inner measurer through
    // TencentAiActivitySetComposeContentLambda39ConstraintLayout1, and its children are composed
    // by the matching ConstraintLayout2 class with the lottie scope, aiLottieState and the
    // activity.
    LayoutKt.MultiMeasureLayout(
      modifier3.semantics(
        properties = TencentAiActivitySetComposeContentLambda39ConstraintLayout1(measurer),
      ),
      b_2.composableLambda(
        c,
        -819891922,
        true,
        TencentAiActivitySetComposeContentLambda39ConstraintLayout2(
          lottieScope,
          0,
          lottieHelpersChanged,
          aiLottieState,
          this.activity,
        ),
      ),
      measurePolicy,
      c,
      48,
      0,
    )
    // Closes the replaceable group opened just before the measurer was remembered, so the nested
    // layout's slots stay self-contained.
    c.endReplaceableGroup()

    c.startReplaceGroup(-1657580698)
    var bottomBackgroundConstraints: Any? = c.rememberedValue()
    if (bottomBackgroundConstraints === Composer.Empty) {
      bottomBackgroundConstraints = TencentAiActivity.BottomBackgroundConstraints.INSTANCE
      c.updateRememberedValue(bottomBackgroundConstraints)
    }
    c.endReplaceGroup()
    val modifier4: Modifier = with(scopeWith2) {
      modifier.constrainAs(
        bottomBackgroundReference,
        bottomBackgroundConstraints as ConstrainScope.() -> Unit,
      )
    }.fillMaxWidth()
    ImageKt.Image(
      e_2.painterResource(
        if (this.activity.userMia()) R.drawable.ten_ai_bottom_bg_mia else R.drawable.ten_ai_bottom_bg,
        c,
        0,
      ),
      "full page background",
      modifier4,
      null,
      ContentScale.Crop,
      0.0f,
      null,
      c,
      24624,
      104,
    )

    c.startReplaceGroup(-1657556742)
    var exitConstraints: Any? = c.rememberedValue()
    if (exitConstraints === Composer.Empty) {
      exitConstraints = TencentAiActivity.BottomEndConstraints.INSTANCE
      c.updateRememberedValue(exitConstraints)
    }
    c.endReplaceGroup()
    val modifier5: Modifier = with(scopeWith2) {
      modifier.constrainAs(
        exitReference,
        exitConstraints as ConstrainScope.() -> Unit,
      )
    }
    // Exit button: the interaction source is remembered once with no key, and
    // StopConversationAction is rebuilt whenever changedInstance reports a different activity
    // instance, so the click never holds an old activity.
    c.startReplaceGroup(-1657548858)
    var exitInteractionSource: Any? = c.rememberedValue()
    if (exitInteractionSource === Composer.Empty) {
      exitInteractionSource = MutableInteractionSource()
      c.updateRememberedValue(exitInteractionSource)
    }
    c.endReplaceGroup()
    c.startReplaceGroup(-1657547500)
    val exitActivityChanged: Boolean = c.changedInstance(this.activity)
    var exitAction: Any? = c.rememberedValue()
    if (exitActivityChanged || exitAction === Composer.Empty) {
      exitAction = TencentAiActivity.StopConversationAction(this.activity)
      c.updateRememberedValue(exitAction)
    }
    c.endReplaceGroup()
    val clickableSingle3: Modifier = modifier5.clickable(
      exitInteractionSource as MutableInteractionSource,
      null,
      onClick = exitAction as () -> Unit,
    )
    val exitPainter: Painter = e_2.painterResource(
      if (this.activity.userMia()) R.drawable.ten_ai_exit_room_mia else R.drawable.ten_ai_exit_room,
      c,
      0,
    )
    ImageKt.Image(exitPainter, "full page background", clickableSingle3, null, null, 0.0f, null, c, 48, 120)

    c.startReplaceGroup(-1657530818)
    var muteConstraints: Any? = c.rememberedValue()
    if (muteConstraints === Composer.Empty) {
      muteConstraints = TencentAiActivity.BottomStartConstraints.INSTANCE
      c.updateRememberedValue(muteConstraints)
    }
    c.endReplaceGroup()
    val modifier6: Modifier = with(scopeWith2) {
      modifier.constrainAs(
        muteReference,
        muteConstraints as ConstrainScope.() -> Unit,
      )
    }
    c.startReplaceGroup(-1657522810)
    var interactionWith5: Any? = c.rememberedValue()
    if (interactionWith5 === Composer.Empty) {
      interactionWith5 = MutableInteractionSource()
      c.updateRememberedValue(interactionWith5)
    }
    c.endReplaceGroup()
    c.startReplaceGroup(-1657521286)
    // Non-short-circuit or runs both changed checks on every pass, which keeps their slots
    // aligned. MuteToggleAction is rebuilt if either the mute State object or the activity
    // instance changes.
    val muteKeysChanged: Boolean = c.changed(muteLocalState) or c.changedInstance(this.activity)
    var muteAction: Any? = c.rememberedValue()
    if (muteKeysChanged || muteAction === Composer.Empty) {
      muteAction = TencentAiActivity.MuteToggleAction(
        muteLocalState,
        this.activity,
      )
      c.updateRememberedValue(muteAction)
    }
    c.endReplaceGroup()
    val clickableSingle4: Modifier = modifier6.clickable(
      interactionWith5 as MutableInteractionSource,
      null,
      onClick = muteAction as () -> Unit,
    )
    // Value true shows the mute drawable, and false or null show the speak drawable, each with a
    // _mia variant when userMia() is true. For example, null with userMia() false gives
    // ten_ai_speak.
    val painterResource2: Painter = e_2.painterResource(
      if (muteLocalState.value == true) {
        if (this.activity.userMia()) R.drawable.ten_ai_mute_mia else R.drawable.ten_ai_mute
      } else {
        if (this.activity.userMia()) R.drawable.ten_ai_speak_mia else R.drawable.ten_ai_speak
      },
      c,
      0,
    )
    ImageKt.Image(
      painterResource2,
      "full page background",
      clickableSingle4,
      null,
      null,
      0.0f,
      null,
      c,
      48,
      120,
    )

    // Break area, only shown while the microphone is not muted
    c.startReplaceGroup(-1657487820)
    // The test is != true, so a null mute state counts as unmuted and the break area is still
    // composed.
    if (muteLocalState.value != true) {
      c.startReplaceGroup(-1657486843)
      // MuteButtonConstraints captures muteReference and exitReference, so the block is recreated
      // whenever either reference differs from the previous pass, and or again evaluates both
      // checks.
      val breakKeysChanged: Boolean = c.changed(muteReference) or c.changed(exitReference)
      var breakConstraints: Any? = c.rememberedValue()
      if (breakKeysChanged || breakConstraints === Composer.Empty) {
        breakConstraints = TencentAiActivity.MuteButtonConstraints(
          muteReference,
          exitReference,
        )
        c.updateRememberedValue(breakConstraints)
      }
      c.endReplaceGroup()
      // aspectRatio(1f) makes the break area square within the space its constraints allow.
      val modifier7: Modifier = with(scopeWith2) {
        modifier.constrainAs(
          breakReference,
          breakConstraints as ConstrainScope.() -> Unit,
        )
      }.aspectRatio(1.0f)
      // A Box node with TopStart alignment is emitted step by step here. Everything between
      // startReusableNode and endNode below must stay balanced, whichever branch runs.
      val maybeCachedBox: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
        Alignment.TopStart,
        false,
      )
      val lastCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(c, 0)
      val currentCompositionLocalMap: CompositionLocalMap = c.currentCompositionLocalMap
      val materialized: Modifier = c.materializeModifier(modifier7)
      val node: ComposeUiNode.Companion = ComposeUiNode.Companion
      val factory: () -> ComposeUiNode = node.Constructor
      if (c.applier == null) {
        ComposablesKt.invalidApplier()
      }
      c.startReusableNode()
      // On first insertion a new node is built from the factory, and on later passes the existing
      // node is reused.
      if (c.inserting) {
        c.createNode(factory)
      } else {
        c.useNode()
      }
      val updater: Composer = Updater.`constructor-impl`(c)
      Updater.`set-impl`(updater, maybeCachedBox, node.SetMeasurePolicy)
      Updater.`set-impl`(updater, currentCompositionLocalMap, node.SetResolvedCompositionLocals)
      val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = node.SetCompositeKeyHash
      // The composite key hash is written to the node only when inserting or when it differs from
      // the remembered value, which avoids a redundant update on unchanged passes.
      if (updater.inserting || updater.rememberedValue() != lastCompositeKeyHash) {
        updater.updateRememberedValue(lastCompositeKeyHash)
        updater.apply(lastCompositeKeyHash, setCompositeKeyHash)
      }
      // The materialized modifier carries the breakReference constraints and the square aspect
      // ratio onto this node.
      Updater.`set-impl`(updater, materialized, node.SetModifier)
      val boxScope: BoxScopeInstance = BoxScopeInstance
      // A null bottom state maps to -1, and any other value maps through the enum switch table by
      // its ordinal. Only results 1 and 2 take the nested-layout branch, while -1 and every other
      // result show the tap-to-break image.
      val bottomState: BottomState? = aiBottomState.value
      val discriminant2: Int = if (bottomState == null) {
        -1
      } else {
        TencentAiActivity.WhenMappings.`$EnumSwitchMapping$1`[bottomState.ordinal]
      }
      if (discriminant2 != 1 && discriminant2 != 2) {
        // Each branch opens a replace group with its own key, so switching branches discards the
        // other branch's remembered values instead of reusing them.
        c.startReplaceGroup(-1689831441)
        c.startReplaceGroup(-1439977967)
        var container2: Any? = c.rememberedValue()
        if (container2 === Composer.Empty) {
          container2 = MutableInteractionSource()
          c.updateRememberedValue(container2)
        }
        c.endReplaceGroup()
        c.startReplaceGroup(-1439974064)
        val boolean2: Boolean = c.changedInstance(this.activity)
        var breakAction: Any? = c.rememberedValue()
        // BreakRobotAction is rebuilt when the activity instance changes. The image's clickable
        // starts from plain Modifier because the enclosing box node already carries the break
        // constraints.
        if (boolean2 || breakAction === Composer.Empty) {
          breakAction = TencentAiActivity.BreakRobotAction(this.activity)
          c.updateRememberedValue(breakAction)
        }
        c.endReplaceGroup()
        val clickableSingle2: Modifier = modifier.clickable(
          container2 as MutableInteractionSource,
          null,
          onClick = breakAction as () -> Unit,
        )
        val painterResource5: Painter = e_2.painterResource(R.drawable.ten_ai_click_break, c, 0)
        ImageKt.Image(
          painterResource5,
          "click break",
          clickableSingle2,
          null,
          null,
          0.0f,
          null,
          c,
          48,
          120,
        )
        c.endReplaceGroup()
      } else {
        // Uses the same measurer, scope and needsUpdate remember sequence as the lottie layout,
        // but in its own slot region. Its content lambda receives aiBottomState and no activity.
        c.startReplaceGroup(-1692280627)
        c.startReplaceableGroup(-270265335)
        c.startReplaceableGroup(-3687241)
        var rememberedBottomMeasurer: Any? = c.rememberedValue()
        if (rememberedBottomMeasurer === Composer.Empty) {
          rememberedBottomMeasurer = Measurer()
          c.updateRememberedValue(rememberedBottomMeasurer)
        }
        c.endReplaceableGroup()
        val bottomMeasurer: Measurer = rememberedBottomMeasurer as Measurer
        c.startReplaceableGroup(-3687241)
        var rememberedBottomScope: Any? = c.rememberedValue()
        if (rememberedBottomScope === Composer.Empty) {
          rememberedBottomScope = ConstraintLayoutScope()
          c.updateRememberedValue(rememberedBottomScope)
        }
        c.endReplaceableGroup()
        val bottomScope: ConstraintLayoutScope = rememberedBottomScope as ConstraintLayoutScope
        c.startReplaceableGroup(-3687241)
        var bottomNeedsUpdate: Any? = c.rememberedValue()
        if (bottomNeedsUpdate === Composer.Empty) {
          bottomNeedsUpdate = mutableStateOf(false)
          c.updateRememberedValue(bottomNeedsUpdate)
        }
        c.endReplaceableGroup()
        val bottomMeasurePolicyPair: Pair<MeasurePolicy, () -> Unit> =
          ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(
            257,
            bottomScope,
            bottomNeedsUpdate as MutableState<Boolean>,
            bottomMeasurer,
            c,
            4544,
          )
        val bottomMeasurePolicy: MeasurePolicy = bottomMeasurePolicyPair.component1()
        val bottomHelpersChanged: () -> Unit = bottomMeasurePolicyPair.component2()
        LayoutKt.MultiMeasureLayout(
          modifier.semantics(
            properties = TencentAiActivitySetComposeContentLambda39Lambda37ConstraintLayout1(bottomMeasurer),
          ),
          b_2.composableLambda(
            c,
            -819891922,
            true,
            TencentAiActivitySetComposeContentLambda39Lambda37ConstraintLayout2(
              bottomScope,
              0,
              bottomHelpersChanged,
              aiBottomState,
            ),
          ),
          bottomMeasurePolicy,
          c,
          48,
          0,
        )
        c.endReplaceableGroup()
        c.endReplaceGroup()
      }
      c.endNode()
    }
    c.endReplaceGroup()

    // The text's constraint block captures exitReference, so it is rebuilt only when that
    // reference changes. The text then spans the full width with space_20 horizontal padding.
    c.startReplaceGroup(-1657357704)
    val boolean8: Boolean = c.changed(exitReference)
    var container6: Any? = c.rememberedValue()
    if (boolean8 || container6 === Composer.Empty) {
      container6 = TencentAiActivity.ExitButtonConstraints(
        exitReference,
      )
      c.updateRememberedValue(container6)
    }
    c.endReplaceGroup()
    val fillMaxWidth2: Modifier = with(scopeWith2) {
      modifier.constrainAs(
        textReference,
        container6 as ConstrainScope.() -> Unit,
      )
    }.fillMaxWidth()
    val textModifier: Modifier = fillMaxWidth2.padding(
      horizontal = f_2.dimensionResource(R.dimen.space_20, c, 0),
    )
    // A null aiText is rendered as an empty string, so the Text is still composed.
    val text2: String? = aiText.value
    val text: String = text2 ?: ""
    val fontSize = w_2.getSp(18)
    val white: Color = Color.White
    TextKt.Text_fLXpl1I(
      text,
      textModifier,
      white,
      fontSize,
      null,
      null,
      null,
      0L,
      null,
      TextAlign.Center,
      0L,
      0,
      false,
      0,
      null,
      null,
      c,
      3456,
      0,
      65008,
    )
    // Closes the group opened before the references were created, and every child above must sit
    // inside it.
    c.endReplaceGroup()

    // If constraining the children changed the scope's helpersHashCode, the supplied
    // onHelpersChanged runs. An equal hash leaves it uncalled.
    val helpersHashCodeAfter = this.scope.helpersHashCode
    if (helpersHashCodeAfter != cHashCodeBefore) {
      this.onHelpersChanged.invoke()
    }
  }
}
