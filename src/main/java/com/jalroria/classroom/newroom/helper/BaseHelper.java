/*
 * Empty abstract base type that declares no members.
 */
package com.jalroria.classroom.newroom.helper;

public abstract class BaseHelper {

}
