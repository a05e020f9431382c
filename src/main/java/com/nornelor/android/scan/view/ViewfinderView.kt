/*
 * Draws the QR scanning overlay on top of a camera preview. The overlay has a dimmed mask around
 * the square frame from CameraUtils, L-shaped corner markers, a hint line below the frame and a
 * glowing oval laser that moves downward. onDraw sets the laser range on first use, paints the
 * mask, then either shows resultBitmap or draws the scanning decorations. When no result bitmap is
 * set, each pass moves scannerStart and calls postInvalidateDelayed on the frame area only, so the
 * laser animates about every 10 ms. All helpers draw with one shared Paint.
 */
package com.nornelor.android.scan.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import res.ViewfinderStyleable
import com.nornelor.android.scan.utils.CameraUtils

/**
 * 二维码扫描框
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(
    context, attrs, defStyleRes
) {
    companion object {
        /** 透明度  */
        private val LASER_ALPHAS = intArrayOf(0, 64, 128, 192, 255, 192, 128, 64)
    }

    //扫描线颜色
    private val laserColor: Int
    //扫描框边角颜色
    private val frameColor: Int
    //扫描框边框颜色
    private val borderColor: Int
    //结果点颜色
    private val resultPointColor: Int
    //掩模颜色
    private val maskColor: Int
    //结果遮罩色
    private val resultColor: Int

    //提示文字颜色
    private val textColor: Int
    //提示文字字符串
    private val hintText: String
    //提示文字的大小
    private val textSize: Float
    //提示文字距取景器多远
    private val textPadding: Float
    /**
     * When this is non-null, onDraw draws it at the frame's top-left corner and uses resultColor
     * for the mask. It also stops scheduling laser redraws.
     */
    private var resultBitmap: Bitmap? = null

    //扫描线开始的位置
    var scannerStart: Int = 0
    //扫描线结束的位置
    var scannerEnd: Int = 0
    /**
     * This Paint is shared by every draw helper. Each helper sets its own color, and any text or
     * shader settings, before drawing, so anything it leaves behind carries over to the next
     * helper.
     */
    private val paint: Paint
    private var frameIndex: Int = 0
    private var resultPoints: HashSet<Any>

    /**
     * Each attribute is read with a fallback value. For example, textSize falls back to 36 px,
     * textPadding to 0, and a missing hint string falls back to the built-in Chinese prompt.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, ViewfinderStyleable.styleable)
        laserColor = typedArray.getColor(
            ViewfinderStyleable.laserColor, 0x00FF00
        )
        frameColor = typedArray.getColor(ViewfinderStyleable.frameColor, 0x00FF00)
        borderColor = typedArray.getColor(ViewfinderStyleable.borderColor, 0xFFFFFF)
        resultPointColor = typedArray.getColor(
            ViewfinderStyleable.resultPointColor, 0xC0FFFF00.toInt()
        )
        maskColor = typedArray.getColor(
            ViewfinderStyleable.maskColor, 0x60000000
        )
        resultColor = typedArray.getColor(
            ViewfinderStyleable.resultColor, 0xb0000000.toInt()
        )
        textColor = typedArray.getColor(ViewfinderStyleable.textColor, 0x90FFFFFF.toInt())
        hintText = typedArray.getString(ViewfinderStyleable.hintText) ?: "请对准二维码扫描"
        textSize = typedArray.getDimension(ViewfinderStyleable.textSize, 36f)
        textPadding = typedArray.getDimension(ViewfinderStyleable.textPadding, 0f)
        // This comes only after every value above has been read, because the TypedArray must not
        // be used once it is recycled.
        typedArray.recycle()

        paint = Paint()
        paint.isAntiAlias = true
        frameIndex = 0
        resultPoints = HashSet(5)
    }

    /**
     * 绘制取景框边框
     */
    private fun drawFrameCorners(canvas: Canvas, frame: Rect) {
        // Each corner is an L made of two rectangles, 10 px thick and 50 px long, lying just
        // inside the frame edges. For example, the top-left corner covers x left..left+10 by y
        // top..top+50, plus x left..left+50 by y top..top+10.
        paint.color = frameColor
        //左上角
        canvas.drawRect(
            frame.left.toFloat(), frame.top.toFloat(),
            (frame.left + 10).toFloat(), (frame.top + 50).toFloat(), paint
        )
        canvas.drawRect(
            frame.left.toFloat(), frame.top.toFloat(),
            (frame.left + 50).toFloat(), (frame.top + 10).toFloat(), paint
        )
        //右上角
        canvas.drawRect(
            (frame.right - 10).toFloat(), frame.top.toFloat(),
            frame.right.toFloat(), (frame.top + 50).toFloat(), paint
        )
        canvas.drawRect(
            (frame.right - 50).toFloat(), frame.top.toFloat(),
            frame.right.toFloat(), (frame.top + 10).toFloat(), paint
        )
        //左下角
        canvas.drawRect(
            frame.left.toFloat(), (frame.bottom - 10).toFloat(),
            (frame.left + 50).toFloat(), frame.bottom.toFloat(), paint
        )
        canvas.drawRect(
            frame.left.toFloat(), (frame.bottom - 50).toFloat(),
            (frame.left + 10).toFloat(), frame.bottom.toFloat(), paint
        )
        //右下角
        canvas.drawRect(
            (frame.right - 10).toFloat(), (frame.bottom - 50).toFloat(),
            frame.right.toFloat(), frame.bottom.toFloat(), paint
        )
        canvas.drawRect(
            (frame.right - 50).toFloat(), (frame.bottom - 10).toFloat(),
            frame.right.toFloat(), frame.bottom.toFloat(), paint
        )
    }

    /**
     * 绘制遮罩层
     */
    private fun drawViewfinderMask(canvas: Canvas, frame: Rect, width: Int, height: Int) {
        //绘制四边阴影部分
        paint.color = if (resultBitmap != null) resultColor else maskColor
        //阴影上边
        canvas.drawRect(
            0f, 0f, width.toFloat(), frame.top.toFloat(), paint
        )
        //阴影左边
        canvas.drawRect(
            0f, frame.top.toFloat(), frame.left.toFloat(), (frame.bottom + 1).toFloat(), paint
        )
        //阴影右边
        canvas.drawRect(
            (frame.right + 1).toFloat(),
            frame.top.toFloat(),
            width.toFloat(),
            (frame.bottom + 1).toFloat(),
            paint
        )
        //阴影下边
        canvas.drawRect(
            0f, (frame.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), paint
        )
    }

    /**
     * 绘制扫描线
     */
    private fun drawLaserScanner(canvas: Canvas, frame: Rect) {
        //绘制扫描线
        paint.color = laserColor
        //线性渐变
        val linearGradient = LinearGradient(
            frame.left.toFloat(), scannerStart.toFloat(),
            frame.left.toFloat(), (scannerStart + 10).toFloat(),
            toTranslucentColor(laserColor), laserColor,
            Shader.TileMode.MIRROR
        )
        //径向渐变
        val radialGradient = RadialGradient(
            (frame.left + frame.width() / 2).toFloat(), (scannerStart + 5).toFloat(), 360f,
            laserColor, toTranslucentColor(laserColor),
            Shader.TileMode.MIRROR
        )
        //扫描渐变
        val sweepGradient = SweepGradient(
            (frame.left + frame.width() / 2).toFloat(), (scannerStart + 10).toFloat(),
            toTranslucentColor(laserColor), laserColor
        )
        //径向渐变与线性渐变的合并
        val composeShader = ComposeShader(radialGradient, linearGradient, PorterDuff.Mode.ADD)
        //选择其中一种
        paint.shader = radialGradient
        // The 10 px tall oval is inset 20 px from each side and moves down 5 px per draw. With
        // frame top 388 and bottom 1144, it is drawn at 388, 393, … up to 1143. Once scannerStart
        // passes scannerEnd, that pass draws no laser and the next one starts again at frame.top.
        if (scannerStart <= scannerEnd) {
            canvas.drawOval(
                RectF(
                    (frame.left + 20).toFloat(), scannerStart.toFloat(),
                    (frame.right - 20).toFloat(), (scannerStart + 10).toFloat()
                ),
                paint
            )
            scannerStart += 5
        } else {
            scannerStart = frame.top
        }
        // The shader is cleared so the radial gradient does not tint the mask, corners or text
        // that the next onDraw draws through the shared paint.
        paint.shader = null
    }


    /**
     * 绘制提示文字
     */
    private fun drawHintText(canvas: Canvas, frame: Rect) {
        // The text is centered horizontally on the frame, and its baseline sits 75 px plus
        // textPadding below frame.bottom. textAlign is left as CENTER on the shared paint
        // afterwards.
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(
            hintText,
            (frame.left + frame.width() / 2).toFloat(),
            (frame.bottom + 75 + textPadding).toFloat(),
            paint
        )
    }

    /**
     * 半透明颜色
     */
    private fun toTranslucentColor(color: Int): Int {
        // Replaces the top two hex digits (the alpha byte) with 0x20 and keeps the RGB. Example:
        // 0xFF00FF00 becomes 0x2000FF00; the hex string is padded to eight digits.
        val colorStr = "%08x".format(color)
        // The leading digits "20" keep the eight-digit hex value below 0x80000000, so
        // Integer.valueOf parses it as a positive Int without overflowing.
        return Integer.valueOf("20" + colorStr.substring(2), 16)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The frame is the cached screen-based rectangle from CameraUtils, not one derived from
        // this view's own width and height.
        val frame: Rect = CameraUtils.getFramingRect(context)
        // A zero in either field means the laser range has not been set yet, so it is taken from
        // the frame's top and bottom on the first draw.
        if (scannerStart == 0 || scannerEnd == 0) {
            scannerStart = frame.top
            scannerEnd = frame.bottom
        }

        //绘制遮罩层
        drawViewfinderMask(canvas, frame, getWidth(), getHeight())

        // In the result state, no corners, hint or laser are drawn and no redraw is posted, so the
        // view stays still until it is invalidated again.
        if (resultBitmap != null) {
            //绘制扫描结果
            paint.alpha = -1
            canvas.drawBitmap(resultBitmap!!, frame.left.toFloat(), frame.top.toFloat(), paint)
        } else {
            //绘制扫描框边角
            drawFrameCorners(canvas, frame)
            //绘制提示文字
            drawHintText(canvas, frame)
            //绘制扫描线
            drawLaserScanner(canvas, frame)
            //只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(10, frame.left, frame.top, frame.right, frame.bottom)
        }
    }
}
