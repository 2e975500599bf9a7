/*
 * Empty abstract base type declaring no fields or methods.
 */
package com.obvalia.course.schedule;

public abstract class ScheduleBaseB {
}
