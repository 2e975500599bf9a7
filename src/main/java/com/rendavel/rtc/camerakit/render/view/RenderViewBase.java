/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.rendavel.rtc.camerakit.render.view;

public abstract class RenderViewBase {
}
