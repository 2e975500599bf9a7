package app.modules;

/**
 * void load(); 声明的方法必须实现
 */
public interface ModuleLoader {

    void load();
}
