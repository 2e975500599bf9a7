/*
 * Singleton theme holder whose one instance is created in the static initializer and shared
 * through INSTANCE; the private constructor blocks construction elsewhere.
 */
package com.obvalia.compose.theme;

import androidx.compose.material.Typography;

import org.jetbrains.annotations.Nullable;

/**
 * 主题
 */
public final class ComposeTheme {

  public static final int $stable = 8;
  public static final ComposeTheme INSTANCE;
  private static TypographyContainer typographyContainer;


  private ComposeTheme() {
  }

  static {
    INSTANCE = new ComposeTheme();
  }

  public final Typography getTypography() {
    return null;
  }

  @Nullable
  public final TypographyContainer getTypographyContainer() {
    return null;
  }

  public final void setTypographyContainer(@Nullable TypographyContainer typographyContainer) {
  }
}
