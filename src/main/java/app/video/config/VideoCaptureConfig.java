/*
 * Immutable media3 Metadata.Entry with value semantics: equals and hashCode both come from the
 * frame rate and temporal layer count, and toString prints both after a fixed label.
 */
package app.video.config;

import androidx.media3.common.Metadata;

import com.google.common.primitives.Floats;

/** Stores the capture frame rate and SVC temporal layer count. */
public final class VideoCaptureConfig implements Metadata.Entry {

  public final float captureFrameRate;
  public final int svcTemporalLayerCount;

  public VideoCaptureConfig(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    VideoCaptureConfig that = (VideoCaptureConfig) other;
    // Frame rates are compared with ==, so a NaN rate makes two distinct instances unequal.
    return this.captureFrameRate == that.captureFrameRate
        && this.svcTemporalLayerCount == that.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    // For rate r and count n the result is (17*31 + Floats.hashCode(r))*31 + n.
    int result = 17;
    result = 31 * result + Floats.hashCode(captureFrameRate);
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta"
        + ": captureFrameRate=" + captureFrameRate
        + ", svcTemporalLayerCount=" + svcTemporalLayerCount;
  }
}
