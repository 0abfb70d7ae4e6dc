/*
 * Holds one one-time-password entry as a parcelable record and turns it into an otpauth URI or a
 * code generator. The type string, compared case-insensitively, decides whether the counter or the
 * period applies. Trash state lives in removeTime, where Long.MAX_VALUE means not trashed.
 */
package com.app.authentictor.database

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import app.database.entries.EntryWrapper
import app.database.entries.HotpGenerator
import app.database.entries.TotpGenerator
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

@Parcelize
@Keep
data class EntryData @JvmOverloads constructor(
    val id: String,
    val type: String,
    val secret: String,
    val digits: Int,
    val period: Int,
    var counter: Long,
    var issuer: String?,
    var label: String?,
    val algorithm: String?,
    val tags: String,
    var group: String = "",
    var backCodes: String = "",
    var removeTime: Long = Long.MAX_VALUE
) : Parcelable {

    val isCounterBased: Boolean
        get() = type.uppercase() == "HOTP"

    val isTimeBased: Boolean
        get() = when (type.uppercase()) {
            "TOTP", "STEAM", "MOTP" -> true
            else -> false
        }

    fun recoverFromTrash() {
        removeTime = Long.MAX_VALUE
    }

    fun removeToTrash() {
        // Schedules removal 90 days ahead; recoverFromTrash undoes this by restoring the
        // Long.MAX_VALUE sentinel.
        removeTime = System.currentTimeMillis() + TRASH_TIME_MILLIS
    }

    fun toUriString(): String {
        val builder = Uri.Builder()
            .scheme("otpauth")
            .authority(type)
            .appendPath(label)
            .appendQueryParameter("secret", secret)
        issuer?.let { builder.appendQueryParameter("issuer", it) }
        when (type.uppercase()) {
            "HOTP" -> builder.appendQueryParameter("counter", counter.toString())
            "TOTP", "STEAM" -> if (period != DEFAULT_PERIOD) {
                builder.appendQueryParameter("period", period.toString())
            }
        }
        if (digits != DEFAULT_DIGITS) {
            builder.appendQueryParameter("digits", digits.toString())
        }
        if (!algorithm.isNullOrEmpty() && algorithm.uppercase() != "SHA1") {
            builder.appendQueryParameter("algorithm", algorithm)
        }
        // Each non-empty tag becomes a repeated parameter, so "a,,b" gives tags=a&tags=b.
        tags.split(",").forEach {
            if (it.isNotEmpty()) {
                builder.appendQueryParameter("tags", it)
            }
        }
        return builder.build().toString()
    }

    /**
     * Every non-HOTP type, STEAM and MOTP included, gets a TotpGenerator.
     */
    fun toWrapper(): EntryWrapper = if (type.uppercase() == "HOTP") HotpGenerator(this) else TotpGenerator(this)

    companion object {
        private val TRASH_TIME_MILLIS: Long = TimeUnit.DAYS.toMillis(90)

        private const val DEFAULT_PERIOD = 30

        private const val DEFAULT_DIGITS = 6

        private const val DEFAULT_COUNTER = 1L

        // Blank strings and zero numbers; removeTime keeps its default, so this entry counts as
        // not trashed.
        @JvmField
        val Empty = EntryData("", "", "", 0, 0, 0, "", "", "", "")
    }

}
