package com.obvalia.course.model;

/**
 * Lesson changes, sent through EventBus inside EventMessage.
 */
public enum LessonEvent {
    kEventRefundLesson,
    kEventChangeExtendPrice,
}
