/*
 * Supplies the pay source code; BaseController.getPaySrc falls back to DefaultPaySrcCreator.
 */
package com.obvalia.baselogic.base;

public interface PaySrcCreator {
    int getPaySrc();
}
