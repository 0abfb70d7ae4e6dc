/*
 * Draws a countdown ring with the remaining seconds in its center. It registers with TimerRegistry
 * while attached to a window and, as an animator update listener, takes sweepAngle from each
 * frame; both arcs and the second count derive from that angle. onSizeChanged must run before
 * drawing because it computes the arc bounds, text size and baseline that onDraw uses.
 */
package com.app.authentictor.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.otp.ui.TimerRegistry
import authenticator.app.otp.mfa.authentication.R
import kotlin.math.min

/** View that displays the remaining OTP time as count down circle and seconds. */
class OTPTimerView(
	context: Context,
	attrs: AttributeSet?
) : View(context, attrs, 0), ValueAnimator.AnimatorUpdateListener {
	private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = ContextCompat.getColor(context, R.color.primary_color)
		strokeWidth = context.resources.getDimension(R.dimen.otp_timer_width)
		style = Paint.Style.STROKE
		// An alpha of 0x21 out of 0xFF leaves the track faint beneath the progress arc.
		alpha = 0x21
	}
	private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		color = ContextCompat.getColor(context, R.color.primary_color)
		strokeWidth = context.resources.getDimension(R.dimen.otp_timer_width)
		strokeCap = Paint.Cap.ROUND
		style = Paint.Style.STROKE
	}
	private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
		color = ContextCompat.getColor(context, R.color.primary_color)
		typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
	}
	private val arcBounds = RectF()
	private var viewSize = 0F
	private var textBaseline = 0F

	private var textX = 0F

	/** Period of the token in seconds. */
	var period = 30

	/** Current progress of the count down in degrees of the overall circumference. */
	private var sweepAngle = 0F

	/** Current count down second. */
	private val countDownSecond: String
		get() {
			// With period 30 and sweepAngle 90, 30 - 30*90/360 = 22.5 truncates to 22; at 0
			// degrees the full period shows.
			val countDownSecond = (period - period * sweepAngle / 360).toInt()
			val second = countDownSecond.toString()
			// Centers the text across the full view width; textX is refreshed on every read, just
			// before drawing.
			textX = (viewSize - textPaint.measureText(second)) * 0.5F
			return second
		}

	/** Callback run when the sweep angle drops from above to below 180 degrees. */
	var midCycleCallback: Runnable? = null

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val previous = sweepAngle
		sweepAngle = animation.animatedValue as Float
		invalidate()
		// Fires only on a downward crossing of 180, so a rising angle, or one landing exactly on
		// 180, does not trigger it.
		if (previous > 180F && sweepAngle < 180F) {
			midCycleCallback?.run()
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// A period of zero or less leaves the view unregistered here.
		if (period > 0) {
			TimerRegistry.register(this)
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		TimerRegistry.unregister(this)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// The track covers the part not yet swept, starting where the progress arc ends; the
		// progress arc starts at -90, the top.
		canvas.drawArc(arcBounds, sweepAngle - 90, 360F - sweepAngle, false, trackPaint)
		canvas.drawArc(arcBounds, -90F, sweepAngle, false, progressPaint)
		canvas.drawText(countDownSecond, textX, textBaseline, textPaint)
	}

	override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
		super.onSizeChanged(width, height, oldWidth, oldHeight)
		viewSize = width.toFloat()
		// Insetting by half the stroke keeps the stroked arc inside the view.
		val pathLeft = progressPaint.strokeWidth * 0.5F
		// Square bounds centered along the longer side
		if (width < height) {
			arcBounds.left = pathLeft
			arcBounds.right = width - pathLeft
			arcBounds.top = pathLeft + (height - width) * 0.5F
			// For width 100, height 140 and a stroke of 10, the bounds span 5 to 95 across and 25
			// to 115 down.
			arcBounds.bottom = arcBounds.top + width - pathLeft * 2
		} else {
			arcBounds.top = pathLeft
			arcBounds.bottom = height - pathLeft
			arcBounds.left = pathLeft + (width - height) * 0.5F
			arcBounds.right = arcBounds.left + height - pathLeft * 2
		}
		textPaint.textSize = (min(width, height) - progressPaint.strokeWidth) * 0.4F
		val metrics = textPaint.fontMetrics
		// Font top is negative, so subtracting half of top and bottom centers the glyphs
		// vertically on the ring's center.
		textBaseline = arcBounds.centerY() - metrics.top / 2 - metrics.bottom / 2
	}
}
