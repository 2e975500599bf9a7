package cn.cydevex.ui

/**
 * Stands for a long-click listener on list items; the lists here take none.
 */
interface ItemMarker
