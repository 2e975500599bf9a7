/*
 * Captures the arguments of a paged leave query so that, when the result callback fires with a
 * Boolean, they are all handed back to EndPageFragment.onLeaveQueryResult.
 */
package com.jalroria.classroom.leave;

import java.util.ArrayList;

import callback.ResultCallback;

public final class LeaveQueryInvoker implements ResultCallback {
    public final ArrayList ids;
    public final long startTime;
    public final long endTime;
    public final long offset;
    public final long limit;

    public LeaveQueryInvoker(ArrayList ids, long startTime, long endTime, long offset, long limit) {
        this.ids = ids;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast needs obj to be a Boolean or null, and a null is passed through as is.
        return EndPageFragment.onLeaveQueryResult(this.ids, this.startTime, this.endTime, this.offset, this.limit, (Boolean)obj);
    }
}
