/*
 * Binds a list of files to text rows in a RecyclerView. When showParentEntry is set, row 0 shows
 * "/.." in place of its file's name. Each row gets an ItemClickListener built from this adapter
 * and the row's position.
 */
package app.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import authenticator.app.otp.mfa.authentication.R

import java.io.File

class FileListAdapter() : RecyclerView.Adapter<ItemViewHolder>() {
    @JvmField
    var listener: ((File) -> Unit)? = null
    @JvmField
    val files: ArrayList<File> = ArrayList<File>()

    @JvmField
    var showParentEntry = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The item view is cast to TextView, so R.layout.item_text must inflate a TextView root.
        holder.itemView.run {
            (this as TextView).text = if (showParentEntry && position == 0) "/.." else files[position].name
            setOnClickListener(ItemClickListener(this@FileListAdapter, position, 0))
        }
    }

    override fun getItemCount(): Int {
        // The "/.." row is not added on top of the files, so it takes up files[0]'s slot.
        return files.size
    }

}
