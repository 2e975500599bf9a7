package cn.cydevex.ui;

/**
 * A view or adapter that lets go of its listeners and resources when its screen goes away.
 */
public interface Clearable {
    void clear();
}
