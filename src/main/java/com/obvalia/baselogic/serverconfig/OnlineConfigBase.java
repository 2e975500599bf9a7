/*
 * Declares an empty abstract base class with no members.
 */
package com.obvalia.baselogic.serverconfig;

public abstract class OnlineConfigBase {
}
