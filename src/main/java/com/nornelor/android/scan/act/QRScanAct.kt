/*
 * Runs a QR scanning screen: once camera permission is granted, it binds back-camera preview,
 * capture and analysis use cases to the activity lifecycle, and the analyzer sends decoded text
 * into a channel. A coroutine started in initialize drains that channel and passes each text to
 * submitScanResult, which also receives text decoded from a gallery image. submitScanResult posts
 * the text for verification, then opens the success screen and finishes. On an API error, a dialog
 * lets the user confirm, which resets the analyzer so scanning can resume.
 */
package com.nornelor.android.scan.act

import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import androidx.annotation.Keep
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import androidutil.ToastUtils
import androidutil.applyTopMargin as applyTopInset
import androidutil.setThrottledClickListener
import app.support.PermissionHelper
import cn.dordano.base.popup.showConfirm
import cn.dordano.base.popup.LoadingDialog
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.lib.camerax.listener.CameraXPreviewViewTouchListener
import com.luck.picture.lib.entity.LocalMedia
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.scan.databinding.ActQrscanBinding
import scanutil.BitmapLoader
import scanutil.InactivityTimer
import log.Logger
import app.permission.Permission
import com.nornelor.android.common.net.onError as catchError
import com.drake.net.utils.scopeNetLife
import com.drake.net.internal.NetDeferred
import scan.QrImageAnalyzer
import exception.ApiException
import router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.Executor

class QRScanAct : BaseBindingActivity<ActQrscanBinding>() {

	private lateinit var inactivityTimer: InactivityTimer

	private var displayManager: DisplayManager? = null
	private var displayListener: DisplayChangeListener? = null
	private var cameraProvider: ProcessCameraProvider? = null
	private var imageCapture: ImageCapture? = null
	private var imageAnalysis: ImageAnalysis? = null
	/**
	 * Stays -1 until the preview's display is known, so onDisplayChanged matches nothing before
	 * updateDisplayId runs.
	 */
	private var displayId = -1
	/**
	 * Set in bindCamera and read by PreviewTouchHandler; it stays null until binding succeeds, and
	 * taps then do nothing.
	 */
	internal var camera: CameraInfo? = null
	internal var cameraControl: CameraControl? = null
	/**
	 * Assigned in startCamera, so it must not be read before camera permission is granted.
	 */
	internal lateinit var mainExecutor: Executor
	/**
	 * A rendezvous channel, so each send on it suspends until the collector in initialize
	 * receives.
	 */
	private val resultChannel = Channel<QRScanAct.DecodeMessage>()
	/**
	 * Shares lifecycleScope and resultChannel with the analyzer; retryVerify calls its
	 * resetScanned after a failed verification.
	 */
	private var decodeAnalyzer = QrImageAnalyzer(lifecycleScope, resultChannel)


	override fun initialize() {
		super.initialize()
		inactivityTimer = InactivityTimer(this)
		binding.ivBack.setThrottledClickListener { backPressed() }
		binding.headBanner.applyTopInset()
		binding.tvAlbum.setThrottledClickListener {
			PermissionHelper.request(this, arrayOf(Permission.STORAGE)) { openGallery() }
		}
		// Collects decode messages until lifecycleScope is cancelled on destroy, and submits each
		// text on the main thread.
		lifecycleScope.launch {
			withContext(Dispatchers.Default) {
				while (true) {
					val message = resultChannel.receive()
					val text = message.result
					Logger.debug("收到消息" + text)
					withContext(Dispatchers.Main) { submitScanResult(text) }
				}
			}
		}
		// Denying camera permission closes the screen; the album button asks for storage
		// permission on its own.
		PermissionHelper.request(
			this,
			arrayOf(Permission.CAMERA),
			denied = { finish() },
		) { onCameraPermissionGranted() }
	}


	private fun onCameraPermissionGranted() {
		inactivityTimer.start()
		startCamera()
	}


	override fun onDestroy() {
		// Unregisters the listener added in startCamera; displayManager stays null if the camera
		// was never started.
		displayManager?.unregisterDisplayListener(displayListener)
		inactivityTimer.cancel()
		super.onDestroy()
	}


	/**
	 * Only the first selected item is decoded, and the dialog cannot be cancelled, so it blocks
	 * input while decoding runs on IO.
	 */
	private fun decodeSelectedImage(mediaList: ArrayList<LocalMedia>) {
		if (mediaList.isEmpty()) {
			ToastUtils.show("未获取到图片")
			return
		}
		val media = mediaList.first()
		val loadingDialog = LoadingDialog(this, "正在扫描...")
		loadingDialog.setCancelable(false)
		loadingDialog.show()
		lifecycleScope.launch {
			// Any exception thrown while loading or decoding becomes null and is reported the same
			// way as no QR code found.
			val result = withContext(Dispatchers.IO) { runCatching { decodeQrBitmap(media.path) }.getOrNull() }
			if (result == null) {
				ToastUtils.show("解析失败,请重试")
			} else {
				submitScanResult(result.text)
			}
			// submitScanResult only launches the request, so the dialog closes as soon as
			// verification starts, not when it ends.
			loadingDialog.dismiss()
		}
	}

	private fun submitScanResult(text: String) {
		// The request is tied to the activity lifecycle and runs on Default; await suspends until
		// the converted BaseResult arrives or an error reaches catchError.
		scopeNetLife {
			NetDeferred(async(Dispatchers.Default + SupervisorJob()) {
				scanVerifyRequest("ScanVerify") {
					json("jsonStr" to text)
				}
			}).await()

			// Reached only after verification succeeds; the scanned text is passed under
			// qrcode_key, and then the scanner closes.
			Router.navigate("/scan/act/ScanSuccessAct") {
				putString("qrcode_key", text)
			}
			finish()
		}.catchError { showErrorDialog(it) }
	}


