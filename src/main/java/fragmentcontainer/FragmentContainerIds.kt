package fragmentcontainer

import app.resources4.ViewIds

private val containerIds = intArrayOf(
    ViewIds.fragmentContainer1, ViewIds.fragmentContainer2, ViewIds.fragmentContainer3,
    ViewIds.fragmentContainer4, ViewIds.fragmentContainer5, ViewIds.fragmentContainer6,
    ViewIds.fragmentContainer7, ViewIds.fragmentContainer8, ViewIds.fragmentContainer9,
    ViewIds.fragmentContainer10
)

/** The view id of the index-th fragment container: 0 gives fragmentContainer1, 9 fragmentContainer10. */
fun getFragmentContainerIdRes(index: Int): Int = containerIds[index]
