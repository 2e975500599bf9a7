/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.obvalia.base.appointment.adapter;

public abstract class ScheduleAdapterBase2 {
}
