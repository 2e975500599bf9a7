/*
 * Checks flavours in a fixed order and returns the first match: junior gives 10 on the
 * "googleplay" channel and 0 elsewhere, parent gives 3, servicer gives 0 on that channel and 2
 * elsewhere, customer gives 4, and anything else gives 0.
 */
package com.obvalia.baselogic.base;

import com.velraria.utils.AppStatus;

// Pay source code chosen by app flavour and distribution channel.
public final class DefaultPaySrcCreator implements PaySrcCreator {
    @Override
    public int getPaySrc() {
        if (AppStatus.getAppHelper().isJunior()) {
            return BaseController.isGooglePlayChannel() ? 10 : 0;
        } else if (AppStatus.getAppHelper().isParent()) {
            return 3;
        } else {
            if (AppStatus.getAppHelper().isServicer()) {
                return BaseController.isGooglePlayChannel() ? 0 : 2;
            } else if (AppStatus.getAppHelper().isCustomer()) {
                return 4;
            } else {
                return 0;
            }
        }
    }
}
