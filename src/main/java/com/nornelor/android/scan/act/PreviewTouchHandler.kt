/*
 * Turns preview gestures into CameraX actions: a tap starts autofocus at the touched point and
 * drives the focus indicator, a double tap toggles between minimum and mid-range linear zoom, and
 * a pinch multiplies the current zoom ratio. It reads camera info, camera control, the binding and
 * the main executor from the activity passed in, so the activity must set those before gestures
 * arrive.
 */
package com.nornelor.android.scan.act

import android.graphics.Point

class PreviewTouchHandler(
	val zoomState: androidx.lifecycle.LiveData<androidx.camera.core.ZoomState?>?,
	val act: QRScanAct,
) : com.luck.lib.camerax.listener.CameraXPreviewViewTouchListener.CustomTouchListener {
	override fun click(x: Float, y: Float) {
		val factory: androidx.camera.core.MeteringPointFactory = act.binding.preview.getMeteringPointFactory()
		val point: androidx.camera.core.MeteringPoint = factory.createPoint(x, y)
		// Autofocus only, and CameraX cancels the focus request on its own after 3 seconds unless
		// it is cancelled earlier.
		val focusAction: androidx.camera.core.FocusMeteringAction = androidx.camera.core.FocusMeteringAction.Builder(point, androidx.camera.core.FocusMeteringAction.FLAG_AF)
			.setAutoCancelDuration(3, java.util.concurrent.TimeUnit.SECONDS)
			.build()
		if (this.act.camera?.isFocusMeteringSupported(focusAction) == true) {
			// Cancels any focus request still running so that the new tap replaces it.
			this.act.cameraControl?.cancelFocusAndMetering()
			this.act.binding.focusView.setDisappear(false)
			this.act.binding.focusView.startFocus(Point(x.toInt(), y.toInt()))
			val listenableFuture: com.google.common.util.concurrent.ListenableFuture<androidx.camera.core.FocusMeteringResult?>? =
				this.act.cameraControl?.startFocusAndMetering(focusAction)
			if (listenableFuture != null) {
				// Runs on the activity's main executor, so the focus view is updated on the UI
				// thread; it hides the indicator and then shows success or failure.
				listenableFuture.addListener({
					try {
						val result: androidx.camera.core.FocusMeteringResult? = listenableFuture.get()
						this.act.binding.focusView.setDisappear(true)
						if (result!!.isFocusSuccessful()) {
							this.act.binding.focusView.onFocusSuccess()
						} else {
							this.act.binding.focusView.onFocusFailed()
						}
					} catch (e: Exception) {
					}
				}, this.act.mainExecutor)
			}
		}
	}


	override fun doubleClick(x: Float, y: Float) {
		val zoom: androidx.camera.core.ZoomState? = zoomState?.value
		if (zoom != null) {
			// 在0-1.0范围内，1.0为最大焦距(相对于当前相机)，0为最小焦距。
			if (zoom.getZoomRatio() > zoom.getMinZoomRatio()) {
				// Any zoom above the minimum goes back to the widest view, and at the minimum it
				// jumps to the middle of the linear range.
				act.cameraControl?.setLinearZoom(0f)
			} else {
				act.cameraControl?.setLinearZoom(0.5f)
			}
		}
	}


	override fun zoom(scale: Float) {
		val zoom: androidx.camera.core.ZoomState? = zoomState?.value
		if (zoom != null) {
			// The scale is relative to the current ratio, so a ratio of 2.0 with scale 1.5
			// requests 3.0.
			act.cameraControl?.setZoomRatio(zoom.getZoomRatio() * scale)
		}
	}
}
