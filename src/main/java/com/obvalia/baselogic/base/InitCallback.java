/*
 * Hook that BaseController.doInit calls after starting the online resource download.
 */
package com.obvalia.baselogic.base;

public interface InitCallback {
    void doInit();
}
