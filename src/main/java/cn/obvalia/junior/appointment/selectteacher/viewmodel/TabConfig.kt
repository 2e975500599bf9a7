/*
 * Mutable holder for the default tab and the preferred-tab visibility.
 */
package cn.obvalia.junior.appointment.selectteacher.viewmodel

data class TabConfig(var defaultTab: Int, var showPreferredTab: Boolean)
