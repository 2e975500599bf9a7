/*
 * Concrete binding for a layout with 18 bound views and no variables. A static table gives 17 view
 * ids the slots 1 to 17, and mapBindings fills an 18-entry array from the inflated tree. The
 * private constructor passes those views to the superclass and keeps the root RelativeLayout for
 * itself. Rebinding only toggles mDirtyFlags: invalidateAll sets it to 1 and requests a pass, and
 * executeBindings sets it back to 0 without touching any view.
 */
package cn.obvalia.junior.afterclass.databinding;

public class AfterClassTextbookBinding extends ActivityLessonMaterialBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot 0 is absent because mapBindings puts the layout root there; slots 1 to 17 go to the
   * superclass.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.cl_nav_bar, 1);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_textbook_container, 2);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.layout_textbook, 3);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.textbook_title, 4);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.textbook_subtitle, 5);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_textbook_material_container, 6);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_textbook_material_title_bg, 7);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.textbook_material_title, 8);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_textbook_material_audio_container, 9);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_workbook_container, 10);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.layout_workbook, 11);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.workbook_title, 12);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.workbook_subtitle, 13);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.rl_workbook_material_container, 14);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.img_workbook_material_title_bg, 15);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.workbook_material_title, 16);
    sViewsWithIds.put(cn.obvalia.junior.afterclass.AfterClassViewIds.ll_workbook_material_audio_container, 17);
  }

  /**
   * Holds the root here because none of the superclass constructor arguments takes slot 0.
   */
  private final android.widget.RelativeLayout mboundView0;
  /**
   * -1 sets all bits, so the binding already counts as pending before the constructor finishes.
   */
  private long mDirtyFlags = -1L;

  public AfterClassTextbookBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   android.view.View root) {
    // 18 is the array length and must stay greater than the highest slot, 17, in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private AfterClassTextbookBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    android.view.View root, Object[] bindings) {
    // Slots are passed out of numeric order, following the superclass constructor's parameter
    // order. Slot 1 must be a NavigationBarNew and every other slot the widget type it is cast to,
    // or construction throws ClassCastException.
    super(bindingComponent, root, 0, (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[1],
        (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[15],
        (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[11],
        (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[17],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.RelativeLayout) bindings[6],
        (android.widget.RelativeLayout) bindings[10],
        (android.widget.RelativeLayout) bindings[14], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[12]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the layout marker tag that mapBindings used on the root.
    this.mboundView0.setTag(null);

    // Links this binding to the root view so the library can return it for that view later.
    setRootTag(root);
    // Sets the flag to 1 and schedules a pass, which does nothing but clear the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending from construction until executeBindings runs, and again after each
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores no variable and answers every id with true.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are tracked, so field changes never mark the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * A pass only clears the flag, so the views keep whatever their layout or other code set.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