	private fun showErrorDialog(throwable: ApiException) {
		// The dialog has only a confirm button, and confirming re-enables scanning through
		// retryVerify.
		showConfirm(
			this,
			content = throwable.message,
			showCancel = false,
			confirm = { retryVerify() },
		)
	}


	private fun retryVerify() {
		decodeAnalyzer.resetScanned()
	}


	private fun decodeQrBitmap(imagePath: String?): Result? {
		if (imagePath == null) {
			return null
		}
		// The path is parsed as a Uri and loaded with the arguments 800 and 800; a null bitmap
		// ends the decode with null.
		val bitmap = BitmapLoader.load(this, Uri.parse(imagePath), 800, 800) ?: return null
		// Holds one ARGB int per pixel, row by row with a stride equal to the width, so 800x600
		// gives 480,000 entries, as RGBLuminanceSource expects.
		val pixels = IntArray(bitmap.width * bitmap.height)
		bitmap.getPixels(
			pixels, 0, bitmap.width, 0, 0,
			bitmap.width, bitmap.height
		)
		val luminanceSource = RGBLuminanceSource(
			bitmap.width, bitmap.height, pixels
		)
		// HybridBinarizer sets thresholds per local block, which copes with uneven lighting in
		// photos.
		val binaryBitmap = BinaryBitmap(
			HybridBinarizer(luminanceSource)
		)
		val qrCodeReader = QRCodeReader()
		// The three ZXing decode failures are logged and mapped to null; other exceptions reach
		// runCatching in decodeSelectedImage.
		try {
			return qrCodeReader.decode(binaryBitmap)
		} catch (e: NotFoundException) {
			e.printStackTrace()
		} catch (e: ChecksumException) {
			e.printStackTrace()
		} catch (e: FormatException) {
			e.printStackTrace()
		}
		return null
	}



	private fun openGallery() {
		// Asks for a single image, and the callback passes the selection list to
		// decodeSelectedImage.
		PictureHelper.openGallery(this, 1) {
			decodeSelectedImage(it)
		}
	}


	private fun startCamera() {
		displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
		displayListener = DisplayChangeListener()
		// Because the handler is null, listener callbacks run on the calling thread's looper.
		displayManager?.registerDisplayListener(displayListener, null)
		mainExecutor = ContextCompat.getMainExecutor(this)
		// Posted so the preview is attached and its display can be read before the id is taken.
		binding.preview.post { updateDisplayId() }
		val provider = ProcessCameraProvider.getInstance(this)
		// bindCamera runs on the main thread once the provider future completes.
		provider.addListener(
			Runnable { bindCamera(provider) },
			mainExecutor
		)
	}


	private fun updateDisplayId() {
		val display = binding.preview.getDisplay()
		if (display != null) {
			displayId = display.getDisplayId()
		}
	}


	private fun bindCamera(future: ListenableFuture<ProcessCameraProvider>) {
		try {
			cameraProvider = future.get()

			val cameraSelector = CameraSelector.Builder().requireLensFacing(
				CameraSelector.LENS_FACING_BACK
			).build()

			val preview = Preview.Builder().build()

			// Capture and analysis share one selector, so both prefer 4:3 and fall back
			// automatically.
			val resolutionSelector = ResolutionSelector.Builder()
				.setAspectRatioStrategy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
				.build()

			imageCapture = ImageCapture.Builder()
				.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
				.setResolutionSelector(resolutionSelector)
				.build()

			// Keeping only the latest frame drops frames while the analyzer is busy, and the
			// analyzer runs on the main executor, so decoding shares the UI thread.
			imageAnalysis = ImageAnalysis.Builder()
				.setResolutionSelector(resolutionSelector)
				.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
			imageAnalysis!!.setAnalyzer(mainExecutor, decodeAnalyzer)

			// Clears earlier bindings so that use cases are not bound twice if this runs again.
			cameraProvider?.unbindAll()
			val camera = cameraProvider?.bindToLifecycle(
				this,
				cameraSelector,
				preview,
				imageCapture,
				imageAnalysis
			)
			preview.setSurfaceProvider(binding.preview.getSurfaceProvider())
			this.camera = camera?.getCameraInfo()
			cameraControl = camera?.getCameraControl()
			// Gestures are set up only after camera info and control exist; if an exception is
			// thrown during binding, no touch listener is installed.
			setupCameraGestures()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}


	private fun setupCameraGestures() {
		val zoomState =
			if (this.camera == null) null else this.camera!!.getZoomState()
		val listener =
			CameraXPreviewViewTouchListener(this)
		listener.setCustomTouchListener(PreviewTouchHandler(zoomState, this))
		binding.preview.setOnTouchListener(listener)
	}


	@Keep
	class DecodeMessage(val result: String)


	// Keeps the use cases' target rotation in step with the preview's display
	inner class DisplayChangeListener : DisplayManager.DisplayListener {
		override fun onDisplayAdded(displayId: Int) {}
		override fun onDisplayRemoved(displayId: Int) {}
		/**
		 * Events for other displays, or any event before displayId leaves -1, are ignored.
		 */
		override fun onDisplayChanged(displayId: Int) {
			if (displayId == this@QRScanAct.displayId) {
				this@QRScanAct.imageCapture?.setTargetRotation(binding.preview.getDisplay().getRotation())
				this@QRScanAct.imageAnalysis?.setTargetRotation(binding.preview.getDisplay().getRotation())
			}
		}
	}


	companion object

}
