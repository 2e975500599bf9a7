/*
 * A consent dialog that cannot be cancelled and has two steps. It inflates the pad or phone
 * binding and keeps the four shared TextViews in fields. The first cancel swaps the texts to a
 * family-consent question. A second cancel ends the process. Agree calls the optional confirm
 * listener and dismisses.
 */
package com.rendavel.syvetor.login.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.DlgChildProtectedAgreeBinding
import app.classroom.binding.DlgChildProtectedAgreePadBinding
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.syvetor.SyveTorStrings

class ChildProtectedDialog : BaseDialogFragment() {
  private lateinit var dlgChildProtectedAgreeBinding: DlgChildProtectedAgreeBinding
  private lateinit var dlgChildProtectedAgreePadBinding: DlgChildProtectedAgreePadBinding
  private lateinit var tvTipsTitle: TextView
  private lateinit var tvDesc: TextView
  private lateinit var tvCancel: TextView
  private lateinit var tvAgree: TextView
  private val tag = "ChildProtectedDialog"
  /**
   * False until the first cancel; it decides whether cancel rewrites the texts or exits.
   */
  private var show14YearsAgree = false

  init {
    // Neither back nor an outside touch closes the dialog, so only the two buttons can.
    canCancelable = false
    canCancelableOutside = false
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Only one binding is ever initialised; reading the other lateinit throws. Both layouts expose
    // the same four views, so initViews works with either.
    if (isPad) {
      // Casts context to Activity; a non-Activity host would throw ClassCastException here.
      dlgChildProtectedAgreePadBinding = DlgChildProtectedAgreePadBinding.inflate((context as Activity).layoutInflater)
      tvTipsTitle = dlgChildProtectedAgreePadBinding.tvTipsTitle
      tvDesc = dlgChildProtectedAgreePadBinding.tvDesc
      tvCancel = dlgChildProtectedAgreePadBinding.tvCancel
      tvAgree = dlgChildProtectedAgreePadBinding.tvAgree
      return dlgChildProtectedAgreePadBinding.root
    } else {
      dlgChildProtectedAgreeBinding = DlgChildProtectedAgreeBinding.inflate((context as Activity).layoutInflater)
      tvTipsTitle = dlgChildProtectedAgreeBinding.tvTipsTitle
      tvDesc = dlgChildProtectedAgreeBinding.tvDesc
      tvCancel = dlgChildProtectedAgreeBinding.tvCancel
      tvAgree = dlgChildProtectedAgreeBinding.tvAgree
      return dlgChildProtectedAgreeBinding.root
    }
  }

  override fun initViews(rootView: View) {
    tvCancel.setOnClickListener {
      if (show14YearsAgree) {
        dismiss()
        // After dismiss, System.exit(0) ends the whole app process.
        System.exit(0)
      } else {
        show14YearsAgree = true
        tvTipsTitle.text = context?.getString(SyveTorStrings.login_ask_child_family_title)
        tvDesc.text = context?.getString(SyveTorStrings.login_ask_child_family_desc)
        tvCancel.text = context?.getString(SyveTorStrings.cancel)
        tvAgree.text = context?.getString(SyveTorStrings.agree)
      }
    }
    tvAgree.setOnClickListener {
      // With no listener set, agree only dismisses the dialog.
      confirmClick?.onClick(it)
      dismiss()
    }
  }

  override fun getDialogId() = tag

  private var confirmClick: View.OnClickListener? = null
  /**
   * Returns this so the call can be chained; it must be set before the agree click to take effect.
   */
  fun setOnConfirmClickListener(listener: View.OnClickListener?): ChildProtectedDialog {
    this.confirmClick = listener
    return this
  }
}
