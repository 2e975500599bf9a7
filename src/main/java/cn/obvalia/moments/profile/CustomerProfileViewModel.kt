package cn.obvalia.moments.profile

import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

/**
 * View model of CustomerProfileActivity; the profile's data lives in CustomerInfoFragment.
 */
class CustomerProfileViewModel : LifecycleViewModel()
