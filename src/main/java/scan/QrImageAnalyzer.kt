/*
 * Decodes barcodes from camera frames by copying plane 0 into a byte array, wrapping it as a ZXing
 * luminance source with a hybrid binarizer, and passing the result to a MultiFormatReader. The
 * first successful decode sets a flag, plays a sound and sends the text as a DecodeMessage over
 * the channel from a coroutine in the given scope. Later frames are not decoded until resetScanned
 * clears the flag.
 */
package scan

import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.nornelor.android.scan.act.QRScanAct
import com.nornelor.android.scan.utils.SoundHelper
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import com.google.zxing.common.HybridBinarizer

class QrImageAnalyzer(    private val coroutineScope: CoroutineScope,
                          private val channel: Channel<in QRScanAct.DecodeMessage>
  ) : ImageAnalysis.Analyzer {
    /**
     * While true, frames are still copied but no decode is attempted.
     */
    private var scanned = false
    private val decoder = MultiFormatReader()

    override fun analyze(imageProxy: ImageProxy) {
        val plane = imageProxy.planes[0]
        val buffer = plane.buffer
        // The copy takes the whole buffer, including any padding past the width at the end of each
        // row.
        val data = ByteArray(buffer.remaining())
        buffer.get(data)

        val width = imageProxy.width
        val height = imageProxy.height

        // Rows lie rowStride bytes apart, which may be more than the width.
        val source = PlanarYUVLuminanceSource(data, plane.rowStride, height, 0, 0, width, height, false)
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        // Only the first successful decode is reported until resetScanned() is called
        if (!scanned){
            try {
                // decode throws when no code is found, so control goes to the catch block and the
                // flag stays false for the next frame.
                val result = decoder.decode(bitmap).text
                scanned = true
                SoundHelper.playSound()
                // send can suspend, so it runs in the scope rather than on the analyzer thread.
                coroutineScope.launch {
                    val decodeSuccess = QRScanAct.DecodeMessage(result!!)
                    channel.send(decodeSuccess)
                }
            Log.d("Camera", "result:"+result)
            }catch (e:Exception){
                scanned = false
            Log.e("Camera", "Error decoding barcode")
        }
        }
        // Closing the frame lets CameraX deliver the next one.
        imageProxy.close()
    }
    fun resetScanned(){
        scanned = false
    }



}
