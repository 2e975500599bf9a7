/*
 * Binds three ids, two ints, a context and a StudyPlanViewModel so that a two-argument
 * ResultCallback2 can forward to StudyPlanViewModel.holdStudyPlanStampAction, which receives the
 * bound values followed by the callback's own arguments.
 */
package app.util.bind;

import android.content.Context;

import callback.ResultCallback2;

public final class ParamBoundInvoker implements ResultCallback2 {
    public final long id1;
    public final long id2;
    public final long id3;
    public final int value1;
    public final int value2;
    public final Context context;
    public final StudyPlanViewModel viewModel;

    public ParamBoundInvoker(long id1, long id2, long id3, int value1, int value2, Context context, StudyPlanViewModel viewModel) {
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.value1 = value1;
        this.value2 = value2;
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * The first argument is cast to Boolean and the second to String, so other argument types
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return StudyPlanViewModel.holdStudyPlanStampAction(this.id1, this.id2, this.id3, this.value1, this.value2, this.context, this.viewModel, (Boolean) obj, (String) obj2);
    }
}
