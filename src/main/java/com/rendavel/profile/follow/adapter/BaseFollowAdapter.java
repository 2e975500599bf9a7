/*
 * Empty abstract base class that declares no members and no behaviour.
 */
package com.rendavel.profile.follow.adapter;

public abstract class BaseFollowAdapter {
}
