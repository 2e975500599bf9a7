/*
 * Listens to device rotation in degrees and snaps each reading to the nearest of four quarter
 * turns. getOrientation reports that as portrait or landscape.
 */
package com.obvalia.autotracker;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationTracker extends OrientationEventListener {
    private int mCurrentOrientation;

    public OrientationTracker(Context context, int rate) {
        super(context,rate);
    }

    public String getOrientation() {
        if(mCurrentOrientation == 0 || mCurrentOrientation == 180) {
            return "portrait";
        } else if (mCurrentOrientation == 90 || mCurrentOrientation == 270) {
            return "landscape";
        }
        return null;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // -1 is the listener's unknown value, as when the device lies flat; the last known
        // orientation is kept.
        if (orientation == -1) {
            return;
        } else {
            // Readings of exactly 45, 135, 225 or 315 match no range and keep the previous value.
            // For example, a reading of 100 gives 90, which reads as landscape.
            if (orientation < 45 || orientation > 315) {
                mCurrentOrientation = 0;
                return;
            }

            if (orientation > 45 && orientation < 135) {
                mCurrentOrientation = 90;
                return;
            }

            if (orientation > 135 && orientation < 225) {
                mCurrentOrientation = 180;
                return;
            }

            if (orientation > 225 && orientation < 315) {
                mCurrentOrientation = 270;
                return;
            }
        }
    }
}
