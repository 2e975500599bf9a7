package com.obvalia.course;

/**
 * 抽象微课
 */
public abstract class AbstractCourse {
}
