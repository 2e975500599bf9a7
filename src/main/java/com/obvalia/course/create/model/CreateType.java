package com.obvalia.course.create.model;

/**
 * Which kind of course the create screen edits: an ordinary 1v1 course or a class course.
 */
public enum CreateType {
    kOrdinaryCourse,
    kClassCourse,
}
