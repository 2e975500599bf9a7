/*
 * Singleton Indication whose one instance is built at class load and shared through INSTANCE.
 */
package com.obvalia.compose.theme;

import androidx.compose.foundation.Indication;

public final class NoRippleIndication implements Indication {

  public static final int $stable = 0;
  public static final NoRippleIndication INSTANCE;

  private NoRippleIndication() {
  }

  static {
    INSTANCE = new NoRippleIndication();
  }
}
