package com.jalroria.classroom.old.model;

/** How the classroom operation list is accessed under its lock. */
public enum ClassroomOperationListAccessType {
    kAdd, kDelete, kGet
}
