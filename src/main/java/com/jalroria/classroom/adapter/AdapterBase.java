/*
 * Declares an empty abstract class that carries no fields or methods.
 */
package com.jalroria.classroom.adapter;

public abstract class AdapterBase {
}
