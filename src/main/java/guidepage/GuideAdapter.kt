/*
 * Each page is one inflated item_guide_page whose text view shows the string for one enabled
 * remote-config key. The page list is built once, when the adapter is created, so later config
 * changes don't alter it while the adapter lives.
 */
package guidepage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfigReader
import authenticator.app.otp.mfa.authentication.R

/** The onboarding pages that remote config turns on (first/second/third_guide_page), in order. */
class GuideAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keys are checked in the listed order. With only the first and third enabled, guide_page_1
     * and guide_page_3 sit at positions 0 and 1.
     */
    val pages: List<Int> = listOf(
        "first_guide_page" to R.string.guide_page_1,
        "second_guide_page" to R.string.guide_page_2,
        "third_guide_page" to R.string.guide_page_3
    ).filter { RemoteConfigReader.getBoolean(it.first) }.map { it.second }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_guide_page, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_guide).setText(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
