package com.obvalia.compose.theme;

/**
 * 主题字体外部容器
 */
public interface TypographyContainer {
}
