/*
 * Adds nothing to BaseRecyclerAdapter and only gives it a final concrete type.
 */
package com.rendavel.syvetor.mrd.adapter;

import com.alvevel.business.recycler.BaseRecyclerAdapter;

public final class MrdEmptyAdapter extends BaseRecyclerAdapter {
}
