/*
 * Declares an empty abstract base type with no members or state.
 */
package com.obvalia.base.appointment.adapter;

public abstract class ScheduleAdapterBase {
}
